package app.moments.ui;

import ce.MomentsBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine body that applies the animate flag to the host fragment.
 */
public final class CollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MomentsFragment host;
    public final boolean animate;

    public CollectLambda(MomentsFragment momentsFragment, boolean z, Continuation continuation) {
        super(2, continuation);
        this.host = momentsFragment;
        this.animate = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectLambda(this.host, this.animate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // Each call builds a new instance carrying the same host and flag, so this one is not
        // reused.
        CollectLambda collectLambda = new CollectLambda(this.host, this.animate, continuation);
        Unit unit = Unit.a;
        collectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        aw.i_2.Y(obj);
        MomentsFragment momentsFragment = this.host;
        MomentsBinding momentsBinding = momentsFragment.binding;
        // The flag is applied only while the fragment has content. Otherwise the body ends without
        // effect. It never suspends and always returns Unit.
        if (momentsFragment.hasContent()) {
            momentsFragment.applyAnimate(this.animate);
        }
        return Unit.a;
    }
}
