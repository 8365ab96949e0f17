/*
 * Shows one story group per RecyclerView page and binds each page's holder to the group's last
 * playing item (or its first item), to the header style and to the banner ad. Playback code drives
 * the pages by adapter position through the suspend methods. Each of them waits for the holder at
 * that position to be laid out using awaitHolderAt and then acts on it. Several of them also
 * launch actions on the neighbouring pages through findHolderAt on viewScope. The recyclerView
 * field is set only between attach and detach, so a call made while detached finds no holder and
 * changes nothing. In most methods, throwables other than cancellation are passed to
 * FenriNex.globalThrowableCatcher instead of being rethrown.
 */
package app.stories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cta.isValid
import app.layout.awaitLayoutChange
import app.logging.Logger2
import app.player.renderer.PlayerRendererBridge
import app.player.ui.StoriesGroupDiffCallback
import app.player5.PlayerConfigHelper
import ce.StoryViewBinding
import app.views.applyGradient
import app.views.fade
import app.views.hide
import app.views.show
import com.ixsafen.fenrinex.ads.models.ui.BlazeContentExtraInfo
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.style.players.stories.BlazeStoryPlayerStyle
import com.fennovex.officialmotogp.R
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import playlist.AvailabilityState
import playlist.BlazePlaylist
import playlist.MomentsItem
import playlist.PlayableItem
import playlist.getContentModel
import playlist.getSourceModel

