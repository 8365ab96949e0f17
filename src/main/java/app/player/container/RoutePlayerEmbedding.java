package app.player.container;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import app.scope.ActiveScope;
import app.scope.CoroutineBuilders;
import kotlin.ResultKt;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

import kotlin.Unit;

import playlist.ScheduleTiming;

/**
 * Three-argument suspend lambda that takes a scope and a ScheduleTiming, then routes player
 * embedding using the stored lifecycleOwner and viewModelStore.
 */
public final class RoutePlayerEmbedding extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public ActiveScope scope;
    public ScheduleTiming state;

    public final BlazeBaseInlinePlayerContainer container;
    public final LifecycleOwner lifecycleOwner;
    public final ViewModelStoreOwner viewModelStore;


    public RoutePlayerEmbedding(BlazeBaseInlinePlayerContainer container, LifecycleOwner lifecycleOwner, ViewModelStoreOwner viewModelStore, Continuation continuation) {
        super(3, continuation);
        this.container = container;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStore = viewModelStore;
    }

    /**
     * Fresh instance per call, because scope and state are mutable and must not be shared between
     * invocations.
     */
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
        ResultKt.throwOnFailure(p1);
        ActiveScope activeScope = this.scope;
        ScheduleTiming timing = this.state;
        // Stops here if the scope is no longer active, so a stale timing does not reach routing.
        CoroutineBuilders.ensureActive(activeScope.getCoroutineContext());
        // Unlike placeholder routing, the scope itself is not passed on.
        BlazeBaseInlinePlayerContainer._access$routePlayerEmbeddingByState(container, timing, lifecycleOwner, viewModelStore);
        return Unit.INSTANCE;
    }
}
