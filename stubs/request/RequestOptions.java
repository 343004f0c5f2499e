// Stand-in for a part of the Giphy SDK (not served): a request target with three on/off options,
// all off unless given.
package request;

import api.RequestTarget;

public class RequestOptions {
    public final RequestTarget target;
    public final boolean first;
    public final boolean second;
    public final boolean third;

    public RequestOptions(RequestTarget target, boolean first, boolean second, boolean third) {
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
