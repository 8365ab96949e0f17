/*
 * Styles one of two player buttons from the player style and the item's selection state, then
 * attaches a click listener that reports to the shared ActionEvent with a fixed code.
 */
package app.player.ui2

import ce.VideoPlayerBinding
import app.ui.util.setPlayerButtonUi
import com.ixsafen.fenrinex.style.players.videos.BlazeVideosPlayerStyle
import playlist.MomentsItem

internal class ControlButtonsBinder(
    private val binding: VideoPlayerBinding,
    private val style: BlazeVideosPlayerStyle,
    private val state: MomentsItem,
    private val binder: ActionEvent,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        // Type 0 binds the maximize button with code 9; every other value binds the close button
        // with code 2, so an unknown type ends up on close.
        when (type) {
            0 -> {
                val maximizeButton = binding.maximizeButton
                maximizeButton.setPlayerButtonUi(
                    resMap = style.buttons.fullScreen,
                    isSelected = state.isSelected,
                )
                binding.maximizeButton.setOnClickListener(ControlClickListener(binder, 9))
            }

            else -> {
                val closeButton = binding.closeButton
                closeButton.setPlayerButtonUi(
                    resMap = style.buttons.exit,
                    isActive = state.showClose,
                    isSelected = state.isSelected,
                )
                binding.closeButton.setOnClickListener(ControlClickListener(binder, 2))
            }
        }
    }
}
