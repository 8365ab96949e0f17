/*
 * Bridges callbacks from an interactive overlay on one story item to the story player's fragment
 * and view model. Each callback reaches the fragment by casting holder.host to
 * BlazeStoriesFragment and takes its StoryPlayerViewModel from there. onFinish and onResponse act
 * only while the holder still shows the item this listener was built for. The other callbacks act
 * only while the stories view pager is attached. Together they pause or resume playback, post
 * navigation events, record analytics, update the hosting app context and send the user's
 * response.
 */
package app.stories

import android.view.View
import android.view.animation.AnimationUtils
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.props.AnalyticsPropsInteraction
import com.ixsafen.fenrinex.interactions.models.ui.InteractionModel
import com.ixsafen.fenrinex.shared.FenriNex
import com.fennovex.officialmotogp.R
import coroutines.safeViewModelScopeIO
import interactions.status.InteractionCallbacks
import kotlin.Pair
import player.NavigationDirection
import playlist.ItemContent
import playlist.MomentsItem
import stories.player.StoryNavigationDirection
import stories.player.StoryPlayerViewModel
import stories.player.createStoryPlayerInteractionProps
import stories.player.trackInteractionAction
import utils.isAttached

class StoryInteractionListener(
    val holder: StoryPlayerViewHolder,
    val item: MomentsItem?,
    val interaction: InteractionModel,
) : InteractionCallbacks {
    override fun onFinish() {
        val current = holder.currentItem
        // Skipped when the holder has moved on to a different item, so the overlay of an earlier
        // item is not revealed over the current one; when it matches, the overlay is made visible
        // and then faded in over 250 ms.
        if (current != null && item?.id == current.id) {
            val htmlInteractionView = holder.htmlInteractionView
            htmlInteractionView.visibility = View.VISIBLE
            val animation = AnimationUtils.loadAnimation(htmlInteractionView.context, R.anim.blaze_anim_fade_in)
            animation.duration = 250L
            htmlInteractionView.startAnimation(animation)
            val fragment = holder.host as BlazeStoriesFragment
            try {
                val viewModel = fragment.viewModel as StoryPlayerViewModel
                val content = viewModel.currentItem()?.content
                // Analytics are recorded only for Story content, and other content types skip the
                // INTERACTION_VIEW event. A failure while building or tracking the props goes to
                // the global catcher and does not escape the callback.
                if (content is ItemContent.Story) {
                    val interactionProps: AnalyticsPropsInteraction =
                        viewModel.createStoryPlayerInteractionProps(content)
                    viewModel.trackInteractionAction(EventActionName.INTERACTION_VIEW, interactionProps)
                }
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher.invoke(e, null)
            }
        }
    }

    override fun onStart() {
        val fragment = holder.host as BlazeStoriesFragment
        // Resumes playback only while the pager is attached; onError pauses it under the same
        // check.
        if (fragment.binding.blazeStoriesViewPager.isAttached()) {
            (fragment.viewModel as StoryPlayerViewModel).setPaused(false)
        }
    }

    override fun onResponse(response: String) {
        val current = holder.currentItem
        if (current != null && item?.id == current.id) {
            val fragment = holder.host as BlazeStoriesFragment
            val interactionId = interaction.id
            val interactionType = interaction.type
            try {
                val viewModel = fragment.viewModel as StoryPlayerViewModel
                // The interaction id and type are read before this block runs. Sending is wrapped
                // in safeViewModelScopeIO, and anything thrown here goes to the global catcher.
                viewModel.safeViewModelScopeIO {
                    viewModel.sendInteractionResponse(interactionId, interactionType, response)
                }
            } catch (e: Throwable) {
                FenriNex.globalThrowableCatcher.invoke(e, null)
            }
        }
    }

    override fun onError() {
        val fragment = holder.host as BlazeStoriesFragment
        if (fragment.binding.blazeStoriesViewPager.isAttached()) {
            (fragment.viewModel as StoryPlayerViewModel).setPaused(true)
        }
    }

    override fun onCancel() {
        val fragment = holder.host as BlazeStoriesFragment
        if (fragment.binding.blazeStoriesViewPager.isAttached()) {
            val viewModel = fragment.viewModel as StoryPlayerViewModel
            // Flags whether the current playlist is the last one displayed and posts the flag with
            // NEXT. For example, with 3 displayed playlists and the current one at index 2, 2 == 3
            // - 1 gives true. Nothing is posted when there is no current playlist.
            viewModel.currentPlaylist()?.let { playlist ->
                val isLastPlaylist =
                    viewModel.displayedPlaylists.indexOf(playlist) == viewModel.displayedPlaylists.size - 1
                viewModel.navigationEvents.post(Pair(isLastPlaylist, StoryNavigationDirection.NEXT))
            }
        }
    }

    override fun onResult(data: Map<String, Any>) {
        val fragment = holder.host as BlazeStoriesFragment
        if (fragment.binding.blazeStoriesViewPager.isAttached()) {
            // Passes the overlay's result map to the hosting app context, but only while the pager
            // is attached.
            FenriNex.hostingAppContext.setContext(data)
        }
    }

    override fun onShow() {
        val fragment = holder.host as BlazeStoriesFragment
        if (fragment.binding.blazeStoriesViewPager.isAttached()) {
            val viewModel = fragment.viewModel as StoryPlayerViewModel
            val direction = NavigationDirection.PREV
            val currentItem = viewModel.currentItem()
            // Navigation is refused only when a current item exists and disallows it; with no
            // current item the move to PREV still goes through.
            if (currentItem == null || currentItem.allowsNavigation) {
                viewModel.navigate(direction)
            }
        }
    }

    override fun onHide() {
        val fragment = holder.host as BlazeStoriesFragment
        if (fragment.binding.blazeStoriesViewPager.isAttached()) {
            val viewModel = fragment.viewModel as StoryPlayerViewModel
            val direction = NavigationDirection.NEXT
            val currentItem = viewModel.currentItem()
            // Same rule as onShow, but moving NEXT.
            if (currentItem == null || currentItem.allowsNavigation) {
                viewModel.navigate(direction)
            }
        }
    }

    override fun onLoad() {
        val fragment = holder.host as BlazeStoriesFragment
        if (fragment.binding.blazeStoriesViewPager.isAttached()) {
            val viewModel = fragment.viewModel as StoryPlayerViewModel
            viewModel.currentPlaylist()?.let { playlist ->
                val isFirstPlaylist = viewModel.displayedPlaylists.indexOf(playlist) == 0
                viewModel.navigationEvents.post(Pair(isFirstPlaylist, StoryNavigationDirection.PREV))
            }
        }
    }
}
