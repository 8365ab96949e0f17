/*
 * Checks that the poll screen loads the URL from its intent into a WebView with a JavaScript
 * bridge named PushSDK. An assign message sent through the bridge enqueues SubscribeTagWorker with
 * the tag's name, and the close button finishes the activity.
 */
package com.selvario.pushsdk.appcomponents

import android.content.Intent
import android.webkit.WebView
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.SubscribeTagWorker
import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.enqueuedInput
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PollActivityTest : SdkTest() {

    @Test
    fun pollPageIsLoadedAndItsTagAnswerSubscribesTheDevice() {
        startSdkKoin(app, "http://localhost/v1/")
        // The push id and URL are passed in the same extras that the SDK's pending intents use.
        val intent = Intent(app, PollActivity::class.java)
            .putExtra("NotificationPendingIntent.EventPushId", "poll-1")
            .putExtra("NotificationPendingIntent.Url", "https://polls.example.org/q/1")
        val activity = Robolectric.buildActivity(PollActivity::class.java, intent).setup().get()

        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView))
        assertEquals("https://polls.example.org/q/1", webView.lastLoadedUrl)
        // The bridge object registered under "PushSDK" is what page scripts would call.
        val bridge = webView.getJavascriptInterface("PushSDK") as WebViewBridgeService
        // An assign event with a tagName should enqueue a subscription for that tag.
        bridge.emitTagEvent("""{"type":"assign","data":{"tagName":"team-ducati"}}""")
        // The work is enqueued asynchronously, so the test polls WorkManager's database until the
        // input's tag matches.
        awaitMain { enqueuedInput(app, SubscribeTagWorker::class.java)?.getString("tag") == "team-ducati" }

        activity.findViewById<android.view.View>(R.id.close_button).performClick()
        // Checked straight after the click, so finishing must happen synchronously in the click
        // handler.
        assertEquals(true, activity.isFinishing)
    }
}
