/*
 * Shows the end-of-video screen for a video collection: a header, a next-video autoplay countdown,
 * previous and next buttons, and a panel listing the collection's videos. Becoming visible expands
 * the view and starts the countdown. Cancelling autoplay or closing the panel collapses it,
 * swapping the countdown for a canceled view and the header image as background. Every chosen
 * video, whether from autoplay, the buttons or the panel, goes through dispatchNextVideo to
 * nextVideoListener, while header and watch-again clicks go to watchAgainListener. Call setup
 * before any of these callbacks can fire, because they read the lateinit collection.
 */
package com.fennovex.videoplayerlibrary.view.gallery

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.RelativeLayout
import com.fennovex.videoplayerlibrary.ImageLoader
import com.fennovex.videoplayerlibrary.ResourceIds
import com.fennovex.videoplayerlibrary.model.RelatedVideoItem
import com.fennovex.videoplayerlibrary.model.VideoCollection
import com.fennovex.videoplayerlibrary.model.animation.GalleryAnimations
import com.fennovex.videoplayerlibrary.model.animation.VideoCollectionAnimations
import com.fennovex.videoplayerlibrary.view.VideoPicker
import com.fennovex.videoplayerlibrary.view.listener.AutoPlayClickListener
import com.fennovex.videoplayerlibrary.view.listener.HeaderClickListener
import com.fennovex.videoplayerlibrary.view.listener.NextVideoListener
import com.fennovex.videoplayerlibrary.view.listener.WatchAgainListener
import kotlinx.android.synthetic.main.view_video_gallery_finish.view.*

class VideoGalleryFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    // Receives every video picked in this view; while it is null, picks are silently dropped.
    var nextVideoListener: NextVideoListener? = null
    var watchAgainListener: WatchAgainListener? = null
    // Open animations run after the collection panel is closed, and close animations run when the
    // show-gallery view is clicked. A null value means no animation runs.
    var openGalleryAnimations: GalleryAnimations? = null
    var closeGalleryAnimations: GalleryAnimations? = null
    var videoCollectionAnimations: VideoCollectionAnimations? = null

    // Assigned only by setup, so any click that reads it before setup throws an
    // uninitialized-property error.
    private lateinit var videoCollection: VideoCollection
    // Counts close animations in flight, so cleanup runs once, after the last one ends.
    private var animationCount = 0
    // Set to true by collapseGallery and to false by expandGallery; toggleGallery reads it to pick
    // the opposite state.
    private var collapsed = false

    init {
        View.inflate(context, ResourceIds.Layout.view_video_gallery_finish, this)
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS

        setBackgroundColor(Color.BLACK)

        // Sets the autoplay countdown to 8 seconds.
        nextVideoAutoPlayView.setAutoPlayAnimationDuration(8000L)

        // Collapses first, then plays the open animations on the header, canceled and show-gallery
        // views.
        videoCollectionView.setVideoCollectionCloseListener {
            collapseGallery()
            startGalleryAnimations(openGalleryAnimations, null)
        }
        // The position argument is ignored; only the chosen item is dispatched.
        videoCollectionView.setVideoCollectionListener { videoToPlayCandidate: RelatedVideoItem, _: Int ->
            dispatchNextVideo(videoToPlayCandidate)
        }

        nextVideoAutoPlayView.setAutoPlayClickListener(object : AutoPlayClickListener {
            override fun onAutoPlayConfirmed() {
                val nextVideo = VideoPicker.pickNext(videoCollection)
                dispatchNextVideo(nextVideo)
            }

            override fun onAutoPlayCancelled() {
                collapseGallery()
            }
        })

        headerView.setHeaderClickListener(object : HeaderClickListener {
            override fun onHeaderClick() {
                watchAgainListener?.onWatchAgain()
            }
        })

        // One listener is shared by all three close animations. With three animations the count
        // goes 1, 2, 3 as they start, then 2, 1, 0 as they end, and only the final end resets the
        // panel, hides the controls and stops autoplay.
        showGalleryView.setOnClickListener {
            val animationListener = object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    animationCount++
                }

                override fun onAnimationEnd(animation: Animation) {
                    animationCount--
                    if (animationCount == 0) {
                        videoCollectionView.reset()
                        hideAllControls()
                        nextVideoAutoPlayView.stopAutoPlay()
                    }
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // nothing
                }
            }
            startGalleryAnimations(closeGalleryAnimations, animationListener)
        }

        previousVideoButtonView.setOnClickListener {
            val previousVideo = VideoPicker.pickPrevious(videoCollection)
            dispatchNextVideo(previousVideo)
        }

        watchAgainCanceledView.setOnClickListener {
            watchAgainListener?.onWatchAgain()
        }

        nextVideoButtonView.setOnClickListener {
            val nextVideo = VideoPicker.pickNext(videoCollection)
            dispatchNextVideo(nextVideo)
        }
    }

    // Expands only on a change into VISIBLE from another state, so setting VISIBLE twice doesn't
    // restart the countdown.
    override fun setVisibility(visibility: Int) {
        val lastVisibility = getVisibility()
        super.setVisibility(visibility)

        if (visibility == View.VISIBLE && lastVisibility != View.VISIBLE) {
            expandGallery()
        }
    }

    // Claims each ACTION_DOWN so touches stop at this view, and uses it to hide the panel if it is
    // shown. Other actions return false.
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            if (videoCollectionView.isPanelVisible()) {
                videoCollectionView.setPanelVisible(false)
            }
            return true
        }
        return false
    }

    fun toggleGallery() {
        if (collapsed) {
            expandGallery()
        } else {
            collapseGallery()
        }
    }

    fun setup(videoCollection: VideoCollection) {
        this.videoCollection = videoCollection

        // Prepare previous and next buttons
        if (videoCollection.currentIndex() == 0) {
            // This is the first video, so the previous button is hidden with INVISIBLE, which
            // keeps its space. A one-video collection also lands here (index 0, size 1), so
            // autoplay still shows for it.
            previousVideoButtonView.visibility = View.INVISIBLE
            nextVideoAutoPlayView.visibility = View.VISIBLE
        } else if (videoCollection.currentIndex() == videoCollection.videos().size - 1) {
            // This is the last video, so the autoplay view is hidden because no video follows.
            previousVideoButtonView.visibility = View.VISIBLE
            nextVideoAutoPlayView.visibility = View.INVISIBLE
        } else {
            previousVideoButtonView.visibility = View.VISIBLE
            nextVideoAutoPlayView.visibility = View.VISIBLE
        }

        // Prepare video collection
        videoCollectionView.setup(
            videoCollection.collectionId(),
            videoCollection.videos(),
            videoCollection.currentIndex(),
            allowSave = true
        )
        // The panel gets animations only if they are set, so assign videoCollectionAnimations
        // before calling setup.
        videoCollectionAnimations?.let { videoCollectionView.setVideoCollectionAnimations(it) }

        //Prepare header
        headerView.setText(videoCollection.header().title())

        //Prepare next playing video, if there is one after the current video
        val nextIndex = videoCollection.currentIndex() + 1
        // For example, index 2 of 5 videos gives nextIndex 3, so video 3's title and image are
        // shown. At the last index nothing is loaded and the earlier background stays.
        if (nextIndex < videoCollection.videos().size) {
            val nextVideo = videoCollection.videos()[nextIndex]
            val videoTitle = nextVideo.title()
            val videoUrl = nextVideo.imageUrl()
            nextVideoAutoPlayView.setVideoTitle(videoTitle)
            ImageLoader.load(backgroundImageView, videoUrl)
        }
    }

    // Keeps the panel INVISIBLE and restarts the autoplay countdown on every expand.
    private fun expandGallery() {
        this.collapsed = false
        headerView.visibility = View.VISIBLE
        headerView.setExpanded(true)

        nextVideoAutoPlayView.visibility = View.VISIBLE
        canceledView.visibility = View.GONE
        showGalleryView.visibility = View.VISIBLE
        videoCollectionView.visibility = View.INVISIBLE
        nextVideoAutoPlayView.startAutoPlay()
    }

    // Reads videoCollection for the header image, so it needs setup to have run first.
    private fun collapseGallery() {
        this.collapsed = true
        headerView.visibility = View.VISIBLE
        headerView.setExpanded(false)

        nextVideoAutoPlayView.visibility = View.GONE
        canceledView.visibility = View.VISIBLE
        showGalleryView.visibility = View.VISIBLE
        ImageLoader.load(backgroundImageView, videoCollection.header().imageUrl())
        nextVideoAutoPlayView.stopAutoPlay()
    }

    // Leaves the collection panel untouched; this runs only after all close animations end.
    private fun hideAllControls() {
        headerView.visibility = View.GONE
        nextVideoAutoPlayView.visibility = View.GONE
        canceledView.visibility = View.GONE
        showGalleryView.visibility = View.GONE
    }

    private fun dispatchNextVideo(nextVideo: RelatedVideoItem) {
        nextVideoListener?.let { it.onNextVideo(nextVideo) }
    }

    private fun startGalleryAnimations(
        galleryAnimations: GalleryAnimations?,
        animationListener: Animation.AnimationListener?
    ) {
        // A null animation set does nothing, so no listener events fire and the cleanup in the
        // show-gallery click never runs.
        galleryAnimations?.apply {

            val headerAnimation = this.headerAnimation()
            val canceledAnimation = this.canceledAnimation()
            val galleryAnimation = this.galleryAnimation()

            // When a listener is given, the same one is attached to all three animations, which
            // the start and end counting in the show-gallery handler relies on.
            animationListener?.let {
                headerAnimation.setAnimationListener(it)
                canceledAnimation.setAnimationListener(it)
                galleryAnimation.setAnimationListener(it)
            }

            headerView.startAnimation(headerAnimation)
            canceledView.startAnimation(canceledAnimation)
            showGalleryView.startAnimation(galleryAnimation)
        }
    }

    companion object
}
