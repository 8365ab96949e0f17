/*
 * Continuation frame for CardStyle.iterate. On resume it records the result, sets the sign bit of
 * resultState, and calls iterate again with itself.
 */
package app.widgets2;

import app.coroutine.Continuation2;

import java.util.Iterator;

public final class WidgetIteratorContinuation extends Continuation2 {

   public Object result;
   public Iterator iterator;
   public int resultState;
   public final CardStyle self;

   public WidgetIteratorContinuation(CardStyle self, Continuation2 continuation) {
      super(continuation);
      this.self = self;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      resultState |= Integer.MIN_VALUE;
      return self.iterate(this);
   }
}
