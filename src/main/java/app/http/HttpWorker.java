/*
 * process takes no input and returns nothing, so the work carries its own state.
 */
package app.http;

/**
 * Work that DeferredTask case 15 hands to a background run: process does the pending work.
 */
public interface HttpWorker {
    void process();
}
