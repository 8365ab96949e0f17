/*
 * Connects the lifecycle callbacks to the SDK's background work. Z starts AppResumeHandler on the
 * IO dispatcher and keeps its job in startJob. f0 cancels that job, emits the pause event, and
 * tears down the story refresh tasks, the broadcast receiver and the three collectors that
 * AppResumeHandler created. l waits for SDK readiness in resumeJob, and onDestroy cancels it.
 * eventFlow is the shared channel on which both the resume and pause handlers announce themselves.
 */
package app.lifecycle.bridge

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.fenrinex.shared.FenriNex
import app.videos.EntryPointRegistry
import app.session2.StoryRefreshScheduler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow

internal object AppLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Holds the running resume job; f0 cancels it and sets it back to null.
     */
    var startJob: Job? = null
    /**
     * Started by l and cancelled in onDestroy but never cleared, so a later l simply replaces it.
     */
    var resumeJob: Job? = null

    /**
     * With no replay and no buffer, an emit with no subscriber is dropped, and with subscribers it
     * suspends until each one has received the value.
     */
    val eventFlow = MutableSharedFlow<ActionType>()

    override fun Z(owner: LifecycleOwner) {
        startJob = FenriNex.dispatchOnIO { AppResumeHandler() }
    }

    override fun f0(owner: LifecycleOwner) {
        // Cancelling first stops an unfinished AppResumeHandler from running on beside the
        // teardown below.
        startJob?.cancel()
        startJob = null

        val sdk = FenriNex
        sdk.dispatchOnIO { PauseEventTracker() }

        // Each refresh task's job is cancelled before the list is emptied, so the next resume
        // starts with no leftover tasks.
        StoryRefreshScheduler.tasks.forEach { it.job?.cancel() }
        StoryRefreshScheduler.tasks.clear()

        sdk.unregisterBroadcastReceiver()

        // Each collector field is set to null after cancel, because AppResumeHandler only starts a
        // collector when its field is null.
        EntryPointRegistry.entryPointFlow?.cancel()
        EntryPointRegistry.entryPointFlow = null
        EntryPointRegistry.readStatusFlow?.cancel()
        EntryPointRegistry.readStatusFlow = null
        EntryPointRegistry.dismissFlow?.cancel()
        EntryPointRegistry.dismissFlow = null
    }

    override fun l(owner: LifecycleOwner) {
        resumeJob = FenriNex.dispatchOnIO { AwaitSdkReady()() }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        resumeJob?.cancel()
    }
}
