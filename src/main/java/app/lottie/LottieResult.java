/*
 * Holds one load outcome: each constructor sets one field and leaves the other null.
 */
package app.lottie;

/**
 * The outcome of a Lottie load: value on success, otherwise exception.
 */
public final class LottieResult {
    public final Object value;
    public final Throwable exception;

    public LottieResult(Object value) {
        this.value = value;
        this.exception = null;
    }

    public LottieResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
