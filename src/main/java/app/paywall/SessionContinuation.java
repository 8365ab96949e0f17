/*
 * Continuation state for the view model's suspending loadSubscriptionList. It keeps the value it
 * was resumed with and a label. On resumption it flags the label and calls that function again,
 * passing itself so the function can continue from the stored state.
 */
package app.paywall;

import continuation.Continuation2;
import coroutine.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BravaTorViewModel viewModel;

    public SessionContinuation(BravaTorViewModel bravaTorViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = bravaTorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadSubscriptionList(this);
    }
}
