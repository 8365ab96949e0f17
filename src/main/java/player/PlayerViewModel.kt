/*
 * Builds player screen state in a view model. The repository's load output and a fixed initial
 * button state are each shared eagerly with one replayed value. Each action list posted to events
 * is re-emitted whenever either shared flow emits, and the latest list is kept in a state flow
 * that starts empty.
 */
package player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import wd.PlayerRepository

internal class PlayerViewModel : ViewModel() {
    private val repository = PlayerRepository

    /**
     * Replay 1 lets combine, which subscribes later, still receive the last loaded state at once.
     */
    private val playerState = flow { emitAll(repository.load()) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    private val buttonState = flow { emit(PlayerPlayButtonState(isPlaying = false, isUserInteractionEnabled = true)) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    /**
     * With no replay, a list emitted before stateFlow has subscribed is dropped.
     */
    val events = MutableSharedFlow<List<BlazeStoryIconAction>>(replay = 0)

    // Every new action list cancels the previous combination and starts a new one
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val stateFlow = events
        .transformLatest { actions ->
            emitAll(combine(buttonState, playerState) { _, _ -> actions })
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
}
