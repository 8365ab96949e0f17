/*
 * Vertical LinearLayout that inflates the video tag layout into itself and binds its children into
 * a VideoTagViewBinding in init. It then gives itself wrap-content layout params, vertical
 * orientation and the tag background drawable. A missing child aborts construction with the ID of
 * the first absent view, so binding is complete whenever an instance exists.
 */
package com.fennovex.videoplayerlibrary.view.tagview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import bindings.VideoTagViewBinding
import com.fennovex.officialmotogp.R
import tags.VideoTagItem

class VideoTagView constructor(context: Context, attrs: AttributeSet?, ) : LinearLayout(
    context,
    attrs,
    0
) {

    val binding: VideoTagViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_tag, this)
        // missingId advances before each lookup; e.g. if footerLineView and iconImageView exist
        // but ridersTextView does not, the exception names ridersTextView. titleLayout is only
        // checked for presence and is not kept in the binding.
        var missingId = R.id.footerLineView
        var boundViews: VideoTagViewBinding? = null
        val footerLineView = ViewBindings.findChildViewById<View>(this, R.id.footerLineView)
        if (footerLineView != null) {
            missingId = R.id.iconImageView
            val iconImageView = ViewBindings.findChildViewById<ImageView>(this, R.id.iconImageView)
            if (iconImageView != null) {
                missingId = R.id.ridersTextView
                val ridersTextView = ViewBindings.findChildViewById<TextView>(this, R.id.ridersTextView)
                if (ridersTextView != null) {
                    missingId = R.id.timeTextView
                    val timeTextView = ViewBindings.findChildViewById<TextView>(this, R.id.timeTextView)
                    if (timeTextView != null) {
                        missingId = R.id.titleLayout
                        if (ViewBindings.findChildViewById<LinearLayout>(this, R.id.titleLayout) != null) {
                            missingId = R.id.titleTextView
                            val titleTextView = ViewBindings.findChildViewById<TextView>(this, R.id.titleTextView)
                            if (titleTextView != null) {
                                boundViews = VideoTagViewBinding(
                                    this,
                                    footerLineView,
                                    iconImageView,
                                    ridersTextView,
                                    timeTextView,
                                    titleTextView
                                )
                            }
                        }
                    }
                }
            }
        }
        // Throws only if some lookup above returned null.
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )

        // Because the params are set on the view itself, a parent that adds this view without its
        // own params uses wrap-content in both directions.
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )

        // The children were inflated before this line; orientation only affects layout, which runs
        // later, so they still stack top to bottom.
        orientation = VERTICAL

        background = ContextCompat.getDrawable(context, R.drawable.bg_video_tag)
    }

    fun setVideoTag(videoTag: VideoTagItem) {
        throw NullPointerException()
    }
}
