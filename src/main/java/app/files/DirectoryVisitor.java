/*
 * A walker calls one of these per entry with only the File, so an implementation keeps any running
 * state itself.
 */
package app.files;

import java.io.File;

/**
 * Walks a cache directory tree: told when a directory is entered, of each file inside it, and of
 * each entry that is neither.
 */
public interface DirectoryVisitor {
    void onDirectoryEntered(File directory);

    void collectCacheFile(File file);

    void onUnknownFile(File file);
}
