package instances;

/**
 * Makes a new instance of the type it was built for (Gson's object constructor).
 */
public interface Wrapper {
    Object createInstance();
}
