/*
 * Continuation frame for TaggedHolder.fetchContent. invokeSuspend saves the resumed value, sets
 * the top bit of resultState, and calls fetchContent again with zero, null and false arguments
 * plus this frame.
 */
package content2;

import app.consent2.TaggedHolder;
import app.coroutine.Continuation2;

public final class PaymentContinuationA extends Continuation2 {

   public PaymentContinuationA(TaggedHolder owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   public Object result;
   public int resultState;
   public long timeoutMillis;
   public boolean flag;
   public final TaggedHolder owner;

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      resultState |= Integer.MIN_VALUE;
      return owner.fetchContent(0L, null, null, false, null, null, null, this);
   }
}
