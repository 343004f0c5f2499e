/*
 * Empty only when every delegate is empty; an empty array counts as empty. The array is stored as
 * given.
 */
package lq;

/**
 * The shrinker's name for composite annotations in Kotlin reflection (CompositeAnnotations): the
 * annotations of several sources read as one, in the given order.
 */
public final class k_2 implements j_2 {
    private final j_2[] delegates;

    public k_2(j_2[] delegates) {
        this.delegates = delegates;
    }

    @Override
    public boolean isEmpty() {
        // Stops at the first non-empty delegate, so later delegates are not asked.
        for (j_2 delegate : delegates) {
            if (!delegate.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
