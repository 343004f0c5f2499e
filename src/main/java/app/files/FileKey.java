/*
 * Wraps a File as a key. equals and hashCode both delegate to the File, so two keys match exactly
 * when their files are equal.
 */
package app.files;

import java.io.File;

public final class FileKey {
    public final File file;

    public FileKey(File file) {
        this.file = file;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || !(obj instanceof FileKey)) {
            return false;
        }
        return this.file.equals(((FileKey) obj).file);
    }

    @Override
    public final int hashCode() {
        return this.file.hashCode();
    }
}
