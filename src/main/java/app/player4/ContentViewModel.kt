/*
 * Player view model for a single video named by the VIDEO_ID saved-state argument. Both the feed
 * load and the periodic content reload fetch that video from the video session, while option
 * changes load trailers by token. observeUpdates is called from init, so the first feed load
 * starts when the model is built.
 */
package app.player4

import androidx.lifecycle.SavedStateHandle
import app.holder.ResourceHolder
import app.continuations.PlayerSession
import app.continuations.PlayerSession2
import app.coroutines.CoroutineDependencies
import app.network2.DispatcherProvider
import app.onetrust.util.OtHelper
import app.orientation.mode.Result
import app.video.player.VideoPlayerBase

class ContentViewModel(
    private val videoRepository: PlayerSession,
    private val trailerRepository: PlayerSession2,
    coroutineDependencies: CoroutineDependencies,
    otHelper: OtHelper,
    repository: RefreshScheduler,
    emojiMetadataRepo: ResourceHolder,
    savedStateHandle: SavedStateHandle,
    dispatchers: DispatcherProvider,
) : BasePlayerViewModel(coroutineDependencies, otHelper, repository, emojiMetadataRepo, dispatchers) {

    private val videoId
        by savedStateHandle.arg(VIDEO_ID)

    /**
     * Property initializers and init blocks run in declaration order, so the videoId delegate
     * exists before observeUpdates starts.
     */
    init {
        observeUpdates()
    }

    override fun createInitialState(): LandscapeVideoPlayerScreenState = LandscapeVideoPlayerScreenState()

    override suspend fun loadContent(): Result<VideoPlayerBase> {
        return videoRepository.videoViewModel(videoId)
    }

    override suspend fun loadByToken(token: String?): Result<VideoPlayerBase> {
        return trailerRepository.trailerViewModel(token)
    }

    /**
     * Same call as loadContent, so the first load and each periodic reload ask for the same video.
     */
    override suspend fun loadFeed(): Result<*> {
        return videoRepository.videoViewModel(videoId)
    }
}
