/*
 * Coroutine body that applies the captured animate flag to the host fragment when content is
 * present, and finishes in one step without suspending.
 */
package app.moments.ui;

import ce.MomentsBinding;
import kotlin.Unit;

public final class CollectLambda extends ef0.j_2 implements nf0.n {
    public final MomentsFragment host;
    public final boolean animate;

    public CollectLambda(MomentsFragment momentsFragment, boolean z, cf0.d_2 continuation) {
        super(2, continuation);
        this.host = momentsFragment;
        this.animate = z;
    }

    @Override
    public final cf0.d_2 create(Object obj, cf0.d_2 continuation) {
        return new CollectLambda(this.host, this.animate, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        zf0.d0_2 scope = (zf0.d0_2) obj;
        cf0.d_2 continuation = (cf0.d_2) obj2;
        // A fresh instance is built for each call and run at once with Unit, so calls do not share
        // a running instance.
        CollectLambda collectLambda = new CollectLambda(this.host, this.animate, continuation);
        Unit unit = Unit.INSTANCE;
        collectLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        df0.a_2 suspended = df0.a_2.COROUTINE_SUSPENDED;
        aw.i_2.Y(obj);
        MomentsFragment momentsFragment = this.host;
        MomentsBinding momentsBinding = momentsFragment.binding;
        // Without content, applyAnimate is skipped and the flag has no effect.
        if (momentsFragment.hasContent()) {
            momentsFragment.applyAnimate(this.animate);
        }
        return Unit.INSTANCE;
    }
}
