// Stand-in for Fresco's ResizeAndRotateProducer.TransformingConsumer as the shrinker renamed it
// (h1_2; the real class is private to Fresco): b is the consumer the transformed images go to, c
// whether resizing is on, d the transcoder factory, e the request's producer context and h the
// producer (whose b makes the output buffers). m gives the extras logged for one transcode.
package com.facebook.imagepipeline.producers;

import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;

import java.util.HashMap;
import java.util.Map;

import buffers.PaymentCache;
import imaging.ImageData;

public class h1_2 {
    /** The producer side: b makes the pooled output buffers. */
    public static final class Producer {
        public final PaymentCache b;

        public Producer(PaymentCache bufferFactory) {
            this.b = bufferFactory;
        }
    }

    public final c_2 b;
    public final boolean c;
    public final ImageTranscoderFactory d;
    public final e1_2 e;
    public final Producer h;

    public h1_2(Producer producer, c_2 consumer, e1_2 context, boolean resizingEnabled, ImageTranscoderFactory transcoderFactory) {
        this.h = producer;
        this.b = consumer;
        this.e = context;
        this.c = resizingEnabled;
        this.d = transcoderFactory;
    }

    /** The image's format and size, the rotation asked for, the result and the transcoder. */
    public Map<String, String> m(ImageData image, RotationOptions rotation, ImageTranscodeResult result, String transcoderId) {
        // Always builds the map here, whereas Fresco's TransformingConsumer also records the
        // requested size and queue time and returns null when the listener wants no extras.
        Map<String, String> extras = new HashMap<>();
        extras.put("Image format", String.valueOf(image.getImageFormat()));
        extras.put("Original size", image.getWidth() + "x" + image.getHeight());
        extras.put("Rotation", String.valueOf(rotation));
        extras.put("Transcoding result", String.valueOf(result));
        extras.put("Transcoder id", transcoderId);
        return extras;
    }
}
