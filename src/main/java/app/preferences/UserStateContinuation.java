package app.preferences;

import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserStateContinuation extends ContinuationImpl {
    public Object result;
    public final UserDataStoreRepository owner;
    public int label;

    public UserStateContinuation(UserDataStoreRepository preferencesStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so getLoggedUser continues from the saved step.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getLoggedUser(this);
    }
}
