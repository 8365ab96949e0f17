/*
 * Binds one player control, chosen by the integer type, onto a VideoPlayerBinding. For buttons it
 * styles the view from the player style and the item's selection state, then attaches a
 * ControlClickListener whose fixed code sends the tap back to the shared ActionEvent. Each
 * invocation runs exactly one branch, so a separate instance is needed for each control. The
 * heading branch instead copies text styling and the item title onto the heading view.
 */
package app.player.ui2

import android.view.View
import ce.VideoPlayerBinding
import app.sdk.internal.ButtonVisibility
import app.sdk.internal.refreshText
import app.sdk.internal.setTypefaceFromResource
import app.ui.util.setPlayerButtonUi
import com.ixsafen.fenrinex.custom_views.BlazeTextView
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerHeadingTextStyle
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import app.player5.PlayerConfigHelper
import playlist.MomentsItem
import playlist.getSourceModel

internal class ControlsBinder(
    private val style: BlazeVideosPlayerStyle,
    private val state: MomentsItem,
    private val binder: ActionEvent,
    private val type: Int,
) : (VideoPlayerBinding) -> Unit {

    /**
     * Fixes type to 5, the share-button branch.
     */
    @Suppress("unused")
    constructor(state: MomentsItem, binder: ActionEvent, style: BlazeVideosPlayerStyle) : this(
        style,
        state,
        binder,
        5
    )

    override fun invoke(binding: VideoPlayerBinding) {
        when (type) {
            5 -> {
                val isPlayerConfigured = PlayerConfigHelper.isPlayerConfigured(BlazePlayerType.VIDEOS)
                // Share is offered only when the item has a source model and the videos player
                // type is configured; for example, a configured player with a null source model
                // passes false for availability and gets no click listener.
                val isAvailable = state.getSourceModel() != null && isPlayerConfigured
                // The share button comes from the binder's own binding, not the passed one
                binder.binding.shareButton.also {
                    it.setPlayerButtonUi(style.buttons.share, isAvailable, state.isSelected)
                    // When unavailable, no listener is set here, so a listener attached by an
                    // earlier bind stays on the view.
                    if (isAvailable) it.setOnClickListener(ControlClickListener(binder, 8))
                }
            }

            // Next (code 0), previous (type 0, code 4) and replay (code 7) all pass
            // ButtonVisibility.HIDE.
            4 -> {
                binding.skipNextButton.setPlayerButtonUi(
                    resMap = style.buttons.next,
                    isSelected = state.isSelected,
                    buttonVisibility = ButtonVisibility.HIDE,
                )
                binding.skipNextButton.setOnClickListener(ControlClickListener(binder, 0))
            }

            // Types 3 and 2 style the sound button the same way and call binder.refresh() between
            // styling and attaching the listener; they differ only in the click code, 1 versus 6.
            3 -> {
                binding.soundButton.also {
                    it.setPlayerButtonUi(style.buttons.mute, isSelected = state.isSelected)
                    binder.refresh()
                    it.setOnClickListener(ControlClickListener(binder, 1))
                }
            }

            2 -> {
                binding.soundButton.also {
                    it.setPlayerButtonUi(style.buttons.mute, isSelected = state.isSelected)
                    binder.refresh()
                    it.setOnClickListener(ControlClickListener(binder, 6))
                }
            }

            1 -> {
                binding.settingsButton.setPlayerButtonUi(style.buttons.settings, isSelected = state.isSelected)
                binding.settingsButton.setOnClickListener(ControlClickListener(binder, 5))
            }

            0 -> {
                binding.skipPrevButton.setPlayerButtonUi(
                    resMap = style.buttons.previous,
                    isSelected = state.isSelected,
                    buttonVisibility = ButtonVisibility.HIDE,
                )
                binding.skipPrevButton.setOnClickListener(ControlClickListener(binder, 4))
            }

            6 -> {
                val headingText: BlazeTextView = binding.headingText

                // Only the TITLE content source is handled; any other source throws
                // NoWhenBranchMatchedException.
                when (style.headingText.contentSource) {
                    BlazeVideosPlayerHeadingTextStyle.BlazeContentSource.TITLE -> {
                        val title = state.title

                        val headingStyle = style.headingText
                        val isVisible = style.headingText.isVisible
                        with(binder) {
                            with(headingText) {
                                textSize = headingStyle.textSize
                                setTextColor(headingStyle.textColor)
                                setTypefaceFromResource(headingStyle.fontResId)
                                // Visibility comes from style.headingText.isVisible, so a hidden
                                // heading still gets its text and styling assigned.
                                visibility = if (isVisible) View.VISIBLE else View.GONE
                                text = title
                                maxLines = style.headingText.maxLines
                                // Runs after text, size and line limit are set, so it works on the
                                // final values.
                                refreshText()
                            }
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            else -> {
                // Any type outside 0 to 6 binds the replay button, passed as not active.
                binding.replayButton.setPlayerButtonUi(
                    resMap = style.buttons.replay,
                    isActive = false,
                    isSelected = state.isSelected,
                    buttonVisibility = ButtonVisibility.HIDE,
                )
                binding.replayButton.setOnClickListener(ControlClickListener(binder, 7))
            }
        }
    }
}
