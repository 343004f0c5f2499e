/*
 * An immutable pairing of an entry id with its content file; nothing here checks that the file
 * exists.
 */
package app.diskcache;

import java.io.File;

/**
 * One stored cache entry: its resource id and the content file holding it.
 */
public final class StorageEntry {
    public final String id;
    public final File file;

    public StorageEntry(String id, File file) {
        this.id = id;
        this.file = file;
    }
}
