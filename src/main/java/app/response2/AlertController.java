/*
 * Holds an alert dialog's layout resources, texts, views and button callbacks. The constructor
 * reads resource ids and flags from the theme's alert dialog style, then asks the window for no
 * title. setButton stores each button's label and a Message that messageHandler, a DialogHandler
 * bound to the same dialog holder, delivers to the listener. Static helpers show scroll
 * indicators, search a view tree for text editors and choose between two container views.
 */
package app.response2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.styles.AlertDialogStyleable;

import com.razorpay.R;

public final class AlertController {

    public View contentView;
    public final int layoutResId;
    public final int customLayoutId;
    public final int listLayoutId;
    public final int buttonPanelId;
    public int listLayout;
    public View customView;
    public int customViewLayoutId;
    public boolean forceDismiss;
    public CharSequence title;
    public CharSequence message;
    public RecycleListView listView;
    public ListAdapter listAdapter;
    /**
     * Starts at -1, a value no adapter position can take.
     */
    public int checkedItem;
    public Button neutralButton;
    public Message neutralMessage;
    public CharSequence neutralText;
    public Drawable neutralIcon;
    public Button positiveButton;
    public Message positiveMessage;
    public CharSequence positiveText;
    public Drawable positiveIcon;
    public Button negativeButton;
    public Message negativeMessage;
    public CharSequence negativeText;
    public Drawable negativeIcon;
    public NestedScrollView scrollView;
    public final int elevation;
    public Drawable icon;
    public ImageView iconView;

    public TextView titleView;
    public TextView messageView;
    public final DialogHandler messageHandler;
    public final ButtonHandler buttonHandler;

    public final Context context;
    public final AlertDialogHolder dialog;
    public final Window window;
    public final boolean centerButtons;

    public AlertController(Context context, AlertDialogHolder alertDialogHolder, Window window) {
        super();
        this.forceDismiss = false;
        this.listLayout = 0;
        this.checkedItem = -1;
        this.buttonHandler = new ButtonHandler(this);
        this.context = context;
        this.dialog = alertDialogHolder;
        this.window = window;
        this.messageHandler = new DialogHandler(alertDialogHolder);
        // Read from the theme style only, since no AttributeSet is given; each index is a position
        // in alertDialogAttrs, and an unset resource yields 0.
        TypedArray array = context.obtainStyledAttributes(null, AlertDialogStyleable.alertDialogAttrs, R.attr.alertDialogStyle, 0);
        this.layoutResId = array.getResourceId(0, 0);
        array.getResourceId(2, 0);
        this.listLayoutId = array.getResourceId(4, 0);
        array.getResourceId(5, 0);
        this.customLayoutId = array.getResourceId(7, 0);
        this.buttonPanelId = array.getResourceId(3, 0);
        // centerButtons defaults to true and elevation to 0 pixels when the style leaves them
        // unset.
        this.centerButtons = array.getBoolean(6, true);
        this.elevation = array.getDimensionPixelSize(1, 0);
        // Recycled only after every value has been copied into a field.
        array.recycle();

        // Feature 1 is Window.FEATURE_NO_TITLE; the platform only accepts feature requests before
        // the window's content is added.
        alertDialogHolder.getDelegate().requestWindowFeature(1);
    }

    // shows each indicator only while the target can still scroll in its direction
    public static void updateScrollIndicators(View target, View topIndicator, View bottomIndicator) {
        if (topIndicator != null) {
            boolean canScrollUp = target.canScrollVertically(-1);
            // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden indicator keeps its layout
            // space.
            topIndicator.setVisibility(canScrollUp ? 0 : 4);
        }

        if (bottomIndicator != null) {
            boolean canScrollDown = target.canScrollVertically(1);
            bottomIndicator.setVisibility(canScrollDown ? 0 : 4);
        }

        return;
    }

    /**
     * Depth-first search that returns true as soon as the view or any descendant reports
     * onCheckIsTextEditor; a non-ViewGroup that does not report it gives false.
     */
    public static boolean hasEditText(View view) {
        ViewGroup viewGroup;
        int count;
        boolean found;
        if (view.onCheckIsTextEditor()) {
            return true;
        }

        if (!(view instanceof ViewGroup)) {
            return false;
        }

        viewGroup = (ViewGroup) view;
        count = viewGroup.getChildCount();
        while (true) {
            if (count <= 0) break;
            int i = --count;
            found = hasEditText(viewGroup.getChildAt(i));
            if (found) {
                return true;
            }
        }

        return false;
    }

    /**
     * Prefers primary: if it is non-null, fallback is detached from its parent and primary is
     * returned, otherwise fallback is returned. A ViewStub in the chosen slot is inflated and the
     * inflated view is returned instead. Both null gives null.
     */
    public static ViewGroup resolveContainer(View primary, View fallback) {
        if (null == primary) {
            if (fallback instanceof ViewStub) {
                fallback = ((ViewStub) fallback).inflate();
            }

        } else {
            if (null != fallback) {
                ViewParent parent = fallback.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(fallback);
                }
            }

            if (primary instanceof ViewStub) {
                primary = ((ViewStub) primary).inflate();
            }

            return (ViewGroup) primary;
        }

        return (ViewGroup) fallback;
    }

    /**
     * which must be a DialogInterface button id (-1 positive, -2 negative or -3 neutral), or
     * IllegalArgumentException is thrown. A null listener stores a null Message, and every call
     * clears that button's icon.
     */
    public final void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {

        Message msg = null;
        if (listener != null) {
            // what is the button id and obj is the listener, the shape that DialogHandler mode 0
            // dispatches.
            msg = messageHandler.obtainMessage(which, listener);
        }

        switch (which) {
            case -3:
                neutralText = text;
                neutralMessage = msg;
                neutralIcon = null;
                break;
            case -2:
                negativeText = text;
                negativeMessage = msg;
                negativeIcon = null;
                break;
            case -1:
                positiveText = text;
                positiveMessage = msg;
                positiveIcon = null;
                break;
            default:
                throw new IllegalArgumentException("Button does not exist");
        }
    }
}
