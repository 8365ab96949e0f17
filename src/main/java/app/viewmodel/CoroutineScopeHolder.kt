package app.viewmodel

import app.concurrent.ActiveScope
import app.concurrent.cancel
import app.coroutines2.CoroutineContext

/**
 * Exposes a fixed context as a scope, and works with use {} because it is AutoCloseable.
 */
internal class CoroutineScopeHolder(
    override val coroutineContext: CoroutineContext,
) : AutoCloseable, ActiveScope {
    // Closing the holder cancels the work running in its context.
    override fun close() {
        coroutineContext.cancel(null)
    }
}
