/*
 * Holds suspension state for IxneRenAdapter.findHolder, keeping a position, the RecyclerView and a
 * view holder between calls.
 */
package app.moments.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollContinuation extends ef0.c_2 {
    public int position;
    public RecyclerView recyclerView;
    public IxneRenViewHolder controller;
    public Object result;
    public int signBits;
    public final IxneRenAdapter host;

    public ScrollContinuation(IxneRenAdapter ixneRenAdapter, ef0.c_2 continuation) {
        super(continuation);
        this.host = ixneRenAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, then calls findHolder again with a constant 0, so per-call values come from
        // these fields.
        this.signBits |= Integer.MIN_VALUE;
        return this.host.findHolder(0, this);
    }
}
