package inject;

/** Gives a value when asked; it may be created on the first call. */
public interface ValueProvider {
    Object get();
}
