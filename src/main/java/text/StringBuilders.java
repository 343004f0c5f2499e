package text;

import java.util.ArrayDeque;

/**
 * A small per-thread pool of StringBuilders, so text joins do not allocate a new builder each
 * time.
 */
public final class StringBuilders {
    private static final int MAX_CACHED = 8;
    private static final int MAX_CACHED_LENGTH = 8 * 1024;
    private static final ThreadLocal<ArrayDeque<StringBuilder>> POOL =
            ThreadLocal.withInitial(ArrayDeque::new);

    private StringBuilders() {
    }

    /**
     * An empty builder, taken from this thread's pool when one is free.
     */
    public static StringBuilder borrowBuilder() {
        StringBuilder sb = POOL.get().pollFirst();
        return sb != null ? sb : new StringBuilder(MAX_CACHED_LENGTH);
    }

    /**
     * The builder's text; the builder is cleared and goes back to the pool, so the caller must not
     * use it again.
     */
    public static String releaseBuilder(StringBuilder sb) {
        String text = sb.toString();
        if (sb.length() <= MAX_CACHED_LENGTH) {
            sb.setLength(0);
            ArrayDeque<StringBuilder> pool = POOL.get();
            if (pool.size() < MAX_CACHED) {
                pool.push(sb);
            }
        }
        return text;
    }
}
