/*
 * Keeps one final reference to its search bar, fixed at construction, and has no behavior of its
 * own.
 */
package app.searchbar;

/**
 * The query listener a search field is given by its search bar: it names the search bar whose
 * events the field's text changes become (see SwitchTextWatcher kind 0).
 */
public final class SearchBarQueryListener {
    public final SearchBarView searchBar;

    public SearchBarQueryListener(SearchBarView searchBar) {
        this.searchBar = searchBar;
    }
}
