package app.flow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Hands each one-off event of [events] to [onEvent] (with the collecting scope) while the screen shows; [key] restarts it. */
@Composable
fun ObserveAsEvents(events: Flow<*>, key: Any?, onEvent: suspend (Any?, CoroutineScope) -> Unit) {
    LaunchedEffect(events, key) { events.collect { onEvent(it, this) } }
}
