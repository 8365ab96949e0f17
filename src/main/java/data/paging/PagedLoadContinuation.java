package data.paging;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PagedLoadContinuation extends ContinuationImpl {
	public final NotificationPreferencesStore owner;
	public Object result;
	public int label;

	public PagedLoadContinuation(NotificationPreferencesStore preferencesStore, ContinuationImpl continuation) {
		super(continuation);
		this.owner = preferencesStore;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		// The sign bit marks a resume; the lower bits keep the step to continue from.
		this.label |= Integer.MIN_VALUE;
		return this.owner.fetchPreferences(this);
	}
}
