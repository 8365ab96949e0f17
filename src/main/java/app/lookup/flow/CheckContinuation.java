/*
 * Paused state for VideoThumbnailRepository.fetchPlayableVideo, saving an ef0.j_2 object and a
 * flag. On resume it stores the value, sets label's top bit and calls fetchPlayableVideo(false,
 * null, this).
 */
package app.lookup.flow;

public final class CheckContinuation extends ef0.c_2 {
   public int label;
   public ef0.j_2 L$0;
   public boolean Z$0;
   public Object result;
   public final VideoThumbnailRepository this$0;

   public CheckContinuation(VideoThumbnailRepository outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.fetchPlayableVideo(false, null, this);
   }
}
