/*
 * Runs one of two suspend bodies for WidgetViewModel, chosen by kind. Kind 0 dispatches an
 * ActionDispatcher built with 7 to the view model. Any other kind calls loadContent, then wraps a
 * CollectEffect in a flow, combines it with a ViewModelLambda bound to the view model and starts
 * it. invoke builds a fresh copy through create and runs its body at once; neither body suspends,
 * so the work is done before invoke returns Unit.
 */
package draneren;

import app.mvi.RefreshState;
import app.screen.ActionDispatcher;
import app.util2.CoroutineUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import lambdas.ViewModelLambda;

public final class HubLaunchCoroutine extends SuspendLambda implements Function2 {
    /**
     * 0 selects the dispatch body and any other value the load body; create maps every non-zero
     * kind to 1.
     */
    public final int kind;
    public final WidgetViewModel this$0;

    public HubLaunchCoroutine(WidgetViewModel widgetViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.this$0 = widgetViewModel;
    }

    /**
     * The value passed as obj is ignored; the new copy shares only the view model and the kind.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                return new HubLaunchCoroutine(this.this$0, continuation2, 0);
            default:
                return new HubLaunchCoroutine(this.this$0, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The argument is cast to RefreshState, so another non-null type throws
        // ClassCastException, but neither body uses its value.
        RefreshState partySchedule = (RefreshState) obj;
        Continuation completion = (Continuation) obj2;
        switch (i) {
            case 0: {
                HubLaunchCoroutine hubLaunchCoroutine = (HubLaunchCoroutine) create(partySchedule, completion);
                Unit unit = Unit.INSTANCE;
                hubLaunchCoroutine.invokeSuspend(unit);
                return unit;
            }
            default: {
                HubLaunchCoroutine hubLaunchCoroutine2 = (HubLaunchCoroutine) create(partySchedule, completion);
                Unit unit2 = Unit.INSTANCE;
                hubLaunchCoroutine2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        WidgetViewModel widgetViewModel = this.this$0;
        switch (i) {
            case 0:
                CoroutineUtils.throwOnFailure(obj);
                widgetViewModel.dispatch(new ActionDispatcher(7));
                break;
            default:
                CoroutineUtils.throwOnFailure(obj);
                // loadContent is called before the flow is built, so an exception from it stops
                // the collection from being started.
                widgetViewModel.loadContent();
                CollectEffect collectEffect = new CollectEffect(widgetViewModel, null, 0);
                cg0.g1_2 flow = new cg0.g1_2(collectEffect);
                // Run the flow on the IO dispatcher and collect it in the view model's scope
                cg0.m_2 flowOnIo = cg0.l1_2.s(flow, hg0.d_2.b);
                ViewModelLambda onEach = new ViewModelLambda(widgetViewModel, null, 21);
                cg0.l1_2.u(new cg0.z_2(flowOnIo, onEach, 3), androidx.lifecycle.a1_2.j(widgetViewModel));
                break;
        }
        return unit;
    }
}
