/*
 * Abstract implementation of c_2 that supplies none of its four callbacks.
 */
package b9;

public abstract class a_2 implements c_2 {
}
