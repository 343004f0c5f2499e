/*
 * Material snackbar built on BaseTransientBottomBar with the standard snackbar content layout.
 * make walks up from a view to find a host layout, inflates the content there, and sets the
 * message and duration. setAction shows or hides the single action button and routes its clicks
 * through ClickDispatcher. dismissWithEvent closes the bar and reports the given event code.
 */
package app.widget;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.labreport.ClickDispatcher;

/**
 * The app's snackbar: a message bar at the bottom of the screen with one optional action. The
 * permission prompts of the Galbera and sysaVan screens build it with make(view, text, duration),
 * add an action and show it. Tapping the action runs the action's listener, then dismisses the
 * bar with the "action" event (ClickDispatcher action 15).
 */
public final class ViewTransitionHelper extends BaseTransientBottomBar<ViewTransitionHelper> {
    /** The dismiss event reported when the bar is closed by its action. */
    public static final int DISMISS_EVENT_ACTION = 1;

    /**
     * The inflated content, kept so setAction can reach its action button.
     */
    private final SnackbarContentLayout contentLayout;

    private ViewTransitionHelper(ViewGroup parent, SnackbarContentLayout content) {
        // The content is passed both as the view to show and as the content view callback, which
        // SnackbarContentLayout implements.
        super(parent, content, content);
        this.contentLayout = content;
    }

    /**
     * Builds a bar for the window that holds view. duration is a BaseTransientBottomBar length
     * (0 = LENGTH_LONG, -1 = LENGTH_SHORT, -2 = LENGTH_INDEFINITE) or a time in milliseconds.
     */
    public static ViewTransitionHelper make(View view, CharSequence text, int duration) {
        ViewGroup parent = findSuitableParent(view);
        if (parent == null) {
            // Thrown when neither view nor any of its ancestors is a CoordinatorLayout or
            // FrameLayout.
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        SnackbarContentLayout content = (SnackbarContentLayout) LayoutInflater.from(parent.getContext())
                .inflate(com.google.android.material.R.layout.design_layout_snackbar_include, parent, false);
        ViewTransitionHelper bar = new ViewTransitionHelper(parent, content);
        content.getMessageView().setText(text);
        bar.setDuration(duration);
        return bar;
    }

    /** Nearest CoordinatorLayout, else the window's content frame, else the topmost frame. */
    private static ViewGroup findSuitableParent(View view) {
        // Holds the last FrameLayout seen while climbing, so the topmost frame is used when no
        // better parent turns up.
        ViewGroup fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (ViewGroup) view;
            }
            if (view instanceof FrameLayout) {
                // The activity's content frame wins over any outer frame, which keeps the bar
                // inside the app's layout instead of the decor.
                if (view.getId() == android.R.id.content) {
                    return (ViewGroup) view;
                }
                fallback = (ViewGroup) view;
            }
            Object parent = view.getParent();
            // The root's parent is a ViewParent that is not a View, and that ends the loop.
            view = parent instanceof View ? (View) parent : null;
        }
        return fallback;
    }

    /** Shows the action button with text; a click runs listener and then dismisses the bar. */
    public ViewTransitionHelper setAction(CharSequence text, View.OnClickListener listener) {
        Button actionView = contentLayout.getActionView();
        // Empty text or a null listener hides the button and clears its listener, so calling with
        // null removes an earlier action.
        if (TextUtils.isEmpty(text) || listener == null) {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
        } else {
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(text);
            // The dispatcher gets this bar along with the listener, so it can dismiss the bar
            // after the tap.
            actionView.setOnClickListener(new ClickDispatcher(15, this, listener));
        }
        return this;
    }

    /** Dismisses the bar, telling its callbacks which event closed it. */
    public void dismissWithEvent(int event) {
        // Reports event to the bar's callbacks as the reason it closed; DISMISS_EVENT_ACTION is 1.
        dispatchDismiss(event);
    }
}
