package app.flow2

import app.network2.DispatcherProvider
import app.polling.Poller
import app.viewmodel.CoroutineScopeHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn

/**
 * Helper class for managing a polling flow with configurable intervals.
 * Handles job lifecycle and collection logic.
 */
class FlowLauncher(
    internal val dispatcherProvider: DispatcherProvider
) : Poller {
    private var job: Job? = null

    /**
     * Cancels any running collection job.
     */
    fun cancelJob() {
        val activeJob = job
        if (activeJob != null && activeJob.isActive) {
            activeJob.cancel()
        }
        // Cleared even when the job had already finished, so a later cancel does nothing.
        job = null
    }

    /**
     * Starts a new polling flow.
     *
     * @param initialDelay The delay in milliseconds before the first execution of the flowBlock.
     * @param intervalDelay The delay in milliseconds between subsequent executions.
     * @param scopeHolder The scope holder to launch the collection in.
     * @param flowBlock The block of code to execute periodically.
     */
    fun launchCollection(
        initialDelay: Long,
        intervalDelay: Long,
        scopeHolder: CoroutineScopeHolder,
        flowBlock: suspend () -> Unit
    ) {
        // Cancelling first keeps at most one polling job per launcher, so launching again replaces
        // the running loop.
        cancelJob()

        val collection = FlowCollectionJob(
            initialDelay = initialDelay,
            intervalDelay = intervalDelay,
            owner = this,
            flowBlock = flowBlock
        )

        val flow = flow<Unit> {
            collection.collect(this)
        }
        // The loop's delays and emits run on the default dispatcher, while flowBlock itself still
        // switches to io.
        job = flow.flowOn(dispatcherProvider.default)
            .launchIn(scopeHolder)
    }
}
