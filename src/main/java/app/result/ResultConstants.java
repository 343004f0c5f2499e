/*
 * Holds one static limit; the private constructor keeps the class from being instantiated.
 */
package app.result;

/**
 * Constants of result delivery.
 */
public final class ResultConstants {
    /** The most items one delivery may hold; deliveries are not limited. */
    public static final int LIMIT = Integer.MAX_VALUE;

    private ResultConstants() {
    }
}
