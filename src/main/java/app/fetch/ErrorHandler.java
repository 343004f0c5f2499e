/*
 * A one-method callback: the implementer is handed the d0_2 object and returns nothing.
 */
package app.fetch;

import com.facebook.imagepipeline.producers.d0_2;

/**
 * The network fetcher behind the image pipeline's network producer: finish is told once a
 * response body has been read to its end.
 */
public interface ErrorHandler {
    void finish(d0_2 fetchState);
}
