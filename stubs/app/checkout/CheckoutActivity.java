// Stands in for the renamed library screen that GestureEventListener mode 3 serves (not the SDK's
// checkout2 PaymentActivity): it only records where the last double tap was.
package app.checkout;

public class CheckoutActivity {
    public float tapX;
    public float tapY;
    /** 1 once a double tap was recorded. */
    public int tapState;
}
