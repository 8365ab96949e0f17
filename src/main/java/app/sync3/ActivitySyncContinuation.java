/*
 * Suspension frame for ActivitySync.syncUserActivity. It keeps a UserActivityStore and a
 * UserActivity across suspensions and re-enters that method with itself.
 */
package app.sync3;

import com.ixsafen.fenrinex.user_activity.models.responses.UserActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import useractivity.UserActivityStore;

public final class ActivitySyncContinuation extends ContinuationImpl {
	public UserActivityStore L$0;
	public UserActivity L$1;
	public int label;
	public Object result;
	public final ActivitySync this$0;

	public ActivitySyncContinuation(ActivitySync activitySync, ContinuationImpl continuation) {
		super(continuation);
		this.this$0 = activitySync;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// The sign bit flags a resumed call; the low bits still name the resume point.
		this.label |= Integer.MIN_VALUE;
		return this.this$0.syncUserActivity(this);
	}
}
