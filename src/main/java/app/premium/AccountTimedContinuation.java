package app.premium;

import app.content4.VideoEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.orientation.mode.Success;
import com.fennovex.officialmotogp.sso_domain.entity.User;

public final class AccountTimedContinuation extends ContinuationImpl {
    public int label;
    public long videoId;
    public VideoEntity video;
    public User userStatus;
    public Success success;
    public Object result;
    public final VideoPlaybackUseCase useCase;

    public AccountTimedContinuation(VideoPlaybackUseCase repository, Continuation completion) {
        super(completion);
        this.useCase = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.useCase.getPulseVideo(0L, this);
    }
}
