package theme;

/**
 * Abstract, so it cannot be instantiated directly; it holds only the id array.
 */
public abstract class ThemeAttrs {
    // Attribute resource ids.
    public static final int[] attrs = {2130969030, 2130969032, 2130969033};
}
