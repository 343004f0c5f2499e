// Stand-in for Fresco's NetworkFetchProducer as the shrinker renamed it (x0_2): b makes the pooled
// output buffers, c lends the read buffers, d is the network fetcher. d(out, state) hands the
// whole body on as the last result; e(out, state) is called after each chunk read.
package com.facebook.imagepipeline.producers;

import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.memory.MemoryPooledByteBufferOutputStream;

import app.fetch.ErrorHandler;
import buffers.PaymentCache;
import imaging.ImageData;

public class x0_2 {
    public final PaymentCache b;
    public final ByteArrayPool c;
    public final ErrorHandler d;

    public x0_2(PaymentCache bufferFactory, ByteArrayPool byteArrayPool, ErrorHandler fetcher) {
        this.b = bufferFactory;
        this.c = byteArrayPool;
        this.d = fetcher;
    }

    /** handleFinalResult: the bytes read so far go to the consumer as the last result (status 1). */
    public void d(MemoryPooledByteBufferOutputStream out, d0_2 state) {
        CloseableReference<PooledByteBuffer> ref = CloseableReference.of((PooledByteBuffer) out.toByteBuffer());
        ImageData image = null;
        try {
            image = new ImageData(ref);
            image.parseMetaData();
            // Only the consumer hears here; Fresco also reports success to the listener, sets the
            // network origin and adds the state's status flags.
            state.a.g(1, image);
        } finally {
            ImageData.closeSafely(image);
            CloseableReference.closeSafely(ref);
        }
    }

    /** maybeHandleIntermediateResult: this producer sends no partial results, only the final one. */
    public void e(MemoryPooledByteBufferOutputStream out, d0_2 state) {
    }
}
