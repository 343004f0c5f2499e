// Stand-in for Fresco's ProducerContext as the shrinker renamed it (e1_2): the request a producer works for.
package com.facebook.imagepipeline.producers;

public interface e1_2 {
}
