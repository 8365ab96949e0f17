/*
 * Builds a vertical, padded panel that shows collection candidates in a horizontal list with a
 * close button. Construction inflates the layout, then gives the list its adapter, layout manager,
 * scroll listener and spacing decoration. setVideoCollectionListener later hands the listener to
 * the adapter through a CollectionItemCallback, so item callbacks reach a listener only after that
 * call. The close button reports to the inherited listener and does nothing while that listener is
 * null.
 */
package com.fennovex.videoplayerlibrary.view.videocollection

import a5.d_2
import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.videoplayer.collection.CollectionCandidateAdapter
import collectioncallback.CollectionItemCallback
import collectionlistener.VideoCollectionListener
import com.fennovex.officialmotogp.R
import app.player.SpacingItemDecoration
import video.collection.VideoCollectionScrollListener
import video.collection.VideoCollectionView

internal class VideoMobileCollectionView(context: Context, attributeSet: AttributeSet? = null) : VideoCollectionView(context, attributeSet) {

    private val adapter = CollectionCandidateAdapter()

    override fun setVideoCollectionListener(videoCollectionListener: VideoCollectionListener) {
        adapter.imageLoader = CollectionItemCallback(this, videoCollectionListener)
    }

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        // The adapter starts with an empty, mutable list, so the panel shows no candidates until
        // items are supplied.
        adapter.items = mutableListOf()
        View.inflate(context, R.layout.view_video_collection, this)
        // On Android, setting even a null click listener marks the view clickable, so taps on the
        // panel's empty areas are consumed here rather than passed to views behind it.
        setOnClickListener(null)
        orientation = VERTICAL
        setBackgroundColor(d_2.getColor(context, R.color.video_collection_background))
        setPadding(
            0,
            resources.getDimensionPixelSize(R.dimen.video_collection_vertical_margin),
            0,
            resources.getDimensionPixelSize(R.dimen.video_collection_vertical_margin)
        )
        binding.candidates.also {
            it.adapter = adapter
            it.layoutManager = LinearLayoutManagerWithSmoothScroller(HORIZONTAL)
            it.j(
                VideoCollectionScrollListener(it, this)
            )
            // The gap between candidates reuses the default horizontal margin.
            val spacing = it.resources.getDimensionPixelSize(R.dimen.default_horizontal_margin)
            it.i(
                SpacingItemDecoration(spacing)
            )
        }
        binding.close.setOnClickListener { listener?.close() }
    }
}
