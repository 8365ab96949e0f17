/*
 * Continuation for TransformingCollector.emit, built from a cf0.d_2 completion. Resuming records
 * the value, sets label's sign bit and re-enters emit with null and itself.
 */
package app.lookup.flow;

import app.listing.ui.TransformingCollector;

public final class EmitContinuation extends ef0.c_2 {
   public Object result;
   public int label;
   public final TransformingCollector this$0;

   public EmitContinuation(TransformingCollector outer, cf0.d_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.emit(null, this);
   }
}
