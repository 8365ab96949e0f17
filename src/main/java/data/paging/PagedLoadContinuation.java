/*
 * Keeps the state of a suspended fetchPreferences call on a NotificationPreferencesStore. When
 * resumed, it saves the value in result and calls fetchPreferences again with itself.
 */
package data.paging;

import app.coroutine.c_2;

public final class PagedLoadContinuation extends c_2 {
	public final NotificationPreferencesStore owner;
	public Object result;
	public int label;

	public PagedLoadContinuation(NotificationPreferencesStore preferencesStore, c_2 continuation) {
		super(continuation);
		this.owner = preferencesStore;
	}

	@Override
	public final Object invokeSuspend(Object object) {
		this.result = object;
		this.label |= Integer.MIN_VALUE;
		return this.owner.fetchPreferences(this);
	}
}
