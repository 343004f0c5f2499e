/*
 * A single completion call carrying a numeric status and the exception behind it.
 */
package app.tasks;

/**
 * A request still waiting when its client shuts down (app.handler.ResponseHandler.failPending):
 * finish ends it with a status (1 cancelled, 3 failed) and the error that ended it.
 */
public interface PendingRequest {
    void finish(int status, Exception error);
}
