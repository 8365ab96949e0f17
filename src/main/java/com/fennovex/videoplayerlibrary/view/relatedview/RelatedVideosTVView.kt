/*
 * Shows related videos in a TV grid beside a detail area for the current next video, with an
 * autoplay countdown that plays that video when it finishes. setRelatedVideos stores the list,
 * clamps the selected index, binds the chosen video into the detail views and hooks the adapter so
 * its next-related callback rebinds them. show then moves grid selection to that index and, if
 * autoplay is enabled, starts the countdown. A grid pick and the countdown both report through
 * relatedListener, and the shared playRequested flag lets only the first report through until
 * setRelatedVideos clears it.
 */
package com.fennovex.videoplayerlibrary.view.relatedview

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fennovex.videoplayerlibrary.R
import com.fennovex.videoplayerlibrary.databinding.RelatedVideosTvBinding
import com.fennovex.videoplayerlibrary.loadImage
import com.fennovex.videoplayerlibrary.model.RelatedVideo
import com.fennovex.videoplayerlibrary.view.listener.AutoPlayListener
import com.fennovex.videoplayerlibrary.view.listener.RelatedVideoListener
import com.fennovex.videoplayerlibrary.view.relatedview.adapter.RelatedVideosAdapter

/**
 * Displays related videos for TV in a grid
 */
class RelatedVideosTVView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRelatedView(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent in a property initializer, so the binding exists before
     * init and every method below uses it.
     */
    val binding: RelatedVideosTvBinding =
        RelatedVideosTvBinding.inflate(LayoutInflater.from(context), this)

    private val relatedAdapter = RelatedVideosAdapter()

    /**
     * Set after the first reported selection; it blocks later reports from both the countdown and
     * grid clicks.
     */
    private var playRequested: Boolean = false
    private var autoPlayEnabled: Boolean = true
    private var selectedIndex = 0

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.background))
        binding.relatedGrid.adapter = relatedAdapter
        binding.relatedGrid.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // 10000 ms gives a ten-second countdown unless setAutoPlayDuration is called again.
        setAutoPlayDuration(10000L)
    }

    /**
     * Reads nextRelated as it stands; for an empty list setRelatedVideos still calls this without
     * assigning it, so the previous video stays shown.
     */
    private fun bindNextRelated() {
        binding.relatedBackgroundImageView.loadImage(nextRelated.thumbnailUrl)
        binding.titleText.text = nextRelated.title
        binding.subtitleText.text = nextRelated.subtitle
        binding.durationText.text = nextRelated.duration
        binding.categoryText.text = nextRelated.category
    }

    override fun show() {
        binding.relatedGrid.setSelectedPosition(selectedIndex)
        if (autoPlayEnabled) {
            binding.autoPlayHint.visibility = VISIBLE
            binding.autoPlayCountdown.visibility = VISIBLE
            binding.autoPlayCountdown.start()
            // Registered again on every show call while autoplay is on; cancelling the countdown
            // reports nothing.
            binding.autoPlayCountdown.setAutoPlayClickListener(object : AutoPlayListener {
                override fun onCancel() {
                    return
                }

                // Sends nextRelated with selectedIndex as set by setRelatedVideos; the adapter's
                // next-related callback changes only nextRelated, not the index.
                override fun onAutoPlay(fromUser: Boolean) {
                    relatedListener?.run {
                        if (!playRequested) {
                            onRelatedVideoSelected(
                                nextRelated,
                                selectedIndex,
                                if (fromUser) "play" else "autoplay"
                            )
                            playRequested = true
                        }
                    }
                }
            })
        } else {
            binding.autoPlayHint.visibility = INVISIBLE
            binding.autoPlayCountdown.visibility = INVISIBLE
        }
    }

    override fun setRelatedVideos(
        relatedList: List<RelatedVideo>,
        headerText: String,
        autoPlayEnabled: Boolean,
        index: Int
    ) {
        this.autoPlayEnabled = autoPlayEnabled
        // Clamps only the upper end: with 3 items, index 5 becomes 2. For an empty list lastIndex
        // is -1, so any index of 0 or more becomes -1.
        selectedIndex = if (index > relatedList.lastIndex) relatedList.lastIndex else index

        if (relatedList.isNotEmpty()) {
            nextRelated = relatedList[selectedIndex]
        }
        playRequested = false
        bindNextRelated()
        relatedAdapter.setItems(relatedList)
        relatedAdapter.setOnNextRelatedSelected {
            nextRelated = it
            bindNextRelated()
        }

        // A blank header leaves the earlier header text in place rather than clearing it.
        if (headerText.isNotBlank())
            binding.headerText.text = headerText
    }

    override var relatedListener: RelatedVideoListener? = null
        set(value) {
            field = value
            // The callback reads relatedListener when it fires, so setting the listener to null
            // later turns grid clicks into no-ops. Grid clicks always report "play".
            relatedAdapter.setOnCandidateSelected { videoToPlay, index ->
                relatedListener?.run {
                    if (!playRequested) {
                        onRelatedVideoSelected(videoToPlay, index, "play")
                        playRequested = true
                    }
                }
            }
        }

    override fun dispatchKeyEventPreIme(event: KeyEvent?): Boolean {
        // Any key except back, including a null event, cancels the countdown, so
        // interacting with the grid stops autoplay.
        if (event?.keyCode != KeyEvent.KEYCODE_BACK) {
            binding.autoPlayCountdown.stop()
            binding.autoPlayCountdown.visibility = INVISIBLE
            binding.autoPlayHint.visibility = INVISIBLE
        }

        // The superclass result is still returned, so the key goes on to normal handling after the
        // countdown is hidden.
        return super.dispatchKeyEventPreIme(event)
    }

    override fun setAutoPlayDuration(duration: Long) {
        binding.autoPlayCountdown.setAutoPlayAnimationDuration(duration)
    }

    companion object
}
