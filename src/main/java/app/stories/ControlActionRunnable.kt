/*
 * Carries out one of six story-player control actions when invoked as a no-argument function, with
 * the integer kind fixed at construction picking the branch. Every branch casts the listener to
 * BlazeStoriesFragment and works through its view model and view pager. Kinds 0 and 1 step
 * backward and forward, kind 2 emits a paired pause-then-play analytics sequence, and kind 3
 * pauses. Kinds 4 and above re-enable pager input and end a drag. Branch 2, and the pause in
 * branch 4, act only while dragState is IDLE and shareUrlFlow holds no value, so a pending share
 * URL blocks them.
 */
package app.stories

import app.sdk.internal.CoroutineUtils
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.PlaybackActionMethod
import playlist.PlayableItem
import stories.player.DragState
import player.NavigationDirection
import stories.player.StoryPlayerViewModel
import stories.player.createStoryPlayerAdProps
import stories.player.createStoryPlayerInteractionProps
import stories.player.createStoryPlayerProps
import stories.player.trackAdEvent
import stories.player.trackInteraction
import stories.player.trackStoryEvent

/**
 * kind selects the branch in invoke: 0 to 4 have their own branches, and any other value, negative
 * included, takes the last one. A listener that is not a BlazeStoriesFragment makes every branch
 * throw ClassCastException.
 */
class ControlActionRunnable(
    private val listener: StoryPlayerListener,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        val wasMuted = StoryPlayerViewHolder.muted
        val fragment = listener
        when (kind) {
            0 -> {
                val pager = (fragment as BlazeStoriesFragment).binding.blazeStoriesViewPager
                // Navigation goes ahead only when CoroutineUtils.canNavigate accepts the pager;
                // otherwise the call does nothing.
                if (CoroutineUtils.canNavigate(pager)) {
                    val viewModel = fragment.viewModel
                    val direction = NavigationDirection.PREV
                    val momentsItem = viewModel.currentMomentsItem()
                    // Navigate only when no item is current or the current one allows it
                    if (momentsItem == null || momentsItem.isNavigationAllowed) {
                        viewModel.userInteractionHandler(direction)
                    }
                }
                return
            }
            1 -> {
                val pager = (fragment as BlazeStoriesFragment).binding.blazeStoriesViewPager
                if (CoroutineUtils.canNavigate(pager)) {
                    val viewModel = fragment.viewModel
                    val direction = NavigationDirection.NEXT
                    val momentsItem = viewModel.currentMomentsItem()
                    // Navigate only when no item is current or the current one allows it
                    if (momentsItem == null || momentsItem.isNavigationAllowed) {
                        viewModel.userInteractionHandler(direction)
                    }
                }
                return
            }
            2 -> {
                val pager = (fragment as BlazeStoriesFragment).binding.blazeStoriesViewPager
                if (CoroutineUtils.canNavigate(pager)) {
                    val viewModel: StoryPlayerViewModel = fragment.viewModel
                    if (viewModel.dragState == DragState.IDLE &&
                        viewModel.shareUrlFlow.value == null
                    ) {
                        viewModel.pausingFlow.value = false
                        viewModel.pause(false)
                        // The current item is read twice, first to track a PRESS pause and then to
                        // track a RELEASE play. For an ad, the sequence is adsFlow.pause() with
                        // AD_PLAYBACK_PAUSE, then adsFlow.resume() with AD_PLAYBACK_PLAY, both
                        // within this one call. A null item, or a playable of any other type,
                        // tracks nothing.
                        val momentsItem = viewModel.currentMomentsItem()
                        val playable = momentsItem?.playable
                        if (playable is PlayableItem.StoryPagePlayable) {
                            val props = viewModel.createStoryPlayerProps(
                                playable, playbackActionMethod = PlaybackActionMethod.PRESS
                            )
                            val action = EventActionName.PLAYBACK_PAUSE
                            viewModel.trackStoryEvent(action, props)
                            // Interaction events are added only for pages whose interaction is
                            // set; the story event is sent either way.
                            if (playable.page.interaction != null) {
                                val ip = viewModel.createStoryPlayerInteractionProps(
                                    playable, PlaybackActionMethod.PRESS
                                )
                                viewModel.trackInteraction(action, ip)
                            }
                        } else if (playable is PlayableItem.AdPlayable) {
                            viewModel.adsFlow.pause()
                            val adProps = viewModel.createStoryPlayerAdProps(
                                playable, playbackActionMethod = PlaybackActionMethod.PRESS
                            )
                            viewModel.trackAdEvent(EventActionName.AD_PLAYBACK_PAUSE, adProps)
                        }
                        // Reading the item again means the play event describes whatever is
                        // current after pause(false) and the pause tracking have run.
                        val momentsItem1 = viewModel.currentMomentsItem()
                        val playable1 = momentsItem1?.playable
                        if (playable1 is PlayableItem.StoryPagePlayable) {
                            val props = viewModel.createStoryPlayerProps(
                                playable1, playbackActionMethod = PlaybackActionMethod.RELEASE
                            )
                            val action = EventActionName.PLAYBACK_PLAY
                            viewModel.trackStoryEvent(action, props)
                            if (playable1.page.interaction != null) {
                                val ip = viewModel.createStoryPlayerInteractionProps(
                                    playable1, PlaybackActionMethod.RELEASE
                                )
                                viewModel.trackInteraction(action, ip)
                            }
                        } else if (playable1 is PlayableItem.AdPlayable) {
                            viewModel.adsFlow.resume()
                            val adProps = viewModel.createStoryPlayerAdProps(
                                playable1, playbackActionMethod = PlaybackActionMethod.RELEASE
                            )
                            viewModel.trackAdEvent(EventActionName.AD_PLAYBACK_PLAY, adProps)
                        }
                    }
                }
                return
            }
            // Pauses with false unconditionally, with no navigation or drag check and no event
            // tracked.
            3 -> {
                (fragment as BlazeStoriesFragment).viewModel.pause(false)
                return
            }
            4 -> {
                val typed = fragment as BlazeStoriesFragment
                // User input on the pager is turned back on in both this branch and the last one,
                // whatever the drag state.
                typed.binding.blazeStoriesViewPager.isUserInputEnabled = true
                val viewModel: StoryPlayerViewModel = typed.viewModel
                // Checked before dragState is reset below, so the test sees the drag state as it
                // was when this action ran.
                if (viewModel.dragState == DragState.IDLE &&
                    viewModel.shareUrlFlow.value == null
                ) {
                    viewModel.pausingFlow.value = true
                    viewModel.pause(true)
                }
                // Reset after the check in every case, so the next action starts from IDLE.
                viewModel.dragState = DragState.IDLE
                return
            }
            else -> {
                // This differs from kind 4 in two ways: shareUrlFlow is not consulted, and
                // pausingFlow becomes true even when a drag was in progress. Only pause(true)
                // depends on dragState being IDLE.
                val typed = fragment as BlazeStoriesFragment
                typed.binding.blazeStoriesViewPager.isUserInputEnabled = true
                val viewModel: StoryPlayerViewModel = typed.viewModel
                if (viewModel.dragState == DragState.IDLE) {
                    viewModel.pause(true)
                }
                viewModel.pausingFlow.value = true
                viewModel.dragState = DragState.IDLE
                return
            }
        }
    }
}
