// Stand-in for Fresco's AnimatedFactoryV2Impl (module animated-drawable, not on the class path): the
// animated image support that creates its animated image factory on first use.
package com.facebook.fresco.animation.factory;

import codec.AnimatedCodecFactory;
import supplier.SharedSupplier;

public class AnimatedFactoryV2Impl {
    /** Created on first use by the GIF and WebP decoders, then reused. */
    public AnimatedCodecFactory mAnimatedImageFactory;
    /** The animated drawable util (mAnimatedDrawableUtil), created on first use. */
    public SharedSupplier g;
    /** Whether frames are downscaled to the drawable's bounds (mDownscaleFrameToDrawableDimensions). */
    public boolean d;
}
