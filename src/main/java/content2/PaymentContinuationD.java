/*
 * Continuation frame for TaggedHolder.searchContent. invokeSuspend records the result, sets the
 * top bit of resultState, and re-enters searchContent with this frame.
 */
package content2;

import app.consent2.TaggedHolder;
import app.coroutine.Continuation2;

public final class PaymentContinuationD extends Continuation2 {

   public PaymentContinuationD(TaggedHolder owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }
   public Object result;
   public int resultState;
   public boolean flag;
   public final TaggedHolder owner;

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      resultState |= Integer.MIN_VALUE;
      return owner.searchContent(null, null, null, false, this);
   }
}
