/*
 * AndroidX ViewModel that declares no fields or methods of its own.
 */
package payment;

import androidx.lifecycle.ViewModel;

public final class PaymentStateViewModel extends ViewModel {
}
