package app.placeholder

import android.app.Activity
import android.app.Application
import android.os.Bundle

import java.util.LinkedHashSet

/**
 * Tracks the local class names of all Activities that were created and not yet destroyed.
 */
internal class ActivityNameTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Must be assigned before these callbacks are registered, or the first one throws
     * UninitializedPropertyAccessException. Holds one entry per class name, kept in insertion
     * order.
     */
    lateinit var activeNames: LinkedHashSet<String>
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activeNames.add(activity.localClassName)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activeNames.remove(activity.localClassName)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
