/*
 * A RecyclerView list adapter that shows one player page per MomentsItem and lets callers push
 * playback state into the page at a given adapter position. Most suspend methods first wait in
 * findPlayerViewHolder until that position has a bound ActionEvent holder, then apply the state,
 * often through setCallbacks, and some also reach neighbouring pages through scrollToPosition. The
 * only shared state is the attached RecyclerView, set on attach and cleared on detach; without it
 * no holder is found. Each public suspend method catches its own failures and reports them to
 * FenriNex.globalThrowableCatcher instead of throwing.
 */
package app.player.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.player.ui.ContentItemDiffCallback
import com.ixsafen.fenrinex.shared.FenriNex
import com.fennovex.officialmotogp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import playlist.MomentsItem
import player.PlayerPlayButtonState
import kotlin.coroutines.coroutineContext

class VideosPagerAdapter(
    private val listener: ErrorSource,
    private val playerController: PlayerController?,
    private val viewScope: CoroutineScope,
    private val playerPresentationMode: PlayerSourceConfig
) : ListAdapter<MomentsItem, RecyclerView.ViewHolder>(ContentItemDiffCallback) {
    /**
     * Holder lookups go through this reference, so every position-based update becomes a no-op
     * while the adapter is detached.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BlazeLayoutVideosPlayerViewHolderBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.blaze_layout_videos_player_view_holder, parent, false)
        )
        // Each holder gets the same listener and optional controller passed to the adapter.
        return ActionEvent(binding, listener, playerController)
    }

    /**
     * The preview image is made visible on every bind, and hidePreviewImage later hides it. A
     * failure is reported, not rethrown, so a holder can be left partly bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ActionEvent) {
            val item = getItem(position)
            val mode = playerPresentationMode
            runCatching {
                this.item = item
                this.presentationMode = mode
                bindPlayerView(binding, currentState())
                bindItem(item)
                binding.blazePreviewImage.isVisible = true
            }.onFailure {
                FenriNex.globalThrowableCatcher.invoke(it, null)
            }

        }
    }

    /**
     * The target page is awaited; neighbours are updated only if already bound. Example: position
     * 0 with itemCount 3 updates page 0, skips -1 and queues page 1.
     */
    suspend fun updateOverlayVisibility(position: Int, overlayState: OverlayState) {
        runCatching {
            findPlayerViewHolder(position)?.updatePlayerOverlayVisibility(overlayState)
            if (position > 0) {
                scrollToPosition(position - 1) {
                    it.updatePlayerOverlayVisibility(overlayState)
                }
            }
            if (position < this.itemCount - 1) {
                scrollToPosition(position + 1) {
                    it.updatePlayerOverlayVisibility(overlayState)
                }
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    /**
     * The current page receives the new state, while both neighbours are reset rather than given
     * the same state.
     */
    suspend fun updatePlayButton(
        playButtonState: PlayerPlayButtonState,
        position: Int
    ) {
        runCatching {
            findPlayerViewHolder(position)?.apply {
                setCallbacks({ updatePlayButtonState(playButtonState) }, { })
            }
            if (position > 0) {
                scrollToPosition(position - 1) {
                    it.resetPlayButtonState()
                }
            }
            if (position < this.itemCount - 1) {
                scrollToPosition(position + 1) {
                    it.resetPlayButtonState()
                }
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    /**
     * Despite the name, nothing scrolls: it looks up a holder that is already bound and runs the
     * callback, with no waiting, so an unbound position is silently skipped.
     */
    private fun scrollToPosition(
        position: Int,
        callback: (ActionEvent) -> Unit
    ) {
        // The reference is read now, so the launched coroutine uses the RecyclerView attached at
        // call time even if it is detached before the coroutine runs.
        val rv = recyclerView
        viewScope.launch {
            val viewHolder = rv?.findViewHolderForAdapterPosition(position) as? ActionEvent
            viewHolder?.let(callback)
        }
    }

    /**
     * Only the page at the given position is updated; neighbours are left alone.
     */
    suspend fun onPlayerEvent(
        source: PlayerRendererBridge,
        position: Int
    ) {
        runCatching {
            findPlayerViewHolder(position)?.handlePlayerEvent(source)
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    suspend fun applyPlaybackFlags(
        position: Int, 
        buttonsVisible: Boolean, 
        isPremium: Boolean
    ) {
        runCatching {
            val viewHolder = findPlayerViewHolder(position)
            viewHolder?.apply {
                setCallbacks(
                    { setPlaybackControlsEnabled(buttonsVisible, isPremium) },
                    { }
                )
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    /**
     * The soundsEnabled flag is handed to setControlsVisible as it stands.
     */
    suspend fun setSoundEnabled(
        position: Int, 
        soundsEnabled: Boolean
    ) {
        runCatching {
            val viewHolder = findPlayerViewHolder(position)
            viewHolder?.apply {
                setCallbacks(
                    { setControlsVisible(soundsEnabled) },
                    { }
                )
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    /**
     * Unlike the other single-page setters, the second argument to setCallbacks is
     * showPlayerControls rather than a no-op.
     */
    suspend fun setOverlayVisibilityState(position: Int, overlayState: OverlayState) {
        runCatching {
            val viewHolder = findPlayerViewHolder(position)

            viewHolder?.apply {
                setCallbacks(
                    { updatePlayerOverlayVisibility(overlayState) },
                    ::showPlayerControls
                )
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    /**
     * Returns null when detached, when the coroutine is no longer active or when waiting fails;
     * otherwise it loops until the position is bound.
     */
    private suspend fun findPlayerViewHolder(position: Int): ActionEvent? {
        val recyclerView = recyclerView
        return try {
            var viewHolder: ActionEvent?
            // Waits for further layout passes until the holder is bound or the coroutine is no longer active
            do {
                viewHolder = recyclerView?.findViewHolderForAdapterPosition(position) as? ActionEvent
                if (!coroutineContext.isActive || viewHolder != null) {
                    return viewHolder
                }
                // waited is Unit only after a layout change was awaited, so the loop repeats; with
                // no RecyclerView it is null, ending the loop so the method returns null instead
                // of spinning.
                val waited = if (recyclerView != null) {
                    recyclerView.awaitLayoutChange()
                    Unit
                } else {
                    null
                }
            } while (waited == Unit)
            viewHolder
        } catch (t: Throwable) {
            null
        }
    }

    /**
     * Unlike the play button, the auto-play flag is copied to both neighbours instead of being
     * reset there.
     */
    suspend fun setAutoPlay(
        autoPlayEnabled: Boolean,
        position: Int
    ) {
        runCatching {
            findPlayerViewHolder(position)?.apply {
                setAutoPlayEnabled(autoPlayEnabled)
            }
            if (position > 0) {
                scrollToPosition(position - 1) {
                    it.setAutoPlayEnabled(autoPlayEnabled)
                }
            }
            if (position < this.itemCount - 1) {
                scrollToPosition(position + 1) {
                    it.setAutoPlayEnabled(autoPlayEnabled)
                }
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    /**
     * The current page gets the seek position and speed, with seekToReels as the second callback;
     * neighbours have their progress reset.
     */
    suspend fun bindPlaybackState(
        position: Int,
        seekPosition: Long,
        playbackSpeed: Long
    ) {
        runCatching {
            findPlayerViewHolder(position)?.apply {
                setCallbacks(
                    { updateReelProgress(seekPosition, playbackSpeed) },
                    ::seekToReels
                )
            }

            if (position > 0) {
                scrollToPosition(position - 1) {
                    it.resetReelProgress()
                }
            }
            if (position < this.itemCount - 1) {
                scrollToPosition(position + 1) {
                    it.resetReelProgress()
                }
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    /**
     * Only waits until the position is bound; the holder itself is discarded.
     */
    suspend fun prefetchPlayerViewHolder(position: Int) {
        runCatching {
            findPlayerViewHolder(position)
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }

    suspend fun hidePreviewImage(position: Int) {
        runCatching {
            val viewHolder = findPlayerViewHolder(position)
            viewHolder?.apply {
                // isInvisible hides the image but keeps its layout space.
                binding.blazePreviewImage.isInvisible = true
            }
        }.onFailure {
            FenriNex.globalThrowableCatcher.invoke(it, null)
        }
    }
}
