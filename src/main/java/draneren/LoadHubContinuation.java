/*
 * Holds the suspended state of WidgetViewModel.handleAction. L$0 and L$1 keep a view model and a
 * PersonalisedVideoClick across the suspension. On resumption, invokeSuspend stores the result,
 * sets the label's sign bit and calls handleAction again with a null action and this continuation.
 */
package draneren;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadHubContinuation extends ContinuationImpl {
    public WidgetViewModel L$0;
    public PersonalisedVideoClick L$1;
    public Object result;
    public int label;
    public final WidgetViewModel this$0;

    public LoadHubContinuation(WidgetViewModel widgetViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = widgetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return WidgetViewModel.handleAction(this.this$0, null, this);
    }
}
