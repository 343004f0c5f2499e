/*
 * Reports the wrapped file's length in bytes from m(); File.length() gives 0 for a missing file.
 */
package app.filesize;

import java.io.File;

public final class FileSizeSource extends ak.b_2 {
    public File file;

    @Override
    public final long m() {
        return file.length();
    }
}
