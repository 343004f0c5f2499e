/*
 * A base for emoji helpers: subclasses supply the text view, and the shared enabled flag steers
 * the EmojiFilter that applyFilters appends. Changing the enabled state sets the text again so
 * that existing content passes through the filter under the new state.
 */
package app.emoji;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Runs the text typed into a text view through EmojiCompat while enabled, by an input filter
 * placed last in the view's filters.
 */
public abstract class EmojiHelperInternal {
    public boolean enabled = true;
    public boolean allCaps;

    // The text view this helper works on.
    public abstract TextView textView();

    public InputFilter[] applyFilters(InputFilter[] filters) {
        // Returns the same array untouched if an EmojiFilter is already present, so repeated calls
        // never add a second one.
        for (InputFilter filter : filters) {
            if (filter instanceof EmojiFilter) {
                return filters;
            }
        }
        // Otherwise it copies into an array one slot longer and puts the new filter last, after
        // the earlier filters have changed the text. For example, two existing filters give a
        // three-slot array with the emoji filter at index 2.
        InputFilter[] result = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, result, 0, filters.length);
        result[filters.length] = new EmojiFilter(this);
        return result;
    }

    public void handleEnabledState(boolean enabled) {
        this.enabled = enabled;
        TextView view = textView();
        // Setting the text again runs it through the filters with the new state.
        view.setText(view.getText());
    }

    public void handleAllCaps(boolean allCaps) {
        // The flag is stored and the view's all-caps setting is switched together.
        this.allCaps = allCaps;
        textView().setAllCaps(allCaps);
    }

    /** Replaces emoji in the typed text with EmojiCompat spans once EmojiCompat has loaded. */
    public static final class EmojiFilter implements InputFilter {
        private final EmojiHelperInternal helper;

        public EmojiFilter(EmojiHelperInternal helper) {
            this.helper = helper;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning null tells the framework to keep the typed text unchanged. This happens
            // while the helper is disabled, before EmojiCompat is configured, and until
            // EmojiCompat has finished loading.
            if (!helper.enabled || !EmojiCompat.isConfigured()
                    || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
                return null;
            }
            // Only the inserted range from start to end is processed, and the result replaces that
            // range.
            return EmojiCompat.get().process(source.subSequence(start, end));
        }
    }
}
