/*
 * Turns a tap on a player control into one of several player actions, chosen by the type code
 * fixed when the listener is built. Every branch first calls animateAndVibrate on the tapped view.
 * It then casts owner.owner to VideosPlayerView and calls into that view or its
 * VideosPlayerViewModel. Skip-next and skip-previous cancel auto-advance, ask for the overlay and
 * record an exit trigger before moving the pager by one page. Most branches pass any Throwable to
 * FenriNex.globalThrowableCatcher instead of letting it leave onClick, but the mute and replay
 * branches do not wrap their calls.
 */
package app.player.ui2

import android.view.View
import app.dispatch4.VideosPlayerViewModel
import app.util2.animateAndVibrate
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerView
import com.ixsafen.fenrinex.shared.FenriNex
import playlist.ExitTrigger

/**
 * type 0 is next, 1 and 6 toggle mute, 2 closes, 3 and 7 replay, 4 is previous, 5 only shows the
 * overlay, 8 shares, and any other value toggles playback.
 */
class ControlClickListener(private val owner: ActionEvent, val type: Int) : View.OnClickListener {
    override fun onClick(it: View) {
        when (type) {
            0 -> {
                it.animateAndVibrate()
                // The cast runs outside the try, so an owner.owner that is not a VideosPlayerView
                // throws out of onClick.
                with(owner.owner as VideosPlayerView) {
                    try {
                        with(viewModel as VideosPlayerViewModel) {
                            // These view-model calls share the try with the page change below, so
                            // an exception here also skips the page move.
                            cancelAutoAdvance()
                            requestOverlay(VideosPlayerViewModel.OverlayRequest.ShowOverlay(true))
                            // The trigger is set only when progression is non-null, but the pager
                            // still moves when it is null.
                            progression?.endProgressionTrigger = ExitTrigger.USER_SKIP_NEXT
                        }
                        // smoothScroll false jumps straight to the next page, for example from
                        // item 2 to item 3.
                        with(binding) { viewPager.setCurrentItem(viewPager.currentItem + 1, false) }
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
            }
            1 -> {
                it.animateAndVibrate()
                with(owner.owner as VideosPlayerView) {
                    // Passes the inverse of the shared ActionEvent.isMuteEnabled flag, so a
                    // current value of false calls setMuted(true).
                    setMuted(!ActionEvent.isMuteEnabled)
                }
            }
            2 -> {
                it.animateAndVibrate()
                with(owner.owner as VideosPlayerView) {
                    try {
                        closePlayer(ExitTrigger.CLOSE_BUTTON)
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
            }
            3 -> {
                it.animateAndVibrate()
                (owner.owner as VideosPlayerView).replay()
            }
            4 -> {
                it.animateAndVibrate()
                with(owner.owner as VideosPlayerView) {
                    try {
                        with(viewModel as VideosPlayerViewModel) {
                            cancelAutoAdvance()
                            requestOverlay(VideosPlayerViewModel.OverlayRequest.ShowOverlay(true))
                            // Mirrors branch 0, but records USER_SKIP_PREVIOUS and moves back one
                            // item instead of forward.
                            progression?.endProgressionTrigger = ExitTrigger.USER_SKIP_PREVIOUS
                        }
                        with(binding) { viewPager.setCurrentItem(viewPager.currentItem - 1, false) }
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
            }
            5 -> {
                it.animateAndVibrate()
                val ctx = owner.owner as VideosPlayerView
                try {
                    with(ctx.viewModel as VideosPlayerViewModel) {
                        // Unlike the skip branches, this shows the overlay without cancelling
                        // auto-advance or changing the page.
                        requestOverlay(VideosPlayerViewModel.OverlayRequest.ShowOverlay(true))
                    }
                } catch (e: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
            }
            6 -> {
                it.animateAndVibrate()
                (owner.owner as VideosPlayerView).setMuted(!ActionEvent.isMuteEnabled)
            }
            7 -> {
                it.animateAndVibrate()
                (owner.owner as VideosPlayerView).replay()
            }

            8 -> {
                it.animateAndVibrate()
                (owner.owner as VideosPlayerView).run {
                    try {
                        (viewModel as VideosPlayerViewModel).onShareClicked()
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
            }
            else -> {
                it.animateAndVibrate()
                (owner.owner as VideosPlayerView).run {
                    try {
                        togglePlayback()
                    } catch (e: Throwable) {
                        FenriNex.globalThrowableCatcher.invoke(e, null)
                    }
                }
            }
        }
    }
}
