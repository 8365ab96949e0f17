/*
 * Resumption state for a suspending handleAction call on RegistrationViewModel. On resume it
 * stores the result, flags the label and calls handleAction again, passing itself as the
 * continuation.
 */
package app.effects;

import app.coroutine.ContinuationImpl;
import app.coroutines2.Continuation2;

public final class ContinuationState extends ContinuationImpl {
   public Object result;
   public int label;
   public final RegistrationViewModel owner;

   public ContinuationState(RegistrationViewModel registrationViewModel, Continuation2 continuation) {
      super(continuation);
      this.owner = registrationViewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sign bit marks a resumed call before re-entering handleAction.
      this.label |= Integer.MIN_VALUE;
      return this.owner.handleAction(null, this);
   }
}
