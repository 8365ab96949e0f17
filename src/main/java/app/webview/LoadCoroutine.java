package app.webview;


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
        // Whatever handleNavigationEvents returns is passed back to the caller.
        // Null is passed as the first argument.
        return viewModel.handleNavigationEvents(null, this);
    }
}
