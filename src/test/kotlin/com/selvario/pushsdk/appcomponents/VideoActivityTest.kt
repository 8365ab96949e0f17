/*
 * Checks that a video push is downloaded into app storage and that VideoActivity plays it from
 * that file. PushMessageWorker fetches the payload and then the media from the test server; the
 * file lands in a folder under filesDir named after the push id, and the player's current item
 * points at that file path.
 */
package com.selvario.pushsdk.appcomponents

import android.content.Intent
import androidx.media3.ui.PlayerView
import androidx.work.workDataOf
import com.google.gson.Gson
import com.selvario.pushsdk.R
import com.selvario.pushsdk.awaitMain
import com.selvario.pushsdk.business.PushMessageWorker
import com.selvario.pushsdk.offMain
import com.selvario.pushsdk.SdkTest
import com.selvario.pushsdk.startSdkKoin
import com.selvario.pushsdk.workerParameters
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoActivityTest : SdkTest() {

    @Test
    fun videoPushIsDownloadedAndPlayedFromItsFile() {
        // The single content has mediaType VIDEO, with a downloadUrl on the same server.
        server.give("/payload/v-1", """{"notification":{"id":"v-1","title":"Onboard lap","message":"Ride along","type":"VIDEO","ttl":60,
            "contents":[{"id":"vid","name":"lap","mediaType":"VIDEO","presentation":"DEFAULT","defaultContent":true,
              "downloadUrl":"${server.url}media/lap.mp4","sortOrder":0,"width":640,"height":360,
              "options":{"allowScrubbing":true,"fullScreen":false,"buttons":[],"webpageModals":[]}}],
            "personalisation":[],"time":0},"inApp":null,"renderOptions":null,"geofence":null}""")
        // The body is plain text; the download is checked byte for byte, and its contents are
        // never decoded as video.
        server.give("/media/lap.mp4", "not really a video", contentType = "video/mp4")
        server.give("POST /v1/notification/event", """{"eventId":"e-7"}""")
        startSdkKoin(app, server.url + "v1/")
        // The worker runs off the main thread while the main looper keeps turning, so work it
        // posts there can finish.
        offMain { runBlocking { PushMessageWorker(app, Gson(), 6, workerParameters(workDataOf("root" to server.url + "payload/v-1"))).doWork() } }
        val file = File(File(app.filesDir, "v-1"), "lap.mp4")
        // Same text back means the response was saved as it was received.
        assertEquals("not really a video", file.readText())

        val intent = Intent(app, VideoActivity::class.java).putExtra("NotificationPendingIntent.EventPushId", "v-1")
        val activity = Robolectric.buildActivity(VideoActivity::class.java, intent).setup().get()
        val playerView = activity.findViewById<PlayerView>(R.id.exoplayerView)
        // The player is attached and given its item asynchronously, so the test waits for a
        // current item.
        awaitMain { playerView.player?.currentMediaItem != null }
        // Comparing paths shows the media is played from the downloaded file, not from the server
        // URL.
        assertEquals(file.path, playerView.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
    }
}
