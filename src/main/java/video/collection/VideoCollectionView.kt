/*
 * Base LinearLayout for the video collection panel: it inflates its layout, binds the title and
 * recycler views, and hides itself after a timeout. The hide is tracked as an uptime deadline, so
 * a panel detached before the hide fires still hides, or reschedules it, when reattached.
 * hideRunnable is posted only while attached and is removed on detach. Subclasses supply the
 * listener hookup.
 */
package video.collection

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.fennovex.officialmotogp.R
import video.animation.VideoCollectionAnimations
import video.databinding.ApplyAlarmPreferencesContinuation
import video.listener.VideoCollectionListener

abstract class VideoCollectionView : LinearLayout {

    val binding: ApplyAlarmPreferencesContinuation

    /**
     * Delay before hiding, in milliseconds; the scroll listener disables the timeout when it is
     * zero or less.
     */
    var showTimeoutMs: Long = DEFAULT_TIMEOUT_MS

    // Uptime at which the view hides itself; -9223372036854775807 means no deadline.
    var hideDeadlineMs: Long = -9223372036854775807L

    /**
     * Set only by the attach and detach callbacks; the scroll listener checks it before posting
     * the hide.
     */
    var attached = false

    /**
     * Always reads as null and ignores assignments.
     */
    var videoCollectionAnimations: VideoCollectionAnimations?
        get() = null
        set(value) {}

    var videoCollectionCloseListener: ((Int) -> Unit)? = null

    abstract fun setVideoCollectionListener(videoCollectionListener: VideoCollectionListener)

    companion object {
        private const val DEFAULT_TIMEOUT_MS: Long = 3000
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        LayoutInflater.from(context).inflate(R.layout.view_video_collection, this)

        // Look up the required child views; the first missing one is reported by its ID.
        var missingId = R.id.titleView
        val titleView: LinearLayout? = ViewBindings.findChildViewById(this, R.id.titleView)
        var recyclerView: RecyclerView? = null
        var titleTextView: TextView? = null
        if (titleView != null) {
            missingId = R.id.videoCollectionRecyclerView
            recyclerView = ViewBindings.findChildViewById(this, R.id.videoCollectionRecyclerView)
            if (recyclerView != null) {
                missingId = R.id.videoCollectionTitleTextView
                titleTextView = ViewBindings.findChildViewById(this, R.id.videoCollectionTitleTextView)
            }
        }
        if (titleView == null || recyclerView == null || titleTextView == null) {
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        binding = ApplyAlarmPreferencesContinuation(this, titleView, recyclerView)
    }

    var index = 0

    /**
     * Makes the view invisible rather than gone, so it keeps its layout space.
     */
    var hideRunnable: Runnable = Runnable { visibility = INVISIBLE }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // Example: a deadline of 13000 at uptime 12000 posts the hide in 1000 ms, while at uptime
        // 14000 the view hides at once.
        if (hideDeadlineMs != -9223372036854775807L) {
            val delayMs: Long = hideDeadlineMs - SystemClock.uptimeMillis()
            if (delayMs <= 0) {
                visibility = INVISIBLE
            } else {
                postDelayed(hideRunnable, delayMs)
            }
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Drops the pending hide but keeps hideDeadlineMs, so reattaching restores the countdown.
        removeCallbacks(hideRunnable)
    }
}
