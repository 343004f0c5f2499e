package app.items;

import android.widget.Spinner;

import app.handlers.SessionHandler;
import catalog.CatalogAdapter;

/**
 * State of the profile's record list: the filter spinner, the list's adapter and the stored
 * session that gives the CR number and seat id of its request.
 */
public final class ProfileItem {
    public Spinner filterSpinner;
    public CatalogAdapter adapter;
    public SessionHandler sessionHelper;
}
