/*
 * Keeps the video collection visible while the user scrolls it. Dragging cancels the pending hide,
 * and every other scroll state restarts the hide countdown from the current time.
 */
package video.collection

import android.os.SystemClock
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.videoplayerlibrary.view.videocollection.VideoMobileCollectionView

class VideoCollectionScrollListener(
        val recyclerView: RecyclerView,
        val collectionView: VideoMobileCollectionView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.recyclerView.removeCallbacks(collectionView.hideRunnable)
        } else {
            // Removing first ensures only one hide is pending after the countdown restarts.
            collectionView.removeCallbacks(collectionView.hideRunnable)
            if (collectionView.showTimeoutMs > 0) {
                // The deadline is stored even when the view is detached, so onAttachedToWindow can
                // post or apply the hide later. For example, a 3000 ms timeout at uptime 10000
                // gives a deadline of 13000.
                collectionView.hideDeadlineMs = SystemClock.uptimeMillis() + collectionView.showTimeoutMs
                if (collectionView.attached) {
                    collectionView.postDelayed(collectionView.hideRunnable, collectionView.showTimeoutMs)
                }
            } else {
                // No timeout: clear the hide deadline.
                collectionView.hideDeadlineMs = -9223372036854775807L
            }
        }
    }
}
