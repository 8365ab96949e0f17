/*
 * Holds the paused state of the repository's count call. On resume it stores the incoming result,
 * sets the top bit of state, and calls count again with itself as the continuation.
 */
package interactions.status;

import app.coroutine.ContinuationImpl;

import java.util.List;

public final class CountContinuation extends ContinuationImpl {
   public final InteractionRepository dao;
   public List ids;
   public Object result;
   public int state;

   public CountContinuation(InteractionRepository interactionRepository, ContinuationImpl completion) {
      super(completion);
      this.dao = interactionRepository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.dao.count(null, this);
   }
}
