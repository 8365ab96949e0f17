/*
 * Holds state for PlaybackEngine.loadStream across suspension: two booleans, a long and four ints,
 * besides result and label. Resuming stores the value and calls loadStream with zero and false
 * arguments and itself.
 */
package app.collection;

import app.playback.PlaybackEngine;

public final class LoadContinuation extends ef0.c_2 {
   public Object result;
   public boolean Z$0;
   public boolean Z$1;
   public int label;
   public int I$0;
   public final PlaybackEngine this$0;
   public long J$0;
   public int I$1;
   public int I$2;
   public int I$3;

   public LoadContinuation(PlaybackEngine outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadStream(0L, 0, 0, 0, 0, false, false, this);
   }
}
