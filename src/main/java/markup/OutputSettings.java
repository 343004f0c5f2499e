/*
 * Mutable print settings that nodes consult during a print.
 */
package markup;

import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.StandardCharsets;

/**
 * How a document is printed as HTML: the charset of the output and, per printing thread, the
 * encoder of that charset (set when a print starts, so nodes can tell which characters the
 * output can hold).
 */
public final class OutputSettings {
    public Charset charset = StandardCharsets.UTF_8;
    /**
     * Uses a ThreadLocal because a CharsetEncoder keeps state between calls; on a thread that
     * never set it, get returns null.
     */
    public final ThreadLocal<CharsetEncoder> encoder = new ThreadLocal<>();
}
