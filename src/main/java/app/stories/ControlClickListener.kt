/*
 * Handles clicks on the story player's controls, with the integer kind fixed at construction
 * choosing between mute toggle, previous, next, share or close. Each branch reaches the view model
 * through the owner's listener cast to BlazeStoriesFragment, so a listener of any other type
 * throws ClassCastException. The share branch writes a URL to shareUrlFlow, which the press branch
 * and the pause in the drag-end branch of ControlActionRunnable treat as a reason to skip.
 */
package app.stories

import android.view.View
import app.sdk.internal.CoroutineUtils
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import playlist.ExitTrigger
import playlist.PlayableItem
import player.NavigationDirection
import stories.player.createStoryPlayerInteractionProps
import stories.player.createStoryPlayerProps
import stories.player.trackInteraction
import stories.player.trackStoryEvent

/**
 * Kinds 0 to 3 have their own branches; every other value closes the player.
 */
class ControlClickListener(
    private val owner: StoryPlayerViewHolder,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(clicked: View) {
        when (kind) {
            0 -> {
                val wasMuted = StoryPlayerViewHolder.muted
                CoroutineUtils.animateAndVibrate(clicked)
                val fragment = owner.listener
                val holder = owner.absoluteAdapterPosition
                // The new value is the negation of the shared StoryPlayerViewHolder.muted, so true
                // leads to onMuteChanged(false). This branch does not write muted itself.
                val nowMuted = !StoryPlayerViewHolder.muted
                (fragment as BlazeStoriesFragment).viewModel.onMuteChanged(nowMuted)
            }
            1 -> {
                val fragment = owner.listener as BlazeStoriesFragment
                val pager = fragment.binding.blazeStoriesViewPager
                // This is the same guard as in ControlActionRunnable: the pager must pass
                // canNavigate, and the current item, if there is one, must allow navigation.
                if (CoroutineUtils.canNavigate(pager)) {
                    val viewModel = fragment.viewModel
                    val direction = NavigationDirection.PREV
                    val momentsItem = viewModel.currentMomentsItem()
                    // Navigate only when no item is current or the current one allows it
                    if (momentsItem == null || momentsItem.isNavigationAllowed) {
                        viewModel.userInteractionHandler(direction)
                    }
                }
            }
            2 -> {
                val fragment = owner.listener as BlazeStoriesFragment
                val pager = fragment.binding.blazeStoriesViewPager
                if (CoroutineUtils.canNavigate(pager)) {
                    val viewModel = fragment.viewModel
                    val direction = NavigationDirection.NEXT
                    val momentsItem = viewModel.currentMomentsItem()
                    // Navigate only when no item is current or the current one allows it
                    if (momentsItem == null || momentsItem.isNavigationAllowed) {
                        viewModel.userInteractionHandler(direction)
                    }
                }
            }
            3 -> {
                val wasMuted = StoryPlayerViewHolder.muted
                CoroutineUtils.animateAndVibrate(clicked)
                val viewModel = (owner.listener as BlazeStoriesFragment).viewModel
                val playlist = viewModel.currentPlaylist()
                // A URL is built only when both a playlist and a current item exist; the share
                // event below is tracked either way.
                if (playlist != null) {
                    val momentsItem = viewModel.currentMomentsItem()
                    if (momentsItem != null) {
                        val config = PlayerConfigHelper.getPlayerConfig()
                        val shareValue = (config?.shareParams)?.value
                        val builder = StringBuilder()
                        val cfgD = PlayerConfigHelper.getPlayerConfig()
                        builder.append(cfgD?.scheme).append("://")
                        val cfgC = PlayerConfigHelper.getPlayerConfig()
                        builder.append(cfgC?.host).append('/')
                        val cfgB = PlayerConfigHelper.getPlayerConfig()
                        builder.append((cfgB?.pathParams)?.segment).append('/').append(playlist.id).append('/').append(momentsItem.id)

                        val url = ShareUrlBuilder.buildShareUrl(shareValue, momentsItem, builder.toString())
                        // shareUrlFlow keeps its old value when StringExtensions.isBlank returns
                        // true for the result.
                        if (!StringExtensions.isBlank(url)) {
                            viewModel.shareUrlFlow.value = url
                        }
                    }
                }
                // Only story pages are tracked on share; an ad or a missing item sends no
                // SHARE_CLICK.
                val momentsItem = viewModel.currentMomentsItem()
                val playable = momentsItem?.playable
                if (playable is PlayableItem.StoryPagePlayable) {
                    val props = viewModel.createStoryPlayerProps(playable)
                    val action = EventActionName.SHARE_CLICK
                    viewModel.trackStoryEvent(action, props)
                    if (playable.page.interaction != null) {
                        val interactionProps = viewModel.createStoryPlayerInteractionProps(playable)
                        viewModel.trackInteraction(action, interactionProps)
                    }
                }
            }
            else -> {
                val fragment = owner.listener as BlazeStoriesFragment
                fragment.exit(ExitTrigger.CLOSE_BUTTON)
            }
        }
    }
}
