/*
 * Holds the paused state of the repository's update call, keeping the interaction id and value
 * across the pause. On resume it stores the result, sets the top bit of state, and calls update
 * again with itself.
 */
package interactions.status;

import app.coroutine.ContinuationImpl;

public final class UpdateContinuation extends ContinuationImpl {
   public final InteractionRepository dao;
   public String interactionId;
   public Object result;
   public int state;
   public Object value;

   public UpdateContinuation(InteractionRepository interactionRepository, ContinuationImpl completion) {
      super(completion);
      this.dao = interactionRepository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.state |= Integer.MIN_VALUE;
      return this.dao.update(null, null, null, this);
   }
}
