package app.storage3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
    public Object value;
    public final GooglePurchasesDataSource source;
    public int state;

    public FetchContinuation(GooglePurchasesDataSource googlePurchasesDataSource, Continuation continuation2) {
        super(continuation2);
        this.source = googlePurchasesDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit flags a resume, so queryPurchases re-enters with this object instead of
        // starting a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.source.queryPurchases(this);
    }
}
