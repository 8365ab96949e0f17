/*
 * Suspend lambda over one long argument. create stores the number in p$0 on a new instance.
 * invokeSuspend builds a context from the IO dispatcher, a CoroutineName and an
 * ActivityExceptionHandler, passes it through f0_2.c, then hands the result with a new
 * SyncUserActivityCoroutine carrying p$0 to f0_2.E and returns what that gives.
 */
package app.sync3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import zf0.f0_2;

public final class ActivitySyncLauncher extends SuspendLambda implements Function2
{
	public long p$0;

	public ActivitySyncLauncher(Continuation cVar)
	{
		super(2, cVar);
	}

	@Override
	public final Continuation create(Object l, Continuation cVar) {
		ActivitySyncLauncher launcher = new ActivitySyncLauncher(cVar);
		// Any Number is accepted and narrowed to long, so 3.9 becomes 3.
		launcher.p$0 = ((Number) l).longValue();
		return launcher;
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// Each invoke builds a fresh instance, so p$0 is never shared between runs.
		return ((ActivitySyncLauncher) create(((Number) obj).longValue(), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		aw.i_2.Y(obj);
		PageSyncManager manager = PageSyncManager.INSTANCE;
		// The name is PageSyncManager's simple class name, and exceptions reaching this context go
		// to ActivityExceptionHandler.
		CoroutineContext plus = Dispatchers.getIO().plus(new CoroutineName(PageSyncManager.class.getSimpleName())).plus(new ActivityExceptionHandler(CoroutineExceptionHandler.Key));
		return f0_2.E(f0_2.c(plus), null, null, new SyncUserActivityCoroutine(this.p$0, null), 3);
	}
}
