/*
 * One-argument suspending function. It takes the Pair held in a Success, the image URL of an
 * optional PhotoEntity and an AccessLevel, passes them to buildCategoryParams on
 * $engine.dispatcher and returns that result. create copies the captured values onto a new
 * completion, and invoke runs that copy's invokeSuspend with Unit.
 */
package app.lookup.flow;

import app.consent3.ConsentResponseHandler;
import app.content4.PhotoEntity;
import app.event.AccessLevel;
import app.orientation.mode.Success;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LookupLambda extends ef0.j_2 implements Function1 {
   public final Success this$0;
   public final PhotoEntity $tmp0;
   public final VideoThumbnailRepository $engine;
   public final AccessLevel $request;

   public LookupLambda(VideoThumbnailRepository engine, AccessLevel request, Success success, PhotoEntity photo, cf0.d_2 completion) {
      super(1, completion);
      this.$engine = engine;
      this.$request = request;
      this.this$0 = success;
      this.$tmp0 = photo;
   }

   @Override
   public final cf0.d_2 create(cf0.d_2 completion) {
      Success success = this.this$0;
      PhotoEntity photo = this.$tmp0;
      return new LookupLambda(this.$engine, this.$request, success, photo, completion);
   }

   @Override
   public final Object invoke(Object completion) {
      return ((LookupLambda)this.create((cf0.d_2)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      df0.a_2 suspended = df0.a_2.COROUTINE_SUSPENDED;
      aw.i_2.Y(result);
      ConsentResponseHandler handler = this.$engine.dispatcher;
      // The cast throws ClassCastException if Success.value holds anything other than a Pair.
      Pair pair = (Pair)this.this$0.value;
      PhotoEntity photo = this.$tmp0;
      // A null photo leaves imageUrl null, and that null is still passed to buildCategoryParams.
      String imageUrl = null;
      if (photo != null) {
         imageUrl = photo.imageUrl;
      }

      return handler.buildCategoryParams(this.$request, pair, imageUrl);
   }
}
