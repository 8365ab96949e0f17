/*
 * Continuation frame for TaggedHolder.fetchContentResponse. On resume it keeps the value in
 * result, sets the sign bit of resultState, and calls the method again with itself.
 */
package content2;

import app.consent2.TaggedHolder;
import app.coroutine.Continuation2;

public final class PaymentContinuationC extends Continuation2 {

   public PaymentContinuationC(TaggedHolder owner, Continuation2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   public Object result;
   public int resultState;
   public final TaggedHolder owner;

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      resultState |= Integer.MIN_VALUE;
      return owner.fetchContentResponse(null, null, null, null, null, null, null, null, null, this);
   }
}
