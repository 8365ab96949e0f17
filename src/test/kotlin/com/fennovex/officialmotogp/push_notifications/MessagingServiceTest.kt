/*
 * Checks that the manifest resolves the messaging event action to MyFirebaseMessagingService. It
 * then shows that a service built by Robolectric accepts a new token and a data message without
 * throwing.
 */
package com.fennovex.officialmotogp.push_notifications

import android.content.Intent
import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    @Test
    fun pushMessagesReachTheAppsMessagingService() {
        val context = RuntimeEnvironment.getApplication()
        // setPackage limits resolution to this app's own manifest.
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName)
        val resolved = context.packageManager.resolveService(intent, 0)
        // resolveService returns null when nothing matches, so a missing declaration fails here
        // with an exception.
        assertEquals(MyFirebaseMessagingService::class.java.name, resolved.serviceInfo.name)

        // The service takes a new token and a message without acting on either.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().get()
        service.onNewToken("token")
        // bundleOf builds the raw bundle that RemoteMessage wraps; the test passes as long as
        // neither call throws.
        service.onMessageReceived(RemoteMessage(bundleOf("title" to "Race day")))
    }
}
