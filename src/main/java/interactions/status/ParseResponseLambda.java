/*
 * Parses a JSON answer for an interaction view and acts on it in one synchronous step. A present
 * user response goes to the view's callbacks, and new init data is stored in the repository's
 * shared initData map under the view's interaction id. invoke builds a fresh instance for the
 * continuation, runs the body at once and returns Unit. Any exception thrown while parsing or
 * dispatching goes to the global throwable catcher instead of propagating.
 */
package interactions.status;

import com.ixsafen.fenrinex.interactions.models.dto.InteractionAnswerResponse;
import com.ixsafen.fenrinex.shared.FenriNex;

import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation2;
import app.intrinsics.CoroutineSingletons;
import app.util2.CoroutineUtils;
import json.JsonConverter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParseResponseLambda extends SuspendLambda implements Function1 {
   public final HtmlInteractionView view;
   public final String json;

   public ParseResponseLambda(HtmlInteractionView view, String json, Continuation2 continuation) {
      super(1, continuation);
      this.view = view;
      this.json = json;
   }

   @Override
   public final Continuation2 create(Continuation2 continuation) {
      return new ParseResponseLambda(this.view, this.json, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      ParseResponseLambda lambda = new ParseResponseLambda(this.view, this.json, (Continuation2) continuation);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      CoroutineUtils.throwOnFailure(result);
      String json = this.json;
      int count = HtmlInteractionView.instanceCount;
      HtmlInteractionView view = this.view;
      view.getClass();

      try {
         // If parsing throws, neither the response callback nor the map update below runs.
         InteractionAnswerResponse response = (InteractionAnswerResponse) new JsonConverter().parse(InteractionAnswerResponse.class, json);
         String userResponse = response.getUserResponse();
         // A null user response is skipped silently, and so are null view callbacks.
         if (userResponse != null) {
            InteractionCallbacks callbacks = view.callbacks;
            if (callbacks != null) {
               callbacks.onResponse(userResponse);
            }
         }

         String interactionId = view.interactionId;
         // Init data is stored only when the view has an interaction id. A null newInitData leaves
         // any earlier entry for that id in place.
         if (interactionId != null) {
            InteractionRepository repository = InteractionRepository.INSTANCE;
            String newInitData = response.getNewInitData();
            if (newInitData != null) {
               InteractionRepository.initData.put(interactionId, newInitData);
            }
         }
      } catch (Exception e) {
         FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(e, null);
      }

      return Unit.INSTANCE;
   }
}
