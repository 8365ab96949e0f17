package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [events] to [onEvent] while the screen shows (again from the start when [key] changes). */
@Composable
fun <T> ObserveEvents(events: Flow<T>, key: Any? = null, onEvent: suspend (T) -> Unit) {
    LaunchedEffect(events, key) { events.collect { onEvent(it) } }
}
