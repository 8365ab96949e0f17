/*
 * Suspend lambda that reads an ObservedState once and emits the result to a FlowSink, with
 * switchId picking the mapping. invoke makes a fresh instance through create, keeping sink, state
 * and switchId, then runs that instance's invokeSuspend directly with Unit. Nothing in
 * invokeSuspend suspends, so each call emits once and returns Unit.
 */
package app.placeholder;

import kotlin.Unit;

import app.concurrent.ActiveScope;
import app.coroutine.SuspendLambda;
import app.coroutines.CoroutineSingletons;
import app.coroutines2.Continuation2;
import app.flow.FlowSink;
import app.functions.Function2;
import app.graphics.ColorUtils;
import app.runtime.ObservedState;
import app.support.SharedUtils;
import app.util2.CoroutineUtils;

/**
 * Sends the current state value to the sink; switchId 0 sends a color, otherwise a Boolean mapped by SharedUtils.
 */
public final class StateForwardingLambda extends SuspendLambda implements Function2 {
    public final FlowSink sink;
    public final int switchId;
    public final ObservedState stateFlow;

    public StateForwardingLambda (FlowSink $sink, ObservedState $stateFlow, Continuation2 $completion, int switchId) {
        super(2, $completion);
        this.switchId = switchId;
        this.sink = $sink;
        this.stateFlow = $stateFlow;
    }

    @Override
    public final Continuation2 create (Object value, Continuation2 completion) {
        // Any switchId other than 0 becomes 1 in the copy. Both values fall to the same default
        // branch in invoke and invokeSuspend, so the behaviour is unchanged.
        switch (switchId) {
            case 0:
                return new StateForwardingLambda(sink, stateFlow, completion, 0);
            default:
                return new StateForwardingLambda(sink, stateFlow, completion, 1);
        }
    }

    @Override
    public final Object invoke (Object scopeObject, Object completionObject) {
        switch (switchId) {
            case 0:
                ActiveScope scope = (ActiveScope) scopeObject;
                Continuation2 $completion = (Continuation2) completionObject;
                // The scope is passed to create as its value but is not stored; the copy keeps
                // only the sink, the state and the id.
                StateForwardingLambda lambda = (StateForwardingLambda) create(scope, $completion);
                Unit unitResult = Unit.INSTANCE;
                // The return value of invokeSuspend is discarded and Unit is returned; its body
                // never returns COROUTINE_SUSPENDED, so it finishes in one step.
                lambda.invokeSuspend(unitResult);
                return unitResult;
            default:
                ActiveScope scope2 = (ActiveScope) scopeObject;
                Continuation2 $completion2 = (Continuation2) completionObject;
                StateForwardingLambda lambda2 = (StateForwardingLambda) create(scope2, $completion2);
                Unit unitResult2 = Unit.INSTANCE;
                lambda2.invokeSuspend(unitResult2);
                return unitResult2;
        }
    }

    @Override
    public final Object invokeSuspend (Object obj) {
        switch (switchId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value carries a failure, before the state is read.
                CoroutineUtils.throwOnFailure(obj);
                // Reads the state at call time, so later changes are not sent unless the lambda
                // runs again; the value must be a ColorUtils.
                FlowSink.emit(this.sink, ((ColorUtils) this.stateFlow.getValue()).colorValue);
                Unit unitResult = Unit.INSTANCE;
                return unitResult;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                FlowSink.emit(this.sink, SharedUtils.pickAdSize((Boolean) this.stateFlow.getValue()));
                Unit unitResult2 = Unit.INSTANCE;
                return unitResult2;
        }
    }
}
