package app.premium;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.sso_domain.entity.User;

public final class AccountLoadContinuation extends ContinuationImpl {
    public User userStatus;
    public Object result;
    public int label;
    public final VideoPlaybackUseCase useCase;

    public AccountLoadContinuation(VideoPlaybackUseCase repository, Continuation completion) {
        super(completion);
        this.useCase = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return VideoPlaybackUseCase.loadPlayback(this.useCase, null, null, null, this);
    }
}
