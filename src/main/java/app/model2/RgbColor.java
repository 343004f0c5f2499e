/*
 * Mutable RGB triple with value equality over all three channels.
 */
package app.model2;

public final class RgbColor {
    public int blue;
    public int green;
    public int red;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact classes, so only another RgbColor instance can be equal.
        if (other != null && RgbColor.class == other.getClass()) {
            RgbColor that = (RgbColor) other;
            if (this.red != that.red) {
                return false;
            }
            if (this.green != that.green) {
                return false;
            }
            if (this.blue != that.blue) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Polynomial hash over the channels: red 1, green 2, blue 3 gives (1*31+2)*31+3 = 1026.
        return (((this.red * 31) + this.green) * 31) + this.blue;
    }
}
