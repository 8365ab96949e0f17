/*
 * State holder for EventTracker.update that keeps one PaginatedEntity between suspensions. On
 * resume it stores the value, marks label with its sign bit and calls update(null, null, null,
 * this).
 */
package app.collection;

import app.content4.PaginatedEntity;
import app.tracking.EventTracker;

public final class UpdateContinuation extends ef0.c_2 {
   public Object result;
   public PaginatedEntity L$0;
   public int label;
   public final EventTracker this$0;

   public UpdateContinuation(EventTracker outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.update(null, null, null, this);
   }
}
