/*
 * Suspend lambda that, given a ScheduleTiming value, launches a new coroutine in a scope obtained
 * from the captured lifecycle owner. The launched block wraps the captured three-argument function
 * together with that timing and runs in a context formed from CoreScope plus the captured element.
 * The lambda itself returns as soon as the launch is issued, without waiting for the block to
 * finish.
 */
package app.player.container;

import androidx.lifecycle.a1_2;
import androidx.lifecycle.t_2;
import androidx.lifecycle.y_2;

import app.continuation.Continuation;
import app.core.CoreScope;
import app.coroutine.SuspendLambda;
import app.dispatch.CoreDefaults;
import app.functions.Function2;
import app.functions.Function3;
import app.intrinsics.CoroutineSingletons;
import app.scope.ContextElement;
import app.scope.CoroutineBuilders;
import app.scope.Dispatchers;
import app.util2.CoroutineUtils;

import kotlin.Unit;

import playlist.ScheduleTiming;

public final class LifecycleLaunch extends SuspendLambda implements Function2 {
    public final y_2 lifecycleOwner;
    public final ContextElement context;
    public final SuspendLambda block;

    public Object result;

    public LifecycleLaunch(y_2 lifecycleOwner, ContextElement element, Function3 function3, Continuation continuation) {
        super(2, continuation);
        this.lifecycleOwner = lifecycleOwner;
        this.context = element;
        this.block = (SuspendLambda) function3;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LifecycleLaunch launch = new LifecycleLaunch(this.lifecycleOwner, this.context, (Function3) this.block, continuation);
        // The value is stored so that invokeSuspend can later read it back as the timing.
        launch.result = value;
        return launch;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a ScheduleTiming, or the cast throws; create copies it into
        // the new instance's result field.
        LifecycleLaunch launch = (LifecycleLaunch) create((ScheduleTiming) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        return launch.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(p0);
        ScheduleTiming scheduleTiming = (ScheduleTiming) this.result;
        t_2 lifecycleScope = a1_2.h(this.lifecycleOwner);
        CoreDefaults dispatchers = Dispatchers.INSTANCE;
        // The new block receives the timing read above; the launch is not awaited, so this call
        // returns Unit immediately.
        CoroutineBuilders.launch(lifecycleScope, CoreScope.INSTANCE.plus(this.context), null, new LaunchedStateBlock((Function3) this.block, scheduleTiming, null), 2);
        return Unit.INSTANCE;
    }
}
