/*
 * Bundles a scope with resume and pause callbacks for ActionStateCollector.
 */
package app.lifecycle.bridge

import kotlinx.coroutines.CoroutineScope

internal class ForegroundHooks(
    val coroutineScope: CoroutineScope,
    val onResume: () -> Unit,
    val onPause: () -> Unit,
)
