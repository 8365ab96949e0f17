package data.search;

import app.consent2.MutableValueStore;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import search.SearchItemDto;

public final class SearchQueryContinuation extends ContinuationImpl {
    public String query;
    public SearchItemDto item;
    public Object result;
    public final MutableValueStore owner;
    public int label;

    public SearchQueryContinuation(MutableValueStore valueStore, ContinuationImpl continuation) {
        super(continuation);
        this.owner = valueStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // loadItem gets a null argument here, so query and item must already hold what it needs.
        return this.owner.loadItem(null, this);
    }
}
