/*
 * Suspend lambda of two arguments that takes a track id and launches a DelayedRetryCoroutine for
 * it. The new scope combines the default dispatcher, a name element and an
 * AnalyticsExceptionHandler. It returns the launch result directly and does not wait for the
 * launched coroutine.
 */
package analytics.tracking;

import app.coroutine.SuspendLambda;
import app.coroutine3.CoroutineBuilders;
import app.coroutine3.CoroutineNameElement;
import app.coroutine3.Dispatchers;
import app.coroutine3.ExceptionHandlerHolder;
import app.coroutines2.Continuation2;
import app.coroutines2.CoroutineContext;
import app.coroutines2.CoroutineContextElement;
import app.dispatch.CoreDefaults;
import app.dispatch.DefaultDispatcher;
import app.functions.Function2;
import app.suspend.CoroutineSingletons;
import app.util2.CoroutineUtils;

import kotlin.Unit;

public final class TrackingLambda extends SuspendLambda implements Function2 {
    public long trackId;

    public TrackingLambda(Continuation2 continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        TrackingLambda trackingLambda = new TrackingLambda(continuation);
        // Any Number is accepted and widened, so an Integer 5 becomes trackId 5L.
        trackingLambda.trackId = ((Number) obj).longValue();
        return trackingLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation2 completion = (Continuation2) obj2;
        long longValue = ((Number) obj).longValue();
        // Each invoke builds a fresh instance with its own trackId, so this instance's state is
        // never shared between calls.
        TrackingLambda trackingLambda = new TrackingLambda(completion);
        trackingLambda.trackId = longValue;
        return trackingLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown here, before anything is launched.
        CoroutineUtils.throwOnFailure(obj);
        long j = this.trackId;
        CoreDefaults coreDefaults = Dispatchers.IO;
        CoroutineContextElement coroutineContextElement = DefaultDispatcher.DEFAULT;
        AnalyticsTrackDao analyticsTrackDao = AnalyticsSyncManager.trackDao;
        // Names the coroutine after AnalyticsSyncManager's simple class name, so launched work
        // carries "AnalyticsSyncManager" as its name.
        CoroutineContext plus = coroutineContextElement.plus(new CoroutineNameElement(AnalyticsSyncManager.class.getSimpleName()));
        // Failures inside the launched coroutine are passed to AnalyticsExceptionHandler in the
        // scope's context. The 3 is the default-argument mask for the two null parameters before
        // the coroutine.
        return CoroutineBuilders.launch$default(CoroutineBuilders.scopeOf(plus.plus(new AnalyticsExceptionHandler(ExceptionHandlerHolder.INSTANCE))), null, null, new DelayedRetryCoroutine(j, null), 3);
    }
}
