package app.checkout2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.dialogs.NetbankingRedirectFragment;

public final class RetryContinuation extends ContinuationImpl {
    public NetbankingRedirectFragment dialog;
    public Object result;
    public int state;
    public final PaymentActivity activity;

    public RetryContinuation(PaymentActivity paymentActivity, Continuation continuation) {
        super(continuation);
        this.activity = paymentActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of state before passing this same object
        // back into the activity's awaitTimeout.
        this.state |= Integer.MIN_VALUE;
        return this.activity.awaitTimeout(null, 0L, this);
    }
}
