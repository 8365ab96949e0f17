/*
 * Saved state for RemoteVideoService.getVideoPlayerData, keeping an ErrorCode array and an int
 * between suspensions. Resuming stores the value, sets label's high bit and calls
 * getVideoPlayerData(null, null, this).
 */
package app.download.io;

import app.result.ErrorCode;
import app.storage2.RemoteVideoService;

public final class WriteContinuation extends ef0.c_2 {
   public Object result;
   public ErrorCode[] L$0;
   public int label;
   public int I$0;
   public final RemoteVideoService this$0;

   public WriteContinuation(RemoteVideoService outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.getVideoPlayerData(null, null, this);
   }
}
