/*
 * Suspend lambda over one long argument that starts page syncing. It builds a context from the IO
 * dispatcher, a CoroutineName taken from SyncConfig and an SdkExceptionHandler, passes it through
 * f0_2.c, and then hands it with a SyncPagesCoroutine carrying p$0 to f0_2.E.
 */
package app.sync3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import zf0.f0_2;

public final class SyncLauncher extends SuspendLambda implements Function2
{
	public long p$0;

	public SyncLauncher(Continuation completion)
	{
		super(2, completion);
	}

	@Override
	public final Continuation create(Object obj, Continuation completion)
	{
		SyncLauncher copy = new SyncLauncher(completion);
		// Any Number argument is narrowed to long.
		copy.p$0 = ((Number) obj).longValue();
		return copy;
	}

	@Override
	public final Object invoke(Object p1, Object p2)
	{
		// A new instance per call keeps p$0 separate between runs.
		return ((SyncLauncher) create(((Number) p1).longValue(), (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object $result)
	{
		CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
		aw.i_2.Y($result);
		long $this$launch = this.p$0;
		// Reading timeoutSeconds makes the JVM run SyncConfig's static initializer first if it has
		// not run yet.
		int timeout = SyncConfig.timeoutSeconds;
		return f0_2.E(f0_2.c(
			Dispatchers.getIO().plus(new CoroutineName(SyncConfig.class.getSimpleName()))
				.plus(new SdkExceptionHandler(CoroutineExceptionHandler.Key))), null, null, new SyncPagesCoroutine($this$launch, null), 3);
	}
}
