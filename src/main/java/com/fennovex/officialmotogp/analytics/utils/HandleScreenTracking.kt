/*
 * Reports screen views and one-off events from Compose by tying callbacks to composition effects
 * and to the lifecycle of the current LocalLifecycleOwner. The flag variant keeps its flags in
 * saveable state, so enabling, pausing and resuming together decide whether trackScreen runs.
 * Lifecycle observers are added inside a DisposableEffect and removed in onDispose, so each
 * registration lasts only while its effect key stays the same.
 */
package com.fennovex.officialmotogp.analytics.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Boolean-flag variant of the screen-tracking helper. While [enabled] is true
 * the screen is tracked once, and again after each pause/resume cycle.
 * A change of [key] resets the flags.
 */
@Composable
fun HandleScreenTracking(
    enabled: Boolean = false,
    name: String = "any",
    key: Any? = Unit,
    trackScreen: () -> Unit
) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val firedOnce = rememberSaveable { mutableStateOf(false) }
    val wasResumed = rememberSaveable { mutableStateOf(false) }
    val previousKeyHash = rememberSaveable { mutableStateOf<Int?>(null) }

    LaunchedEffect(key) {
        if (previousKeyHash.value != null) {
            firedOnce.value = false
            wasResumed.value = false
        }
        // The hash stays null until this effect first runs, so the first key is only recorded and
        // each later key clears both flags; a null key is stored as 0.
        previousKeyHash.value = key?.hashCode() ?: 0
    }

    LaunchedEffect(enabled) {
        if (enabled) {
            if (!firedOnce.value) {
                firedOnce.value = true
                trackScreen()
            }
            // wasResumed is the DisposableEffect key below, so changing it re-registers the
            // observer.
            wasResumed.value = true
        } else {
            if (firedOnce.value) {
                firedOnce.value = false
            }
            wasResumed.value = false
        }
    }

    val currentWasResumed = wasResumed.value
    DisposableEffect(currentWasResumed) {
        // An observer added while the owner is resumed gets ON_RESUME at once, but firedOnce is
        // already true by then, so nothing fires twice. For example, enabling fires once, a pause
        // clears firedOnce, and the next resume fires again.
        val eventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (wasResumed.value && !firedOnce.value) {
                        firedOnce.value = true
                        trackScreen()
                    }
                }

                Lifecycle.Event.ON_PAUSE -> {
                    if (firedOnce.value) {
                        firedOnce.value = false
                    }
                }

                else -> {}
            }
        }

        lifecycleOwner.value.lifecycle.addObserver(eventObserver)

        onDispose {
            lifecycleOwner.value.lifecycle.removeObserver(eventObserver)
        }
    }
}

/**
 * Tracks the screen on every resume of the current lifecycle owner.
 */
@Composable
fun HandleScreenTracking(
    key: Any? = Unit,
    trackScreen: () -> Unit
) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    // A new key re-adds the observer, and if the owner is resumed it gets ON_RESUME immediately,
    // so trackScreen runs again.
    DisposableEffect(key) {
        val eventObserver = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    trackScreen()
                }

                else -> {}
            }
        }

        lifecycleOwner.value.lifecycle.addObserver(eventObserver)

        onDispose {
            lifecycleOwner.value.lifecycle.removeObserver(eventObserver)
        }
    }
}

/**
 * Fires [trackEvent] once per value of [key].
 */
@Composable
fun HandleEventTracking(
    key: Any? = Unit,
    trackEvent: () -> Unit
) {
    // Runs on first composition and again on each change of key.
    LaunchedEffect(key) {
        trackEvent()
    }
}
