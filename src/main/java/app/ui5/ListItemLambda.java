/*
 * Keeps the arguments of UiComponentsKt.ColoredLabel so the call can be made again with a fresh
 * Composer. invoke discards its incoming changed value and sends the stored flags, with bit 0 of
 * $$changed set.
 */
package app.ui5;

import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.placeholder.TextValue;

import app.functions.ContentFunction;

import app.runtime.ChangedFlags;
import app.runtime.Composer;

public final class ListItemLambda implements ContentFunction {
   public final int $$changed;
   public final int $$changed1;
   public final TextValue $leading;
   public final Modifier2 $modifier;
   public final boolean $enabled;
   public final ButtonStyle $style;
   /**
    * Stored as a raw long and passed straight through to ColoredLabel.
    */
   public final long $elevation$delegate;
   public final ContentFunction $trailing;
   public final Function0 $onClick;

   public ListItemLambda(TextValue $leading, Modifier2 $modifier, boolean $enabled, ButtonStyle $style, long $elevation$delegate, ContentFunction $trailing, Function0 $onClick, int $$changed, int $$changed1) {
      this.$leading = $leading;
      this.$modifier = $modifier;
      this.$enabled = $enabled;
      this.$style = $style;
      this.$elevation$delegate = $elevation$delegate;
      this.$trailing = $trailing;
      this.$onClick = $onClick;
      this.$$changed = $$changed;
      this.$$changed1 = $$changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // ORing with 1 forces the lowest bit on, so a stored 2 becomes 3; $$changed1 is sent
      // unmodified.
      int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
      UiComponentsKt.ColoredLabel(this.$leading, this.$modifier, this.$enabled, this.$style, this.$elevation$delegate, this.$trailing, this.$onClick, composer, changed, this.$$changed1);
      return Unit.INSTANCE;
   }
}
