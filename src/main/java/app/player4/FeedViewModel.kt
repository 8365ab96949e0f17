/*
 * Player view model for a channel. Feed loads use loadChannel and periodic content reloads use
 * channelViewModel, both from the same context object, while option changes load trailers by
 * token. It reads no saved-state argument and starts observing updates from init.
 */
package app.player4

import app.holder.ResourceHolder
import app.continuations.PlayerContext
import app.continuations.PlayerSession2
import app.coroutines.CoroutineDependencies
import app.network2.DispatcherProvider
import app.onetrust.util.OtHelper
import app.orientation.mode.Result
import app.video.player.VideoPlayerBase

class FeedViewModel(
    private val seriesRepository: PlayerContext,
    private val trailerRepository: PlayerSession2,
    coroutineDependencies: CoroutineDependencies,
    otHelper: OtHelper,
    repository: RefreshScheduler,
    emojiMetadataRepo: ResourceHolder,
    dispatchers: DispatcherProvider,
) : BasePlayerViewModel(coroutineDependencies, otHelper, repository, emojiMetadataRepo, dispatchers) {

    init {
        observeUpdates()
    }

    override fun createInitialState(): LandscapeVideoPlayerScreenState = LandscapeVideoPlayerScreenState()

    override suspend fun loadContent(): Result<VideoPlayerBase> {
        return seriesRepository.channelViewModel()
    }

    override suspend fun loadByToken(token: String?): Result<VideoPlayerBase> {
        return trailerRepository.trailerViewModel(token)
    }

    /**
     * The type of this result is unchecked here; the base class treats its success value as a
     * VideoPlayerBase.
     */
    override suspend fun loadFeed(): Result<*> {
        return seriesRepository.loadChannel()
    }
}
