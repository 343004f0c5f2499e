/*
 * Keeps RequestHandler objects in a LinkedBlockingQueue, first in first out, so a thread calling
 * take waits until one is added.
 */
package app.consult;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Requests waiting to be sent, taken in order by a worker thread.
 */
public final class RequestDispatcher {
    public final BlockingQueue<RequestHandler> queue = new LinkedBlockingQueue<>();
}
