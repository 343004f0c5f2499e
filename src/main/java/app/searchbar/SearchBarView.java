/*
 * A FrameLayout with one replaceable listener slot. dispatchEvent hands each
 * SearchTextChangedEvent to the listener directly on the caller's thread. Assigning another
 * eventListener redirects all later events, and setting it to null silences them.
 */
package app.searchbar;

import android.content.Context;
import android.widget.FrameLayout;

import app.searchbar.events.SearchTextChangedEvent;

/**
 * The view that hosts a search field and reports its query changes as events to the listener
 * set on it.
 */
public class SearchBarView extends FrameLayout {
    /** Receives the events of a search bar. */
    public interface EventListener {
        void onSearchTextChanged(SearchTextChangedEvent event);
    }

    public EventListener eventListener;

    public SearchBarView(Context context) {
        super(context);
    }

    /**
     * Hands the event to the listener; with no listener set it is dropped.
     */
    public void dispatchEvent(SearchTextChangedEvent event) {
        if (eventListener != null) {
            eventListener.onSearchTextChanged(event);
        }
    }
}
