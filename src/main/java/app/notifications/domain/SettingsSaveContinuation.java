/*
 * Resume frame for UpdateChannelSubscriptionUseCase.setChannelEnabled. Besides the owner, result
 * and label, it has enabled and setting fields that are not set in this file.
 */
package app.notifications.domain;

import activity.Channel;
import app.coroutine.Continuation2;

public final class SettingsSaveContinuation extends Continuation2 {

    public boolean enabled;

    public Channel setting;

    public Object result;

    public int label;

    public final UpdateChannelSubscriptionUseCase owner;

    public SettingsSaveContinuation(UpdateChannelSubscriptionUseCase owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters setChannelEnabled with null, false and this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return owner.setChannelEnabled(null, false, this);
    }

}
