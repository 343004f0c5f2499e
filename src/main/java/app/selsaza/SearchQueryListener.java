/*
 * Filters the activity's ContactStore as the search text changes; submitting the query adds no
 * handling of its own.
 */
package app.selsaza;

import android.widget.SearchView;

import com.lanrano.aiimsgeneric.SelsaZa.SelsaZaActivity;

public final class SearchQueryListener implements SearchView.OnQueryTextListener
{
    public final SelsaZaActivity activity;

    public SearchQueryListener(final SelsaZaActivity source)
    {
        super();
        activity = source;
    }

    @Override
    public boolean onQueryTextSubmit(final String query)
    {
        // Returning false lets the SearchView carry out its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText)
    {
        final ContactStore store = activity.contactStore;
        // If the store is not set yet, typing is ignored.
        if (store != null)
        {
            store.filter.filter(newText);

        }

        return false;
    }
}
