/*
 * Has a single method, so implementations can be written as lambdas.
 */
package y5;

/** Told which entry of a pick list was chosen (its position). */
public interface c_2 {
    void a(int position);
}
