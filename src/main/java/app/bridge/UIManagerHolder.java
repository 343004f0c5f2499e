/*
 * Wraps one manager object, kept as a plain Object and set once in the constructor, behind the
 * ManagerBinder type.
 */
package app.bridge;

import app.surface.ManagerBinder;

/**
 * Binds a surface to the UI manager that mounts it.
 */
public class UIManagerHolder implements ManagerBinder {
    public final Object uiManager;

    public UIManagerHolder(Object uiManager) {
        this.uiManager = uiManager;
    }
}
