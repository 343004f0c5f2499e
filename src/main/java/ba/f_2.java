/*
 * Mount item that applies a props map to the view with tag a. On execution it asserts the UI
 * thread and, for non-null props, calls i(tag, props) on the object that manager.d(tag) returns.
 * Any exception from these steps is caught and discarded.
 */
package ba;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.facebook.react.fabric.mounting.mountitems.MountItem;

public final class f_2 implements MountItem {
    public final int a;
    public final ReadableMap b;

    public f_2(int tag, ReadableMap props) {
        this.a = tag;
        this.b = props;
    }

    @Override
    public final int a() {
        // Returns -1 for every instance.
        return -1;
    }

    @Override
    public final void b(da.d_2 manager) {
        try {
            int tag = this.a;
            ReadableMap props = this.b;
            manager.getClass();
            UiThreadUtil.assertOnUiThread();
            if (props != null) {
                manager.d(tag).i(tag, props);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final String toString() {
        // The props map is replaced by "<hidden>", so logging this item does not print its values.
        return String.format("SYNC UPDATE PROPS [%d]: %s", new Object[]{Integer.valueOf(this.a), "<hidden>"});
    }
}
