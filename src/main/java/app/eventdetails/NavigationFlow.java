/*
 * A three-argument suspend lambda that turns a Boolean into a copy of the owner's current screen
 * state with that flag applied. Mode 0 works on a SessionViewModel and its
 * EventDetailsScreenState. Any other mode works on a SessionViewModel2 and its
 * EventDetailsScreenStateV2. invoke builds a fresh instance for the same mode, stores the Boolean
 * in flag and runs invokeSuspend at once, so the new state object is what invoke returns.
 */
package app.eventdetails;

import app.coroutine.SuspendLambda;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines2.Continuation2;
import app.functions.Function3;
import app.mvi.StateViewModel;
import app.util2.CoroutineUtils;

import kotlin.Unit;

public final class NavigationFlow extends SuspendLambda implements Function3 {
    /**
     * The Boolean taken from invoke's second argument, read once by invokeSuspend.
     */
    public boolean flag;
    public final int mode;
    public final StateViewModel owner;

    public NavigationFlow(StateViewModel stateViewModel, Continuation2 continuation2, int i) {
        super(3, continuation2);
        this.mode = i;
        this.owner = stateViewModel;
    }


    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the second and third arguments are read. The first is ignored, the second must be a
        // Boolean and the third a Continuation2, or the casts throw.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Continuation2 continuation2 = (Continuation2) obj3;
        switch (this.mode) {
            case 0:
                // Each call writes flag on its own new object, so this shared lambda's own flag is
                // never changed.
                NavigationFlow navigationFlow = new NavigationFlow((SessionViewModel) this.owner, continuation2, 0);
                navigationFlow.flag = booleanValue;
                return navigationFlow.invokeSuspend(Unit.INSTANCE);
            default:
                navigationFlow = new NavigationFlow((SessionViewModel2) this.owner, continuation2, 1);
                navigationFlow.flag = booleanValue;
                return navigationFlow.invokeSuspend(Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                boolean z = this.flag;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                // Copies the current state with z as the sixth value and the mask 767; how the
                // mask is read is decided inside copy. The owner's state must be an
                // EventDetailsScreenState, or the cast fails.
                return EventDetailsScreenState.copy(((EventDetailsScreenState) ((SessionViewModel) owner).getCurrentState()), 0, null, null, false, false, z, null, 767);
            default:
                boolean z2 = this.flag;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                EventDetailsScreenStateV2 screen = (EventDetailsScreenStateV2) ((SessionViewModel2) owner).getCurrentState();
                // Does the same for the V2 state, with z2 as the ninth value and the same mask
                // 767.
                return EventDetailsScreenStateV2.copy(screen, null, null, null, null, 0, null, null, null, z2, 767);
        }

    }
}
