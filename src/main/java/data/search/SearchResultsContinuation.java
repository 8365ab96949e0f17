/*
 * Keeps the state of a suspended loadSsoDetailsList call on a CompositeHelper. When resumed, it
 * records the value and calls that method again with itself.
 */
package data.search;

import app.consent2.CompositeHelper;

import app.coroutine.c_2;

import java.util.ArrayList;

import search.SearchItemDto;

public final class SearchResultsContinuation extends c_2 {
    public SearchItemDto item;
    public ArrayList results;
    public Object result;
    public final CompositeHelper owner;
    public int label;

    public SearchResultsContinuation(CompositeHelper compositeHelper, c_2 continuation) {
        super(continuation);
        this.owner = compositeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The re-entry passes null as the first argument, so the results and item fields are the
        // only state carried across.
        return this.owner.loadSsoDetailsList(null, this);
    }
}
