/*
 * Composable body built on the app's own runtime classes. When visible is true, it shows a toggle
 * button through ViewUtils.ShowToggleButton, passing enabled and a remembered ResultForwarder that
 * wraps onToggle. The body runs only when the composer's shouldSkip returns true for the mask's
 * low bit and the bits-not-2 test; otherwise it skips to the group end.
 */
package app.compose.toolbar;

import app.functions.Function2;

import app.results.ResultForwarder;

import app.ui.helpers.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import runtime.Composer;
import runtime.ComposerEmpty;
import runtime.ComposerImpl;

public final class ComposeLambdaN implements Function2 {

   public ComposeLambdaN(boolean visible, boolean enabled, Function1 onToggle) {
      this.visible = visible;
      this.enabled = enabled;
      this.onToggle = onToggle;
   }

   public final boolean visible;
   public final boolean enabled;
   public final Function1 onToggle;

   @Override
   public Object invoke(Object o1, Object i2) {
      Composer composer = (Composer) o1;
      int n = ((Integer) i2).intValue();
      boolean enabled = (n & 3) != 2;
      int j = n & 1;
      ComposerImpl view = (ComposerImpl) composer;

      if (view.shouldSkip(j, enabled)) {
         if (this.visible) {
            view.startGroup(988881304);

            Function1 callback = onToggle;
            boolean n2 = view.changed(callback);
            Object data = view.rememberedValue();

            // The forwarder is rebuilt only when onToggle has changed or nothing is remembered
            // yet, so recompositions with the same onToggle reuse one callback object.
            if (n2 || data == ComposerEmpty.EMPTY) {
               data = new ResultForwarder(callback, 10);
               view.updateRememberedValue(data);
            }

            Function1 safeCallback = (Function1) data;

            ViewUtils.ShowToggleButton(null, 0L, this.enabled, safeCallback, 0, 0, composer, 48);
         }
         else {
            view.startGroup(969205170);
         }
         // Both branches start a group under distinct keys and share this endGroup call.
         view.endGroup(false);
      }
      else {
         view.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
