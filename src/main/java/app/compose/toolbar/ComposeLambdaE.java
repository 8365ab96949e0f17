/*
 * Holds every argument of one ComposableUiHelpers.ItemCard call and replays that call when it is
 * invoked with a Composer, so the card can recompose on its own. The int argument is unboxed and
 * then discarded. Two changed masks are passed on: the first has its low bit set before
 * updateChangedFlags, and the second goes through updateChangedFlags exactly as stored.
 * defaultFlags is forwarded untouched.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.Shape;

import app.placeholder.Placeholder;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ComposeLambdaE implements Function2 {

   public ComposeLambdaE(
         Placeholder placeholder,
         Modifier modifier,
         Shape listener,
         int iconRes,
         PaddingValues parcelUtils,
         long backgroundColor,
         long borderColor,
         boolean selected,
         boolean enabled,
         Function3 content,
         Function0 onClick,
         int changed,
         int changed2,
         int defaultFlags
   ) {
      this.placeholder = placeholder;
      this.modifier = modifier;
      this.listener = listener;
      this.iconRes = iconRes;
      this.parcelUtils = parcelUtils;
      this.backgroundColor = backgroundColor;
      this.borderColor = borderColor;
      this.selected = selected;
      this.enabled = enabled;
      this.content = content;
      this.onClick = onClick;
      this.changed = changed;
      this.changed2 = changed2;
      this.defaultFlags = defaultFlags;
   }

   public final Placeholder placeholder;
   public final Modifier modifier;
   public final Shape listener;
   public final int iconRes;
   public final PaddingValues parcelUtils;
   public final long backgroundColor;
   public final long borderColor;
   public final boolean selected;
   public final boolean enabled;
   public final Function3 content;
   public final Function0 onClick;
   public final int changed;
   public final int changed2;
   public final int defaultFlags;

   @Override
   public Object invoke(Object o, Object i2) {
      Composer composer = (Composer) o;
      ((Integer) i2).intValue();
      Placeholder node = placeholder;
      int title = changed;
      // Only this first mask has its low bit forced; for example, a stored changed of 6 enters
      // updateChangedFlags as 7.
      int changedMask = RecomposeScopeImplKt.updateChangedFlags(title | 1);
      int data = changed2;
      // Unlike the first mask, changed2 gets no added bit, so its value reaches updateChangedFlags
      // just as the caller stored it.
      int defaultMask = RecomposeScopeImplKt.updateChangedFlags(data);
      // The Composer sits just before the three masks, and the other values keep the constructor's
      // order.
      ComposableUiHelpers.ItemCard(node, modifier, listener, iconRes, parcelUtils, backgroundColor, borderColor, selected, enabled, content, onClick, composer, changedMask, defaultMask, defaultFlags);
      return Unit.INSTANCE;
   }
}
