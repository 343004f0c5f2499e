package payment;

import androidx.lifecycle.u0_2;

/**
 * Declares no members; all behaviour comes from the superclass.
 */
final public class PaymentViewModel extends u0_2 {
}
