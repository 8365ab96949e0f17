/*
 * Refreshes the maximize button view; every type value, including unknown ones, reaches the same
 * refreshView() call, so type does not change the result.
 */
package app.player.ui2

import ce.VideoPlayerBinding
import app.sdk.internal.refreshView

internal class MaximizeButtonRefresher(
    private val binding: VideoPlayerBinding,
    private val type: Int,
) : () -> Unit {

    override fun invoke() {
        when (type) {
            2 -> binding.maximizeButton.refreshView()
            1 -> binding.maximizeButton.refreshView()
            0 -> binding.maximizeButton.refreshView()
            else -> binding.maximizeButton.refreshView()
        }
    }
}
