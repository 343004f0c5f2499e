/*
 * Records Fabric commit phase timestamps per instanceKey, creating a b_2 on the first marker for
 * that key. When FABRIC_BATCH_EXECUTION_END arrives, each listener in b triggers a pass that
 * computes five phase durations from end-minus-start pairs. Each pass feeds those durations into
 * the shared static l_2 objects c to g and builds a statistics message when logging is enabled.
 * The key's entry is then removed. Markers outside the twelve listed are ignored.
 */
package ba;

import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.fabric.FabricUIManager;

import java.util.ArrayList;
import java.util.HashMap;

public final class c_2 implements ReactMarker.FabricMarkerListener {
    public static final l_2 c = new l_2();
    public static final l_2 d = new l_2();
    public static final l_2 e = new l_2();
    public static final l_2 f = new l_2();
    public static final l_2 g = new l_2();
    public final HashMap a = new HashMap();
    public final ArrayList b = new ArrayList();

    @Override
    public final void logFabricMarker(ReactMarkerConstants marker, String name, int instanceKey, long timestamp) {
        // Only these commit, transaction, diff, layout, batch and UI-update start/end markers are
        // kept.
        if (marker == ReactMarkerConstants.FABRIC_COMMIT_START || marker == ReactMarkerConstants.FABRIC_COMMIT_END
                || marker == ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_START
                || marker == ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_END
                || marker == ReactMarkerConstants.FABRIC_DIFF_START
                || marker == ReactMarkerConstants.FABRIC_DIFF_END
                || marker == ReactMarkerConstants.FABRIC_LAYOUT_START
                || marker == ReactMarkerConstants.FABRIC_LAYOUT_END
                || marker == ReactMarkerConstants.FABRIC_BATCH_EXECUTION_START
                || marker == ReactMarkerConstants.FABRIC_BATCH_EXECUTION_END
                || marker == ReactMarkerConstants.FABRIC_UPDATE_UI_MAIN_THREAD_START
                || marker == ReactMarkerConstants.FABRIC_UPDATE_UI_MAIN_THREAD_END) {
            HashMap points = this.a;
            b_2 point = (b_2) points.get(instanceKey);
            if (point == null) {
                point = new b_2(instanceKey);
                points.put(instanceKey, point);
            }
            // A repeated marker overwrites the earlier timestamp for that commit.
            point.b.put(marker, timestamp);
            if (marker == ReactMarkerConstants.FABRIC_BATCH_EXECUTION_END) {
                // Every listener must be an e_2, or the cast throws. The statistics are updated
                // once per listener, so with two listeners each duration is passed to its l_2
                // twice.
                for (a_2 listener : (ArrayList<a_2>) this.b) {
                    ((e_2) listener).getClass();
                    Object[] args = new Object[21];
                    // A missing marker counts as -1: commit end 120 with no start gives 121, and
                    // both missing gives 0.
                    long commitTime = point.a(ReactMarkerConstants.FABRIC_COMMIT_END)
                            - point.a(ReactMarkerConstants.FABRIC_COMMIT_START);
                    long layoutTime = point.a(ReactMarkerConstants.FABRIC_LAYOUT_END)
                            - point.a(ReactMarkerConstants.FABRIC_LAYOUT_START);
                    long diffTime = point.a(ReactMarkerConstants.FABRIC_DIFF_END)
                            - point.a(ReactMarkerConstants.FABRIC_DIFF_START);
                    long finishTime = point.a(ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_END)
                            - point.a(ReactMarkerConstants.FABRIC_FINISH_TRANSACTION_START);
                    long batchTime = point.a(ReactMarkerConstants.FABRIC_BATCH_EXECUTION_END)
                            - point.a(ReactMarkerConstants.FABRIC_BATCH_EXECUTION_START);
                    // Each duration goes to its own static l_2 through a(). Because the fields are
                    // static, every c_2 instance adds to the same figures.
                    l_2 commitStats = c;
                    commitStats.a(commitTime);
                    l_2 layoutStats = d;
                    layoutStats.a(layoutTime);
                    l_2 diffStats = e;
                    diffStats.a(diffTime);
                    l_2 finishStats = f;
                    finishStats.a(finishTime);
                    l_2 batchStats = g;
                    batchStats.a(batchTime);
                    String tag = FabricUIManager.TAG;
                    args[0] = point.a;
                    args[1] = commitTime;
                    // Fields c and e and method b() fill the slots the message labels Avg, Median
                    // and Max.
                    args[2] = commitStats.c;
                    args[3] = commitStats.b();
                    args[4] = commitStats.e;
                    args[5] = layoutTime;
                    args[6] = layoutStats.c;
                    args[7] = layoutStats.b();
                    args[8] = layoutStats.e;
                    args[9] = diffTime;
                    args[10] = diffStats.c;
                    args[11] = diffStats.b();
                    args[12] = diffStats.e;
                    args[13] = finishTime;
                    args[14] = finishStats.c;
                    args[15] = finishStats.b();
                    args[16] = finishStats.e;
                    args[17] = batchTime;
                    args[18] = batchStats.c;
                    args[19] = batchStats.b();
                    args[20] = batchStats.e;
                    // Level 4 is FLog's info level; below it the message is not built.
                    if (com.facebook.common.logging.FLog.isLoggable(4)) {
                        String.format(null,
                                "Statistics of Fabric commit #%d:\n - Total commit time: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - Layout time: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - Diffing time: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - FinishTransaction (Diffing + JNI serialization): %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n - Mounting: %d ms. Avg: %.2f. Median: %.2f ms. Max: %d ms.\n",
                                args);
                    }
                }
                // Removed after all listeners have run, or even when b is empty, so a later commit
                // with the same key starts a fresh b_2.
                points.remove(Integer.valueOf(instanceKey));
            }
        }
    }
}
