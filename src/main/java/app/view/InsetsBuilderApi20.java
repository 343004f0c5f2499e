/*
 * Concrete subclass that adds nothing: both constructors pass straight to InsetsBuilder, starting
 * empty or from existing insets.
 */
package app.view;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder picked on API 20 to 28. */
public final class InsetsBuilderApi20 extends InsetsBuilder {
    public InsetsBuilderApi20() {
        super();
    }

    public InsetsBuilderApi20(WindowInsetsCompat insets) {
        super(insets);
    }
}
