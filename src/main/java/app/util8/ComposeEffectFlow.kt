package app.util8

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.Flow

/** Hands each of a view model's one-off [effects] to [handler] while the screen shows; [key] restarts the collection. */
@Composable
fun <E> ComposeEffectFlow(effects: Flow<E>, key: Any?, handler: suspend (E) -> Unit) {
    LaunchedEffect(effects, key) { effects.collect { handler(it) } }
}
