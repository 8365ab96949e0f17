/*
 * Resume state for VideoPlaybackUseCase.fetchPlayerUrl. Each resumption stores the result, sets
 * the top bit of label and calls fetchPlayerUrl again with null as its first argument and this
 * object last.
 */
package app.premium;

import app.coroutine.Continuation2;

public final class AccountEmailContinuation extends Continuation2 {
    public String id;
    public Object result;
    public int label;
    public final VideoPlaybackUseCase useCase;

    public AccountEmailContinuation(VideoPlaybackUseCase repository, Continuation2 completion) {
        super(completion);
        this.useCase = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.fetchPlayerUrl(null, this);
    }
}
