// Stand-in for Firebase Cloud Messaging's service base class (Google's firebase-messaging, which no
// registry here serves). No push service delivers anything on this machine, so nothing calls the
// app's overrides but the app itself.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onNewToken(token: String) {}

    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
