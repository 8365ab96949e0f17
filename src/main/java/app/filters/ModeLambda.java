/*
 * Wraps a status item and a selection callback as composable content; invoke chooses one of two
 * CTA renderers by classId and returns Unit.
 */
package app.filters;

import app.util2.CtaStyleUtils;

import com.fennovex.officialmotogp.sso_domain.entity.UserStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.functions.ContentFunction;

import app.runtime.ChangedFlags;
import app.runtime.Composer;

public final class ModeLambda implements ContentFunction {

   public final UserStatus $item;
   public final Function1 $onSelect;
   /**
    * Selects the renderer: 0 gives renderPrimary and any other value gives renderSecondary.
    */
   public final int classId;

   // the changed value is not kept; the composables are always called with flags 1
   public ModeLambda(UserStatus item, Function1 onSelect, int changed, int classId) {
      this.classId = classId;
      this.$item = item;
      this.$onSelect = onSelect;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      switch (this.classId) {
         case 0: {
            // Both branches compute the flags the same way and differ only in the renderer, so a
            // classId of 5 still ends up in renderSecondary.
            int flags = ChangedFlags.updateChangedFlags(1);
            CtaStyleUtils.renderPrimary(this.$item, this.$onSelect, composer, flags);
            break;
         }
         default: {
            int flags = ChangedFlags.updateChangedFlags(1);
            CtaStyleUtils.renderSecondary(this.$item, this.$onSelect, composer, flags);
            break;
         }
      }

      // Returning Unit satisfies the two-argument function contract that the caller expects.
      return Unit.INSTANCE;
   }
}
