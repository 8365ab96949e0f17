/*
 * Captures every argument of UiComponentsKt.LabelledItem so the composable can be called again
 * later with a new Composer. invoke ignores the changed value it receives and passes the stored
 * flags instead, with bit 0 of the first word forced on before updateChangedFlags.
 */
package app.ui5;

import app.modifier.Modifier2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.placeholder.Placeholder;

import app.functions.ContentFunction;

import app.runtime.ChangedFlags;
import app.runtime.Composer;

public final class ChipLambda implements ContentFunction {
   /**
    * $$changed and $$changed1 hold the flag words from the original call; only the first one is
    * adjusted before it is reused.
    */
   public final int $$changed;
   public final int $$changed1;
   public final Placeholder $border;
   public final Modifier2 $modifier;
   public final boolean $enabled;
   public final ButtonStyle $style;
   public final ContentFunction $content;
   public final long $shape$delegate;
   public final long $elevation$delegate;
   public final Function0 $onClick;

   public ChipLambda(Placeholder $border, Modifier2 $modifier, boolean $enabled, ButtonStyle $style, ContentFunction $content, long $shape$delegate, long $elevation$delegate, Function0 $onClick, int $$changed, int $$changed1) {
      this.$border = $border;
      this.$modifier = $modifier;
      this.$enabled = $enabled;
      this.$style = $style;
      this.$content = $content;
      this.$shape$delegate = $shape$delegate;
      this.$elevation$delegate = $elevation$delegate;
      this.$onClick = $onClick;
      this.$$changed = $$changed;
      this.$$changed1 = $$changed1;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // ORing with 1 sets the lowest bit, so a stored 6 becomes 7 before updateChangedFlags maps
      // it.
      int changed = ChangedFlags.updateChangedFlags(this.$$changed | 1);
      UiComponentsKt.LabelledItem(this.$border, this.$modifier, this.$enabled, this.$style, this.$content, this.$shape$delegate, this.$elevation$delegate, this.$onClick, composer, changed, this.$$changed1);
      return Unit.INSTANCE;
   }
}
