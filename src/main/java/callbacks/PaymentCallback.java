/*
 * Two callbacks, one per dialog action; the dialog decides which one to call.
 */
package callbacks;

/**
 * The two actions of a checkout dialog: the primary button (or the time-out of a timed dialog)
 * and the secondary one (or the back press).
 */
public interface PaymentCallback {

    void onPrimaryAction();

    void onSecondaryAction();
}
