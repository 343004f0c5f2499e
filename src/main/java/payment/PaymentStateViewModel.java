package payment;

import androidx.lifecycle.u0_2;

/**
 * Declares no members; all behaviour comes from the superclass.
 */
public final class PaymentStateViewModel extends u0_2 {
}
