/*
 * Sits in Lottie's parser package so that it can call the package-private parser, and forwards
 * every argument unchanged; read errors propagate as IOException and the keyframe list comes
 * straight back to the caller.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

/**
 * Opens Lottie's package-private KeyframesParser to the app: parses the keyframes of one animated
 * value, each multiplied by scale.
 */
public final class KeyframeParser {
    private KeyframeParser() {
    }

    public static <T> List<Keyframe<T>> parse(JsonReader reader, LottieComposition composition, float scale,
            ValueParser<T> valueParser, boolean multiDimensional) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, valueParser, multiDimensional);
    }
}
