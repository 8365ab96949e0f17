/*
 * Registers one observer on the composition's lifecycle owner and one on the process lifecycle,
 * both inside a single DisposableEffect that removes them when it leaves the composition or the
 * owner changes. Both observers read the latest callbacks through a state-backed list, so
 * recomposing with new lambdas changes what fires without registering the observers again.
 */
package lifecycleevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls each callback as the screen's lifecycle reaches its event (create, start, resume, pause, stop), and
 * [onEnterForeground]/[onEnterBackground] as the whole app comes to the front or goes to the back.
 */
@Composable
fun OnLifecycleEvent(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onEnterForeground: () -> Unit = {},
    onEnterBackground: () -> Unit = {},
) {
    val owner = LocalLifecycleOwner.current
    // The observers below pick callbacks by position 0 through 6, so reordering this list changes
    // which callback fires for which event.
    val callbacks by rememberUpdatedState(listOf(onCreate, onStart, onResume, onPause, onStop, onEnterForeground, onEnterBackground))
    // Keyed on owner, so a new lifecycle owner disposes the old observers and registers fresh
    // ones.
    DisposableEffect(owner) {
        val screen = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> callbacks[0]()
                Lifecycle.Event.ON_START -> callbacks[1]()
                Lifecycle.Event.ON_RESUME -> callbacks[2]()
                Lifecycle.Event.ON_PAUSE -> callbacks[3]()
                Lifecycle.Event.ON_STOP -> callbacks[4]()
                else -> Unit
            }
        }
        val app = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> callbacks[5]()
                Lifecycle.Event.ON_STOP -> callbacks[6]()
                else -> Unit
            }
        }
        // Adding an observer replays events up to the lifecycle's current state. If the screen is
        // already resumed, onCreate, onStart and onResume fire at once. With the app in front, the
        // process observer gets ON_START, so onEnterForeground fires on first composition.
        owner.lifecycle.addObserver(screen)
        ProcessLifecycleOwner.get().lifecycle.addObserver(app)
        onDispose {
            owner.lifecycle.removeObserver(screen)
            ProcessLifecycleOwner.get().lifecycle.removeObserver(app)
        }
    }
}
