package com.fennovex.motogpapp.di.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The view models' analytics (written from their calls, no file had it): a screen view and the
 * signed-in user go to Firebase Analytics.
 */
class Analytics(context: Context) {

    private val firebase = FirebaseAnalytics.getInstance(context)

    fun trackScreen(screen: AnalyticsScreen) {
        firebase.logEvent("screen_view", Bundle().apply { putString("screen_name", screen.name) })
    }

    /** A null user (after a sign-out) clears the user of later events. */
    fun setUser(user: String?) {
        firebase.setUserId(user)
    }
}
