package interactions.status;

import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.util2.CoroutineUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Suspend lambda that runs block exactly once and never suspends.
 */
public final class CallbackInvokeLambda extends SuspendLambda implements Function1 {
   public final Function0 block;

   public CallbackInvokeLambda(Function0 block, Continuation2 continuation) {
      super(1, continuation);
      this.block = block;
   }

   @Override
   public final Continuation2 create(Continuation2 continuation) {
      return new CallbackInvokeLambda(this.block, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      // Each call builds a fresh copy bound to the given continuation, runs it at once, and
      // returns Unit.
      CallbackInvokeLambda lambda = new CallbackInvokeLambda(this.block, (Continuation2) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      this.block.invoke();
      return Unit.INSTANCE;
   }
}
