/*
 * Answers activity and foreground questions from the platform ActivityManager. The two fixed-list
 * checks each build a list of activity classes and pass it to isActivityRunning, which matches the
 * list against the top activity of each running task. activitiesNotRunning negates that result
 * over eight classes, including the demo screens. isNotificationActivityOpen uses only the five
 * non-demo classes. isRunningOnForeground does not look at tasks; it reads the importance of the
 * calling process.
 */
package com.selvario.pushsdk.business

import android.content.Context
import com.selvario.pushsdk.appcomponents.CarouselActivity
import com.selvario.pushsdk.appcomponents.DemoCarouselActivity
import com.selvario.pushsdk.appcomponents.DemoPollActivity
import com.selvario.pushsdk.appcomponents.DemoVideoActivity
import com.selvario.pushsdk.appcomponents.ImageInAppActivity
import com.selvario.pushsdk.appcomponents.PollActivity
import com.selvario.pushsdk.appcomponents.StandardInAppActivity
import com.selvario.pushsdk.appcomponents.VideoActivity

class ActivityManagerImpl(
    private val activityManager: android.app.ActivityManager,
    private val context: Context
) : ActivityManager {
    override fun activitiesNotRunning(): Boolean {
        val activityClasses = listOf(
            VideoActivity::class.java,
            DemoVideoActivity::class.java,
            PollActivity::class.java,
            CarouselActivity::class.java,
            DemoCarouselActivity::class.java,
            DemoPollActivity::class.java,
            ImageInAppActivity::class.java,
            StandardInAppActivity::class.java
        )
        return !isActivityRunning(activityClasses)
    }

    /**
     * Stops at the first match: the return true inside the inner lambda is a non-local return from
     * this method, since any is inline. The trailing false values are only lambda results.
     */
    override fun isActivityRunning(activityClasses: List<Class<*>>): Boolean {
        return try {
            val allTasks = activityManager.getRunningTasks(Int.MAX_VALUE)
            activityManager.getRecentTasks(Int.MAX_VALUE, android.app.ActivityManager.RECENT_IGNORE_UNAVAILABLE)
            allTasks.any { task ->
                val topActivityName = task.topActivity?.className

                activityClasses.any { activityClass ->
                    // Compare against the top activity of each running task
                    val activityFinalName = activityClass.canonicalName
                    // Names are compared ignoring case. A task with no top activity gives a null
                    // name, which matches no class.
                    if (activityFinalName.equals(
                            topActivityName,
                            true
                        )
                    ) return true
                    false
                }

                false
            }
        } catch (e: Exception) {
            // Any exception makes the answer false, so activitiesNotRunning then reports true.
            false
        }
    }

    override fun isNotificationActivityOpen(): Boolean {
        val activityClasses = listOf(
            VideoActivity::class.java,
            PollActivity::class.java,
            CarouselActivity::class.java,
            ImageInAppActivity::class.java,
            StandardInAppActivity::class.java
        )
        return isActivityRunning(activityClasses)
    }

    override fun isRunningOnForeground(): Boolean {
        // getMyMemoryState fills the passed object for the calling process. Only
        // IMPORTANCE_FOREGROUND or IMPORTANCE_VISIBLE count as foreground; any lower importance
        // returns false.
        val appProcessInfo = android.app.ActivityManager.RunningAppProcessInfo()
        android.app.ActivityManager.getMyMemoryState(appProcessInfo)
        val importance = appProcessInfo.importance
        return (importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE)
    }
}
