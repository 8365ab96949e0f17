/*
 * Saved state for EventTracker.loadList, with fields for a playlist, a list, a flag, a long and
 * four ints. invokeSuspend stores the resumed value, sets label's sign bit, then re-enters
 * loadList with zeros, false and this object.
 */
package app.collection;

import app.content4.PlaylistEntity;
import app.tracking.EventTracker;
import java.util.List;

public final class ListContinuation extends ef0.c_2 {
   public boolean Z$0;
   public Object result;
   public PlaylistEntity L$0;
   public int label;
   public List L$1;
   public int I$0;
   public final EventTracker this$0;
   public long J$0;
   public int I$1;
   public int I$2;
   public int I$3;

   public ListContinuation(EventTracker outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadList(0, 0, 0L, this, false);
   }
}
