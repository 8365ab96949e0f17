/*
 * Captures a context, its ActivityManager and a wrapper around the display metrics. scale is 1
 * unless the system reports a low-RAM device, in which case it becomes 0.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryInfo {
    public final Context context;
    public final ActivityManager activityManager;
    public final ObjectWrapper displayWrapper;
    public float scale = 1.0f;

    public MemoryInfo(Context context) {
        this.context = context;
        // "activity" is the value of Context.ACTIVITY_SERVICE, so the cast to ActivityManager
        // holds.
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        this.activityManager = activityManager;
        this.displayWrapper = new ObjectWrapper(context.getResources().getDisplayMetrics(), 0);
        if (activityManager.isLowRamDevice()) {
            this.scale = 0.0f;
        }
    }
}
