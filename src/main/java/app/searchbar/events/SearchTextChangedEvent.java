/*
 * An immutable value object. EVENT_NAME is one constant string shared by every instance and
 * identifies this event type.
 */
package app.searchbar.events;

/**
 * Sent by a search bar each time its query text changes: the id of the search bar view and the
 * new text.
 */
public final class SearchTextChangedEvent {
    public static final String EVENT_NAME = "topChangeText";
    public final int viewId;
    public final String text;

    public SearchTextChangedEvent(int viewId, String text) {
        this.viewId = viewId;
        this.text = text;
    }
}
