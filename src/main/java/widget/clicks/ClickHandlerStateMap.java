/*
 * Gives a switch over the click handler state fixed case numbers. HANDLED_BY_APP maps to 1 and
 * SDK_SHOULD_HANDLE to 2, and every other ordinal stays 0.
 */
package widget.clicks;

import com.ixsafen.fenrinex.delegates.models.BlazeWidgetItemClickHandlerState;

// Maps each click handler state's ordinal to its switch case number.
public abstract class ClickHandlerStateMap {
   public static final int[] $SwitchMap$com$blaze$fenrinex$delegates$models$BlazeWidgetItemClickHandlerState;

   static {
      // The array is sized by the enum's run-time value count, so every present ordinal has a
      // slot.
      int[] cases = new int[BlazeWidgetItemClickHandlerState.values().length];
      try {
         cases[BlazeWidgetItemClickHandlerState.HANDLED_BY_APP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         cases[BlazeWidgetItemClickHandlerState.SDK_SHOULD_HANDLE.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }
      $SwitchMap$com$blaze$fenrinex$delegates$models$BlazeWidgetItemClickHandlerState = cases;
   }
}
