/*
 * Holds the suspended state of WidgetViewModel.handleLoginStatus. Z$0 and L$0 keep a flag and a
 * LiveVideoInfo across the suspension. On resumption, invokeSuspend stores the result, sets the
 * label's sign bit and calls handleLoginStatus again with this continuation.
 */
package draneren;

import app.state.LiveVideoInfo;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HubStateContinuation extends ContinuationImpl {
    public boolean Z$0;
    public LiveVideoInfo L$0;
    public Object result;
    public int label;
    public final WidgetViewModel this$0;

    public HubStateContinuation(WidgetViewModel widgetViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = widgetViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.handleLoginStatus(false, this);
    }
}
