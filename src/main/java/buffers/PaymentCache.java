/*
 * Carries only one pool reference, fixed at construction, for the code that creates pooled output
 * streams.
 */
package buffers;

import com.facebook.imagepipeline.memory.MemoryChunkPool;

/**
 * The pooled-byte-buffer factory of the resize-and-rotate producer: pool is the memory its output
 * streams take their chunks from.
 */
public final class PaymentCache {
    public final MemoryChunkPool pool;

    public PaymentCache(MemoryChunkPool pool) {
        this.pool = pool;
    }
}
