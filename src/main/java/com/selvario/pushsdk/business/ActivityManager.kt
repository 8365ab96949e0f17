/*
 * Checks whether given activities are running and whether the app is in the foreground.
 */
package com.selvario.pushsdk.business

interface ActivityManager {
    fun activitiesNotRunning(): Boolean
    fun isActivityRunning(activityClasses: List<Class<*>>): Boolean
    fun isRunningOnForeground(): Boolean
    fun isNotificationActivityOpen(): Boolean
}
