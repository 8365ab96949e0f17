/*
 * Runs a short coroutine body that sends CircuitPromoBannerView.instance to an
 * app.analytics3.EventDispatcher, a different class from the EventDispatcher in this package.
 * invoke builds a fresh instance through create and runs invokeSuspend on it directly with Unit,
 * so the dispatch happens during invoke, and invoke always returns Unit. Both variants behave the
 * same.
 */
package app.welrolix;

import kotlin.Unit;

import app.analytics.CircuitPromoBannerView;
import app.analytics3.EventDispatcher;
import app.concurrent.ActiveScope;
import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation2;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.util2.CoroutineUtils;

public final class LoadSuspend extends SuspendLambda implements Function2 {
    public final int variant;
    public final EventDispatcher dispatcher;

    public LoadSuspend(EventDispatcher eventDispatcher, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.variant = i;
        this.dispatcher = eventDispatcher;
    }

    /**
     * The scope argument is ignored; the copy keeps the dispatcher and maps variant 0 to 0 and
     * every other value to 1.
     */
    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        switch (this.variant) {
            case 0:
                return new LoadSuspend(this.dispatcher, continuation2, 0);
            default:
                return new LoadSuspend(this.dispatcher, continuation2, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        ActiveScope activeScope = (ActiveScope) obj;
        Continuation2 continuation2 = (Continuation2) obj2;
        switch (i) {
            case 0: {
                // A new instance does the work, so this object's state is left untouched; the
                // value returned by invokeSuspend is discarded.
                LoadSuspend loadSuspend = (LoadSuspend) create(activeScope, continuation2);
                Unit unit = Unit.INSTANCE;
                loadSuspend.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadSuspend loadSuspend2 = (LoadSuspend) create(activeScope, continuation2);
                Unit unit2 = Unit.INSTANCE;
                loadSuspend2.invokeSuspend(unit2);
                return unit2;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume value goes through throwOnFailure before dispatching, so the dispatch
                // only runs if that call returns normally.
                CoroutineUtils.throwOnFailure(obj);
                this.dispatcher.dispatchEvent(CircuitPromoBannerView.instance);
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                CoroutineUtils.throwOnFailure(obj);
                this.dispatcher.dispatchEvent(CircuitPromoBannerView.instance);
                return Unit.INSTANCE;
        }
    }
}
