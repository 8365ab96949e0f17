/*
 * Resume frame for UserPreferences.loadPage. Besides the service, result and label, it carries two
 * collections, a cursor and three int counters. None of these are set in this file, so their
 * values come only from whoever fills them.
 */
package app.sync;

import app.consent2.UserPreferences;
import app.content4.PaginatedEntity;
import app.coroutine.Continuation2;

import java.util.Collection;

public final class PagedLoadContinuation extends Continuation2 {

    public Object result;

    public int label;

    public Collection loadedItems;

    public PaginatedEntity cursor;

    public int pageIndex;

    public int pageCount;

    public int retryCount;

    public Collection pendingItems;

    public final UserPreferences service;

    public PagedLoadContinuation(UserPreferences service, Continuation2 completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters loadPage with two zeros, a null cursor, a
        // null Collection and this frame.
        this.label |= Integer.MIN_VALUE;
        return service.loadPage(0, 0, (PaginatedEntity)null, (Collection)null, this);
    }
}
