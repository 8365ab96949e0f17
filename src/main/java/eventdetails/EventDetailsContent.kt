package eventdetails

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.eventdetails.BroadcastAlarmScreens

/** The event details' destinations: the tabs' event details route shows the event with the graph's view model (id 11). */
object EventDetailsContent {
    val screen: @Composable (NavBackStackEntry) -> Unit = { BroadcastAlarmScreens.BroadcastAlarmsScreen() }
}
