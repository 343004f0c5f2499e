// Stand-in for the Giphy SDK's CompletionHandler (the Giphy SDK is not served; the app's code names it requests.CompletionHandler): the
// result of a network call, or the error it failed with.
package requests;

public interface CompletionHandler {
    void onComplete(Object result, Throwable error);
}
