/*
 * Carries the saved values of PlaylistCollectionLoader.loadCollection across suspension: boxed
 * Long, Integer and Boolean values, a playlist, an ArrayList, a flag, a long and an int.
 * invokeSuspend saves the resumed value, sets label's high bit and re-enters loadCollection with
 * nulls, false and itself.
 */
package app.collection;

import app.content4.PlaylistEntity;
import java.util.ArrayList;

public final class SyncContinuation extends ef0.c_2 {
   public int I$0;
   public Long L$0;
   public Integer L$1;
   public Integer L$2;
   public Boolean L$3;
   public PlaylistEntity L$4;
   public ArrayList L$5;
   public boolean Z$0;
   public long J$0;
   public Object result;
   public int label;
   public final PlaylistCollectionLoader this$0;

   public SyncContinuation(PlaylistCollectionLoader outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadCollection(null, null, null, null, null, false, this);
   }
}
