package inject;

/** A value that may become available later; the handler runs once it is. */
public interface DeferredValue {
    void whenAvailable(Handler handler);

    interface Handler {
        void handle(ValueProvider provider);
    }
}
