/*
 * Resume frame for CompositeHelper.updateNotificationChannels, keeping the helper in repository
 * along with the last resumed result and label.
 */
package app.notifications.domain;

import app.consent2.CompositeHelper;
import app.coroutine.Continuation2;

public final class SettingsSyncContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final CompositeHelper repository;

    public SettingsSyncContinuation(CompositeHelper repository, Continuation2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits intact, then re-enters
        // updateNotificationChannels with only this frame.
        this.label |= Integer.MIN_VALUE;
        return repository.updateNotificationChannels(this);
    }

}
