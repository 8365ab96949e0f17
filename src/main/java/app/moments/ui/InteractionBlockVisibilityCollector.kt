/*
 * Shows or hides a blocking overlay from the interaction state. Blocked makes the overlay visible
 * and attaches a BlockingClickListener, allowed removes it from layout with GONE, and any other
 * Interaction throws UnexpectedResultException.
 */
package app.moments.ui

import android.view.View
import app.sorting.UnexpectedResultException
import app.ui.click.BlockingClickListener
import playlist.Interaction
import playlist.UserInteractionAllowed
import playlist.UserInteractionBlocked

internal class InteractionBlockVisibilityCollector(private val fragment: MomentsFragment) {
    suspend fun onInteraction(interaction: Interaction) {
        val binding = this.fragment.binding
        when (interaction) {
            UserInteractionBlocked -> {
                binding.blazeMomentsBlockUserInteraction.visibility = View.VISIBLE
                // A new listener is attached on every blocked state and replaces the previous one.
                binding.blazeMomentsBlockUserInteraction.setOnClickListener(BlockingClickListener())
            }
            UserInteractionAllowed -> {
                // Hiding leaves the earlier listener in place; only the visibility changes.
                binding.blazeMomentsBlockUserInteraction.visibility = View.GONE
            }
            else -> throw UnexpectedResultException(11)
        }
    }
}
