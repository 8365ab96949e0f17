/*
 * Shows the block-user control with a click listener for BlockUser and hides it for AllowUser.
 */
package app.stories

import android.view.View
import playlist.AllowUser
import playlist.BlockUser
import playlist.UserInteractionState
import ui.BlockingClickListener

fun BlazeStoriesFragment.collectBlockUserVisibility(
    state: UserInteractionState,
) = when (state) {
    BlockUser -> binding.blazeStoriesBlockUserInteraction.apply {
        visibility = View.VISIBLE
        // Each BlockUser state attaches a new BlockingClickListener.
        setOnClickListener(BlockingClickListener())
    }
    AllowUser -> binding.blazeStoriesBlockUserInteraction.apply {
        visibility = View.GONE
    }
}
