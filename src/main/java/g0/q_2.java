/*
 * Two-method contract over an untyped font object: its weight and its italic flag.
 */
package g0;

/** Reads the weight and the italic flag of a font candidate (TypefaceCompat's style extractor). */
public interface q_2 {
    /** The weight, e.g. 400 regular, 700 bold. */
    int b(Object font);

    boolean e(Object font);
}
