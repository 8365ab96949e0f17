/*
 * Turns an alarm broadcast into a notification that opens the app when tapped. The message extra
 * becomes the text, and a boolean extra picks one of two deep links. The launch intent built from
 * that link is wrapped in a one-shot, immutable PendingIntent. With a null context, nothing is
 * posted.
 */
package com.fennovex.officialmotogp.event_alarm_data.broadcast

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.fennovex.officialmotogp.R
import app.compose2.createNavigationHelper
import androidx.core.app.NotificationCompat

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        intent ?: return
        // With no message, no notification is posted.
        val alarmMessage = intent.getStringExtra("extra_message") ?: return
        // A missing extra counts as false, so the home deep link is used.
        val isVideoPassAlarm = intent.getBooleanExtra("extra_is_redirect_to_video_pass", false)
        val deepLink = if (isVideoPassAlarm) {
            "motogp://draneRen"
        } else {
            "motogp://home_root"
        }

        val pendingIntent: PendingIntent? = context?.let {
            val navigationHelper = it.createNavigationHelper()
            val appRequest =
                navigationHelper.buildIntent(
                    url = Uri.parse(deepLink),
                    entryPoint = "com.fennovex.officialmotogp.SplashActivity"
                ).apply {
                    // Setting the package keeps the launch inside this app, and CLEAR_TOP closes
                    // activities above an existing copy of the target.
                    setPackage(navigationHelper.context.packageName)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            PendingIntent.getActivity(
                /* context = */ navigationHelper.context,
                /* requestCode = */ 100,
                /* intent = */ appRequest,
                /* flags = */
                PendingIntent.FLAG_ONE_SHOT or
                        PendingIntent.FLAG_IMMUTABLE,
            )
        }


        context?.let {
            val notificationManager = it.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            @Suppress("DEPRECATION")
            val notification = NotificationCompat.Builder(it, "alarm_id")
                .setSmallIcon(R.drawable.ic_mgp_logo_secondary_on_light)
                .setContentTitle(it.getString(R.string.session_alarm_title))
                .setContentText(alarmMessage)
                .setContentIntent(pendingIntent)
                .setPriority(1)
                .build()

            // Because the id is fixed at 1, a later alarm replaces the previous notification
            // instead of adding another.
            notificationManager.notify(1, notification)
        }

    }
}
