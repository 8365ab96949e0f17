/*
 * Suspend lambda that reports success to a captured one-argument callback by passing it a
 * BlazeResult.Success holding Unit, then completes with Unit without suspending; invoke creates a
 * fresh instance bound to the given continuation and runs it at once.
 */
package app.player.container;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import com.ixsafen.fenrinex.shared.results.BlazeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public ResultCallbackSuspend(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Only the callback carries over; the value argument is ignored.
        return new ResultCallbackSuspend(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new ResultCallbackSuspend(this.callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure, so the callback is not called in that case.
        ResultKt.throwOnFailure(p1);
        Unit unit = Unit.INSTANCE;
        Function1 action = this.callback;
        // A null callback is skipped, and Unit is still returned.
        if (action != null) {
            action.invoke(new BlazeResult.Success<>(unit));
        }

        return unit;
    }
}
