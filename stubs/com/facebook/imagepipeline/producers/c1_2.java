// Stand-in for Fresco's ThrottlingProducer.ThrottlerConsumer as the shrinker renamed it (c1_2): d is
// the throttling producer, consumer the one the results go on to.
package com.facebook.imagepipeline.producers;

public class c1_2 implements c_2 {
    public final Object d;
    public final c_2 consumer;

    public c1_2(m1_2 producer, c_2 consumer) {
        this.d = producer;
        this.consumer = consumer;
    }

    /** Results and failures go on to the consumer. */
    public void g(int status, imaging.ImageData result) { consumer.g(status, result); }
    public void e(Throwable error) { consumer.e(error); }
}
