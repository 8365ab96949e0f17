/*
 * Continuation frame for CardStyle.render. invokeSuspend stores the resumed value, sets the sign
 * bit of resultState and re-enters render with this frame as its last argument.
 */
package app.widgets2;

import app.coroutine.Continuation2;

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType;
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout;

public final class WidgetInvokeContinuation extends Continuation2 {

   public String title;
   public String subtitle;
   public Object result;
   public CardStyle owner;
   public int resultState;
   public BlazeDataSourceType dataSourceType;
   public BlazeWidgetLayout layout;
   public final CardStyle self;

   public WidgetInvokeContinuation(CardStyle self, Continuation2 continuation) {
      super(continuation);
      this.self = self;
   }

   @Override
   public Object invokeSuspend(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the top bit, so the lower bits of resultState stay
      // intact.
      resultState |= Integer.MIN_VALUE;
      return self.render(null, null, null, null, this);
   }
}
