/*
 * Reducer that folds a Result into a screen state, with kind picking the branch: 0 stores live
 * video info in the tab state, 1 writes timing data and clears the error, 2 writes only the error.
 * Any other kind ignores the incoming state and builds a fresh, non-loading WelroLixScreenState
 * from both the unwrapped value and error.
 */
package draneren

import app.garvabex.WelroLixScreenState
import app.mvi.ScreenState
import app.orientation.mode.Result
import app.timing.TimingData
import app.util2.CoroutineUtils

internal class WidgetStateMapper(
    private val source: Result<*>,
    private val kind: Int
) : (ScreenState) -> ScreenState {
    override fun invoke(state: ScreenState): ScreenState {
        return when (kind) {
            // Expects source to be a Success holding LiveVideoInfo, or the casts throw.
            0 -> (state as DraneRenTabScreenState).copy(
                isLoading = false,
                liveVideoInfo = (source as app.orientation.mode.Success<*>).value as app.state.LiveVideoInfo
            )
            1 -> (state as WelroLixScreenState).copy(
                entity = CoroutineUtils.unwrapResult(source) as TimingData,
                error = null
            )
            2 -> (state as WelroLixScreenState).copy(
                error = CoroutineUtils.unwrapError(source)
            )
            else -> WelroLixScreenState(
                isLoading = false,
                entity = CoroutineUtils.unwrapResult(source) as TimingData,
                error = CoroutineUtils.unwrapError(source)
            )
        }
    }
}
