/*
 * Loads moments for a widget and runs the background jobs that feed its state. init starts two
 * collectors, startLoading starts a context collector once, and onDataSourceChanged runs a reload
 * through loadMoments. The four Job fields are the shared state: they let later calls see what is
 * still running, and onCleared cancels all of them.
 */
package moments3

import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import extensions.safeViewModelScopeIO
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import mappers.toPlayables
import app.prefetch.PlayablePrefetcher
import app.moments.MomentsRepository
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.RemoteError
import widgets.WidgetViewModel

class MomentsViewModel() : WidgetViewModel() {
    /**
     * startJob also stops startLoading from starting twice, and dataSourceJob tells
     * onDataSourceChanged whether a reload is still running.
     */
    var loadJob: Job? = null
    var startJob: Job? = null
    var dataSourceJob: Job? = null
    var settingsJob: Job? = null
    var style: BlazeIxneRenStyle? = null
    /**
     * Reset to false at the start of every loadMoments call.
     */
    var needsReload = false

    suspend fun loadMoments() {
        needsReload = false
        // id() is passed for two arguments; the result type picks the branch below.
        val result = MomentsRepository.getMoments(
            dataSourceType(),
            id(),
            id(),
            cachingEnabled = cachingEnabled
        )
        // On success the loaded moments are prefetched at the widget's caching level; the state is
        // not changed here.
        if (result is BlazeInternalRemoteResponseSuccess) {
            val moments = result.value
            PlayablePrefetcher().prefetchPlayables(moments.toPlayables(), cachingLevel())
        }
        // A RemoteError becomes an Error state; a result that is neither success nor RemoteError
        // changes nothing.
        if (result is RemoteError) {
            BlazeResult.Error(message = "Failed to load moments")
                .also { stateFlow.value = WidgetViewModel.State.Error(it) }
        }
    }

    /**
     * Each job is cancelled and its field cleared, so no collector or reload outlives the view
     * model.
     */
    override fun onCleared() {
        heldReference = null
        loadJob.let {
            it?.cancel(null)
            loadJob = null
        }
        startJob.let {
            it?.cancel(null)
            startJob = null
        }
        dataSourceJob.let {
            it?.cancel(null)
            dataSourceJob = null
        }
        settingsJob.let {
            it?.cancel(null)
            settingsJob = null
        }
    }

    override fun init() {
        try {
            // Both jobs are launched from inside this outer coroutine, so their fields stay null
            // until it runs; the catch only sees exceptions thrown while launching the outer
            // coroutine.
            safeViewModelScopeIO {
                loadJob = safeViewModelScopeIO { CombineFlowLambda(this@MomentsViewModel)() }
                settingsJob = safeViewModelScopeIO { CollectSettingsLambda(this@MomentsViewModel)() }
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    // A running reload is only restarted when the data source has changed.
    override fun onDataSourceChanged() {
        if (dataSourceJob?.isActive == true) {
            if (MomentsRepository.hasDataSourceChanged(id(), dataSourceType(), cachingEnabled, id())) {
                dataSourceJob?.cancel(null)
                dataSourceJob = safeViewModelScopeIO {
                    resetState()
                    loadMoments()
                    // The job sets its own reference to null when done, so the next change starts
                    // a new reload; a replaced job leaves the new one's reference alone.
                    if (dataSourceJob === currentCoroutineContext()[Job]) dataSourceJob = null
                }
            }
            // An unchanged source keeps the active reload running, so repeated calls do not
            // restart it.
            return
        }
        // With no reload running, a new one starts without asking whether the source changed.
        dataSourceJob = safeViewModelScopeIO {
            resetState()
            loadMoments()
            if (dataSourceJob === currentCoroutineContext()[Job]) dataSourceJob = null
        }
    }

    /**
     * startJob is cleared only in onCleared, so later calls return at once.
     */
    override fun startLoading() {
        if (startJob != null) {
            return
        }
        startJob = safeViewModelScopeIO {
            // collectLatest cancels work on the previous context value when a newer one arrives.
            MomentsRepository.contextFlow.collectLatest(ContextState(this@MomentsViewModel))
        }
    }
}
