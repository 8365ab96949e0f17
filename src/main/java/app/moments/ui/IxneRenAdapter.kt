/*
 * Binds MomentsItem entries to IxneRenViewHolder views and lets a caller drive the holder at a
 * given list position: seek progress, captions, play button, loading spinner, preview image and
 * background. Each suspend method gets its holder through findHolder, which keeps retrying across
 * awaitLayoutChange until a holder appears or the calling coroutine is no longer active. Updates
 * to the two neighbouring positions go through postToHolder instead, which launches on viewScope
 * and makes one attempt. The recyclerView reference exists only between attach and detach, and
 * until attach every lookup yields null. Failures are passed to FenriNex.globalThrowableCatcher
 * instead of reaching the caller.
 */
package app.moments.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.player5.PlayerConfigHelper
import ce.IxneRenBinding
import app.extensions.awaitLayoutChange
import app.player3.IxneRenHolder
import app.player.ui.ContentItemDiffCallback
import app.renderer.PlayerRendererBridge
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.moments.BlazeIxneRenStyle
import com.fennovex.officialmotogp.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import player.PlayerPlayButtonState
import playlist.AvailabilityState
import playlist.MomentsItem
import playlist.getContentModel
import playlist.getSourceModel
import kotlin.coroutines.coroutineContext

