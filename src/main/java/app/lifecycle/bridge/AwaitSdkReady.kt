/*
 * Suspends until SdkReadiness reports ready; l runs it as resumeJob.
 */
package app.lifecycle.bridge

import storage.SdkReadiness

internal class AwaitSdkReady {
    suspend operator fun invoke() {
        SdkReadiness.awaitReady()
    }
}
