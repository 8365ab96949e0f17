/*
 * Stores the arguments of UiComponentsKt.IconTextButton so the call can be made again with a later
 * Composer. invoke drops its incoming changed argument and forwards the saved flags, setting the
 * lowest bit of $$changed first.
 */
package app.ui5;

import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.layout.ColorPalette;

import app.placeholder.TextValue;

import app.functions.ContentFunction;

import app.runtime.ChangedFlags;
import app.runtime.Composer;

public final class ControlLambda implements ContentFunction {
   public final boolean $checked;
   public final int $$changed;
   public final int $$changed1;
   public final boolean $enabled;
   public final ColorPalette $colors;
   public final Function0 $onClick;
   public final TextValue $leading;
   public final Modifier2 $iconTint;
   public final boolean $selected;

   /**
    * The constructor parameters follow the order of the IconTextButton call in invoke, not the
    * order in which the fields are declared.
    */
   public ControlLambda(TextValue $leading, Modifier2 $iconTint, boolean $enabled, boolean $selected, boolean $checked, ColorPalette $colors, Function0 $onClick, int $$changed, int $$changed1) {
      this.$leading = $leading;
      this.$iconTint = $iconTint;
      this.$enabled = $enabled;
      this.$selected = $selected;
      this.$checked = $checked;
      this.$colors = $colors;
      this.$onClick = $onClick;
      this.$$changed = $$changed;
      this.$$changed1 = $$changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // Only $$changed gets the OR with 1, so a stored 4 becomes 5, while $$changed1 is passed on
      // exactly as stored.
      int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
      UiComponentsKt.IconTextButton(this.$leading, this.$iconTint, this.$enabled, this.$selected, this.$checked, this.$colors, this.$onClick, composer, changed, this.$$changed1);
      return Unit.INSTANCE;
   }
}
