/*
 * Abstract base that owns one WindowInsetsCompat.Builder, started empty or from existing insets,
 * and exposes only setSystemWindowInsets and build. setSystemWindowInsets returns this, so calls
 * can be chained.
 */
package app.view;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * Builds a WindowInsetsCompat, empty or starting from existing insets. The subclasses name the API
 * level they were picked for; androidx's builder uses the matching platform calls itself.
 */
public abstract class InsetsBuilder {
    private final WindowInsetsCompat.Builder builder;

    protected InsetsBuilder() {
        this.builder = new WindowInsetsCompat.Builder();
    }

    protected InsetsBuilder(WindowInsetsCompat insets) {
        // Values copied from insets stay until a setter overwrites them.
        this.builder = new WindowInsetsCompat.Builder(insets);
    }

    public InsetsBuilder setSystemWindowInsets(Insets insets) {
        builder.setSystemWindowInsets(insets);
        return this;
    }

    public WindowInsetsCompat build() {
        return builder.build();
    }
}
