/*
 * Draws a circular countdown ring: a background circle, then an arc from the top whose length and
 * direction come from progress and progressMode, with an optional play icon on top. The
 * constructor reads stroke and colours from the RadialProgressView attributes and places the icon
 * once; onMeasure makes the view square and sizes the ring, and onDraw recomputes the sweep on
 * each draw. setProgress only stores the value, so it shows on the next draw.
 */
package com.fennovex.videoplayerlibrary.view.autoplay

import a5.ActivityLauncherCompat
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.fennovex.officialmotogp.R
import cv.ProgressMode
import kotlin.math.roundToInt

class AutoPlayProgressView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /**
     * Progress runs from 0 to 100; starting at 100 means the CLEAR modes begin with a full ring
     * and the FILL modes with none.
     */
    private var progress: Float = 100f

    private val backgroundPaint: Paint
    private val progressPaint: Paint
    private val strokeWidth: Float
    /**
     * Reused across passes instead of being allocated in onDraw; it stays empty until onMeasure
     * runs.
     */
    private val ovalBounds = RectF()
    private val playIcon: Drawable
    var progressMode = ProgressMode.CLEAR_COUNTERCLOCKWISE
    var showBackground: Boolean = true

    init {
        // The fallback stroke is 4 dp scaled by the system density and truncated, e.g. density
        // 2.625 gives 10.5, stored as 10 px.
        val defaultStrokeWidth = (4 * Resources.getSystem().displayMetrics.density).toInt()

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.RadialProgressView, 0, 0)
        try {
            strokeWidth = typedArray.getDimension(
                R.styleable.RadialProgressView_strokeWidth,
                defaultStrokeWidth.toFloat()
            )

            val progressColor = typedArray.getInt(
                R.styleable.RadialProgressView_progressColor,
                Color.WHITE
            )
            // The default background is the progress colour with its alpha multiplied by 0, so
            // fully transparent; the circle is invisible unless backgroundColor is set.
            val backgroundColor = typedArray.getInt(
                R.styleable.RadialProgressView_backgroundColor,
                Color.argb(
                    (Color.alpha(progressColor) * 0f).roundToInt(),
                    Color.red(progressColor),
                    Color.green(progressColor),
                    Color.blue(progressColor)
                )
            )

            backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = backgroundColor
                style = Paint.Style.STROKE
                strokeWidth = this@AutoPlayProgressView.strokeWidth
            }

            progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = progressColor
                style = Paint.Style.STROKE
                strokeWidth = this@AutoPlayProgressView.strokeWidth
            }
        } finally {
            // Recycled in finally so the attributes are released even if a read throws; every
            // value is copied out before this.
            typedArray.recycle()
        }

        val size = context.resources.getInteger(R.integer.autoplay_size)
        val marginLeft = context.resources.getInteger(R.integer.autoplay_margin_left)
        val marginTop = context.resources.getInteger(R.integer.autoplay_margin_top)
        // The integer resources are treated as dp and multiplied by the system density; e.g.
        // margins of 10 and size 24 at density 2 give bounds 20, 20, 68, 68.
        val playIconLeft = (marginLeft * Resources.getSystem().displayMetrics.density).toInt()
        val playIconTop = (marginTop * Resources.getSystem().displayMetrics.density).toInt()
        val playIconRight =
            ((marginLeft + size) * Resources.getSystem().displayMetrics.density).toInt()
        val playIconBottom =
            ((marginTop + size) * Resources.getSystem().displayMetrics.density).toInt()
        // A null drawable makes construction fail here through the !! operator.
        playIcon =
            ActivityLauncherCompat.getDrawable(context, R.drawable.exo_styled_controls_play)!!
        playIcon.setBounds(playIconLeft, playIconTop, playIconRight, playIconBottom)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Positive sweeps run clockwise, and the FILL modes use progress minus 100 so the arc
        // grows as progress falls; at progress 25 the sweeps are 90, 270, -90 and -270 in the
        // order listed.
        val progressSweep = when (progressMode) {
            ProgressMode.CLEAR_CLOCKWISE -> 360f * progress / 100f
            ProgressMode.FILL_CLOCKWISE -> -360f * (progress - 100f) / 100f
            ProgressMode.CLEAR_COUNTERCLOCKWISE -> -360f * progress / 100f
            ProgressMode.FILL_COUNTERCLOCKWISE -> 360f * (progress - 100f) / 100f
        }

        canvas.drawOval(ovalBounds, backgroundPaint)
        // A start angle of -90 puts the arc's start at the top, since 0 degrees is three o'clock.
        canvas.drawArc(ovalBounds, -90f, progressSweep, false, progressPaint)
        // showBackground gates only the play icon; the background circle is drawn either way.
        if (showBackground) {
            playIcon.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val desiredWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val desiredHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)

        val size = if (desiredWidth > desiredHeight) {
            desiredHeight
        } else {
            desiredWidth
        }

        // The smaller size wins, e.g. 300 by 200 measures 200 by 200, and the ring is inset by
        // half the stroke because strokes are centred on the path; size 200 with stroke 10 gives
        // bounds 5 to 195.
        setMeasuredDimension(size, size)

        // Update ovalBounds to create a perfect circle
        ovalBounds.set(
            0f + strokeWidth / 2,
            0f + strokeWidth / 2,
            size.toFloat() - strokeWidth / 2,
            size.toFloat() - strokeWidth / 2
        )
    }

    fun setProgress(progress: Float) {
        this.progress = progress
    }

    companion object
}
