/*
 * Registers one lifecycle observer on the current owner while this composable stays in
 * composition, and removes it when it leaves or the owner changes.
 */
package app.ui.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Calls [onResume] and [onPause] as the screen's lifecycle resumes and pauses, [onDispose] when it leaves. */
@Composable
fun LifecycleEffect(onResume: () -> Unit = {}, onPause: () -> Unit = {}, onDispose: () -> Unit = {}) {
    val owner = LocalLifecycleOwner.current
    // The observer reads these updated states, so a caller's new lambdas take effect without
    // registering again.
    val resume by rememberUpdatedState(onResume)
    val pause by rememberUpdatedState(onPause)
    val dispose by rememberUpdatedState(onDispose)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> resume()
                Lifecycle.Event.ON_PAUSE -> pause()
                else -> Unit
            }
        }
        // An owner that is already resumed replays the earlier events to a new observer, so
        // onResume runs at once.
        owner.lifecycle.addObserver(observer)
        onDispose {
            owner.lifecycle.removeObserver(observer)
            dispose()
        }
    }
}
