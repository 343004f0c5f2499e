/*
 * An abstract base: subclasses set id and implement dispatch; nothing here reads id or calls
 * dispatch.
 */
package app.healthid;

import app.events.IdSelectedEvent;

/**
 * Shows one health ID of a list; a click on it hands the ID on as an IdSelectedEvent through
 * dispatch, which the concrete presenter routes to its screen.
 */
public abstract class HealthIdPresenter {
    /** The health ID this presenter shows. */
    public String id;

    public abstract void dispatch(IdSelectedEvent event);
}
