package app.tracking;

/**
 * The tracker a leak-reporting app.handler.ResponseHandler holds as its data; reporting only
 * checks that it is there.
 */
public interface LeakTracker {
}
