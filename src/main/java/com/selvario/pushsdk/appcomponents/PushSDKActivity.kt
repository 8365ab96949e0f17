/*
 * Routes a tapped notification. It reads the push id, URL and intent type from the launching
 * intent, then starts loading the notification's contents and posts a NOTIFICATION_TAPPED event
 * when they arrive. Next it hands off to a carousel, video or poll activity, opens the URL, or
 * starts the app's launcher activity. Several routes report an "opened" event through the view
 * model. The URL-based routes check the network first and show a toast and finish when it is down.
 */
package com.selvario.pushsdk.appcomponents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.selvario.pushsdk.R
import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import org.koin.java.KoinJavaComponent

internal class PushSDKActivity :
    AppCompatActivity(R.layout.activity_pushsdk) {
    /**
     * Injected lazily through Koin, so the view model is resolved on first access in onCreate.
     */
    private val viewModel: PushSDKActivityViewModel by KoinJavaComponent.inject(
        PushSDKActivityViewModel::class.java
    )

    /**
     * Both lateinit fields are set at the start of onCreate, before any route runs; a missing
     * extra becomes an empty string.
     */
    private lateinit var pushId: String
    private lateinit var clickedUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception from reading extras or routing is printed and swallowed, so this path does
        // not finish the activity.
        try {
            pushId = intent.getStringExtra("NotificationPendingIntent.EventPushId") ?: ""
            clickedUrl = intent.getStringExtra("NotificationPendingIntent.Url") ?: ""
            viewModel.getNotificationContents(pushId)
            collectNotificationContents()

            // Dispatch on the intent type set by the notification's pending intent
            when (intent.getIntExtra(
                "NotificationPendingIntent.IntentType",
                NotificationPendingIntentProvider.Type.NONE.ordinal
            )) {
                // The extra holds an enum ordinal, so each case compares ordinals. A missing extra
                // defaults to NONE and goes to the launcher, while any other unknown number exits.
                NotificationPendingIntentProvider.Type.CAROUSEL_SHOW.ordinal -> showCarousel()
                NotificationPendingIntentProvider.Type.VIDEO_SHOW.ordinal -> showVideo()
                NotificationPendingIntentProvider.Type.POLL_SHOW.ordinal -> showPoll()
                NotificationPendingIntentProvider.Type.OPEN_URL.ordinal -> showUrl()
                NotificationPendingIntentProvider.Type.STANDARD.ordinal -> showStandard()
                NotificationPendingIntentProvider.Type.NONE.ordinal -> showLauncherActivity()
                else -> exit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * finish() does not stop the calling method, so callers must check isFinishing after this.
     */
    private fun checkConnection() {
        if (viewModel.isNetworkAvailable.not()) {
            Toast.makeText(this, R.string.check_network_connection, Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    @Suppress("ThrowableNotThrown")
    private fun collectNotificationContents() {
        // Collection pauses while the lifecycle is below CREATED and ends when the activity is
        // destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.stateFlow.collect { state ->
                if (state is DataState.Success) {
                    viewModel.postData(EventType.NOTIFICATION_TAPPED, state.data)
                }
            }

        }
    }

    private fun exit() {
        viewModel.onNotificationEvent(pushId, "opened")
        // Also removes the task from the recents list.
        finishAndRemoveTask()
    }

    private fun getLauncherIntent(context: Context): Intent {
        // The !! throws when the package has no launch entry; both callers run inside onCreate's
        // try, so that case ends in the printed stack trace.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    private fun showCarousel() {
        // Show carousel activity
        val intent = Intent(this, CarouselActivity::class.java)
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
        val webView =
            intent.getBooleanExtra("NotificationPendingIntent.UseEmbeddedWebView", true)
        if (webView) {
            // Show poll activity
            val intent = Intent(this, PollActivity::class.java)
            intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
            intent.putExtra("NotificationPendingIntent.Url", clickedUrl)
            startActivity(intent)
            finish()
        } else {
            // Only this external branch reports "opened" here before opening the URL.
            viewModel.onNotificationEvent(pushId, "opened")
            viewModel.openUrl(this, clickedUrl, pushId, true)
        }
    }

    private fun showStandard() {
        viewModel.onNotificationEvent(pushId, "opened")
        startActivity(getLauncherIntent(this))
        finish()
    }

    private fun showUrl() {
        checkConnection()
        if (isFinishing) return
        viewModel.onNotificationEvent(pushId, "opened")
        // A URL that is empty or only whitespace, including the default for a missing extra, is
        // logged and ends the activity.
        if (clickedUrl.isNotEmpty() && clickedUrl.isNotBlank()) {
            viewModel.openUrl(this, clickedUrl, pushId)
        } else {
            PushLog.i("There is no url to show")
            finish()
        }
    }

    private fun showVideo() {
        // Unlike the poll route, only the push id is forwarded, not the URL.
        val intent = Intent(this, VideoActivity::class.java)
        intent.putExtra("NotificationPendingIntent.EventPushId", pushId)
        startActivity(intent)
        finish()
    }
}
