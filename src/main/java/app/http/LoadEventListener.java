/*
 * Callbacks for a data load: transfer start and end with timing and byte counts, and load errors,
 * for which the listener returns a LoadErrorAction.
 */
package app.http;

import java.io.IOException;

import loading.LoadErrorAction;

public interface LoadEventListener {
    void onTransferEnd(DataSpec dataSpec, long loadDurationMs, long bytesTransferred, boolean isFirstTime);

    LoadErrorAction onLoadError(DataSpec dataSpec, long loadDurationMs, long bytesReceived, IOException error, int errorCount);

    void onTransferStart(DataSpec dataSpec, long loadDurationMs, long bytesReceived);
}
