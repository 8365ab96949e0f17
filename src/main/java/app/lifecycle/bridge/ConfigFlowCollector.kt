/*
 * Feeds every ActionType from eventFlow to an ActionStateCollector built from the hooks, and
 * returns only by cancellation or exception.
 */
package app.lifecycle.bridge

internal class ConfigFlowCollector(private val hooks: ForegroundHooks) {

    suspend operator fun invoke(): Nothing =
        AppLifecycleObserver.eventFlow.collect(ActionStateCollector(hooks))
}
