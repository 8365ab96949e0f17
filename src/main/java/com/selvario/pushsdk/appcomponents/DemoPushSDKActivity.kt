/*
 * Routes a tap on a push notification. It reads the push id, URL and intent type from the
 * launching intent and asks the view model to load the notification's contents. Depending on the
 * type, it then opens a carousel, video, poll, URL or the app's launcher screen. Whenever the view
 * model's state flow reports success, a tapped event is posted with the loaded data. Several
 * branches finish this activity right after starting the next screen.
 */
package com.selvario.pushsdk.appcomponents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import org.koin.java.KoinJavaComponent.inject

class DemoPushSDKActivity : AppCompatActivity(R.layout.activity_pushsdk) {

    /**
     * Filled in onCreate from the launching intent's extras, and an absent extra becomes an empty
     * string; the show methods forward these values, so they must be read first.
     */
    private lateinit var pushId: String
    private lateinit var clickedUrl: String

    private val viewModel: PushSDKActivityViewModel by inject(PushSDKActivityViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            pushId = intent.getStringExtra("NotificationPendingIntent.EventPushId") ?: ""
            clickedUrl = intent.getStringExtra("NotificationPendingIntent.Url") ?: ""

            // The load is requested before collection starts, and the collector reacts only to the
            // Success states it sees in the flow.
            viewModel.getNotificationContents(pushId)
            collectNotificationContents()

            // The type arrives as an enum ordinal. A missing extra defaults to NONE and opens the
            // launcher activity, and an ordinal that matches none of the listed types just closes
            // this activity.
            val intentType = intent.getIntExtra(
                "NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.NONE.ordinal
            )
            if (intentType == NotificationPendingIntentProvider.Type.CAROUSEL_SHOW.ordinal) {
                showCarousel()
            } else if (intentType == NotificationPendingIntentProvider.Type.VIDEO_SHOW.ordinal) {
                showVideo()
            } else if (intentType == NotificationPendingIntentProvider.Type.POLL_SHOW.ordinal) {
                showPoll()
            } else if (intentType == NotificationPendingIntentProvider.Type.OPEN_URL.ordinal) {
                showUrl()
            } else if (intentType == NotificationPendingIntentProvider.Type.NONE.ordinal) {
                showLauncherActivity()
            } else {
                exit()
            }
        } catch (e: Exception) {
            // A failure while routing is only printed, and the activity is not finished here.
            e.printStackTrace()
        }
    }

    /**
     * Shows a toast and finishes when the view model reports no network. Callers check isFinishing
     * afterwards because finish() does not stop their own code.
     */
    private fun checkConnection() {
        if (!viewModel.isNetworkAvailable) {
            Toast.makeText(this, R.string.check_network_connection, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    private fun collectNotificationContents() {
        // Collection starts at once and runs until the activity is destroyed.
        lifecycleScope.launch {
            viewModel.stateFlow.collect { state ->
                if (state is DataState.Success) {
                    viewModel.postData(EventType.NOTIFICATION_TAPPED, state.data)
                }
            }
        }
    }

    private fun exit() {
        finish()
    }

    private fun getLauncherIntent(context: Context): Intent =
        context.packageManager.getLaunchIntentForPackage(context.packageName)!!

    private fun showCarousel() {
        val intent = Intent(this, DemoCarouselActivity::class.java)
        intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
        startActivity(intent)
        finish()
    }

    private fun showLauncherActivity() {
        startActivity(getLauncherIntent(this))
        finish()
    }

    private fun showPoll() {
        checkConnection()
        if (isFinishing) return

        // Defaults to true, so without this extra the poll opens in DemoPollActivity with the push
        // id and URL. False hands the URL to the view model without finishing here.
        val useEmbeddedWebView = intent.getBooleanExtra(
            "NotificationPendingIntent.UseEmbeddedWebView", true
        )
        if (useEmbeddedWebView) {
            val intent = Intent(this, DemoPollActivity::class.java)
            intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
            intent.putExtra("NotificationPendingIntent.Url", clickedUrl)
            startActivity(intent)
            finish()
        } else {
            viewModel.openUrl(this, clickedUrl, pushId, true, true)
        }
    }

    private fun showUrl() {
        checkConnection()
        if (isFinishing) return

        // A URL that is empty or only whitespace is not opened; the activity logs this and closes.
        if (clickedUrl.isNotEmpty() && clickedUrl.isNotBlank()) {
            viewModel.openUrl(this, clickedUrl, pushId)
        } else {
            PushLog.i("There is no url to show")
            finish()
        }
    }

    private fun showVideo() {
        val intent = Intent(this, DemoVideoActivity::class.java)
        intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
        startActivity(intent)
        finish()
    }
}
