package app.lookup.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class CheckContinuation extends ContinuationImpl {
   public int label;
   public SuspendLambda L$0;
   public boolean Z$0;
   public Object result;
   public final VideoThumbnailRepository this$0;

   public CheckContinuation(VideoThumbnailRepository outer, ContinuationImpl completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit set on label before fetchPlayableVideo receives this object.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchPlayableVideo(false, null, this);
   }
}
