/*
 * Copies the main-thread scheduler into SCHEDULER when the class is initialised. A null value or
 * any throwable is wrapped by ErrorWrapper and rethrown, so initialisation of this class fails.
 */
package scheduler.handler;

import errors.ErrorWrapper;

public abstract class MainThreadSchedulerHolder {
   public static final HandlerScheduler SCHEDULER;

   static {
      HandlerScheduler scheduler;
      try {
         scheduler = MainThreadScheduler.MAIN_SCHEDULER;
         if (scheduler == null) {
            throw new NullPointerException("Scheduler Callable returned null");
         }
      } catch (Throwable e) {
         throw ErrorWrapper.wrap(e);
      }

      SCHEDULER = scheduler;
   }
}
