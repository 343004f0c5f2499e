// Stand-in for React Native's ReactInstanceManager (shrunk x9.j_2): f the cached view manager names,
// i the packages (also their lock), n the lifecycle lock, f() the current context (none here).
package x9;

import java.util.ArrayList;
import java.util.Collection;

public class j_2 {
    public volatile Collection f;
    public final ArrayList i = new ArrayList();
    public final Object n = new Object();

    public Object f() {
        // Always null here, whereas React Native's manager returns its current context once that
        // context exists.
        return null;
    }
}
