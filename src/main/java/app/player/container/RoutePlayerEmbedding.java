/*
 * Three-argument suspend lambda that routes player embedding for a given ScheduleTiming: it passes
 * the timing, the captured lifecycle owner and the view-model store to the container's player
 * routing method. invoke builds a fresh instance per call carrying the scope and timing, then runs
 * the body straight away; the body completes with Unit without suspending.
 */
package app.player.container;

import androidx.lifecycle.n1_2;
import androidx.lifecycle.y_2;

import app.continuation.Continuation;
import app.coroutine.SuspendLambda;
import app.functions.Function3;
import app.intrinsics.CoroutineSingletons;
import app.scope.ActiveScope;
import app.scope.CoroutineBuilders;
import app.util2.CoroutineUtils;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

import kotlin.Unit;

import playlist.ScheduleTiming;

public final class RoutePlayerEmbedding extends SuspendLambda implements Function3 {
    /**
     * Filled in by invoke; a null scope would fail in invokeSuspend when its coroutine context is
     * read.
     */
    public ActiveScope scope;
    public ScheduleTiming state;

    public final BlazeBaseInlinePlayerContainer container;
    public final y_2 lifecycleOwner;
    public final n1_2 viewModelStore;


    public RoutePlayerEmbedding(BlazeBaseInlinePlayerContainer container, y_2 lifecycleOwner, n1_2 viewModelStore, Continuation continuation) {
        super(3, continuation);
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStore = viewModelStore;
    }

    @Override
    public final Object invoke(Object scope, Object state, Object continuation) {
        RoutePlayerEmbedding routine = new RoutePlayerEmbedding(container, lifecycleOwner, viewModelStore, (Continuation) continuation);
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
        // Aborts with a cancellation exception if the scope is no longer active, before the
        // container is touched.
        CoroutineBuilders.ensureActive(activeScope.getCoroutineContext());
        // Unlike placeholder routing, the scope itself is not passed on; only the lifecycle owner
        // and the store are.
        BlazeBaseInlinePlayerContainer._access$routePlayerEmbeddingByState(container, timing, lifecycleOwner, viewModelStore);
        return Unit.INSTANCE;
    }
}
