package com.ixsafen.fenrinex.features.stories.players.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui.BasePlayerActivity
import com.ixsafen.fenrinex.ads.models.ui.BlazeStoriesAdsConfigType
import com.ixsafen.fenrinex.analytics.enums.EventNavigationDirection
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnStoryStartParams
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryPageModel
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.results.FailedPlayingStoryError
import com.ixsafen.fenrinex.shared.results.SdkError
import playlist.EntryPointModel
import playlist.ExitTrigger
import stories.player.StoryPlayerViewModel

/**
 * The stories player: shows the pages of its entry point's stories one after another, from the
 * first page of [storyId] on (see [PlaylistPlayerView]): a picture for the page's duration, a video
 * to its end. Each story's first page tells the delegate that the story started. The session runs
 * through [StoryPlayerViewModel]: each story shown is loaded into it as its playlist, and each page
 * shown is its page to go to (its analytics: the story's session, page start and exit; the story
 * counts as read). After the last page the player closes.
 */
internal class StoriesPlayerView(
    context: Context,
    entryId: String,
    storyId: String?,
    lifecycleOwner: LifecycleOwner,
    host: BasePlayerActivity<*>,
) : PlaylistPlayerView(context, lifecycleOwner, host, BlazePlayerType.STORIES, PlayerAction.DISMISS_STORIES_PLAYER, entryId) {

    private val viewModels = ViewModelStore()

    /** The player's session: its story playlist, the page it shows and the analytics. */
    internal val viewModel = ViewModelProvider(viewModels, ViewModelProvider.NewInstanceFactory())[StoryPlayerViewModel::class.java]

    /** The stories that the player shows, in order. */
    val stories: List<StoryModel> = StoriesRepositoryImpl.cachedStories[entryId].orEmpty()

    /** Every page of every story, with its story. */
    private val pages: List<Pair<StoryModel, StoryPageModel>> = stories.flatMap { story -> story.pages.map { story to it } }

    init {
        viewModel.entryPoint = EntryPointModel(entryId, storyId)
        viewModel.entryStoryId = storyId
        val startPage = stories.firstOrNull { it.id == storyId }?.pages?.firstOrNull()?.id
        val items = pages.map { (story, page) ->
            Item(page.id, story.title, page.url, if (page.isImage) (page.duration * 1000).toLong() else null)
        }
        play(items, startPage, muted = false)
    }

    private var shownIndex = -1

    private fun startsStory(index: Int): Boolean = index == 0 || pages[index - 1].first.id != pages[index].first.id

    override fun playFailedError(): SdkError = FailedPlayingStoryError()

    override fun startEvent(index: Int): BlazePlayerEvent? =
        if (startsStory(index)) BlazePlayerEvent.OnStoryStart(OnStoryStartParams(pages[index].first.id)) else null

    override fun onItemShown(index: Int) {
        val (story, page) = pages[index]
        if (viewModel.currentStoryId != story.id) {
            viewModel.currentStoryId = story.id
            viewModel.loadStoryPlaylist(story, page.id, BlazeStoriesAdsConfigType.EVERY_X_STORIES)
        }
        val direction = if (index < shownIndex) EventNavigationDirection.BACKWARD else EventNavigationDirection.FORWARD
        shownIndex = index
        viewModel.goToPage(viewModel.allPages.firstOrNull { it.id == page.id }, direction)
    }

    override fun onPlayerCreated(player: ExoPlayer) = viewModel.attachPlayer(player)

    override fun onPlayerReleased() {
        viewModel.trackPlayerExit(ExitTrigger.CLOSE_BUTTON)
        viewModel.onPlayerReleased()
        viewModels.clear()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) dismiss()
    }
}
