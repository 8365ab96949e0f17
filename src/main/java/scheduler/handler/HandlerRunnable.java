/*
 * Task posted to an Android Handler that dispose cancels by removing it from that handler, which
 * has no effect once it has run. Exceptions from the wrapped task go to
 * BaseHelper.handleUndeliverable instead of reaching the handler's thread.
 */
package scheduler.handler;

import android.os.Handler;

import disposables.Disposable;
import utils.BaseHelper;

public final class HandlerRunnable implements Runnable, Disposable {
   public final Handler handler;
   public final Runnable runnable;

   public HandlerRunnable(Handler handler, Runnable runnable) {
      this.handler = handler;
      this.runnable = runnable;
   }

   @Override
   public final void dispose() {
      this.handler.removeCallbacks(this);
   }

   @Override
   public final void run() {
      try {
         this.runnable.run();
      } catch (Throwable e) {
         BaseHelper.handleUndeliverable(e);
      }

   }
}
