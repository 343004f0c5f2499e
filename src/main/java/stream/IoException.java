/*
 * Base for exceptions that wrap another exception. getCause casts the cause to IOException, and
 * getMessage returns the cause's message, or "" when that is null.
 */
package stream;

import java.io.IOException;

public abstract class IoException extends IOException {

    @Override
    public final Throwable getCause() {
        return (IOException) super.getCause();
    }

    @Override
    public final String getMessage() {
        // Needs a non-null cause; a null one throws NullPointerException here.
        String msg = super.getCause().getMessage();

        if (msg == null) {
            msg = "";
        }

        return msg;
    }

    public IoException(Throwable cause) {
        super(cause);
    }
}
