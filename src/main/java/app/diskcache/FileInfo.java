/*
 * An immutable pair. When DiskStorage.getFileInfo builds it, type is one of DiskStorage's two
 * constant strings and can be compared by reference.
 */
package app.diskcache;

/**
 * What a cache file's name tells: its type (DiskStorage.CONTENT ".cnt" or DiskStorage.TEMP
 * ".tmp") and the resource id before the extension.
 */
public final class FileInfo {
    public final String type;
    public final String id;

    public FileInfo(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
