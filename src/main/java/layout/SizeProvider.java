package layout;

/**
 * Gives the size a view should be measured at, and its horizontal paddings.
 */
public interface SizeProvider {
    int getHeight();

    int getWidth();

    int getPaddingStart();

    int getPaddingEnd();
}
