/*
 * Turns cache file names back into a type and a resource id. getFileInfo is static and reads only
 * the file's name, never the storage instance or the file's contents.
 */
package app.diskcache;

import java.io.File;

/**
 * A disk cache kept in one directory: each entry is a "<id>.cnt" content file, and a "<id>.<n>.tmp"
 * file is one being written.
 */
public final class DiskStorage {
    public static final String CONTENT = ".cnt";
    public static final String TEMP = ".tmp";

    public final File root;

    public DiskStorage(File root) {
        this.root = root;
    }

    /** The type and id of a cache file, or null when its name is not one the cache writes. */
    public static FileInfo getFileInfo(DiskStorage storage, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // A name with no dot, or with only a leading dot such as ".cnt", has no id, so it is
        // rejected.
        if (dot <= 0) {
            return null;
        }
        String extension = name.substring(dot);
        String type = CONTENT.equals(extension) ? CONTENT : TEMP.equals(extension) ? TEMP : null;
        if (type == null) {
            return null;
        }
        String id = name.substring(0, dot);
        // Comparing by reference works here because type has just been set to one of the two
        // constants.
        if (type == TEMP) {
            int idEnd = id.lastIndexOf('.');
            // A temp name carries one more dot-separated part before the extension. For
            // "abc.3.tmp" the id becomes "abc", while "x.tmp", which has no inner dot, is
            // rejected.
            if (idEnd <= 0) {
                return null;
            }
            id = id.substring(0, idEnd);
        }
        return new FileInfo(type, id);
    }
}
