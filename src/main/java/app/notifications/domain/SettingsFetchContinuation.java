/*
 * Resume frame for CustomerRepository.loadSettings. The repository is kept in value, and each
 * resumed result is stored in key.
 */
package app.notifications.domain;

import app.coroutine.Continuation2;
import svg.CustomerRepository;

public final class SettingsFetchContinuation extends Continuation2 {

    public Object key;

    public int label;

    public final CustomerRepository value;

    public SettingsFetchContinuation(CustomerRepository value, Continuation2 completion) {
        super(completion);
        this.value = value;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.key = obj;
        // Sets the sign bit of label, then re-enters loadSettings with only this frame as its
        // argument.
        this.label |= Integer.MIN_VALUE;
        return value.loadSettings(this);
    }

}
