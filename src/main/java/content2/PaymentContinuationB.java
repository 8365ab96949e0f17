package content2;

import app.content3.ContentApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuationB extends ContinuationImpl {

   public PaymentContinuationB(ContentApi owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;}

   public Object result;
   public int resultState;
   public boolean flag;
   public final ContentApi owner;

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the low 31 bits, so 1 becomes 0x80000001.
      resultState |= Integer.MIN_VALUE;
      // Re-enters fetchContentResponseFull with this object as its last argument.
      return owner.fetchContentResponseFull(null, null, null, null, null, null, null, null, false, null, null, null, this);
   }
}
