/*
 * One Function2 class serves three composable bodies, chosen by kind. Kinds 0 and 1 draw a text
 * label for a Placeholder through ComposableUiHelpers.TextLabel, turning flags into a TextAlign;
 * kind 1 also gives the label a row weight of 1. Any other kind replays a
 * ComposeUtilsKt.shimmerBox call with the stored color, Shape and Modifier. The fields target,
 * extra and flags change meaning with kind, so the constructor used decides which branch can run
 * safely.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import app.placeholder.Placeholder;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.style.TextAlign;
import composejava.ComposeJava;

import kotlin.Unit;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Shape;

import app.compose2.ComposeUtilsKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambdaG implements Function2 {
   /**
    * Set from the first constructor's argument, or fixed at 2 by the second; invoke treats every
    * value other than 0 and 1 like 2.
    */
   public final int kind;
   
   public final long color;
   /**
    * This holds a Placeholder for kinds 0 and 1 and a Shape otherwise. The casts in
    * invoke rely on that pairing.
    */
   public final Object target;
   /**
    * This holds a TextStyle for kinds 0 and 1 and a Modifier otherwise.
    */
   public final Object extra;
   /**
    * For kinds 0 and 1 this value is handed to ComposeJava.textAlign. For the shimmer kind it is
    * the changed mask of the replayed call.
    */
   public final int flags;

   /**
    * Pass kind 0 or 1 with this constructor so that the stored Placeholder and TextStyle match the
    * casts in invoke.
    */
   public ComposeLambdaG(Placeholder placeholder, long color, TextStyle style, int defaultFlagsRaw, int kind) {
      this.kind = kind;
      
      this.target = placeholder;
      this.color = color;
      this.extra = style;
      this.flags = defaultFlagsRaw;
   }

   /**
    * Always builds the shimmer kind, storing the Shape in target and the Modifier in extra.
    */
   public ComposeLambdaG(long color, Shape shimmerState, Modifier modifier, int flags) {
      kind = 2;
      
      this.color = color;
      this.target = shimmerState;
      this.extra = modifier;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object o, Object i2) {
      switch (kind) {
         case 0: {
            Placeholder placeholder = (Placeholder)target;
            TextStyle style = (TextStyle)extra;
            Composer composer = (Composer) o;
            int p2 = (Integer) i2;
            // Low bits of 2 with a skipping composer skip the label; a mask of 3, for example,
            // still draws it.
            int b = p2 & 3;
            boolean b2 = b != 2;
            int c = 1 & p2;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (b2 || !composerImpl.getSkipping()) {
               TextStyle style0 = style;
               TextAlign parcelSize = (TextAlign) ComposeJava.textAlign(flags);
               // Kind 0 passes no modifier to TextLabel.
               ComposableUiHelpers.TextLabel(placeholder, null, color, style0, parcelSize, composer, 0, 2);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         case 1:{
            Placeholder placeholder = (Placeholder)target;
            TextStyle style = (TextStyle)extra;
            Composer composer = (Composer) o;
            int defaultFlags = (Integer) i2;
            int b = defaultFlags & 3;
            boolean b2 = b != 2;
            int c = 1 & defaultFlags;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (b2 || !composerImpl.getSkipping()) {
               TextStyle style0 = style;
               Modifier m = Modifier.Companion;
               // fill is true, so with weight 1 the label takes the row's remaining width.
               Modifier w = RowScopeInstance.INSTANCE.weight(m, 1.0f, true);
               TextAlign parcelSize = (TextAlign) ComposeJava.textAlign(flags);
               ComposableUiHelpers.TextLabel(placeholder, w, color, style0, parcelSize, composer, 48, 0);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default: {
            Shape l = (Shape) target;
            Modifier props = (Modifier) extra;
            Composer composer = (Composer) o;
            ((Integer) i2).intValue();
            // For example, flags 0 becomes 1 before updateChangedFlags. This branch ignores the
            // passed int and never checks whether the composer is skipping.
            int v = 1 | flags;
            int w = RecomposeScopeImplKt.updateChangedFlags(v);
            ComposeUtilsKt.shimmerBox(color, l, props, composer, w);
            return Unit.INSTANCE;
         }
      }
   }
}
