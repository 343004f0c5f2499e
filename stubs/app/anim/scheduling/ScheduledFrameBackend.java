// Stand-in for Fresco's AnimationBackendDelegateWithInactivityCheck (module animated-drawable, not
// on the class path): passes everything to a backend and tells the inactivity listener when no
// frame has been drawn for a while.
package app.anim.scheduling;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import animated.InactivityCheckingBackend;

import app.anim.backend.AnimationBackend;

import com.facebook.common.time.MonotonicClock;

import inactivity.InactivityListener;

import java.util.concurrent.ScheduledExecutorService;

public class ScheduledFrameBackend extends InactivityCheckingBackend implements AnimationBackend {
    /** Fresco's defaults: idle after 2 s, checked every second. */
    private static final long INACTIVITY_THRESHOLD_MS = 2000;
    private static final long INACTIVITY_CHECK_POLLING_TIME_MS = 1000;

    public final AnimationBackend delegate;

    public ScheduledFrameBackend(AnimationBackend delegate, InactivityListener inactivityListener,
            MonotonicClock clock, ScheduledExecutorService executor) {
        super(clock::now, executor, inactivityListener, INACTIVITY_THRESHOLD_MS, INACTIVITY_CHECK_POLLING_TIME_MS);
        this.delegate = delegate;
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        onFrameDrawn();
        return delegate.drawFrame(parent, canvas, frameNumber);
    }

    @Override
    public int a() {
        return delegate.a();
    }

    @Override
    public int b() {
        return delegate.b();
    }

    @Override
    public int g(int frameNumber) {
        return delegate.g(frameNumber);
    }

    @Override
    public void setBounds(Rect bounds) {
        delegate.setBounds(bounds);
    }

    @Override
    public void clear() {
        delegate.clear();
    }
}
