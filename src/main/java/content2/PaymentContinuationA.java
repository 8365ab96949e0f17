package content2;

import app.content3.ContentApi;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PaymentContinuationA extends ContinuationImpl {

   public PaymentContinuationA(ContentApi owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   public Object result;
   public int resultState;
   public long timeoutMillis;
   public boolean flag;
   public final ContentApi owner;

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit and keeps the low 31 bits, so 3 becomes 0x80000003.
      resultState |= Integer.MIN_VALUE;
      // Re-enters fetchContent with this object as its last argument.
      return owner.fetchContent(0L, null, null, false, null, null, null, this);
   }
}
