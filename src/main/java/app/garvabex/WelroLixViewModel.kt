/*
 * Loads timing data from TaggedHolder into WelroLixScreenState, both when events emit and by
 * periodic polling. Each event triggers fetchData and then applyResult. ResumeAction starts
 * polling through DispatchHelper at a 30-second interval, while PauseAction and stopPulling cancel
 * it. lastUpdateTime is set on every fetch, so a resume waits only for what is left of the
 * interval.
 */
package app.garvabex

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.dispatch6.DispatchHelper
import app.holder2.TaggedHolder
import app.mvi.ScreenState
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.orientation.mode.ErrorInfo
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.timing.TimingEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class WelroLixViewModel(
    dispatcherProvider: DispatcherProvider,
    private val autoPullingHandler: DispatchHelper,
    private val dataSource: TaggedHolder,
) : StateViewModel() {
    /**
     * elapsedRealtime milliseconds of the last fetch, or 0 before any fetch.
     */
    private var lastUpdateTime: Long = 0L

    /**
     * flowOn moves the fetch onto the IO dispatcher, while onEach and the state update run in
     * viewModelScope's context.
     */
    init {
        events
            .map { fetchData() }
            .flowOn(Dispatchers.IO)
            .onEach { result ->
                applyResult(result)
            }
            .launchIn(viewModelScope)
    }

    override fun stopPulling() {
        autoPullingHandler.cancelJob()
    }

    override fun createInitialState(): ScreenState = WelroLixScreenState(true, null, null)

    override suspend fun handleAction(action: UiIntent) {
        when (action as Action) {
            RetryAction.INSTANCE -> {
                startCollecting()
            }

            Action.ResumeAction -> {
                // Wait out what is left of the interval since the last update before pulling again.
                val delay =
                    (PULLING_INFO_INTERVAL - (SystemClock.elapsedRealtime() - lastUpdateTime)).coerceIn(0L, PULLING_INFO_INTERVAL)
                // If the last update was 12 s ago, the delay is 30,000 − 12,000 = 18,000 ms.
                // Before any fetch the difference is far above the interval, so it coerces to
                // 30,000 ms.
                autoPullingHandler.launchCollection(
                    delay,
                    PULLING_INFO_INTERVAL,
                    viewModelScope,
                ) {
                    emitPullResult()
                }
            }

            Action.PauseAction -> {
                autoPullingHandler.cancelJob()
            }
        }
    }

    /**
     * The timestamp is taken after each completed fetch, whether it returned success or an error.
     */
    suspend fun fetchData(): Result = dataSource.fetchWelroLix().also {
        lastUpdateTime = SystemClock.elapsedRealtime()
    }

    suspend fun emitPullResult() {
        val result = fetchData()

        applyResult(result)
    }

    private fun applyResult(result: Result) {
        when (result) {
            is Success -> {
                // A success replaces the entity and clears any earlier error. isLoading is left as
                // it was.
                setState { state ->
                    (state as WelroLixScreenState).copy(entity = result.data as TimingEntity?, error = null)
                }
            }

            else -> {
                // Any non-Success result is cast to ErrorInfo and stored, and the last entity
                // stays in place.
                setState { state ->
                    (state as WelroLixScreenState).copy(error = result as ErrorInfo)
                }
            }
        }
    }

    private companion object {
        /**
         * Polling period in milliseconds. It is also the upper bound for the resume delay.
         */
        private const val PULLING_INFO_INTERVAL = 30_000L
    }
}
