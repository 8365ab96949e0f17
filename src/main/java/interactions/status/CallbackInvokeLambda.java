/*
 * Adapts a plain Function0 into a one-argument suspend lambda, so it can be passed where a
 * suspending block is expected. Running it calls the block once and yields Unit.
 */
package interactions.status;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvokeLambda extends SuspendLambda implements Function1<Object, Object> {
   public final Function0 block;

   public CallbackInvokeLambda(Function0 block, Continuation continuation) {
      super(1, continuation);
      this.block = block;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      return new CallbackInvokeLambda(this.block, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      // A fresh instance bound to the given continuation runs its body directly. The block
      // therefore executes synchronously on the calling thread, and Unit is returned rather than a
      // suspension marker.
      CallbackInvokeLambda lambda = new CallbackInvokeLambda(this.block, (Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume value is rethrown here, so the block does not run after an error.
      ResultKt.throwOnFailure(result);
      this.block.invoke();
      return Unit.INSTANCE;
   }
}
