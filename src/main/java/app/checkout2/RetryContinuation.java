package app.checkout2;

import continuations.ContinuationHandle;
import coroutines.ContinuationBase;
import app.dialogs.NetbankingRedirectFragment;

public final class RetryContinuation extends ContinuationBase {
    public NetbankingRedirectFragment dialog;
    public Object result;
    public int state;
    public final PaymentActivity activity;

    public RetryContinuation(PaymentActivity paymentActivity, ContinuationHandle continuation) {
        super(continuation);
        this.activity = paymentActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of state before passing this same object
        // back into awaitTimeout.
        this.state |= Integer.MIN_VALUE;
        return PaymentActivity.awaitTimeout(this.activity, null, 0L, this);
    }
}
