/*
 * Continuation for RemoteVideoService.getLiveVideoUrl that keeps no values besides result and
 * label. Resuming records the value, sets label's sign bit and re-enters the method with two nulls
 * and itself.
 */
package app.download.io;

import app.storage2.RemoteVideoService;

public final class ReadContinuation extends ef0.c_2 {
   public Object result;
   public int label;
   public final RemoteVideoService this$0;

   public ReadContinuation(RemoteVideoService outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getLiveVideoUrl(null, null, this);
   }
}
