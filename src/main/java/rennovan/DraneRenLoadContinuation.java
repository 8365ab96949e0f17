/*
 * Resume point for DraneRenViewModel.refreshContent while it is suspended. The fields hold what
 * that function keeps between steps. When the awaited call finishes, invokeSuspend stores the
 * result and re-enters refreshContent with this object so it can continue where it stopped.
 */
package rennovan;

import app.content4.PaginatedEntity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DraneRenLoadContinuation extends ContinuationImpl {
    public boolean started;
    public PaginatedEntity state;
    public Object result;
    public int label;
    public final DraneRenViewModel viewModel;

    public DraneRenLoadContinuation(DraneRenViewModel draneRenViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = draneRenViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit of label tells refreshContent that it is being resumed with this
        // continuation rather than called fresh. It then reads label and result instead of
        // starting again.
        this.label |= Integer.MIN_VALUE;
        // The false argument and this continuation go back into refreshContent; its return value
        // is this frame's result.
        return DraneRenViewModel.refreshContent(this.viewModel, false, this);
    }
}
