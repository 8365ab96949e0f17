/*
 * Keeps the state of a suspended loadItem call on a MutableValueStore. When resumed, it stores the
 * value in result and calls loadItem again with itself.
 */
package data.search;

import app.consent2.MutableValueStore;

import app.coroutine.c_2;

import search.SearchItemDto;

public final class SearchQueryContinuation extends c_2 {
    public String query;
    public SearchItemDto item;
    public Object result;
    public final MutableValueStore owner;
    public int label;

    public SearchQueryContinuation(MutableValueStore valueStore, c_2 continuation) {
        super(continuation);
        this.owner = valueStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // A null first argument means this object is the only input to the re-entered call.
        return this.owner.loadItem(null, this);
    }
}
