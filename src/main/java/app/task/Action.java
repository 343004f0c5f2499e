/*
 * Single callback with no arguments and no result; callers decide when it fires.
 */
package app.task;

/**
 * Work run once its trigger fires (such as when a fragment transition finishes).
 */
public interface Action {
    void triggerAction();
}
