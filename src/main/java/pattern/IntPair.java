/*
 * Immutable pair of ints whose equality, hash and text form depend only on the two values.
 */
package pattern;

import app.ui.listeners.SpeechTextHelper;

public class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Uses instanceof, so a CountedPoint equals a plain IntPair with the same ints.
        if (!(obj instanceof IntPair)) return false;
        IntPair other = (IntPair) obj;
        return first == other.first && second == other.second;
    }

    @Override
    public final int hashCode() {
        // XOR makes swapped pairs collide: (1, 2) and (2, 1) both hash to 3.
        return first ^ second;
    }

    @Override
    public final String toString() {
        return SpeechTextHelper.appendAndBuild(new StringBuilder().append(first).append('('), second, ')');
    }
}
