/*
 * Every constructor run, subclasses included, adds the new instance to the one static registry.
 */
package app.lifecycle;

/** An object entered in the shared registry when it is made. */
public class TrackedObject {
    public static final Registry registry = new Registry();

    public TrackedObject() {
        registry.add(this);
    }
}
