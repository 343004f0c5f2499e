// Stand-in for Fresco's ThrottlingProducer as the shrinker renamed it (m1_2): a is the producer it
// passes requests on to; b(consumer, context) asks a producer for results.
package com.facebook.imagepipeline.producers;

public class m1_2 {
    public interface Producer {
        void b(c_2 consumer, e1_2 context);
    }

    public final Producer a;

    public m1_2(Producer next) {
        this.a = next;
    }
}
