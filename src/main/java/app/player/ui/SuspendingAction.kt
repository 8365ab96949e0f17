/*
 * Wraps a suspend block; invoking the object runs it directly, suspending the caller until it
 * finishes.
 */
package app.player.ui

import kotlinx.coroutines.CoroutineScope

class SuspendingAction(private val block: suspend () -> Unit) {
    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
