/*
 * Keeps the state of a suspended loadSsoDetails call on a CompositeHelper. When resumed, it saves
 * the value and calls that method again with itself.
 */
package data.search;

import app.consent2.CompositeHelper;

import app.coroutine.c_2;

import search.SearchItemDto;

public final class SearchItemContinuation extends c_2 {
    public SearchItemDto item;
    public String query;
    public Object result;
    public final CompositeHelper owner;
    public int label;

    public SearchItemContinuation(CompositeHelper compositeHelper, c_2 continuation) {
        super(continuation);
        this.owner = compositeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, so on re-entry this object is the only state passed in.
        return this.owner.loadSsoDetails(null, this);
    }
}
