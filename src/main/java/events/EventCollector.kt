package events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Hands each of a view model's one-off [events] to [onEvent] while the screen is shown ([key] restarts the collection). */
@Composable
fun <T> CollectEvents(events: Flow<T>, key: Any?, onEvent: suspend (T) -> Unit) {
    LaunchedEffect(events, key) { events.collect { onEvent(it) } }
}
