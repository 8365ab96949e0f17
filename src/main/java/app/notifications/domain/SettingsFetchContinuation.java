package app.notifications.domain;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.notifications.domain.NotificationsEnabledUseCase;

public final class SettingsFetchContinuation extends ContinuationImpl {

    public Object key;

    public int label;

    public final NotificationsEnabledUseCase value;

    public SettingsFetchContinuation(NotificationsEnabledUseCase value, Continuation completion) {
        super(completion);
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.key = obj;
        // The sign bit flags a resume; the lower bits still hold the state.
        this.label |= Integer.MIN_VALUE;
        return value.loadSettings(this);
    }

}
