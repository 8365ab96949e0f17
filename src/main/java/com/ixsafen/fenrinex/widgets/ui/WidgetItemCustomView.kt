/*
 * Shows one widget item as a thumbnail, a two-line title at the bottom and a live badge at the top
 * start. initVariables fills them from a story, moment or video model. It then posts a report of
 * the item's size, its aspect ratio and the container's size, read through the ContainerRef, to
 * the adapter's callback.
 */
package com.ixsafen.fenrinex.widgets.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.ui4.ContainerRef
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.style.widgets.BlazeViewType
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import ui.style.LayoutModifier

/**
 * One item of a widget: its thumbnail, its title and, for live content, a live badge. Once it
 * is laid out it reports its size and the widget's through the draw callback.
 */
class WidgetItemCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val thumbnailView = ImageView(context).apply {
        id = R.id.blaze_widget_item_thumbnail
        scaleType = ImageView.ScaleType.CENTER_CROP
        setImageResource(R.drawable.stories_thumbnail_placeholder)
    }
    val titleView = TextView(context).apply {
        id = R.id.blaze_widget_item_title
        maxLines = 2
    }
    val liveView = TextView(context).apply {
        id = R.id.blaze_widget_item_live
        setText(R.string.stories_live)
        setBackgroundResource(R.drawable.stories_live_badge)
    }

    init {
        // The children are added in this order so the title and badge draw over the thumbnail.
        addView(thumbnailView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(titleView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        addView(liveView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    }

    /** Shows [item] with [layout]; [onDrew] receives (width, height, aspect ratio, widget width, widget height). */
    fun initVariables(
        containerRef: ContainerRef,
        item: LayoutModifier,
        viewType: BlazeViewType,
        layout: BlazeWidgetLayout,
        onDrew: Function5<*, *, *, *, *, *>,
        accessibilityIdentifier: String,
    ) {
        contentDescription = accessibilityIdentifier
        titleView.setTextColor(layout.titleTextColor)
        // An item of any other type leaves the title, badge and tag as they were, since nothing
        // here resets them.
        when (item) {
            is StoryModel -> {
                titleView.text = item.title
                liveView.visibility = if (item.isLive) View.VISIBLE else View.GONE
                // The URL is kept in the view's tag instead of being loaded here, and the
                // placeholder image set at creation stays in place.
                thumbnailView.tag = item.thumbnailUrl
            }
            is MomentModel -> {
                titleView.text = item.title
                liveView.visibility = View.GONE
                thumbnailView.tag = item.thumbnailUrl
            }
            is VideoModel -> {
                titleView.text = item.title
                liveView.visibility = View.GONE
                thumbnailView.tag = item.imageUrl
            }
        }
        // The cast is unchecked, so the callback must accept exactly these five argument types.
        @Suppress("UNCHECKED_CAST")
        val report = onDrew as (Int, Int, Float?, Int, Int) -> Unit
        // Posting defers the reading to the view's message queue, so the width and height come
        // after the view has had a chance to be laid out.
        post {
            val container = containerRef.containerRef.get()
            // The ratio is width over height: 200 by 300 px gives about 0.667. A height of 0 gives
            // null instead of dividing by zero, and a missing container reports 0 by 0.
            val ratio = if (height > 0) width.toFloat() / height else null
            report(width, height, ratio, container?.width ?: 0, container?.height ?: 0)
        }
    }

    /** Items show still thumbnails, so there is no animation to stop. */
    fun stopAnimatedThumanil() = Unit
}
