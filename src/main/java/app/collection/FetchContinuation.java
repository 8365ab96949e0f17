/*
 * Continuation object for TaggedDelegate.fetchFilteredPlaylist. invokeSuspend stores the resumed
 * value in result, sets label's top bit and calls that method with zeros, false and itself.
 */
package app.collection;

import bridge.TaggedDelegate;

public final class FetchContinuation extends ef0.c_2 {
   public Object result;
   public int label;
   public final TaggedDelegate this$0;

   public FetchContinuation(TaggedDelegate outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchFilteredPlaylist(0, 0, 0L, this, false);
   }
}
