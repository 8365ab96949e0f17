/*
 * Receives Firebase push intents and reads the message, title, image, deeplink and push_id extras.
 * It copies push_id, lang and description into a new Bundle when present. All of this goes to
 * NotificationHelper for display, but only when the message extra exists; otherwise nothing is
 * shown.
 */
package com.fennovex.motogpapp.ui.notification

import android.content.Intent
import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService

class NotificationsService : FirebaseMessagingService() {

    companion object

    override fun handleIntent(intent: Intent?) {
        super.handleIntent(intent)

        val message: String? = intent?.extras?.getString("message")

        // A push_id that is absent or not an integer falls back to the current time truncated to
        // Int. For example, "42" gives 42, while "abc" gives a time-based id.
        val notificationId: Int = intent
            ?.extras
            ?.getString("push_id")
            ?.toIntOrNull() ?: System.currentTimeMillis().toInt()

        val title: String? = intent?.extras?.getString("title")
        val image: String? = intent?.extras?.getString("image")
        val deepLink: String? = intent?.extras?.getString("deeplink")

        val extras = Bundle()
        if (intent?.extras?.containsKey("push_id") == true) {
            extras.putString("push_id", intent.extras?.getString("push_id", ""))
        }
        if (intent?.extras?.containsKey("lang") == true) {
            extras.putString("lang", intent.extras?.getString("lang", ""))
        }
        if (intent?.extras?.containsKey("description") == true) {
            extras.putString("description", intent.extras?.getString("description", ""))
        }

        message?.let { string ->
            NotificationHelper.showNotification(applicationContext, string, notificationId, title, image, deepLink, extras)
        }
    }
}
