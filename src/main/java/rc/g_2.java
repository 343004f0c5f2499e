/*
 * u is a public, mutable Function0 that stays null until it is assigned.
 */
package rc;

import kotlin.jvm.functions.Function0;

/** A view holder whose click runs the action u (ClickDispatcher kind 14). */
public class g_2 {
    public Function0 u;
}
