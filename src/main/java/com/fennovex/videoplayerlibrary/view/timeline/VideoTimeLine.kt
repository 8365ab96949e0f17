package com.fennovex.videoplayerlibrary.view.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.SeekBar
import com.fennovex.videoplayerlibrary.view.ViewUtils

class VideoTimeLine : SeekBar {

    private var videoTags: List<VideoTag>? = null
    private var tagHeight: Int = 0
    private var onlyPastProgress: Boolean = false

    var tagWidth = 2

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    @Synchronized override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateTagHeight()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateTagHeight()
        // The tag bounds follow the new width and height.
        setMax(max)
    }

    @Synchronized override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        videoTags?.run {
            if (isNotEmpty()) {
                forEach {
                    if (onlyPastProgress) {
                        if (it.position <= progress) {
                            it.draw(canvas)
                        }
                    } else {
                        it.draw(canvas)
                    }
                }
            }
        }
    }

    @Synchronized override fun setMax(max: Int) {
        super.setMax(max)
        videoTags?.run {
            if (isNotEmpty()) {
                forEach {
                    // Maps a tag position in progress units to pixels: position 30 of max 120 on a
                    // 400 px wide view gives x = 100. Width is 0 before layout; onSizeChanged
                    // places the tags again once the view has its size.
                    val tagPosition = ((it.position.toFloat() / max) * width).toInt()
                    val videoTagBound = Rect(tagPosition, paddingTop, tagPosition + ViewUtils.dpToPx(tagWidth), tagHeight)
                    it.bounds = videoTagBound
                }
            }
        }
    }

    private fun updateTagHeight() {
        // Integer division runs first: height 100 gives 100 / 3 = 33, then 33 * 1.82 = 60.06, so
        // 60.
        tagHeight = (height / 3 * 1.82).toInt() // tag height scales with the view height
    }

    /**
     * Bounds are assigned in setMax, which runs here for the new tags.
     */
    fun setVideoTags(videoTags: List<VideoTag>, onlyPastProgress: Boolean) {
        this.videoTags = videoTags
        this.onlyPastProgress = onlyPastProgress
        setMax(max)
    }
}
