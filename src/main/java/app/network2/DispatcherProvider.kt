package app.network2

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Hands view models and use cases the dispatcher for each kind of work, so that a test can give
 * its own.
 */
interface DispatcherProvider {
    fun io(): CoroutineDispatcher
    fun main(): CoroutineDispatcher
    fun default(): CoroutineDispatcher
}
