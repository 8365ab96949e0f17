/*
 * Continuation for LiveRepositories.register. Resuming stores the value, sets label's sign bit and
 * calls the static register with the outer instance and itself.
 */
package app.liveevents;

public final class RegisterContinuation extends ef0.c_2 {
   public Object result;
   public int label;
   public final LiveRepositories this$0;

   public RegisterContinuation(LiveRepositories outer, ef0.c_2 completion) {
      super(completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return LiveRepositories.register(this.this$0, this);
   }
}
