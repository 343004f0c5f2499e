/*
 * Implementations reply with either a result object or an error object; neither method returns
 * anything.
 */
package bb;

/**
 * Answers one request received over the packager connection: either with a result or with an
 * error, each sent back under the request's id.
 */
public interface Responder {
    void sendResult(Object result);

    void sendError(Object errorResponse);
}
