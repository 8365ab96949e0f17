package com.ixsafen.fenrinex.features.stories.players.ui

import analytics.tracking.AnalyticsEventStore
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import app.player.PlayerAction
import app.player.PlaylistPlayerView
import app.player.ui.BasePlayerActivity
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsStory
import com.ixsafen.fenrinex.delegates.models.BlazePlayerEvent
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.delegates.models.OnStoryStartParams
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryPageModel
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.results.FailedPlayingStoryError
import com.ixsafen.fenrinex.shared.results.SdkError

/**
 * The stories player: shows the pages of its entry point's stories one after another, from the
 * first page of [storyId] on (see [PlaylistPlayerView]): a picture for the page's duration, a video
 * to its end. Each story's first page tells the delegate that the story started; each page posts
 * its analytics event (and the story's, on its first page), and a story counts as read once shown.
 * After the last page the player closes.
 */
internal class StoriesPlayerView(
    context: Context,
    entryId: String,
    storyId: String?,
    lifecycleOwner: LifecycleOwner,
    host: BasePlayerActivity<*>,
) : PlaylistPlayerView(context, lifecycleOwner, host, BlazePlayerType.STORIES, PlayerAction.DISMISS_STORIES_PLAYER, entryId) {

    /** The stories that the player shows, in order. */
    val stories: List<StoryModel> = StoriesRepositoryImpl.cachedStories[entryId].orEmpty()

    /** Every page of every story, with its story. */
    private val pages: List<Pair<StoryModel, StoryPageModel>> = stories.flatMap { story -> story.pages.map { story to it } }

    init {
        val startPage = stories.firstOrNull { it.id == storyId }?.pages?.firstOrNull()?.id
        val items = pages.map { (story, page) ->
            Item(page.id, story.title, page.url, if (page.isImage) (page.duration * 1000).toLong() else null)
        }
        play(items, startPage, muted = false)
    }

    private fun startsStory(index: Int): Boolean = index == 0 || pages[index - 1].first.id != pages[index].first.id

    override fun playFailedError(): SdkError = FailedPlayingStoryError()

    override fun startEvent(index: Int): BlazePlayerEvent? =
        if (startsStory(index)) BlazePlayerEvent.OnStoryStart(OnStoryStartParams(pages[index].first.id)) else null

    override fun onItemShown(index: Int) {
        val (story, page) = pages[index]
        story.isRead = true
        if (startsStory(index)) post(EventActionName.STORY_START, story, page)
        post(EventActionName.STORY_PAGE_START, story, page)
    }

    private fun post(action: EventActionName, story: StoryModel, page: StoryPageModel) {
        AnalyticsEventStore.postEvent(
            action,
            EventCategoryType.STORY,
            story = AnalyticsPropsStory(playerSessionId = sourceId, contentId = story.id, contentTitle = story.title, pageId = page.id),
        )
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_ENDED) dismiss()
    }
}
