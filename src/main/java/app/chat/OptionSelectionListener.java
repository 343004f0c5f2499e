/*
 * Callback for a tapped choice. Option-group taps pass true and list-row taps pass false.
 */
package app.chat;

public interface OptionSelectionListener {

    void onOptionSelected(SelectionOption option, boolean selected);

}
