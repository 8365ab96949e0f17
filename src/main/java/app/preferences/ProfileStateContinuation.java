package app.preferences;

import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileStateContinuation extends ContinuationImpl {
    public Object result;
    public final UserDataStoreRepository owner;
    public int label;

    public ProfileStateContinuation(UserDataStoreRepository preferencesStore, Continuation continuation) {
        super(continuation);
        this.owner = preferencesStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume, so getUserPreferences continues from the saved step rather
        // than starting over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUserPreferences(this);
    }
}
