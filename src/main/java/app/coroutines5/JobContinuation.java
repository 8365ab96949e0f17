package app.coroutines5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository;

public final class JobContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoDataStoreRepository store;

    public JobContinuation(VideoDataStoreRepository coroutineScope, Continuation continuation) {
        super(continuation);
        this.store = coroutineScope;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.store.hasVideoFlag(this);
    }
}
