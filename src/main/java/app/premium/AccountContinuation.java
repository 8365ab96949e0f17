package app.premium;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoPlaybackUseCase useCase;

    public AccountContinuation(VideoPlaybackUseCase repository, Continuation completion) {
        super(completion);
        this.useCase = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getThumbnail(this);
    }
}
