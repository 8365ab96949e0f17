/*
 * Lets one Function0 class stand for seven different view events: the index fixed at construction
 * picks which InteractionCallbacks method runs on invoke. The owner's callbacks field is read on
 * each call, not at construction, so callbacks set or cleared later are honoured, and a null value
 * makes the call do nothing. Every branch returns Unit.
 */
package interactions.status;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Forwards to the owner's callback selected by index.
public final class CallbackDispatcher implements Function0 {
   public final int index;
   public final HtmlInteractionView owner;

   public CallbackDispatcher(HtmlInteractionView htmlInteractionView, int index) {
      this.index = index;
      this.owner = htmlInteractionView;
   }

   @Override
   public final Object invoke() {
      // Index mapping: 0 show, 1 ready, 2 load, 3 collapse, 4 expand, 5 close. Any other value,
      // such as 6 or -1, falls to the default and calls hide.
      switch (this.index) {
         case 0:
               InteractionCallbacks callbacks = this.owner.callbacks;
               if (callbacks != null) {
                  callbacks.onShow();
               }

               return Unit.INSTANCE;
         case 1:
               callbacks = this.owner.callbacks;
               if (callbacks != null) {
                  callbacks.onReady();
               }

               return Unit.INSTANCE;
         case 2:
               callbacks = this.owner.callbacks;
               if (callbacks != null) {
                  callbacks.onLoad();
               }

               return Unit.INSTANCE;
         case 3:
               callbacks = this.owner.callbacks;
               if (callbacks != null) {
                  callbacks.onCollapse();
               }

               return Unit.INSTANCE;
         case 4:
               callbacks = this.owner.callbacks;
               if (callbacks != null) {
                  callbacks.onExpand();
               }

               return Unit.INSTANCE;
         case 5:
               callbacks = this.owner.callbacks;
               if (callbacks != null) {
                  callbacks.onClose();
               }

               return Unit.INSTANCE;
         default:
               callbacks = this.owner.callbacks;

               if (callbacks != null) {
                  callbacks.onHide();
               }

               return Unit.INSTANCE;
      }
   }
}
