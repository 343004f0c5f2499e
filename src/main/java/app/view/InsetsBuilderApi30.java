/*
 * Concrete subclass that adds nothing: both constructors pass straight to InsetsBuilder, starting
 * empty or from existing insets.
 */
package app.view;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder picked on API 30 and up. */
public final class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30() {
        super();
    }

    public InsetsBuilderApi30(WindowInsetsCompat insets) {
        super(insets);
    }
}
