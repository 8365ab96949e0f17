/*
 * Three-argument suspend lambda that receives a scope and a ScheduleTiming and hands them,
 * together with the captured container and callback, to the container's placeholder routing
 * method. Each invoke builds a fresh instance that holds the scope and timing in fields, then runs
 * its body at once. The body checks that the scope is still active before routing and completes
 * with Unit without suspending.
 */
package app.player.container;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.functions.Function3;
import app.intrinsics.CoroutineSingletons;
import app.scope.ActiveScope;
import app.scope.CoroutineBuilders;
import app.util2.CoroutineUtils;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import playlist.ScheduleTiming;

public final class RoutePlaceholderEmbedding extends SuspendLambda implements Function3 {
    /**
     * Set by invoke just before invokeSuspend reads it; running the body without going through
     * invoke leaves it null and fails at the activity check.
     */
    public ActiveScope scope;
    public ScheduleTiming state;

    public final BlazeBaseInlinePlayerContainer container;

    public final Function0 any;

    public RoutePlaceholderEmbedding(BlazeBaseInlinePlayerContainer container, Function0 any, Continuation continuation) {
        super(3, continuation);
        this.container = container;
        this.any = any;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object continuation) {
        RoutePlaceholderEmbedding routine = new RoutePlaceholderEmbedding(container, any, (Continuation) continuation);
        routine.scope = (ActiveScope) scope;
        routine.state = (ScheduleTiming) state;
        return routine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        CoroutineSingletons result = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(p1);
        ActiveScope activeScope = this.scope;
        ScheduleTiming timing = this.state;
        // Throws a cancellation exception if the scope's job is no longer active, so routing is
        // skipped for a cancelled scope.
        CoroutineBuilders.ensureActive(activeScope.getCoroutineContext());
        BlazeBaseInlinePlayerContainer._access$routePlaceholderEmbeddingByState(container, timing, any, activeScope);
        return Unit.INSTANCE;
    }
}
