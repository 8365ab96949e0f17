/*
 * Suspension frame for ActivitySync.postViewedItems. It keeps two untyped locals across
 * suspensions and re-enters that method with two nulls and itself.
 */
package app.sync3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
	public Object L$0;
	public Object L$1;
	public int label;
	public Object result;
	public final ActivitySync this$0;

	public SyncContinuation(ActivitySync activitySync, Continuation continuation) {
		super(continuation);
		this.this$0 = activitySync;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit marks a resume; the low bits keep the resume point.
		this.label |= Integer.MIN_VALUE;
		return this.this$0.postViewedItems(null, null, this);
	}
}
