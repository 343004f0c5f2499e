/*
 * Implementers supply a target size and horizontal paddings, plus fresh layout params for the
 * measured view.
 */
package layout;

/**
 * Gives the size a view should be measured at, its horizontal paddings and the layout params to
 * give it.
 */
public interface SizeProvider {
    int getHeight();

    int getWidth();

    int getPaddingStart();

    int getPaddingEnd();

    android.view.ViewGroup.LayoutParams createLayoutParams();
}
