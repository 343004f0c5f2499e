/*
 * A single-method callback with no arguments or result, run for its side effects.
 */
package sync;

/**
 * An action that DeferredTask case 13 performs when it runs.
 */
public interface DeferredAction {
    void perform();
}
