package app.continuations;

import app.content4.PaginatedEntity;

import com.fennovex.officialmotogp.video_player_domain.usecase.RelatedVideosUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Re-enters fetchPairs. offset, timeMillis and the I, Z and L fields keep locals across
 * suspension.
 */
public final class SizeContinuation extends ContinuationImpl {
    public PaginatedEntity L$0;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public int label;
    public long offset;
    public Object result;
    public final RelatedVideosUseCase this$0;
    public long timeMillis;

    public SizeContinuation(RelatedVideosUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume; the lower bits hold the state index.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPairs(0L, 0L, 0, 0, false, this);
    }
}
