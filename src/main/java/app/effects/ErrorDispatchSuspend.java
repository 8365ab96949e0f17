package app.effects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * One class carries three suspend blocks, chosen by kind. Each one only pushes a different
 * AnimationConfig into owner's state and then finishes with Unit.
 */
public final class ErrorDispatchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {

    public final int kind;
    public final SocialRegistrationViewModel owner;

    public ErrorDispatchSuspend(SocialRegistrationViewModel owner, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. The copy keeps owner and kind, except that any kind other
        // than 0 or 1 becomes 2.
        switch (this.kind) {
            case 0:
                return new ErrorDispatchSuspend(this.owner, continuation, 0);
            case 1:
                return new ErrorDispatchSuspend(this.owner, continuation, 1);
            default:
                return new ErrorDispatchSuspend(this.owner, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        int kind = this.kind;
        FlowCollector scope = (FlowCollector) value;
        Continuation continuation = (Continuation) completion;
        switch (kind) {
            case 0:
                {
                    ErrorDispatchSuspend instance = (ErrorDispatchSuspend) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            case 1:
                {
                    ErrorDispatchSuspend instance = (ErrorDispatchSuspend) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
            default:
                {
                    ErrorDispatchSuspend instance = (ErrorDispatchSuspend) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    instance.invokeSuspend(unit);
                    return unit;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SocialRegistrationViewModel owner = this.owner;
        switch (kind) {
            case 0:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // The resumed result is checked before the state update, so updateState is
                    // reached only after this call returns normally.
                    ResultKt.throwOnFailure(result);
                    // The second argument is the only thing that tells the three kinds apart.
                    // Kinds 0, 1 and 2 pass 5, 6 and 7.
                    owner.updateState(new AnimationConfig(owner, 5));
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    owner.updateState(new AnimationConfig(owner, 6));
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    owner.updateState(new AnimationConfig(owner, 7));
                    return unit;
                }
        }
    }
}
