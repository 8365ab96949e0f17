/*
 * Maps each player state to fragment work: ReadyToPrepareUI hands its playable to the fragment,
 * Initial and ReadyToPlay do nothing, and any other state throws UnexpectedResultException.
 */
package app.moments.ui

import app.sorting.UnexpectedResultException
import player.PlaybackState

internal class ActionEventCollector(private val fragment: MomentsFragment) {
    suspend fun onState(state: PlaybackState) {
        when (state) {
            is PlaybackState.ReadyToPrepareUI -> {
                val playable = state.playable
                this.fragment.playReadyItem(playable)
            }
            is PlaybackState.Initial -> {

            }
            is PlaybackState.ReadyToPlay -> {

            }
            else -> throw UnexpectedResultException(11)
        }
    }
}
