/*
 * Immutable chat item or option: a message type code, the text shown and a value used as a
 * category key.
 */
package app.chat;

public final class SelectionOption {
    public final String messageType;

    public final String label;

    public final String value;

    public SelectionOption(String type, String label, String value) {
        this.messageType = type;
        this.label = label;
        this.value = value;
    }
}
