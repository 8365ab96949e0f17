/*
 * Captures every argument of a ComposableUiHelpers.ButtonRow call so that Compose can replay the
 * call. invoke takes a Composer and an int, unboxes and ignores the int, and calls ButtonRow again
 * with the stored values. The stored changed mask gets its low bit set and goes through
 * updateChangedFlags, while defaultFlags passes through unchanged.
 */
package app.compose.toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.graphics.Color;


public final class ComposeLambdaA implements Function2 {

   public ComposeLambdaA(
         Modifier modifier,
         TextStyle colors,
         long color,
         Color tint,
         Function2 firstContent,
         Function3 secondContent,
         int changed,
         int defaultFlags) {
      this.modifier = modifier;
      this.colors = colors;
      this.color = color;
      this.tint = tint;
      this.firstContent = firstContent;
      this.secondContent = secondContent;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public final Modifier modifier;
   public final TextStyle colors;
   public final long color;
   public final Color tint;
   public final Function2 firstContent;
   public final Function3 secondContent;
   public final int changed;
   public final int defaultFlags;

   @Override
   public Object invoke(Object o, Object o2) {
      Composer composer = (Composer) o;
      ((Integer) o2).intValue();
      // For example, a stored changed of 4 enters updateChangedFlags as 5.
      int y = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      ComposableUiHelpers.ButtonRow(
            modifier, colors, color, tint,
            firstContent, secondContent, composer, y, defaultFlags
      );
      return Unit.INSTANCE;
   }
}
