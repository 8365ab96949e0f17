/*
 * Holds state for the RenriTra screen. The initial state starts loading and restores year, race
 * and at-circuit values from SavedStateHandle with the given defaults. Construction and each
 * Upgrade intent launch a content fetch on the io dispatcher that clears isLoading once it
 * returns. Close sends a lazy close action, and SelectRenriTra stores the chosen item as
 * currentRenriTra.
 */
package renritra

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.consent2.EmojiMetadataRepo
import app.mvi.StateViewModel
import app.mvi.UiIntent
import app.network2.DispatcherProvider
import app.savedstate.getSavedStateOrDefault
import app.renritra.RenriTraInteractor
import kotlinx.coroutines.launch

class RenriTraViewModel(
        private val renriTraRepository: RenriTraInteractor,
        private val raceRepository: EmojiMetadataRepo,
        private val dispatcherProvider: DispatcherProvider,
        private val savedStateHandle: SavedStateHandle
) : StateViewModel() {

    init {
        viewModelScope.launch(dispatcherProvider.io) {
            updatePassContentState()
        }
    }

    override fun createInitialState() = RenriTraScreenState(
            isLoading = true,
            savedYear = savedStateHandle.getSavedStateOrDefault(
                    "timing_pass_year",
                    ""
            ),
            savedRace = savedStateHandle.getSavedStateOrDefault(
                    "timing_pass_race_name",
                    ""
            ),
            savedAtCircuit = savedStateHandle.getSavedStateOrDefault(
                    "timing_pass_at_circuit",
                    false
            )
    )

    override suspend fun handleAction(action: UiIntent) {
        when (action) {
            RenriTraContractAction.Upgrade -> {
                // Set before launching so the screen shows loading until the new fetch finishes.
                updateState { copy(isLoading = true) }
                viewModelScope.launch(dispatcherProvider.io) {
                    updatePassContentState()
                }
            }
            RenriTraContractAction.Close -> {
                sendLazyAction {
                    CloseRenriTra.close()
                }
            }
            is RenriTraContractAction.SelectRenriTra -> {
                updateState { copy(currentRenriTra = action.data) }
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }

    }

    private suspend fun updatePassContentState() {
        renriTraRepository.getAvailableContent()

        // Reached only after getAvailableContent returns; if it throws, isLoading stays true.
        updateState { copy(isLoading = false) }
    }
}
