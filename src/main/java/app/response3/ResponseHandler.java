/*
 * Wraps the clip and its source in a new ContentBuilder at construction and keeps it as target,
 * which is typed only as Object.
 */
package app.response3;

import android.content.ClipData;

import app.view.ContentBuilder;

/**
 * Starts building the content handed to a view: target is the ContentBuilder for the clip, with
 * source as where it came from (2 = keyboard).
 */
public final class ResponseHandler {
    public final Object target;

    public ResponseHandler(ClipData clip, int source) {
        this.target = new ContentBuilder(clip, source);
    }
}
