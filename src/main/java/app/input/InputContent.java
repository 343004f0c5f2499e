/*
 * A pure contract with no state of its own; getInfo is typed Object, so a caller casts it to the
 * platform type it needs.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

/**
 * Content committed by a keyboard (an image or file): its URIs and description, the platform
 * object behind it (getInfo) and prepare, which asks for read permission on the content URI.
 */
public interface InputContent {
    Uri getContentUri();

    ClipDescription getDescription();

    Uri getLinkUri();

    Object getInfo();

    void prepare();
}
