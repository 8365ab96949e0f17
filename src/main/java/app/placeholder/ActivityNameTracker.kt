/*
 * Keeps a set of Activity local class names that have at least one live instance, counting
 * instances per name so destroying one instance does not drop a name that another instance still
 * holds open.
 */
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
     * Must be assigned before the first lifecycle callback arrives, or any access throws;
     * iteration follows the order in which names were added.
     */
    lateinit var activeNames: LinkedHashSet<String>
    private val liveCounts = HashMap<String, Int>()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val name = activity.localClassName
        liveCounts[name] = (liveCounts[name] ?: 0) + 1
        activeNames.add(name)
    }

    override fun onActivityDestroyed(activity: Activity) {
        val name = activity.localClassName
        // A name with no recorded count defaults to 1, so it drops to 0 and is removed; two
        // creates then one destroy leave a count of 1 and keep the name.
        val remaining = (liveCounts[name] ?: 1) - 1
        if (remaining > 0) {
            liveCounts[name] = remaining
        } else {
            liveCounts.remove(name)
            activeNames.remove(name)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
