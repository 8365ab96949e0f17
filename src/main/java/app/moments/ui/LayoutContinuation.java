/*
 * Holds suspension state for IxneRenAdapter.bindModel, keeping layoutState and the resumed result
 * between calls.
 */
package app.moments.ui;

import layout.LayoutState;

public final class LayoutContinuation extends ef0.c_2 {
    public LayoutState layoutState;
    public Object result;
    public int signBits;
    public final IxneRenAdapter owner;

    public LayoutContinuation(IxneRenAdapter ixneRenAdapter, ef0.c_2 continuation) {
        super(continuation);
        this.owner = ixneRenAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31, then calls bindModel again with the constant arguments null and 0, so
        // per-call data comes only from this object's fields.
        this.signBits |= Integer.MIN_VALUE;
        return this.owner.bindModel(null, 0, this);
    }
}
