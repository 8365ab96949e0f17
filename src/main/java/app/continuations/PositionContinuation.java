package app.continuations;

import app.content4.PaginatedEntity;

import com.fennovex.officialmotogp.video_player_domain.usecase.RelatedVideosUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Re-enters filterAndFetch. J$0, I$0, I$1 and L$0 keep long, int and object locals across
 * suspension.
 */
public final class PositionContinuation extends ContinuationImpl {
    public long J$0;
    public PaginatedEntity L$0;
    public int label;
    public Object result;
    public final RelatedVideosUseCase this$0;
    public int I$0;
    public int I$1;

    public PositionContinuation(RelatedVideosUseCase owner, ContinuationImpl completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Adds the sign bit and leaves the state index in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.filterAndFetch(null, 0L, 0, 0, this);
    }
}
