/*
 * Holds every argument of one ComposableUiHelpers.IconActionItem call and replays that call when
 * Compose invokes it with a Composer. The arguments run from the Placeholder, Modifier and Shape
 * through iconWeight, two resource ids, padding, three colors and four state booleans to the click
 * and long-click callbacks. The passed int is unboxed only to be discarded. changed gets its low
 * bit and goes through updateChangedFlags, while defaultFlags is forwarded untouched.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.graphics.Shape;

import app.placeholder.Placeholder;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ComposeLambdaM implements Function2 {

   public ComposeLambdaM(
         Placeholder placeholder,
         Modifier modifier,
         Shape listener,
         float iconWeight,
         int iconRes,
         int labelRes,
         PaddingValues parcelUtils,
         long backgroundColor,
         long tintColor,
         long borderColor,
         boolean selected,
         boolean enabled,
         boolean loading,
         boolean visible,
         Function0 onClick,
         Function0 onLongClick,
         int changed,
         int defaultFlags
   ) {
      this.placeholder = placeholder;
      this.modifier = modifier;
      this.listener = listener;
      this.iconWeight = iconWeight;
      this.iconRes = iconRes;
      this.labelRes = labelRes;
      this.parcelUtils = parcelUtils;
      this.backgroundColor = backgroundColor;
      this.tintColor = tintColor;
      this.borderColor = borderColor;
      this.selected = selected;
      this.enabled = enabled;
      this.loading = loading;
      this.visible = visible;
      this.onClick = onClick;
      this.onLongClick = onLongClick;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public final Placeholder placeholder;
   public final Modifier modifier;
   public final Shape listener;
   public final float iconWeight;
   public final int iconRes;
   public final int labelRes;
   public final PaddingValues parcelUtils;
   public final long backgroundColor;
   public final long tintColor;
   public final long borderColor;
   public final boolean selected;
   public final boolean enabled;
   public final boolean loading;
   public final boolean visible;
   public final Function0 onClick;
   public final Function0 onLongClick;
   public final int changed;
   public final int defaultFlags;

   @Override
   public Object invoke(Object o, Object i) {
      Composer composer = (Composer) o;
      ((Integer) i).intValue();
      // A changed of 0 becomes 1, so the value fed to updateChangedFlags always has its low bit
      // set.
      int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      // The three long colors go in as background, tint and border, and the booleans as selected,
      // enabled, loading and visible, matching the constructor's order.
      ComposableUiHelpers.IconActionItem(
            placeholder, modifier, listener, iconWeight, iconRes, labelRes,
            parcelUtils, backgroundColor, tintColor, borderColor, selected, enabled, loading,
            visible, onClick, onLongClick, composer, updatedChanged, defaultFlags
      );
      return Unit.INSTANCE;
   }
}
