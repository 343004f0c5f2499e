/*
 * Callers need only one answer: whether any annotation is present.
 */
package lq;

/**
 * The shrinker's name for the annotations of a declaration or type in Kotlin reflection
 * (Annotations); only whether there are any is read here.
 */
public interface j_2 {
    boolean isEmpty();
}
