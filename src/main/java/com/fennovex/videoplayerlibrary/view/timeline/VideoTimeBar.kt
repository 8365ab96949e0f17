/*
 * Extends media3's DefaultTimeBar and attaches a TimeBarListener built around itself. Each
 * setPosition call is reported through updatePosition together with the duration last passed to
 * setDuration.
 */
package com.fennovex.videoplayerlibrary.view.timeline

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.media3.common.C
import seekbar.TimeBarListener
import androidx.media3.ui.DefaultTimeBar

class VideoTimeBar @Throws(IllegalAccessException::class) constructor(
    context: Context,
    attrs: AttributeSet?
) : DefaultTimeBar(
    context,
    attrs,
    0,
    attrs
) {

    private val cuePoints = ArrayList<ClosedRange<Long>>()

    /**
     * Stays C.TIME_UNSET until setDuration runs, so earlier positions are reported with that
     * value.
     */
    private var duration: Long = C.TIME_UNSET

    // Reads the private progress bar bounds of the superclass.
    private val progressRect: Rect? = try {
        // If DefaultTimeBar has no progressBar field, this yields null and onDraw skips its extra
        // work.
        VideoTimeBar::class.java.superclass?.getDeclaredField("progressBar")?.apply {
            isAccessible = true
        }
    } catch (e: NoSuchFieldException) {
        null
    }?.let { progressBarField -> progressBarField.get(this) as Rect }


    var userSeek: (Long) -> Unit = {}
    var userSeekStop: () -> Unit = {}
    var updatePosition: (Long, Long) -> Unit = { _, _ -> }

    init {
        addListener(TimeBarListener(this))
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        progressRect?.let { progressRect ->
            if (duration > 0L && cuePoints.isNotEmpty()) {
                cuePoints.forEach {

                }
            }
        }
    }


    override fun setDuration(duration: Long) {
        super.setDuration(duration)
        // Stored after the superclass has applied it, so setPosition always pairs positions with
        // the latest value.
        this.duration = duration
    }

    override fun setPosition(position: Long) {
        super.setPosition(position)
        updatePosition.invoke(position, duration)
    }
}
