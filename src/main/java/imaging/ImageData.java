package imaging;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.image.EncodedImage;

/**
 * The shrinker's name for Fresco's EncodedImage: the still-encoded bytes of an image, with the
 * format and size read from them.
 */
public class ImageData extends EncodedImage {
    public ImageData(CloseableReference<PooledByteBuffer> pooledByteBufferRef) {
        super(pooledByteBufferRef);
    }
}
