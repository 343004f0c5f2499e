/*
 * Keeps one PanelState per feature id in an array indexed by that id, which grows on demand, and
 * takes a panel's view off the window manager when the panel closes. getPanelState creates panels
 * lazily. handleKeyEvent looks only at slot 0, so back closes just the panel of feature id 0.
 */
package app.response2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;

/**
 * The window side of an AppCompat screen: its context and the panels (menus) shown over it, one
 * PanelState per feature id.
 */
public class WindowDelegate {
    public final Context context;
    public PanelState[] panels = new PanelState[0];

    public WindowDelegate(Context context) {
        this.context = context;
    }

    /** The panel of the feature id, made on first use. */
    public PanelState getPanelState(int featureId) {
        // Growing to featureId + 1 keeps old entries at their indexes: asking for id 3 with a
        // 1-slot array gives 4 slots, with the old panel still in slot 0.
        if (panels.length <= featureId) {
            PanelState[] grown = new PanelState[featureId + 1];
            System.arraycopy(panels, 0, grown, 0, panels.length);
            panels = grown;
        }
        PanelState state = panels[featureId];
        if (state == null) {
            state = new PanelState();
            state.featureId = featureId;
            panels[featureId] = state;
        }
        return state;
    }

    /** Takes the panel's view off the window and marks it closed. */
    public void closePanel(PanelState state, boolean doCallback) {
        // The view is removed only when the panel is open and has a view, but the flags are reset
        // either way, so closing a closed panel just clears them again.
        if (state.open && state.panelView != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.removeView(state.panelView);
            }
        }
        state.isHandled = false;
        state.prepared = false;
        state.open = false;
        state.shownPanelView = null;
        state.refreshMenuContent = true;
    }

    /** Back closes the open options panel; other keys are left to the view. */
    public boolean handleKeyEvent(KeyEvent event) {
        // Acting on ACTION_UP means the back press is consumed when the key is released; the
        // matching ACTION_DOWN still returns false.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (panels.length > 0 && panels[0] != null && panels[0].open) {
                closePanel(panels[0], true);
                return true;
            }
        }
        return false;
    }
}
