/*
 * Empty a_2 implementation; c_2 casts every listener in its list to this type.
 */
package ba;

public final class e_2 implements a_2 {
}
