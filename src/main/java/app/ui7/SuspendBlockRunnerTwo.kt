/*
 * Adapts a no-argument suspend block to a scope-taking function that ignores the scope.
 */
package app.ui7

import app.concurrent.ActiveScope

class SuspendBlockRunnerTwo(private val block: suspend () -> Unit) : suspend (ActiveScope) -> Unit {
    override suspend fun invoke(scope: ActiveScope) {
        block.invoke()
    }
}
