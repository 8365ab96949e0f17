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
      // loadVideoThumbnail is called on the outer instance; label's sign bit is set
      // first.
      return this.this$0.loadVideoThumbnail(this);
   }
}
