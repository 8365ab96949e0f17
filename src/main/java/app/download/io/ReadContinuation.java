package app.download.io;

import app.storage2.MotoGpRemoteService;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final MotoGpRemoteService this$0;

   public ReadContinuation(MotoGpRemoteService outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Result stored, then label's sign bit set before getLiveVideoUrl receives this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getLiveVideoUrl(null, null, this);
   }
}
