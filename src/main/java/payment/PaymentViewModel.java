/*
 * AndroidX ViewModel with no members beyond those it inherits.
 */
package payment;

import androidx.lifecycle.ViewModel;

final public class PaymentViewModel extends ViewModel {
}
