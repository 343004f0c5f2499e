// Stand-in for a Giphy SDK callback type (the Giphy SDK is not served; the app's code names it functions.ViewClickFunction): a
// one-argument callback, as a Kotlin (T) -> Unit, that receives the item the user picked.
package functions;

public interface ViewClickFunction {
    Object invoke(Object value);
}
