/*
 * Holds the paused state of the repository's getAll call. On resume it stores the result, sets the
 * top bit of state, and calls getAll again with itself.
 */
package interactions.status;

import app.coroutine.ContinuationImpl;

public final class GetAllContinuation extends ContinuationImpl {
   public final InteractionRepository dao;
   public Object result;
   public int state;

   public GetAllContinuation(InteractionRepository interactionRepository, ContinuationImpl completion) {
      super(completion);
      this.dao = interactionRepository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.dao.getAll(null, this);
   }
}
