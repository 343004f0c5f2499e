/*
 * Coroutine body built on the Kotlin coroutine library's SuspendLambda, to be launched in a scope.
 * create makes a fresh copy bound to a new continuation, invoke runs that copy's body at once, and
 * invokeSuspend does its work without ever suspending.
 */
package app.checkout2;

import androidx.fragment.app.DialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.dialogs.NetbankingRedirectFragment;

// Dismisses the netbanking redirect dialog, if there is one.
public final class DismissDialogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NetbankingRedirectFragment dialog;

    public DismissDialogAction(NetbankingRedirectFragment netbankingRedirectFragment, Continuation continuation) {
        // A lambda of two arguments (the coroutine scope and its continuation).
        super(2, continuation);
        this.dialog = netbankingRedirectFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissDialogAction(this.dialog, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // Each call to invoke works on a new instance from create, so the state of this object is
        // never reused between runs.
        DismissDialogAction action = (DismissDialogAction) create(obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failed result; when called from invoke it receives Unit and
        // goes straight on to the dialog.
        ResultKt.throwOnFailure(obj);
        DialogFragment dismissible = this.dialog;
        if (dismissible != null) {
            dismissible.dismiss();
        }
        return Unit.INSTANCE;
    }
}
