/*
 * Holds one HandlerScheduler on the main looper, created when this class is first initialised.
 */
package scheduler.handler;

import android.os.Handler;
import android.os.Looper;

public abstract class MainThreadScheduler {
   public static final HandlerScheduler MAIN_SCHEDULER = new HandlerScheduler(new Handler(Looper.getMainLooper()));
}
