/*
 * Concrete subclass that adds nothing: both constructors pass straight to InsetsBuilder, empty or
 * seeded.
 */
package app.view;

import androidx.core.view.WindowInsetsCompat;

/** The insets builder picked on API 29. */
public final class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29() {
        super();
    }

    public InsetsBuilderApi29(WindowInsetsCompat insets) {
        super(insets);
    }
}
