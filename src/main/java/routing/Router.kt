package routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.navigation.Navigator
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsEffect

/**
 * Carries out the event details' effects: an alarm that needs the exact alarms permission opens the system's
 * setting for it; the default tab is the state's own first tab, so opening it asks for nothing more.
 */
class Router(private val context: Context) {
    fun handle(effect: EventDetailsEffect, navigator: Navigator) {
        when (effect) {
            EventDetailsEffect.ShowAlarmPermissionEffect -> context.startActivity(
                Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, Uri.parse("package:${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            )
            EventDetailsEffect.OpenDefaultEffect -> Unit
        }
    }
}

@Composable
fun rememberRouter(): Router {
    val context = LocalContext.current
    return remember(context) { Router(context) }
}
