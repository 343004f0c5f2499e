/*
 * setState stores the new value before calling apply, so an apply implementation that reads state
 * sees the state it is showing.
 */
package app.controller;

/**
 * Something with a current state; setState applies a state and keeps it in state.
 */
public abstract class Controller {
    public int state;

    public void setState(int state) {
        this.state = state;
        apply(state);
    }

    // shows the given state
    protected abstract void apply(int state);
}
