/*
 * Continuation for GooglePurchasesDataSource.queryPurchases: on resume it stores the value, sets
 * the resume flag and calls queryPurchases with only itself as the argument.
 */
package app.storage3;

import app.coroutine.Continuation2;

public final class FetchContinuation extends Continuation2 {
    public Object value;
    public final GooglePurchasesDataSource source;
    public int state;

    public FetchContinuation(GooglePurchasesDataSource googlePurchasesDataSource, Continuation2 continuation2) {
        super(continuation2);
        this.source = googlePurchasesDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // The sign bit tells queryPurchases this is a resume; the low bits are kept.
        this.state |= Integer.MIN_VALUE;
        return this.source.queryPurchases(this);
    }
}
