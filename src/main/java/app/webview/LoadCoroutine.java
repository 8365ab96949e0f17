package app.webview;

import df0.a_2;

import app.coroutine.c_2;

public final class LoadCoroutine extends c_2 {
    public Object result;
    public int label;
    public final WebViewController viewModel;

    public LoadCoroutine(WebViewController webViewController, c_2 continuation) {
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
        return a_2.COROUTINE_SUSPENDED;
    }
}
