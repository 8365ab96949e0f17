/*
 * Events an interaction view reports to its host. Only onLoad and onCollapse have empty defaults,
 * so every other method must be implemented.
 */
package interactions.status;

import java.util.Map;

public interface InteractionCallbacks {
   void onClose();

   default void onLoad() {
   }

   void onExpand();

   default void onCollapse() {
   }

   void onReady();

   void onShow();

   void onHide();

   void onResponse(String response);

   void onResult(Map result);
}
