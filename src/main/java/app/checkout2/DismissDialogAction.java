package app.checkout2;

import androidx.fragment.app.q_2;

import continuations.ContinuationHandle;
import core.UnitValue;
import coroutines.SuspendBlock;
import app.dialogs.NetbankingRedirectFragment;
import functions.TwoArgFunction;
import results.ResultChecks;

// Dismisses the netbanking redirect dialog, if there is one.
public final class DismissDialogAction extends SuspendBlock implements TwoArgFunction {
    public final NetbankingRedirectFragment dialog;

    public DismissDialogAction(NetbankingRedirectFragment netbankingRedirectFragment, ContinuationHandle continuation) {
        super(continuation);
        this.dialog = netbankingRedirectFragment;
    }

    @Override
    public final ContinuationHandle create(Object obj, ContinuationHandle continuation) {
        return new DismissDialogAction(this.dialog, continuation);
    }

    @Override // functions.TwoArgFunction
    public final Object invoke(Object obj, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs it straight through.
        // The unit value is always returned.
        DismissDialogAction action = (DismissDialogAction) create(obj, (ContinuationHandle) continuation);
        UnitValue unit = UnitValue.VALUE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        q_2 dismissible = this.dialog;
        // A null dialog makes this a no-op, and the unit value is still returned.
        if (dismissible != null) {
            dismissible.dismiss();
        }
        return UnitValue.VALUE;
    }
}
