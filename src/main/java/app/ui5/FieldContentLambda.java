/*
 * Saves all fourteen arguments of UiComponentsKt.ClickableTextButton so the call can be repeated
 * with a new Composer. invoke ignores its own changed argument and rebuilds both flag words from
 * the saved values before it calls through.
 */
package app.ui5;

import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.layout.ColorPalette;

import app.material.FieldColors;

import app.graphics.ModalContentState;

import app.functions.ContentFunction;

import app.runtime.ChangedFlags;
import app.runtime.Composer;

public final class FieldContentLambda implements ContentFunction {
   public final int $$changed;
   public final int $$changed1;
   /**
    * $$default is forwarded unchanged, unlike the two changed words, which both pass through
    * updateChangedFlags.
    */
   public final int $$default;
   public final Modifier2 $modifier;
   public final String $value;
   public final ColorPalette $textStyle;
   public final boolean $enabled;
   public final Function0 $onClick;
   public final boolean $readOnly;
   public final boolean $singleLine;
   public final FieldColors $colors;
   /**
    * Separate from $$changed: it is a plain argument passed in the tenth position, not one of the
    * flag words rebuilt in invoke.
    */
   public final int $$changedFlags;

   public final ModalContentState $visualTransformation;
   public final ContentFunction $placeholder;

   public FieldContentLambda(Modifier2 $modifier, String $value, boolean $enabled, boolean $readOnly, boolean $singleLine, ModalContentState $visualTransformation, FieldColors $colors, ColorPalette $textStyle, ContentFunction $placeholder, int $$changedFlags, Function0 $onClick, int $$changed, int $$changed1, int $$default) {
      this.$modifier = $modifier;
      this.$value = $value;
      this.$enabled = $enabled;
      this.$readOnly = $readOnly;
      this.$singleLine = $singleLine;
      this.$visualTransformation = $visualTransformation;
      this.$colors = $colors;
      this.$textStyle = $textStyle;
      this.$placeholder = $placeholder;
      this.$$changedFlags = $$changedFlags;
      this.$onClick = $onClick;
      this.$$changed = $$changed;
      this.$$changed1 = $$changed1;
      this.$$default = $$default;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The first word has bit 0 forced on before it is mapped, so a stored 8 becomes 9; the
      // second word goes through updateChangedFlags as stored, with no OR.
      int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
      int changed1 = ChangedFlags.updateChangedFlags(this.$$changed1);
      // The composer sits between $onClick and the flag words, which matches the
      // ClickableTextButton parameter order.
      UiComponentsKt.ClickableTextButton(this.$modifier, this.$value, this.$enabled, this.$readOnly, this.$singleLine, this.$visualTransformation, this.$colors, this.$textStyle, this.$placeholder, this.$$changedFlags, this.$onClick, composer, changed, changed1, this.$$default);
      return Unit.INSTANCE;
   }
}
