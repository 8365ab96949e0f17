package app.lookup.flow;

public final class ResolveContinuation extends ef0.c_2 {
   public Object result;
   public int label;
   public final VideoThumbnailRepository this$0;

   public ResolveContinuation(VideoThumbnailRepository outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      // Static loadVideoThumbnail gets the outer instance explicitly; label's sign bit is set
      // first.
      return VideoThumbnailRepository.loadVideoThumbnail(this.this$0, this);
   }
}
