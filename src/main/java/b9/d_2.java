/*
 * Fans each c_2 callback out to the listeners held in a, in index order, skipping null entries. An
 * exception from one listener is caught, so the listeners after it still receive the call. All
 * four methods follow the same pattern.
 */
package b9;

import java.util.ArrayList;

import com.facebook.imagepipeline.image.ImageInfo;

public final class d_2 extends a_2 {
    /**
     * The capacity of 2 is only the starting size; the list grows as listeners are added.
     */
    public final ArrayList a = new ArrayList(2);

    @Override
    public final void a(String key, ImageInfo data, b_2 details) {
        // The size is read once. A listener added during dispatch is not called in this pass. If
        // the list shrinks, get throws IndexOutOfBoundsException, which is caught on each
        // remaining index.
        int size = this.a.size();
        for (int i = 0; i < size; i++) {
            try {
                c_2 listener = (c_2) this.a.get(i);
                if (listener != null) {
                    listener.a(key, data, details);
                }
            } catch (Exception ignored) {
                synchronized (this) {
                }
            }
        }
    }

    @Override
    public final void c(String key, Throwable throwable, b_2 details) {
        // Same dispatch as a, forwarding the Throwable.
        int size = this.a.size();
        for (int i = 0; i < size; i++) {
            try {
                c_2 listener = (c_2) this.a.get(i);
                if (listener != null) {
                    listener.c(key, throwable, details);
                }
            } catch (Exception ignored) {
                synchronized (this) {
                }
            }
        }
    }

    @Override
    public final void d(String key, b_2 details) {
        int size = this.a.size();
        for (int i = 0; i < size; i++) {
            try {
                c_2 listener = (c_2) this.a.get(i);
                if (listener != null) {
                    listener.d(key, details);
                }
            } catch (Exception ignored) {
                synchronized (this) {
                }
            }
        }
    }

    @Override
    public final void e(String key, Object payload, b_2 details) {
        int size = this.a.size();
        for (int i = 0; i < size; i++) {
            try {
                c_2 listener = (c_2) this.a.get(i);
                if (listener != null) {
                    listener.e(key, payload, details);
                }
            } catch (Exception ignored) {
                synchronized (this) {
                }
            }
        }
    }
}