class StoriesPlayerAdapter(
    private val listener: StoriesListener,
    private val style: BlazeStoryPlayerStyle?,
    private val viewScope: CoroutineScope
) : ListAdapter<BlazePlaylist, StoryPlayerViewHolder>(StoriesGroupDiffCallback) {

    /**
     * Both findHolderAt and awaitHolderAt read this field to locate holders; while it is null they
     * find nothing.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryPlayerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.blaze_layout_stories_player_view_holder, parent, false)
        val binding = StoryViewBinding.bindStoryView(view)
        // The gradient is applied only when the style asks for a visible header gradient;
        // otherwise the view keeps the look its layout gives it.
        style?.headerGradient?.let {
            if (it.isVisible) {
                // startColor is listed twice, so it fills two of the three colour stops and
                // endColor fills only the last.
                binding.blazeStoryHeaderGradient.applyGradient(
                    listOf(
                        it.startColor,
                        it.startColor,
                        it.endColor,
                    )
                )
            }
        }
        return StoryPlayerViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: StoryPlayerViewHolder, position: Int) {
        val binding = holder.binding
        // Neighbour info exists only where a neighbour does. In a list of 3 at position 0, prev is
        // null and next comes from item 1; at position 2, prev comes from item 1 and next is null.
        val prevContent = if (position > 0) {
            Logger2.toExtraInfoMap(getItem(position - 1))
        } else null
        val currentItem: BlazePlaylist? = getItem(position)
        val nextContent = if (position < currentList.size - 1) {
            Logger2.toExtraInfoMap(getItem(position + 1))
        } else null
        val blazeContentExtraInfo = BlazeContentExtraInfo(
            prevContent,
            currentItem?.let { Logger2.toExtraInfoMap(it) },
            nextContent
        )
        val storyGroup = currentItem!!

        val style = style

        try {
            //bind group
            holder.storyGroup = storyGroup
            holder.style = style

            //show preview image
            binding.blazePreviewImage.show()

            //bind item
            val playable = storyGroup.lastPlayingPlayable ?: storyGroup.playables.first()
            style?.let {
                holder.bindHeader(binding, it)
            }
            holder.bindBannerAd(storyGroup.bannerAdInfo, blazeContentExtraInfo)
            // The share listener is set only when the playable has a source model and the stories
            // player is configured; otherwise this method sets no listener.
            if (playable.getSourceModel() != null && PlayerConfigHelper.isPlayerConfigured(BlazePlayerType.STORIES)) {
                binding.shareButton.setOnClickListener {
                    holder.shareWebPage()
                }
            }
            // Passing true makes the first bind treat the segment count as changed; updatePlayable
            // passes the computed value instead.
            holder.bindPlayable(playable, true)
            holder.resetPreviewConstraints()
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Captures recyclerView at call time and launches on viewScope without waiting, so the caller
     * goes on at once and the action runs later. Unlike awaitHolderAt it does not wait for layout,
     * so a position with no holder yet is skipped. Exceptions thrown inside the launched block are
     * not caught by the caller's try.
     */
    private fun findHolderAt(position: Int, action: StoryPlayerViewHolder.() -> Unit) {
        val recyclerView = recyclerView
        viewScope.launch {
            val holder = recyclerView?.findViewHolderForAdapterPosition(position) as? StoryPlayerViewHolder
            holder?.action()
        }
    }

    // Waits for layout passes until the holder at [position] is bound or the coroutine is no longer active.
    private suspend fun awaitHolderAt(position: Int): StoryPlayerViewHolder? {
        // The loop ends in only three ways: a holder is bound at position, the coroutine is no
        // longer active, or awaitLayoutChange stops returning Unit. With no attached RecyclerView
        // it checks once and returns null. Cancellation is rethrown; any other throwable is reported
        // and becomes null, so callers treat a failure the same as a missing holder.
        val recyclerView = recyclerView
        return try {
            var holder: StoryPlayerViewHolder?
            do {
                holder = recyclerView?.findViewHolderForAdapterPosition(position) as? StoryPlayerViewHolder
                if (!coroutineContext.isActive || holder != null) return holder
            } while (recyclerView?.awaitLayoutChange() == Unit)
            holder
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
            null
        }
    }

    /**
     * Updates the progress of the current page, then resets the player views of its existing
     * neighbours. For example, at position 0 in a list of 3, only the holder at 1 is reset.
     */
    suspend fun onProgressChanged(position: Int, currentTime: Long, duration: Long) {
        try {
            awaitHolderAt(position)?.run {
                updateProgress(currentTime, duration)
            }
            if (position > 0) {
                findHolderAt(position - 1) {
                    resetPlayerView()
                }
            }
            if (position < currentList.size - 1) {
                findHolderAt(position + 1) {
                    resetPlayerView()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    suspend fun hidePreviewImage(position: Int) {
        try {
            awaitHolderAt(position)?.run {
                binding.blazePreviewImage.visibility = View.GONE
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    suspend fun updateStoryState(renderer: PlayerRendererBridge, position: Int) {
        try {
            awaitHolderAt(position)?.run {
                attachRenderer(renderer)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Rebinds the captions button on the current page and resets the player views of the
     * neighbouring pages, with the same bounds checks as onProgressChanged.
     */
    suspend fun stopPlayback(position: Int) {
        try {
            awaitHolderAt(position)?.run {
                bindCaptionsButton()
            }
            if (position > 0) {
                findHolderAt(position - 1) {
                    resetPlayerView()
                }
            }
            if (position < currentList.size - 1) {
                findHolderAt(position + 1) {
                    resetPlayerView()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Applies the same paused state to the current page and to both neighbours that exist. The
     * one-argument call inside run goes to the holder's own method, not to this one.
     */
    suspend fun setPlaybackPaused(paused: Boolean, position: Int) {
        try {
            awaitHolderAt(position)?.run {
                setPlaybackPaused(paused)
            }
            if (position > 0) {
                findHolderAt(position - 1) {
                    setPlaybackPaused(paused)
                }
            }
            if (position < currentList.size - 1) {
                findHolderAt(position + 1) {
                    setPlaybackPaused(paused)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    suspend fun setProgressBarVisible(position: Int, visible: Boolean) {
        try {
            awaitHolderAt(position)?.run {
                binding.blazeStoriesProgressbar.visibility = if (visible) View.VISIBLE else View.GONE
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Releases the web views of the current page and of its neighbours; the neighbours are handled
     * asynchronously through findHolderAt.
     */
    suspend fun pauseAt(position: Int) {
        try {
            awaitHolderAt(position)?.run {
                releaseWebView()
            }
            if (position > 0) {
                findHolderAt(position - 1) {
                    releaseWebView()
                }
            }
            if (position < currentList.size - 1) {
                findHolderAt(position + 1) {
                    releaseWebView()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Does nothing when the holder already shows a playable with the same id.
     */
    suspend fun updatePlayable(position: Int, playable: MomentsItem) {
        try {
            awaitHolderAt(position)?.run {
                val samePlayable = currentPlayable?.id == playable.id
                if (samePlayable) return@run

                val previous = currentPlayable
                // True when there is no previous playable or when the segment counts differ. For
                // example, going from 3 segments to 3 gives false, and a first bind with no
                // previous gives true.
                val segmentCountChanged =
                    !(previous != null && countSegments(playable) == countSegments(previous))
                bindPlayable(playable, segmentCountChanged)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Nothing happens at position 0 ms, when the holder has no web view or when the current
     * playable has no content model.
     */
    suspend fun updateCaptionsTime2(position: Int, currentPosition: Long) {
        try {
            awaitHolderAt(position)?.run {
                if (currentPosition == 0L) return@run

                val content = webView ?: return@run
                val model = currentPlayable?.getContentModel() ?: return@run

                // Captions show only when they are enabled and the model reports AVAILABLE_ON; in
                // any other state they are hidden.
                if (content.captionsEnabled
                    && model.availabilityState() == AvailabilityState.AVAILABLE_ON
                ) {
                    // The captionsShown flag makes the 250 ms fade-in run once per showing rather
                    // than on every time update.
                    if (!content.captionsShown) {
                        content.captionsShown = true
                        content.visibility = View.VISIBLE
                        val animation = AnimationUtils.loadAnimation(content.context, R.anim.blaze_anim_fade_in)
                        animation.duration = 250L
                        content.startAnimation(animation)
                    }
                    // The page's script receives the time in seconds, so 12500 ms becomes 12.5.
                    val seconds = currentPosition / 1000.0
                    content.evaluateJavascript("updateCaptionsTime($seconds);", null)
                } else {
                    content.hideCaptions()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * Clears any running animation on the interaction view and makes it INVISIBLE, so it keeps its
     * layout space, then hides the captions if a web view exists.
     */
    suspend fun resetPlayerView(position: Int) {
        try {
            awaitHolderAt(position)?.run {
                interactionView.apply {
                    clearAnimation()
                    visibility = View.INVISIBLE
                }
                webView?.hideCaptions()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(t, null)
        }
    }

    /**
     * This method has no try/catch of its own, so a throw from the fade calls reaches the caller;
     * only failures inside awaitHolderAt are turned into null.
     */
    suspend fun fadeOverlays(position: Int, evaluateTargetVisibility: Boolean) {
        awaitHolderAt(position)?.run {
            val story = currentPlayable ?: return@run

            val hasCta = story.cta?.isValid() == true
            // Ad and placeholder playables never fade the banner. For other playables, the banner
            // is faded only when its container has at least one child.
            val hasBanner = when (story.playable) {
                is PlayableItem.AdPlayable,
                is PlayableItem.PlaceholderPlayable -> false

                else -> binding.adBannerViewContainer.childCount > 0
            }

            with(binding) {
                //fade top views:
                val fadeDuration = if (evaluateTargetVisibility) 200L else 400L
                blazeStoryHeader.fade(evaluateTargetVisibility, fadeDuration)
                // The CTA icon needs both a valid CTA and canShowCtaIcon, while the CTA itself
                // needs only a valid CTA.
                if (hasCta && StoryPlayerViewHolder.canShowCtaIcon(story)) {
                    blazeStoryCtaUpIcon.fade(evaluateTargetVisibility, fadeDuration)
                }
                if (hasCta) {
                    blazeStoryCta.fade(evaluateTargetVisibility, fadeDuration)
                }
                if (hasBanner) {
                    adBannerViewContainer.fade(evaluateTargetVisibility, fadeDuration)
                }
                // The prev/next tap area is switched at once without a fade, following
                // evaluateTargetVisibility.
                if (evaluateTargetVisibility) {
                    blazeStoryPrevNextArea.show()
                } else {
                    blazeStoryPrevNextArea.hide()
                }
            }
        }
    }
}
