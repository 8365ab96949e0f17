package app.webview;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCoroutine extends ContinuationImpl {
    public Object result;
    public int label;
    public final WebViewController viewModel;

    public LoadCoroutine(WebViewController webViewController, Continuation continuation) {
        super(continuation);
        this.viewModel = webViewController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Whatever loadWebView returns is discarded, and this always reports COROUTINE_SUSPENDED.
        // Null is passed as the first argument.
        viewModel.loadWebView(null, this);
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