internal class IxneRenAdapter(
    private val listener: IxneRenListener,
    private val style: BlazeIxneRenStyle?,
    private val playerConfig: IxneRenHolder?,
    private val viewScope: CoroutineScope,
) : ListAdapter<MomentsItem, IxneRenViewHolder>(ContentItemDiffCallback) {
    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView; findHolder and
     * postToHolder read it.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Sets duration and position on the current item's seek bar, then resets the seek bars of the
     * items just before and after it to zero.
     */
    suspend fun updateProgress(position: Int, currentPlayerPositionMs: Long, totalDurationMs: Long) {
        try {
            findHolder(position)?.binding?.blazeMomentsSeekBar?.apply {
                setDuration(totalDurationMs)
                setPosition(currentPlayerPositionMs)
            }

            // The bounds checks keep neighbour indexes inside the list; with itemCount 5 and
            // position 4, only position 3 is posted.
            if (position > 0) postToHolder(position - 1) {
                it.binding.blazeMomentsSeekBar.setPosition(0L)
            }

            if (position < itemCount - 1) postToHolder(position + 1) {
                it.binding.blazeMomentsSeekBar.setPosition(0L)
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    suspend fun updateCaptions(position: Int, currentPlayerPositionMs: Long) {
        try {
            val holder = findHolder(position)
            // A position of 0 ms ends the call with no caption change, so captions are not shown
            // or hidden at playback start.
            if (holder == null || currentPlayerPositionMs == 0L) {
                return
            }
            val htmlView = holder.htmlView ?: return

            val model = holder.momentItem?.getContentModel() ?: return
            // Captions show only when the HTML view reports ready and the content model is
            // AVAILABLE_ON; in every other case the view is hidden.
            if (htmlView.isReady && model.availability() == AvailabilityState.AVAILABLE_ON) {
                // The isDisplayed flag makes the 250 ms fade-in run once per showing, not on every
                // progress tick.
                if (!htmlView.isDisplayed) {
                    htmlView.isDisplayed = true
                    htmlView.visibility = View.VISIBLE
                    val animation = AnimationUtils.loadAnimation(htmlView.context, R.anim.blaze_anim_fade_in)
                    animation.duration = 250L
                    htmlView.startAnimation(animation)
                }
                // Milliseconds are turned into fractional seconds for the script, so 1500 ms
                // becomes updateCaptionsTime(1.5).
                htmlView.evaluateJavascript("updateCaptionsTime(${currentPlayerPositionMs / 1000.0});", null)
            } else {
                htmlView.hide()
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    // Waits for layout passes until the holder at the position is available or the coroutine stops being active.
    suspend fun findHolder(position: Int): IxneRenViewHolder? {
        try {
            val recyclerView = recyclerView
            var holder: IxneRenViewHolder?
            do {
                holder = recyclerView?.I(position) as? IxneRenViewHolder
                // Returns right away, possibly null, once the coroutine is cancelled, so a
                // cancelled caller stops waiting.
                if (!coroutineContext.isActive || holder != null) {
                    return holder
                }
            } while (recyclerView?.awaitLayoutChange() == Unit)
            return holder
        } catch (e: Throwable) {
            // Unlike the other methods, exceptions here give null and are not passed to the global
            // catcher.
            return null
        }
    }

    /**
     * Shows or removes the progress bar of the holder at the position; GONE also frees its layout
     * space.
     */
    suspend fun setLoadingVisible(position: Int, isVisible: Boolean) {
        try {
            findHolder(position)?.binding?.blazeMomentsProgressbar?.visibility =
                if (isVisible) View.VISIBLE else View.GONE
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Hands the renderer bridge to the holder at the position once findHolder resolves it.
     */
    suspend fun bindModel(bridge: PlayerRendererBridge, position: Int) {
        try {
            findHolder(position)?.attachPlayerView(bridge)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Applies the play state to the current holder and hides the play/pause control on both
     * neighbours.
     */
    suspend fun updatePlayButton(state: PlayerPlayButtonState, position: Int) {
        try {
            findHolder(position)?.bindPlayPauseState(state)

            if (position > 0) postToHolder(position - 1) {
                it.binding.blazeMomentsPlayPause.visibility = View.GONE
            }

            if (position < itemCount - 1) postToHolder(position + 1) {
                it.binding.blazeMomentsPlayPause.visibility = View.GONE
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Not suspending: recyclerView is captured at call time, and the launched block makes a single
     * lookup with no waiting, skipping the block silently if no matching holder exists.
     */
    fun postToHolder(position: Int, block: (IxneRenViewHolder) -> Unit) {
        val recyclerView = recyclerView
        viewScope.launch {
            (recyclerView?.I(position) as? IxneRenViewHolder)?.let(block)
        }
    }

    /**
     * Recreates captions on the current holder and on both neighbours.
     */
    suspend fun releaseAt(position: Int) {
        try {
            findHolder(position)?.recreateCaptions()
            if (position > 0) postToHolder(position - 1) { it.recreateCaptions() }
            if (position < itemCount - 1) postToHolder(position + 1) { it.recreateCaptions() }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    suspend fun hideBackground(position: Int) {
        try {
            // Stops the interaction view's animation, hides it while keeping its layout space, and
            // hides the HTML caption view.
            findHolder(position)?.let {
                it.interactionView.clearAnimation()
                it.interactionView.visibility = View.INVISIBLE
                it.htmlView?.hide()
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    suspend fun hidePreviewImage(position: Int) {
        try {
            findHolder(position)?.let {
                it.binding.blazePreviewImage.visibility = View.INVISIBLE
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    suspend fun pauseAt(position: Int) {
        try {
            // Refreshes the captions button state on the current holder and posts the same refresh
            // to both neighbours.
            findHolder(position)?.updateCaptionsButtonState()

            if (position > 0) postToHolder(position - 1) { it.updateCaptionsButtonState() }

            if (position < itemCount - 1) postToHolder(position + 1) { it.updateCaptionsButtonState() }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IxneRenViewHolder {
        val binding =
            IxneRenBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.blaze_layout_moments_player_view_holder, parent, false)
            )
        // Every holder shares the adapter's listener and player configuration.
        return IxneRenViewHolder(binding, listener, playerConfig)
    }

    override fun onBindViewHolder(holder: IxneRenViewHolder, position: Int) {
        val item = getItem(position)
        val style = style
        val binding = holder.binding
        try {
            // momentItem is set first because updateCaptions and the content description below
            // read it from the holder.
            holder.momentItem = item
            holder.style = style

            holder.applyPlayerDisplayMode(binding, style, item)
            holder.bindFooterGradient(style)
            holder.bindPlayerUi(style, item)

            // The play/pause control is hidden and the touch-area click listener removed on every
            // bind, so a reused holder starts without the previous item's state; updatePlayButton
            // later sets the real state.
            binding.blazeMomentsPlayPause.visibility = View.GONE
            binding.playerTouchArea.setOnClickListener(null)

            holder.bindSeekBarStyle(style?.seekBar)
            holder.bindHeadingAndBody(item, style)
            holder.showInteraction(item.interaction())
            holder.bindLikeButton(item, style?.buttons?.like)

            val sourceView = binding.sourceButton
            // The source button gets a click handler only when the item has a source model and the
            // MOMENTS player type is configured.
            if (item.getSourceModel() != null &&
                PlayerConfigHelper.isPlayerConfigured(BlazePlayerType.MOMENTS)
            ) {
                sourceView.setOnClickListener { holder.openSource() }
            }

            binding.root.apply {
                // Only video content gets the double-tap accessibility description; every other
                // content type gets null.
                contentDescription =
                    when (holder.momentItem?.contentType) {
                        is MomentsItem.ContentType.Video ->
                            context.getString(
                                R.string.blaze_accessibility_video_player_double_tap,
                            )
                        else -> null
                    }
                setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
            }

            IxneRenViewHolder.loadPreviewImage(binding, item)
            // Seek bar visibility is decided per item and style, so items without a visible seek
            // bar give up its space with GONE.
            binding.blazeMomentsSeekBar.visibility =
                if (IxneRenViewHolder.hasVisibleSeekBar(style, item)) View.VISIBLE else View.GONE
        } catch (e: Throwable) {
            // A failure at any step is reported, and the holder stays bound only up to that step.
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }
}
