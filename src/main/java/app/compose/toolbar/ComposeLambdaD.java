/*
 * Composable body that draws a back navigation bar only when showBack is true, passing onBack,
 * color, size and tinted to ComposableUiHelpers.BackNavigationBar. The body runs when the low two
 * bits of the passed mask are not 2 or when the Composer is not skipping. Otherwise it skips to
 * the group end.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;

public final class ComposeLambdaD implements Function2 {

   public ComposeLambdaD(int size, long color, Function0 onBack, boolean showBack, boolean tinted) {
      this.showBack = showBack;
      this.onBack = onBack;
      this.color = color;
      this.size = size;
      this.tinted = tinted;
   }

   public final boolean showBack;
   public final Function0 onBack;
   public final long color;
   public final int size;
   public final boolean tinted;

   @Override
   public Object invoke(Object o, Object i) {
      Composer composer = (Composer) o;
      int changed = ((Integer) i).intValue();
      // With changed 2 the low bits equal 2, so a skipping composer skips; with 0, 1 or 3 the body
      // runs.
      boolean parcelSize = (changed & 3) != 2;
      int j = changed & 1;
      Composer pagerState = composer;
      if (parcelSize || !pagerState.getSkipping()) {
         if (showBack) {
            // Each branch opens a replace group under its own key, and both close at the shared
            // endReplaceGroup below.
            pagerState.startReplaceGroup(1950780462);
            ComposableUiHelpers.BackNavigationBar(onBack, color, size, tinted, composer, 0);
         } else {
            pagerState.startReplaceGroup(1944099063);
         }
         pagerState.endReplaceGroup();
      } else {
         pagerState.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
