/*
 * Calls a callback on each ON_RESUME of the composing lifecycle owner, registering the observer on
 * entry and removing it on leave.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Runs [onResume] each time the screen's lifecycle resumes, while the screen shows. */
@Composable
fun LifecycleEffects(onResume: () -> Unit) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The observer reads the latest lambda through this state, so recompositions do not
    // re-register it.
    val resume = rememberUpdatedState(onResume)
    // Keyed on lifecycle, so a new owner gets a fresh observer.
    DisposableEffect(lifecycle) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_RESUME) resume.value() }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}
