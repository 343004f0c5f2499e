/*
 * Keeps a single Controller reference that cannot be replaced after construction.
 */
package app.controller;

/**
 * Holds a controller whose current state is applied again when asked.
 */
public final class ControllerHolder {
    public final Controller controller;

    public ControllerHolder(Controller controller) {
        this.controller = controller;
    }
}
