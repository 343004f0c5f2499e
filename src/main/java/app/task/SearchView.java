/*
 * Builds its child views in code: the field, then the close, submit and voice buttons, left to
 * right, with the field taking the spare width. Visibility is recomputed by the three update
 * methods from the flags and from the field's text and focus. None of them runs on its own, so
 * after changing submitEnabled, secondaryButtonEnabled or iconified a caller must call them again.
 */
package app.task;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A search field with its buttons (the search view that SwitchTextWatcher kind 0 and
 * SpinnerSelectionListener kind 1 serve): the query field, a submit button, a secondary (voice)
 * button shown instead of submit while the query is empty, and a close button that clears the
 * query. The watcher keeps queryText and lastQueryText up to date and calls the update methods.
 */
public class SearchView extends LinearLayout {
    public final EditText queryTextView;
    public final View submitButton;
    public final View secondaryButton;
    public final View closeButton;
    public CharSequence queryText;
    public CharSequence lastQueryText;
    public boolean submitEnabled;
    public boolean secondaryButtonEnabled;
    public boolean iconified;
    /** The search bar's query listener, or null; SwitchTextWatcher reports text changes to it. */
    public Object queryListener;
    /** The suggestions offered under the field, or null. */
    public ListAdapter suggestions;

    public SearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        queryTextView = new EditText(context);
        // Width 0 with weight 1 lets the field fill whatever width the buttons leave.
        addView(queryTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        closeButton = new ImageView(context);
        ((ImageView) closeButton).setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // Clearing goes through setText, so the text watcher added below sees it like typed input.
        closeButton.setOnClickListener(v -> queryTextView.setText(""));
        addView(closeButton);
        submitButton = new ImageView(context);
        ((ImageView) submitButton).setImageResource(android.R.drawable.ic_menu_send);
        addView(submitButton);
        secondaryButton = new ImageView(context);
        ((ImageView) secondaryButton).setImageResource(android.R.drawable.ic_btn_speak_now);
        addView(secondaryButton);
        // The watcher is attached only after all the buttons exist.
        queryTextView.addTextChangedListener(new SwitchTextWatcher(this, 0));
        // At build time every flag is false, so submit starts hidden and the close button shows
        // because iconified is false.
        updateSubmitButton(false);
        updateButtons();
    }

    /**
     * Submit shows only when enabled and the field has focus, and then only with text or when no
     * secondary button takes its place.
     */
    public void updateSubmitButton(boolean hasText) {
        // Example: enabled, focused, empty field and voice enabled gives false, so the voice
        // button stands in; typing one letter makes it true.
        boolean visible = submitEnabled && queryTextView.hasFocus() && (hasText || !secondaryButtonEnabled);
        submitButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The close button shows while there is text to clear, or while the view is expanded.
     */
    public void updateButtons() {
        boolean hasText = !TextUtils.isEmpty(queryTextView.getText());
        // Collapsed and empty hides the button; collapsed with text still shows it.
        closeButton.setVisibility(hasText || !iconified ? View.VISIBLE : View.GONE);
    }

    /**
     * The field is shown while the view is expanded; a collapsed view shows only its buttons.
     */
    public void updateViewState() {
        queryTextView.setVisibility(iconified ? View.GONE : View.VISIBLE);
    }

    /**
     * Puts the suggestion at this position into the query field, caret at its end.
     */
    public void selectItem(int position) {
        // With no adapter or an out-of-range position, the field is left unchanged.
        if (suggestions == null || position < 0 || position >= suggestions.getCount()) {
            return;
        }
        // String.valueOf turns a null item into "null" and otherwise uses the item's toString.
        String text = String.valueOf(suggestions.getItem(position));
        queryTextView.setText(text);
        queryTextView.setSelection(text.length());
    }
}
