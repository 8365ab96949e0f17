/*
 * Keeps a weak reference to the activity most recently created, started or resumed, so
 * getCurrentActivity can hand it out without holding it in memory. Every callback that sees a new
 * activity replaces the reference, and destroy clears it only for the tracked activity.
 */
package app.lifecycle.bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

object CurrentActivityTracker : Application.ActivityLifecycleCallbacks {
    var currentActivityRef: WeakReference<Activity>? = null

    /**
     * Returns null when nothing is tracked or when the activity has already been garbage
     * collected.
     */
    fun getCurrentActivity(): Activity? = currentActivityRef?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivityRef = WeakReference(activity)
        getCurrentActivity()
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check matters when an older activity is destroyed after a newer one has
        // started, because the newer reference is then kept.
        if (currentActivityRef?.get() === activity) {
            getCurrentActivity()
            currentActivityRef = null
        }
    }

    override fun onActivityPaused(activity: Activity) {
        getCurrentActivity()
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        getCurrentActivity()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        getCurrentActivity()
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivityRef = WeakReference(activity)
        getCurrentActivity()
    }

    override fun onActivityStopped(activity: Activity) {
        getCurrentActivity()
    }
}
