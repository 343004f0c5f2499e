package upi;

/**
 * The controller a MultiActionHandler of kind 15 is bound to; the handler only keeps it as its
 * target.
 */
public interface UpiPaymentController {
}
