// Stand-in for Fresco's Consumer as the shrinker renamed it (c_2): receives a producer's results.
package com.facebook.imagepipeline.producers;

public interface c_2 {
    /** onNewResult: a result with its status flags. */
    void g(int status, imaging.ImageData result);

    /** onFailure. */
    void e(Throwable error);

    /** onProgressUpdate: how much of the result has arrived, 0 to 1; ignored unless overridden. */
    default void i(float progress) { }

    /** Whether the status marks the last result (BaseConsumer.isLast). */
    static boolean a(int status) { return (status & 1) == 1; }
}
