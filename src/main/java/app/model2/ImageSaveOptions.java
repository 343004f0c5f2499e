/*
 * Mutable holder for image output settings: compression format, quality, pixel size, file name and
 * directory. It has no behaviour or defaults of its own.
 */
package app.model2;

import android.graphics.Bitmap;

public final class ImageSaveOptions {
    public Bitmap.CompressFormat format;
    public int height;
    public int quality;
    public String fileName;
    public String directory;
    public int width;
}
