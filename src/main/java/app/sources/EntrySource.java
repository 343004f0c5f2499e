/*
 * A null result means no entry at that position, so callers must check before using it.
 */
package app.sources;

import java.util.List;

import app.results.ResultEntry;

/**
 * Hands out result entries by position (null when it has none) and is told when the underlying
 * list changes.
 */
public interface EntrySource {
    ResultEntry getNullResult(int position);

    void onListChanged(List list);
}
