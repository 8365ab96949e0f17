/*
 * Resume state for VideoPlaybackUseCase.getPulseVideo. Each resumption stores the result, sets the
 * top bit of label and calls getPulseVideo again with 0L and this object. This class never writes
 * the videoId, video, userStatus or success fields.
 */
package app.premium;

import app.content4.VideoEntity;
import app.coroutine.Continuation2;
import app.orientation.mode.Success;
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

public final class AccountTimedContinuation extends Continuation2 {
    public int label;
    public long videoId;
    public VideoEntity video;
    public UserStatus userStatus;
    public Success success;
    public Object result;
    public final VideoPlaybackUseCase useCase;

    public AccountTimedContinuation(VideoPlaybackUseCase repository, Continuation2 completion) {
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
