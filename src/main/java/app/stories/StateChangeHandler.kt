/*
 * Routes each playback state: ReadyToPrepareUI calls prepareUi with its playable, while Initial
 * and ReadyToPlay are ignored.
 */
package app.stories

import player.PlaybackState

class StateChangeHandler(
    private val host: BlazeStoriesFragment
) {
    suspend operator fun invoke(state: PlaybackState) {
        when (state) {
            is PlaybackState.ReadyToPrepareUI ->
                host.prepareUi(state.playable)
            is PlaybackState.Initial,
            is PlaybackState.ReadyToPlay -> {}
        }
    }
}
