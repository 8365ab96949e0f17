// Plain stand-in for Firebase Analytics (Google's analytics service, not served): one instance for the
// application; it sends nothing and keeps the events it is given.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** The events given to [logEvent], in order: their names and parameters. */
    val loggedEvents = mutableListOf<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents += name to params
    }

    fun setUserId(id: String?) {}

    fun setUserProperty(name: String, value: String?) {}

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {}

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
