/*
 * Renders composable content as a clickable surface around a ButtonBody that holds the content and
 * an optional badge. invoke first checks the incoming changed flags and then either runs the body
 * or skips to the end of the group. When the body runs, it gathers default insets, wraps a
 * ButtonBody in a ComposableBlock and hands everything to SurfaceButtons.ClickableSurface.
 */
package app.ui5;

import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.layout.ColorPalette;
import app.layout.PaddingSpec;

import app.material.ContentPadding;
import app.material.FieldColors;
import app.material.SurfaceButtons;
import app.material.SurfaceDefaults;

import app.graphics.ModalContentState;

import app.compose2.ComposeUtilsKt;

import app.functions.ContentFunction;

import app.composable.ComposableBlock;
import app.composable.ComposableBlocks;

import app.runtime.Composer;
import app.runtime.ComposerImpl;

public final class SurfaceLambda implements ContentFunction {
   public final int $$changed;
   public final Modifier2 $modifier;
   public final boolean $enabled;
   public final ContentFunction $content;
   public final boolean $showBadge;
   public final String $badgeText;
   public final Function0 $onClick;
   public final ModalContentState $shape;
   public final FieldColors $colors;
   public final ColorPalette $border;

   public SurfaceLambda(Function0 $onClick, Modifier2 $modifier, boolean $enabled, ModalContentState $shape, FieldColors $colors, ColorPalette $border, ContentFunction $content, boolean $showBadge, String $badgeText, int $$changed) {
      this.$onClick = $onClick;
      this.$modifier = $modifier;
      this.$enabled = $enabled;
      this.$shape = $shape;
      this.$colors = $colors;
      this.$border = $border;
      this.$content = $content;
      this.$showBadge = $showBadge;
      this.$badgeText = $badgeText;
      this.$$changed = $$changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // For changed 2, (2 & 3) is 2, so changedAny is false; for 0, 1 or 3 it is true.
      boolean changedAny = (changed & 3) != 2;
      // Only bit 0 survives into the first argument of shouldExecuteBody, so 3 becomes 1 and 2
      // becomes 0.
      changed &= 1;
      if (((ComposerImpl)composer).shouldExecuteBody(changed, changedAny)) {
         // read only so that the defaults class gets initialised
         PaddingSpec contentPadding = SurfaceDefaults.CONTENT_PADDING;
         // The insets are computed from the current composer each time the body runs and are
         // passed as the sixth argument.
         ContentPadding insets = ComposeUtilsKt.defaultInsets(composer);
         ComposableBlock body = ComposableBlocks.composableBlock(-872744722, composer, new ButtonBody(this.$content, this.$showBadge, this.$badgeText, this.$$changed));
         // The null slot and the two trailing ints are fixed values; only the captured fields and
         // the computed insets change between calls.
         SurfaceButtons.ClickableSurface(this.$onClick, this.$modifier, this.$enabled, this.$shape, this.$colors, insets, null, this.$border, body, composer, 805306368, 256);
      } else {
         ((ComposerImpl)composer).skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
