/*
 * Worker that posts tasks to a Handler and can cancel all of them at once. Each message carries
 * the worker as its obj, so dispose can drop every pending message with one
 * removeCallbacksAndMessages call. The volatile disposed flag makes a dispose on one thread
 * visible to schedule on another. After disposal, schedule posts nothing and returns
 * EmptyDisposable.
 */
package scheduler.handler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import disposables.Disposable;
import internal.EmptyDisposable;
import reactive.Worker;

public final class HandlerWorker extends Worker {
   public final Handler handler;
   public volatile boolean disposed;

   public HandlerWorker(Handler handler) {
      this.handler = handler;
   }

   @Override
   public final void dispose() {
      this.disposed = true;
      // Messages posted by this worker carry it as their token.
      this.handler.removeCallbacksAndMessages(this);
   }

   @Override
   public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      EmptyDisposable empty = EmptyDisposable.INSTANCE;
      if (unit == null) {
         throw new NullPointerException("unit == null");
      } else if (this.disposed) {
         // Scheduling on a disposed worker is a no-op rather than an error.
         return empty;
      } else {
         Handler handler = this.handler;
         HandlerRunnable scheduled = new HandlerRunnable(handler, runnable);
         Message message = Message.obtain(handler, scheduled);
         // The tag must be set before sending; without it, dispose would not find this message and
         // it would still run.
         message.obj = this;
         this.handler.sendMessageDelayed(message, unit.toMillis(delay));
         // The worker may have been disposed while the message was being posted.
         if (this.disposed) {
            this.handler.removeCallbacks(scheduled);
            return empty;
         }
         return scheduled;
      }
   }
}
