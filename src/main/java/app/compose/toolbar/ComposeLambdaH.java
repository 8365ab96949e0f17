/*
 * Replays one ComposableUiHelpers.StyledLabel call with the arguments it captured, so that the
 * label can recompose alone when invoked with a Composer. The passed int is unboxed and dropped.
 * The stored changed2 mask gets its low bit set and goes through updateChangedFlags. The two
 * ComposableLambda fields are handed on as plain Function2 values, which compiles because
 * ComposableLambda extends Function2.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import app.placeholder.Placeholder;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambdaH implements Function2 {

   public ComposeLambdaH(
         Placeholder placeholder,
         Modifier modifier,
         Shape listener,
         PaddingValues parcelUtils,
         long color,
         TextStyle style,
         TextStyle style2,
         ComposableLambda cache,
         ComposableLambda cache2,
         int changed2
   ) {
      this.placeholder = placeholder;
      this.modifier = modifier;
      this.listener = listener;
      this.parcelUtils = parcelUtils;
      this.color = color;
      this.style = style;
      this.style2 = style2;
      this.cache = cache;
      this.cache2 = cache2;
      this.changed2 = changed2;
   }

   public final Placeholder placeholder;
   public final Modifier modifier;
   public final Shape listener;
   public final PaddingValues parcelUtils;
   public final long color;
   public final TextStyle style;
   public final TextStyle style2;
   public final ComposableLambda cache;
   public final ComposableLambda cache2;
   public final int changed2;

   @Override
   public Object invoke(Object o, Object i) {
      Composer composer = (Composer) o;
      ((Integer) i).intValue();
      Placeholder placeholder = this.placeholder;
      Modifier modifier = this.modifier;
      Shape listener = this.listener;
      // The local names do not match the fields: style2 here holds the PaddingValues, and cache
      // below holds the second TextStyle.
      PaddingValues style2 = this.parcelUtils;
      long color = this.color;
      TextStyle style = this.style;
      TextStyle cache = this.style2;
      // The two captured ComposableLambda values go in as StyledLabel's last content arguments,
      // with cache placed before cache2.
      Function2 action = this.cache;
      Function2 defaultStickerPackOrder = this.cache2;
      // A stored changed2 of 0 enters updateChangedFlags as 1.
      int changedMask = RecomposeScopeImplKt.updateChangedFlags(changed2 | 1);
      ComposableUiHelpers.StyledLabel(placeholder, modifier, listener, style2, color, style, cache, action, defaultStickerPackOrder, composer, changedMask);
      return Unit.INSTANCE;
   }
}
