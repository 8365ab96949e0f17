package app.alarm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.fennovex.officialmotogp.R

/**
 * The session alarms' side of the application (AppComponent id 0, injected into MotoGpApplication):
 * the notification channel that the alarm receiver posts a rung alarm on ("alarm_id"), which the
 * system needs before it shows the alarm.
 */
class EventAlarmHandler(private val context: Context) {
    fun createNotificationChannel() {
        val channel = NotificationChannel(
            CHANNEL_ID,
            context.getString(R.string.session_alarm_title),
            NotificationManager.IMPORTANCE_HIGH,
        )
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }

    companion object {
        /** The channel of AlarmReceiver's notifications. */
        const val CHANNEL_ID = "alarm_id"
    }
}
