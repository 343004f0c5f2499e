/*
 * Frame callback base. a(frameTime) runs the subclass's b and passes any RuntimeException to the
 * JSExceptionHandler captured from the ReactContext at construction, so the exception does not
 * propagate out of a.
 */
package ba;

import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.ReactContext;

public abstract class j_2 extends na.b_2 {
    public final JSExceptionHandler b;

    public j_2(ReactContext reactContext) {
        this.b = reactContext.getExceptionHandler();
    }

    @Override
    public final void a(long frameTime) {
        try {
            b(frameTime);
        } catch (RuntimeException e) {
            this.b.handleException(e);
        }
    }

    public abstract void b(long frameTime);
}
