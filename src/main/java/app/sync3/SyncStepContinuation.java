/*
 * Suspension frame for ActivitySync.runCleanup. It keeps one ActivitySync across a suspension and
 * re-enters runCleanup with itself.
 */
package app.sync3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
	public ActivitySync L$0;
	public int label;
	public Object result;
	public final ActivitySync this$0;

	public SyncStepContinuation(ActivitySync activitySync, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = activitySync;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit flags a resume; the low bits keep the resume point.
		this.label |= Integer.MIN_VALUE;
		return this.this$0.runCleanup(this);
	}
}
