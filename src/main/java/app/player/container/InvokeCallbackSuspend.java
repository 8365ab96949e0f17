/*
 * Suspend lambda that runs a captured zero-argument callback once and finishes without suspending;
 * invoke builds a fresh instance for the given continuation and runs its body straight away.
 */
package app.player.container;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeCallbackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public InvokeCallbackSuspend(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is discarded; only the callback and the continuation carry over to
        // the copy.
        return new InvokeCallbackSuspend(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return new InvokeCallbackSuspend(callback, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is rethrown here, before the callback can run.
        ResultKt.throwOnFailure(p1);
        Function0 action = this.callback;
        // With no callback, the body returns null rather than Unit.
        if (action != null) {
            action.invoke();
            return Unit.INSTANCE;
        }
        return null;
    }
}
