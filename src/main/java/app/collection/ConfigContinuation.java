/*
 * Keeps the paused state of ContentCollectionLoader.loadCollection, with numbered fields for
 * values that must survive a suspension. On resume, invokeSuspend records the incoming value, sets
 * label's sign bit and calls loadCollection again with null arguments and itself as the
 * continuation.
 */
package app.collection;

import app.content4.PaginatedEntity;
import java.util.List;

/**
 * Passed into loadCollection as its last argument; the typed fields live on this object only.
 */
public final class ConfigContinuation extends ef0.c_2 {
   public long J$0;
   public Object result;
   public List L$0;
   public int label;
   public Integer L$1;
   public Boolean L$2;
   public Integer L$3;
   public int I$0;
   public final ContentCollectionLoader this$0;
   public Integer L$4;
   public Boolean L$5;
   public PaginatedEntity L$6;

   public ConfigContinuation(ContentCollectionLoader outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // OR with Integer.MIN_VALUE sets only the top bit and keeps the lower bits, so a label of 2
      // becomes -2147483646.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadCollection(null, null, null, null, null, null, null, this);
   }
}
