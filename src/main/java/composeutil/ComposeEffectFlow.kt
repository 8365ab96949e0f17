package composeutil

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/** Hands each effect of [sessionState] to [effectHandler] while the screen is composed, on the main thread. */
@Composable
fun <E> ComposeEffectFlow(sessionState: Flow<E>, effectHandler: (E) -> Unit) {
    val handler = rememberUpdatedState(effectHandler)
    LaunchedEffect(sessionState) {
        sessionState.collect { handler.value(it) }
    }
}
