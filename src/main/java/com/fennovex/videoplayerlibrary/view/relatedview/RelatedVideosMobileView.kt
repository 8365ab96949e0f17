/*
 * Black panel of related videos. setRelatedVideos moves the first video of the list into the
 * autoplay tile and the rest into the adapter, and showRelatedContent then fills the header and
 * background, runs any configured entry animations and may start autoplay. List selections, tile
 * taps and the autoplay callback all report through relatedListener, and the shared playTriggered
 * flag lets only the first of them through until setRelatedVideos runs again. Child views are
 * reached through findCachedView, which memoizes findViewById results by id.
 */
package com.fennovex.videoplayerlibrary.view.relatedview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationSet
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.dornauilibrary.recyclerview.SpaceItemDecoration
import com.fennovex.videoplayerlibrary.DimenRes
import com.fennovex.videoplayerlibrary.LayoutRes
import com.fennovex.videoplayerlibrary.ViewIdRes
import com.fennovex.videoplayerlibrary.loadImage
import com.fennovex.videoplayerlibrary.model.RelatedVideo
import com.fennovex.videoplayerlibrary.view.autoplay.AutoPlayVideoView
import com.fennovex.videoplayerlibrary.view.header.HeaderView
import com.fennovex.videoplayerlibrary.view.listener.AutoPlayListener
import com.fennovex.videoplayerlibrary.view.listener.HeaderClickListener
import com.fennovex.videoplayerlibrary.view.listener.RelatedListener
import com.fennovex.videoplayerlibrary.view.relatedview.adapter.RelatedVideosAdapter

class RelatedVideosMobileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelatedViewBase(context, attrs, defStyle) {
    private val relatedAdapter = RelatedVideosAdapter()

    /**
     * Set after the first report and cleared only in setRelatedVideos, so a tap while autoplay is
     * pending cannot fire onRelatedSelected twice.
     */
    private var playTriggered: Boolean = false

    override var relatedListener: RelatedListener? = null
        set(value) {
            field = value
            // The callback reads relatedListener when it fires rather than capturing value, so a
            // later reassignment or null takes effect; each assignment registers the callback
            // again.
            relatedAdapter.setOnVideoSelected { video, position ->
                if (relatedListener != null && !playTriggered) {
                    relatedListener!!.onRelatedSelected(video, position, "play")
                    playTriggered = true
                }
            }
        }

    /**
     * Assigned in setRelatedVideos; calling showRelatedContent first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerText: String

    /**
     * Copied from autoplayEnabled and checked when content is shown, not when the list is set.
     */
    private var autoPlayOnShow: Boolean = true

    init {
        inflate(context, LayoutRes.related_videos, this)
        setBackgroundColor(Color.BLACK)

        val rv = findCachedView(ViewIdRes.relatedRecyclerView) as RecyclerView
        rv.adapter = relatedAdapter
        val spacing = resources.getDimensionPixelSize(DimenRes.relatedItemSpacing)
        rv.h(
            SpaceItemDecoration(
                spacing
            )
        )
        (findCachedView(ViewIdRes.headerView) as HeaderView).setHeaderClickListener(
            object :
                HeaderClickListener {
                override fun onHeaderClick() {
                    watchAgainListener?.onWatchAgain()
                }
            })

        (findCachedView(ViewIdRes.autoPlayVideo) as AutoPlayVideoView).run {
            // A tap on the tile always selects nextRelated at position 0 with "play", unlike the
            // autoplay callback, which can report "autoplay".
            setOnClickListener {
                if (relatedListener != null && !playTriggered) {
                    relatedListener!!.onRelatedSelected(
                        nextRelated,
                        0,
                        "play"
                    )
                    playTriggered = true
                }
            }
            setCancelVisibility(GONE)
        }
    }

    /**
     * This initializer runs after the init block, so views looked up during init are looked up and
     * cached again on first later use.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the map lazily and stores each lookup; an id that findViewById cannot resolve is
     * stored as null and is therefore searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun setRelatedVideos(
        relatedList: MutableList<RelatedVideo>,
        headerText: String,
        autoplayEnabled: Boolean,
        continueWatchingInterval: Int
    ) {
        this.headerText = headerText
        autoPlayOnShow = autoplayEnabled

        // The first element is removed from the caller's list and becomes the featured video; five
        // items leave one in the tile and four in the adapter. With an empty list nextRelated is
        // not assigned here.
        if (relatedList.isNotEmpty()) {
            nextRelated = relatedList.removeAt(0)
            (findCachedView(ViewIdRes.autoPlayVideo) as AutoPlayVideoView).setVideoTitle(
                nextRelated.title
            )
        }

        playTriggered = false
        relatedAdapter.setItems(relatedList)
    }

    override fun showRelatedContent() {
        (findCachedView(ViewIdRes.headerView) as HeaderView).text = headerText
        (findCachedView(ViewIdRes.relatedBackgroundImageView) as ImageView).loadImage(
            nextRelated.imageUrl
        )
        (findCachedView(ViewIdRes.relatedRecyclerView) as RecyclerView).j1(0)

        // Each group plays as one AnimationSet sharing an interpolator, and a group with no
        // animations leaves its view unanimated.
        if (relatedHeaderAnimations.isNotEmpty()) {
            AnimationSet(true).apply {
                relatedHeaderAnimations.forEach {
                    addAnimation(it)
                }
            }.also {
                (findCachedView(ViewIdRes.headerView) as HeaderView).startAnimation(it)
            }
        }

        if (relatedListAnimations.isNotEmpty()) {
            AnimationSet(true).apply {
                relatedListAnimations.forEach {
                    addAnimation(it)
                }
            }.also {
                (findCachedView(ViewIdRes.relatedRecyclerView) as RecyclerView).startAnimation(it)
            }
        }

        if (nextRelatedAnimations.isNotEmpty()) {
            AnimationSet(true).apply {
                nextRelatedAnimations.forEach {
                    addAnimation(it)
                }
            }.also {
                (findCachedView(ViewIdRes.autoPlayVideo) as AutoPlayVideoView).startAnimation(it)
            }
        }

        (findCachedView(ViewIdRes.autoPlayVideo) as AutoPlayVideoView).run {
            // The listener is set again on every show; manual true reports "play", otherwise
            // "autoplay", both at position 0.
            setAutoPlayClickListener(object : AutoPlayListener {
                override fun onAutoPlayClick(manual: Boolean) {
                    if (relatedListener != null && !playTriggered) {
                        relatedListener!!.onRelatedSelected(
                            nextRelated,
                            0,
                            if (manual) "play" else "autoplay"
                        )
                        playTriggered = true
                    }
                }

                override fun onAutoPlayCancel() {
                }
            })
            // With autoplay disabled startAutoPlay is not called, leaving selection to a tap on
            // the tile or the list.
            if (autoPlayOnShow) {
                startAutoPlay()
            }
        }
    }

    override fun setAutoPlayDuration(duration: Long) {
        (findCachedView(ViewIdRes.autoPlayVideo) as AutoPlayVideoView).setAutoPlayAnimationDuration(
            duration
        )
    }
}
