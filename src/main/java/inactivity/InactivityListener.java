package inactivity;

import cache.ClearableStore;

/**
 * Told, through clear(), when an animation backend has not drawn for longer than its inactivity
 * threshold: the cached frames are dropped.
 */
public interface InactivityListener extends ClearableStore {
}
