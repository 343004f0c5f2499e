/*
 * Presents a shared memory chunk reference as a PooledByteBuffer limited to length bytes. It
 * clones the reference it is given, so it holds its own count, and close releases only that clone
 * while the caller still closes its own. Every method is synchronized on the instance, so a close
 * cannot land between a reader's validity check and its read.
 */
package memory

import com.facebook.common.memory.PooledByteBuffer
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.memory.MemoryChunk
import java.nio.ByteBuffer

/**
 * A pooled byte buffer over the first [length] bytes of a memory chunk (Fresco's
 * MemoryPooledByteBuffer). Closing it releases the chunk; any read after that throws.
 */
class EncodedImageHolder(
    bufferRef: CloseableReference<MemoryChunk>,
    @JvmField val length: Int,
) : PooledByteBuffer {

    @JvmField
    val bufferRef: CloseableReference<MemoryChunk> = bufferRef.clone()

    init {
        // The bound is checked against the chunk once, at construction; e.g. a 4096-byte chunk
        // accepts lengths 0 to 4096.
        require(length >= 0 && length <= bufferRef.get().size) { "length out of the chunk's bounds" }
    }

    @Synchronized
    override fun size(): Int {
        ensureValid()
        return length
    }

    @Synchronized
    override fun read(offset: Int): Byte {
        ensureValid()
        // Valid offsets run from 0 to length-1; e.g. with length 10, offset 10 throws
        // IllegalArgumentException.
        require(offset >= 0 && offset < length) { "offset out of range" }
        return bufferRef.get().read(offset)
    }

    @Synchronized
    override fun read(offset: Int, buffer: ByteArray, bufferOffset: Int, count: Int): Int {
        ensureValid()
        // The end must stay within length; e.g. with length 10, offset 6 and count 4 pass, but
        // count 5 fails.
        require(offset + count <= length) { "read past the end of the buffer" }
        return bufferRef.get().read(offset, buffer, bufferOffset, count)
    }

    @Synchronized
    override fun getNativePtr(): Long {
        ensureValid()
        return bufferRef.get().nativePtr
    }

    @Synchronized
    override fun getByteBuffer(): ByteBuffer? = bufferRef.get().byteBuffer

    /** The chunk's heap buffer, when the chunk keeps its bytes on the Java heap; null for native memory. */
    @Synchronized
    fun getStaticImage(): ByteBuffer? = getByteBuffer()

    @Synchronized
    override fun isClosed(): Boolean = !CloseableReference.isValid(bufferRef)

    @Synchronized
    override fun close() {
        CloseableReference.closeSafely(bufferRef)
    }

    /** Throws once the buffer has been closed. */
    @Synchronized
    fun ensureValid() {
        if (isClosed()) {
            throw PooledByteBuffer.ClosedException()
        }
    }
}
