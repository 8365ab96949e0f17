/*
 * Runs on the main dispatcher during resume. It launches the story refresh runner on
 * StoryRefreshScheduler's scope without waiting for it. It then passes the entry-point delegate
 * and broadcast id to handleUnhandledEvents, and registers the SDK broadcast receiver that f0
 * later unregisters.
 */
package app.lifecycle.bridge

import app.session2.RunWithErrorReport
import app.session2.StoryRefreshScheduler
import app.delegates.BlazePlayerEventDispatcher
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.ErrorDomain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal object EntryPointSetup {
    suspend operator fun invoke(scope: CoroutineScope) {
        StoryRefreshScheduler.scope.launch { RunWithErrorReport() }
        val sdk = FenriNex
        // When no context is available the event hand-off is skipped, but the receiver below is
        // still registered.
        sdk.currActivityOrApplicationContext?.let { appContext ->
            val domain = ErrorDomain.ENTRY_POINT
            val delegate = sdk.playerEntryPointDelegate
            BlazePlayerEventDispatcher.handleUnhandledEvents(
                "entry_points_broadcast_id",
                delegate,
                domain,
                appContext,
            )
        }
        sdk.registerBroadcastReceiver()
    }
}
