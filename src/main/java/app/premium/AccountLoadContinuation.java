/*
 * Resume state for the static VideoPlaybackUseCase.loadPlayback. Each resumption stores the
 * result, sets the top bit of label and calls it with the use case, three null arguments and this
 * object. This class writes only result and label.
 */
package app.premium;

import app.coroutine.Continuation2;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

public final class AccountLoadContinuation extends Continuation2 {
    public UserStatus userStatus;
    public Object result;
    public int label;
    public final VideoPlaybackUseCase useCase;

    public AccountLoadContinuation(VideoPlaybackUseCase repository, Continuation2 completion) {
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
