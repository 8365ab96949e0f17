package app.auth2;

import app.holder2.TaggedHolder;

import app.coroutine.c_2;

public final class LoginContinuation extends c_2 {
    public Object result;
    public int label;
    public final TaggedHolder viewModel;

    public LoginContinuation(TaggedHolder viewModel, c_2 continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before this continuation is passed back into fetchWelroLix.
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchWelroLix(this);
    }
}
