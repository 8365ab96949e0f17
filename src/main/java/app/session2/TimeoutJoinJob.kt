package app.session2

import app.release.ReleaseConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** Starts the owner's job with its timeout and waits for it to finish; failures are ignored. */
suspend fun timeoutJoinJob(result: CoroutineScope, owner: ReleaseConfig) {
    // Only Exceptions are caught, CancellationException is rethrown; Errors still reach the caller.
    try {
        val job = owner.jobFactory(owner.timeoutMillis)
        job.join()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        // Ignored.
    }
}
