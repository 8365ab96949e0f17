/*
 * RecyclerView adapter for a video collection that gives each row one of three cell layouts by
 * view type and wraps it in a CollectionVideoViewHolder. getItemViewType picks the type and
 * onCreateViewHolder turns it into a layout, while items and imageLoader are assigned from
 * outside.
 */
package app.videoplayer.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import animation.HeldCampaign
import app.workflow.MultiActionFunction
import com.fennovex.officialmotogp.R

internal class CollectionCandidateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * VideoMobileCollectionView sets items when built and imageLoader in setVideoCollectionListener;
     * imageLoader throws UninitializedPropertyAccessException until then, items starts empty.
     */
    var items: MutableList<Any?> = ArrayList()
    lateinit var imageLoader: HeldCampaign

    /**
     * Counts the list as it stands, so null entries still take a row.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only the first row gets the playing layout; with three items, positions 1 and 2 both use the
     * candidate layout.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) return VIEW_TYPE_PLAYING
        return VIEW_TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders made here, since onCreateViewHolder only ever creates
        // CollectionVideoViewHolder.
        val viewHolder = holder as CollectionVideoViewHolder
        // No item can be bound: a null item fails the candidate check, any other fails the cast.
        if (items[position] == null) throw NullPointerException("videoToPlayCandidate")
        throw ClassCastException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutResId: Int
        // Every view type has a layout; any value other than the three constants falls back to the
        // candidate cell.
        when(viewType) {
            VIEW_TYPE_PLAYING -> {
                layoutResId = R.layout.cell_video_collection_playing
            }
            VIEW_TYPE_DEFAULT -> {
                layoutResId = R.layout.cell_video_collection_candidate
            }
            VIEW_TYPE_PLAYED -> {
                layoutResId = R.layout.cell_video_collection_played
            }
            else -> layoutResId = R.layout.cell_video_collection_candidate
        }
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        val vh = CollectionVideoViewHolder(view)
        val imageView: ImageView = view.findViewById(R.id.videoImageView)
        val titleTextView: TextView = view.findViewById(R.id.videoTitleTextView)
        // Each new holder gets its own MultiActionFunction that refers back to this adapter.
        vh.fallbackAction = MultiActionFunction(this, 11)
        return vh
    }

    /**
     * These values link getItemViewType to the layout choice in onCreateViewHolder, so they must
     * stay distinct.
     */
    companion object {
        private const val VIEW_TYPE_DEFAULT = 1
        private const val VIEW_TYPE_PLAYED = 2
        private const val VIEW_TYPE_PLAYING = 0
    }
}
