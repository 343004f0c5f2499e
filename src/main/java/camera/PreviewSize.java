/*
 * Adds no fields or behaviour to Size; width and height go straight to its constructor.
 */
package camera;

import com.journeyapps.barcodescanner.Size;

/** A camera preview size, the name under which the scanner's Size reaches ReportComparator. */
public class PreviewSize extends Size {
    public PreviewSize(int width, int height) {
        super(width, height);
    }
}
