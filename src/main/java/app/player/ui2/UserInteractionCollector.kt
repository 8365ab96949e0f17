/*
 * Shows or hides the overlay that blocks user interaction as the view model's interaction state
 * changes; the collection isn't wrapped in repeatOnLifecycle here.
 */
package app.player.ui2

import android.view.View
import com.ixsafen.fenrinex.features.videos.players.ui.VideosPlayerFragment
import kotlinx.coroutines.flow.collectLatest
import playlist.InteractionAllowed
import playlist.InteractionBlocked

/**
 * Drives the view that blocks user interaction.
 */
class UserInteractionCollector(
    private val screen: VideosPlayerFragment
) {
    suspend fun collect() {
        screen.viewModel.userInteraction.collectLatest { state ->
            val binding = screen.binding
            when (state) {
                InteractionBlocked -> {
                    binding.blazeVideosBlockUserInteraction.visibility = View.VISIBLE
                    // An empty listener still makes the overlay clickable, so taps on it are
                    // consumed instead of reaching the views beneath.
                    binding.blazeVideosBlockUserInteraction.setOnClickListener {
                    }
                }
                InteractionAllowed -> {
                    // GONE also removes the overlay from layout.
                    binding.blazeVideosBlockUserInteraction.visibility = View.GONE
                }
            }
        }
    }
}
