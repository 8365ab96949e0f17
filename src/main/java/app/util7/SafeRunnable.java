/*
 * Serves as a Runnable base that runs a subclass's doWork and logs any Exception instead of
 * letting it escape. When done, it counts down a one-shot latch so other threads can wait for
 * completion.
 */
package app.util7;

import java.util.concurrent.CountDownLatch;

public abstract class SafeRunnable implements Runnable {
    public volatile String errorMessage;
    public final CountDownLatch latch = new CountDownLatch(1);

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            System.currentTimeMillis();
            doWork();
        } catch (Exception e) {
            // A subclass can set errorMessage to choose the log text; a null or empty value falls
            // back to a generic message.
            String str = this.errorMessage;
            if (str == null || str.isEmpty()) {
                str = "SafeRunnable run exception";
            }
            SafetyUtil.logError(1000, str, e, true);
        } finally {
            System.currentTimeMillis();
            // Sits in finally, so the latch is released even when doWork throws.
            this.latch.countDown();
        }
    }
}
