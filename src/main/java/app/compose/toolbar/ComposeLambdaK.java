/*
 * Replays ComposableUiHelpers.TextLabel with a captured Placeholder, Modifier, color, TextStyle
 * and TextAlign whenever it is invoked with a Composer. Only changed is adjusted, by setting its
 * low bit and calling updateChangedFlags. changed2 reaches TextLabel exactly as stored, and the
 * passed int is discarded.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import app.placeholder.Placeholder;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;


public final class ComposeLambdaK implements Function2 {

   public ComposeLambdaK(
         Placeholder placeholder,
         Modifier modifier,
         long color,
         TextStyle colors,
         TextAlign value,
         int changed,
         int changed2
   ) {
      this.placeholder = placeholder;
      this.modifier = modifier;
      this.color = color;
      this.colors = colors;
      this.value = value;
      this.changed = changed;
      this.changed2 = changed2;
   }

   public final Placeholder placeholder;
   public final Modifier modifier;
   public final long color;
   public final TextStyle colors;
   public final TextAlign value;
   public final int changed;
   public final int changed2;

   @Override
   public Object invoke(Object o, Object i) {
      Composer composer = (Composer) o;
      ((Integer) i).intValue();
      Placeholder placeholder = this.placeholder;
      Modifier modifier = this.modifier;
      long color = this.color;
      TextStyle colors = this.colors;
      TextAlign value = this.value;
      int changedMask = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      // changed2 fills TextLabel's final parameter, the same slot that ComposeLambdaG fills with 2
      // or 0 for its text kinds.
      ComposableUiHelpers.TextLabel(placeholder, modifier, color, colors, value, composer, changedMask, changed2);
      return Unit.INSTANCE;
   }
}
