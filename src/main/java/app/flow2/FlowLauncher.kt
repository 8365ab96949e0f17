package app.flow2

import app.network2.DispatcherProvider
import com.fennovex.officialmotogp.common_domain.utils.AutoPullingHandler
import kotlinx.coroutines.CoroutineScope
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
) : AutoPullingHandler {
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
        scopeHolder: CoroutineScope,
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
        job = flow.flowOn(dispatcherProvider.default())
            .launchIn(scopeHolder)
    }

    override fun start(periodMillis: Long, scope: CoroutineScope, block: suspend () -> Unit) =
        launchCollection(0L, periodMillis, scope, block)

    // Relaunches only when a previous job exists and is no longer active: it never starts the first
    // collection.
    override fun resume(periodMillis: Long, scope: CoroutineScope, block: suspend () -> Unit) {
        val launchedJob = job
        if (launchedJob != null && !launchedJob.isActive) launchCollection(0L, periodMillis, scope, block)
    }

    override fun cancel() = cancelJob()
}
