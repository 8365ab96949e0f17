package com.fennovex.officialmotogp.push_notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Both overrides replace the base handlers, so token refreshes and incoming messages are dropped.
 */
class MyFirebaseMessagingService : FirebaseMessagingService() {

    // The refreshed token is not used.
    override fun onNewToken(token: String) {
    }

    // Incoming messages are not handled here.
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
    }
}
