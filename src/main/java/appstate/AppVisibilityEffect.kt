package appstate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

/** Calls [onVisible] each time the app comes to the front and [onHidden] each time it goes to the back, while the screen shows. */
@Composable
fun AppVisibilityEffect(onVisible: () -> Unit, onHidden: () -> Unit) {
    val visible by rememberUpdatedState(onVisible)
    val hidden by rememberUpdatedState(onHidden)
    DisposableEffect(Unit) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> visible()
                Lifecycle.Event.ON_STOP -> hidden()
                else -> Unit
            }
        }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
