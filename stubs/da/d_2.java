// Stand-in for React Native Fabric's MountingManager (React Native is not served; the shrinker named
// it da.d_2): finds the view manager of a tag (d) and holds the JS responder state (e).
package da;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public class d_2 {
    /** Applies props to the view with a tag. */
    public interface ViewUpdater {
        void i(int tag, ReadableMap props);
    }

    public final db.a_2 e = new db.a_2();
    private final Map<Integer, ViewUpdater> updaters = new HashMap<>();

    public void register(int tag, ViewUpdater updater) {
        updaters.put(tag, updater);
    }

    /** The updater of the view with this tag; throws when no such view is mounted. */
    public ViewUpdater d(int tag) {
        ViewUpdater updater = updaters.get(tag);
        if (updater == null) {
            throw new IllegalStateException("Unable to find view for tag " + tag);
        }
        return updater;
    }
}
