/*
 * Checked IOException for unparsable media, with two factories. Both factories set
 * contentIsMalformed to true and differ only in dataType.
 */
package me;

import java.io.IOException;

/**
 * The shrinker's name for the player's parser exception: thrown when media data cannot be parsed.
 * a makes one for a malformed container (e.g. an unsupported Matroska element), b one for a
 * malformed manifest.
 */
public class t1_2 extends IOException {
    /** The data was malformed, rather than using a feature the parser does not support. */
    public final boolean contentIsMalformed;
    /** 1 for a media container, 4 for a manifest. */
    public final int dataType;

    /**
     * Protected, so only subclasses, classes in this package and the two factories can build
     * instances.
     */
    protected t1_2(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }

    public static t1_2 a(String message, Throwable cause) {
        // a gives dataType 1 and b gives 4; the message and cause pass straight to IOException.
        return new t1_2(message, cause, true, 1);
    }

    public static t1_2 b(String message, Throwable cause) {
        return new t1_2(message, cause, true, 4);
    }
}
