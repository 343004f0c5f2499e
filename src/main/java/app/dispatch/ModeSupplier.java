/*
 * Supplies a fixed Integer chosen by the constructor's mode: get returns 2 when mode is 0 and 3
 * for any other mode, because both outer branches repeat the same inner test.
 */
package app.dispatch;

import com.facebook.common.internal.Supplier;

public final class ModeSupplier implements Supplier {
    public final int mode;

    public ModeSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                Integer v = 2;
                switch (this.mode) {
                    case 0:
                        return v;
                    default:
                        return 3;
                }
            default:
                Integer v2 = 2;
                switch (this.mode) {
                    case 0:
                        return v2;
                    default:
                        return 3;
                }
        }
    }
}
