/*
 * Scheduler that runs work on the thread of a given Android Handler. schedule posts a
 * HandlerRunnable as a delayed message and returns it as the Disposable. createWorker hands out
 * HandlerWorkers that share the same handler.
 */
package scheduler.handler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import disposables.Disposable;
import reactive.Scheduler;
import reactive.Worker;

public final class HandlerScheduler extends Scheduler {
   public final Handler handler;

   public HandlerScheduler(Handler handler) {
      this.handler = handler;
   }

   @Override
   public final Worker createWorker() {
      return new HandlerWorker(this.handler);
   }

   @Override
   public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
      if (unit == null) {
         throw new NullPointerException("unit == null");
      } else {
         Handler handler = this.handler;
         HandlerRunnable scheduled = new HandlerRunnable(handler, runnable);
         // The delay is converted with toMillis, which truncates: 1500 microseconds becomes 1 ms,
         // and anything under 1 ms runs without delay.
         handler.sendMessageDelayed(Message.obtain(handler, scheduled), unit.toMillis(delay));
         return scheduled;
      }
   }
}
