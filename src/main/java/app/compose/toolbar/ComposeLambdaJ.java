/*
 * Replays one ComposableUiHelpers.LoadingIndicator call with a captured Modifier, TextValue,
 * TextStyle and two color longs whenever Compose invokes it with a Composer. The passed int is
 * unboxed and ignored. The stored changed mask, with its low bit set and then updated, is passed
 * instead.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import app.placeholder.TextValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;


public final class ComposeLambdaJ implements Function2 {

   public ComposeLambdaJ(
         Modifier modifier,
         TextValue text,
         TextStyle colors,
         long background,
         long border,
         int changed
   ) {
      this.modifier = modifier;
      this.text = text;
      this.colors = colors;
      this.background = background;
      this.border = border;
      this.changed = changed;
   }

   public final Modifier modifier;
   public final TextValue text;
   public final TextStyle colors;
   public final long background;
   public final long border;
   public final int changed;

   @Override
   public Object invoke(Object o, Object i2) {
      Composer composer = (Composer) o;
      ((Integer) i2).intValue();
      Modifier modifier = this.modifier;
      // The local names differ from the fields, but the values are passed in field order:
      // modifier, text, colors, background, border.
      TextValue defaultStickerPackOrder = this.text;
      TextStyle link = this.colors;
      long shareTwitter = this.background;
      long action = this.border;
      // For example, a changed of 8 turns into 9 here.
      int changedMask = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      ComposableUiHelpers.LoadingIndicator(modifier, defaultStickerPackOrder, link, shareTwitter, action, composer, changedMask);
      return Unit.INSTANCE;
   }
}
