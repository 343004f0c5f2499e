/*
 * Per-frame callback for FabricUIManager. It returns early when disabled or when FabricUIManager.b
 * reports true. Otherwise it drives C++ animations when FabricUIManager.d allows and an animation
 * driver exists, then calls c(frameTime) and g() on the object from FabricUIManager.f. The finally
 * block calls na.k_2.a().c(2, …) on success and on failure.
 */
package ba;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.fabric.FabricUIManager;

public final class i_2 extends j_2 {
    public final FabricUIManager d;
    /**
     * Volatile, so a false written on one thread is seen by later frames on any thread.
     */
    public volatile boolean c = true;

    public i_2(FabricUIManager fabricUIManager, ReactContext reactContext) {
        super(reactContext);
        this.d = fabricUIManager;
    }

    @Override
    public final void b(long frameTime) {
        // Once c is false, every later frame only logs the tag here and returns.
        if (!this.c || FabricUIManager.b(this.d)) {
            t7.a_2.u(FabricUIManager.TAG);
            return;
        }
        FabricUIManager fabricUIManager = this.d;
        if (FabricUIManager.d(fabricUIManager) && FabricUIManager.a(fabricUIManager) != null) {
            FabricUIManager.a(fabricUIManager).driveCxxAnimations();
        }
        try {
            FabricUIManager.f(fabricUIManager).c(frameTime);
            FabricUIManager.f(fabricUIManager).g();
        } catch (Exception e) {
            t7.a_2.h(FabricUIManager.TAG, "Exception thrown when executing UIFrameGuarded", e);
            // Disabled before rethrowing, so j_2.a hands this exception to the handler once and
            // later frames stop early.
            this.c = false;
            throw e;
        } finally {
            na.k_2.a().c(2, FabricUIManager.c(fabricUIManager));
        }
    }
}
