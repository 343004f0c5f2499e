/*
 * Wraps a one-argument function object as a java.util.function.Predicate; test invokes the
 * function on its argument and returns the result as a boolean.
 */
package app.checkout;

import kotlin.jvm.functions.Function1;
import app.http.KotlinChecks;
import java.util.function.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int variant;
    public final Function1 function;

    /**
     * function is the filter a mapping must pass, e.g. PaymodeFilter.
     */
    public PredicateAdapter(int variant, Function1 function1) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        // Both variant values take the same path; the result is cast to Boolean and unboxed, so a
        // non-Boolean result throws ClassCastException and a null one throws NullPointerException.
        switch (this.variant) {
            case 0:
               {
                    int i = QrPaymentFragment.DEFAULT_RESULT_CODE;
                    KotlinChecks.checkNotNullParameter(this.function, "$tmp0");
                    return (Boolean) this.function.invoke(obj);
                }
           default:
              int i = ListFragment.DEFAULT_LIMIT;
               KotlinChecks.checkNotNullParameter(this.function, "$tmp0");
              return (Boolean) this.function.invoke(obj);
        }
    }
}
