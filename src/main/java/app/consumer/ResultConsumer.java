/*
 * Single-method callback that receives the sink as an untyped Object, so implementations cast it.
 */
package app.consumer;

/**
 * Receives one value: the sink that the stored result is handed to.
 */
public interface ResultConsumer {
    void invoke(Object sink);
}
