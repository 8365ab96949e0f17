package app.sync;

import app.content4.PlaylistEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.home_domain.usecase.HomeNewsListingUseCase;

public final class SaveContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public PlaylistEntity playlist;

    public long version;

    public int count;

    public int flags;

    public int offset;

    public final HomeNewsListingUseCase store;
    public SaveContinuation(HomeNewsListingUseCase store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // With the sign bit set and the lower bits kept, the call sees a re-entry.
        this.label |= Integer.MIN_VALUE;
        // Always called with null and zeros; only this continuation differs.
        return store.fetchItems((Long)null, 0, 0, this);
    }
}
