package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/**
 * Hands each of a view model's one-off [effects] to [handler] while the screen is in the composition (the
 * latest handler); a new [key] starts the collection again.
 */
@Composable
fun <E> CollectEffects(effects: Flow<E>, key: Any?, handler: suspend (E) -> Unit) {
    val current by rememberUpdatedState(handler)
    LaunchedEffect(effects, key) {
        effects.collect { current(it) }
    }
}
