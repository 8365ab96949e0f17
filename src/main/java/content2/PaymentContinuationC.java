package content2;

import app.content3.ContentApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuationC extends ContinuationImpl {

   public PaymentContinuationC(ContentApi owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   public Object result;
   public int resultState;
   public final ContentApi owner;

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the low 31 bits, so 2 becomes 0x80000002.
      resultState |= Integer.MIN_VALUE;
      // Re-enters fetchContentResponse with this object as its last argument.
      return owner.fetchContentResponse(null, null, null, null, null, null, null, null, null, this);
   }
}
