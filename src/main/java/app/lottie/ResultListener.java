/*
 * Single callback that receives a load's outcome as a plain Object.
 */
package app.lottie;

/**
 * Told the result of a Lottie load: the composition on success, the Throwable on failure.
 */
public interface ResultListener {
    void onResult(Object result);
}
