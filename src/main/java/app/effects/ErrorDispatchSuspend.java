/*
 * Suspend lambda that, when run with a flow collector, applies one state update to a
 * SocialRegistrationViewModel, chosen by kind. invoke builds a fresh copy through create, runs
 * invokeSuspend on it with Unit and returns Unit. invokeSuspend rethrows a failed result, and
 * otherwise calls updateState with an AnimationConfig holding the owner and the value 5, 6 or 7
 * for kind 0, 1 or anything else. No branch suspends, so each call finishes in one step.
 */
package app.effects;

import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation2;
import app.functions.Function2;
import app.sessions.init.FlowCollector2;
import app.util2.CoroutineUtils;
import intrinsics.CoroutineSingletons;
import kotlin.Unit;

public final class ErrorDispatchSuspend extends SuspendLambda implements Function2 {

    /**
     * Maps kind 0 to 5, kind 1 to 6, and any other value to 7. create keeps 0 and 1 but turns
     * every other kind into 2, so the mapping stays the same.
     */
    public final int kind;
    public final SocialRegistrationViewModel owner;

    /**
     * The 2 passed to super is the lambda's parameter count, the collector plus the continuation,
     * matching Function2.
     */
    public ErrorDispatchSuspend(SocialRegistrationViewModel owner, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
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
        // The first argument must be a FlowCollector2 and the second a Continuation2, or these
        // casts throw ClassCastException.
        FlowCollector2 scope = (FlowCollector2) value;
        Continuation2 continuation = (Continuation2) completion;
        switch (kind) {
            case 0:
                {
                    ErrorDispatchSuspend instance = (ErrorDispatchSuspend) create(scope, continuation);
                    Unit unit = Unit.INSTANCE;
                    // Whatever invokeSuspend returns is ignored, and Unit is returned instead.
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
                    // A failure carried in result is thrown here, before updateState, so a failed
                    // resume leaves the state untouched.
                    CoroutineUtils.throwOnFailure(result);
                    owner.updateState(new AnimationConfig(owner, 5));
                    return unit;
                }
            case 1:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    owner.updateState(new AnimationConfig(owner, 6));
                    return unit;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    CoroutineUtils.throwOnFailure(result);
                    owner.updateState(new AnimationConfig(owner, 7));
                    return unit;
                }
        }
    }
}
