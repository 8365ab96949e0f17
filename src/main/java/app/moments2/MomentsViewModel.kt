/*
 * Builds the moments screen state from navigation arguments and turns incoming UI intents into
 * one-shot effects.
 */
package app.moments2

import androidx.lifecycle.SavedStateHandle
import app.mvi.ScreenState
import com.fennovex.officialmotogp.common.base.viewmodel.BaseViewModel2
import app.mvi.UiIntent

class MomentsViewModel(
    savedStateHandle: SavedStateHandle
) : BaseViewModel2<ScreenState, UiIntent, ActionSource>() {

    /**
     * Read from saved state on first use; a missing "title" or "labels" entry becomes an empty
     * string or empty list in the initial state.
     */
    private val titleState by lazy { savedStateHandle.get<String>("title") }
    private val labelsState by lazy { savedStateHandle.get<List<String>>("labels") }

    override fun createInitialState(): ScreenState {
        return WSCMomentsScreenState(titleState.orEmpty(), labelsState.orEmpty())
    }

    override suspend fun handleAction(action: UiIntent) {

       // An intent that is not an ActionBase fails the cast, and any ActionBase besides these two
       // throws.
       when (val event = action as ActionBase) {
           NoOpAction.INSTANCE -> sendEffect {
               ClearAction.INSTANCE
           }

            is VVPlayerCTAClicked -> sendEffect {
               OnVVPlayerCTAClicked(
                   event.url,
                   event.isDeeplink
               )
            }
           else -> throw NoWhenBranchMatchedException()
        }
    }

}
