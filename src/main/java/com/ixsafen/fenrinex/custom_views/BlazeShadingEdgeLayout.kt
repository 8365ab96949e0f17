/*
 * Fades the edges of its first child to transparent, but only while that child can still scroll
 * toward those edges. Construction reads a flag and a pixel size for each edge from styled
 * attributes, and creates a DST_IN paint and a rect only for enabled edges. updateGradients fits
 * those rects and gradient shaders to the current width and height, and onSizeChanged runs it
 * again. dispatchDraw draws the children into an offscreen layer, masks that layer with each
 * active edge rect, and then restores it.
 */
package com.ixsafen.fenrinex.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ixsafen.fenrinex.shared.FenriNex

import res.BlazeShadingEdgeLayoutStyleable

internal class BlazeShadingEdgeLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    // Per-edge enable flags, all false by default, so an edge whose attribute is absent gets no
    // paint, no rect and no fade.
    private var fadeTop = false
    private var fadeBottom = false
    private var fadeStart = false
    private var fadeEnd = false
    // Fade depth in pixels, measured inward from each edge; a size of 0 gives an empty rect, so
    // nothing visible is drawn.
    private var fadeTopSize = 0
    private var fadeBottomSize = 0
    private var fadeStartSize = 0
    private var fadeEndSize = 0

    // These are allocated in init only for enabled edges and stay null otherwise, so dispatchDraw
    // checks both the paint and the rect before drawing.
    private var topPaint: Paint? = null
    private var topRect: Rect? = null
    private var bottomPaint: Paint? = null
    private var bottomRect: Rect? = null
    private var startPaint: Paint? = null
    private var startRect: Rect? = null
    private var endPaint: Paint? = null
    private var endRect: Rect? = null

    init {
        // Load custom attributes if provided
        val a =
            context.obtainStyledAttributes(
                attrs,
                BlazeShadingEdgeLayoutStyleable.ATTRS,
            )
        // If reading throws, the fields not yet assigned keep their defaults, and finally still
        // recycles the TypedArray, which must not be used afterwards.
        try {
            // Get boolean attributes for each edge
            fadeTop = a.getBoolean(7, fadeTop)
            fadeBottom = a.getBoolean(0, fadeBottom)
            fadeStart = a.getBoolean(1, fadeStart)
            fadeEnd = a.getBoolean(2, fadeEnd)
            // Get size attributes for each fade area
            fadeTopSize =
                a.getDimensionPixelSize(
                    6,
                    fadeTopSize,
                )
            fadeBottomSize =
                a.getDimensionPixelSize(
                    3,
                    fadeBottomSize,
                )
            fadeStartSize =
                a.getDimensionPixelSize(
                    4,
                    fadeStartSize,
                )
            fadeEndSize =
                a.getDimensionPixelSize(
                    5,
                    fadeEndSize,
                )
        } catch (throwable: Exception) {
            FenriNex.globalThrowableCatcher.invoke(throwable, null)
        } finally {
            a.recycle()
        }

        // Top
        if (fadeTop) {
            topPaint =
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    // DST_IN keeps the already-drawn content scaled by the paint's alpha, so the
                    // gradient's transparent end erases content and its black end leaves it
                    // unchanged.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
            topRect = Rect()
        }

        // Bottom
        if (fadeBottom) {
            bottomPaint =
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
            bottomRect = Rect()
        }

        // Left
        if (fadeStart) {
            startPaint =
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
            startRect = Rect()
        }

        // Right
        if (fadeEnd) {
            endPaint =
                Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
            endRect = Rect()
        }
        // Width and height are still 0 at this point, so the rects come out empty until
        // onSizeChanged calls this again with real dimensions.
        updateGradients()
        setWillNotDraw(false)
    }

    private fun updateGradients() {
        try {
            // Top
            if (fadeTop) {
                topRect?.set(0, 0, width, fadeTopSize)
                // Opacity rises from transparent at y 0 to black at fadeTopSize, so content is
                // fully hidden at the very top and untouched below the fade.
                val topGradient =
                    LinearGradient(
                        0f,
                        0f,
                        0f,
                        fadeTopSize.toFloat(),
                        Color.TRANSPARENT,
                        Color.BLACK,
                        Shader.TileMode.CLAMP,
                    )
                topPaint?.shader = topGradient
            }

            // Bottom
            if (fadeBottom) {
                // With height 1000 and fadeBottomSize 100, the rect spans y 900 to 1000 and the
                // gradient runs from black at 900 to transparent at 1000; CLAMP holds the end
                // colours outside that span.
                bottomRect?.set(0, height - fadeBottomSize, width, height)
                val bottomGradient =
                    LinearGradient(
                        0f,
                        height - fadeBottomSize.toFloat(),
                        0f,
                        height.toFloat(),
                        Color.BLACK,
                        Color.TRANSPARENT,
                        Shader.TileMode.CLAMP,
                    )
                bottomPaint?.shader = bottomGradient
            }

            // Left
            if (fadeStart) {
                // The start fade always covers x 0 to fadeStartSize on the left, and the end fade
                // covers the right side, whatever the layout direction.
                startRect?.set(0, 0, fadeStartSize, height)
                val startGradient =
                    LinearGradient(
                        0f,
                        0f,
                        fadeStartSize.toFloat(),
                        0f,
                        Color.TRANSPARENT,
                        Color.BLACK,
                        Shader.TileMode.CLAMP,
                    )

                startPaint?.shader = startGradient
            }

            // Right
            if (fadeEnd) {
                endRect?.set(width - fadeEndSize, 0, width, height)
                val endGradient =
                    LinearGradient(
                        width - fadeEndSize.toFloat(),
                        0f,
                        width.toFloat(),
                        0f,
                        Color.BLACK,
                        Color.TRANSPARENT,
                        Shader.TileMode.CLAMP,
                    )
                endPaint?.shader = endGradient
            }
        } catch (throwable: Exception) {
            FenriNex.globalThrowableCatcher.invoke(throwable, null)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        // Create a new layer for the content
        val saveCount = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)

        // Draw the content (children)
        super.dispatchDraw(canvas)
        try {
            // Get the first child view
            val child = getChildAt(0)
            if (child != null) {
                // Check if scrolling is possible in each direction and which side of fade should be shown
                val showTopFade = fadeTop && child.canScrollVertically(-1)
                val showBottomFade = fadeBottom && child.canScrollVertically(1)
                val showStartFade = fadeStart && child.canScrollHorizontally(-1)
                val showEndFade = fadeEnd && child.canScrollHorizontally(1)

                // Apply each gradient as needed based on scroll status
                if (showTopFade && topPaint != null && topRect != null) {
                    canvas.drawRect(topRect!!, topPaint!!)
                }
                if (showBottomFade && bottomPaint != null && bottomRect != null) {
                    canvas.drawRect(bottomRect!!, bottomPaint!!)
                }
                if (showStartFade && startPaint != null && startRect != null) {
                    canvas.drawRect(startRect!!, startPaint!!)
                }
                if (showEndFade && endPaint != null && endRect != null) {
                    canvas.drawRect(endRect!!, endPaint!!)
                }
            }
        } catch (throwable: Exception) {
            // Errors are reported, and the layer is still restored afterwards, which keeps the
            // canvas save stack balanced.
            FenriNex.globalThrowableCatcher.invoke(throwable, null)
        }
        // Restore the layer
        canvas.restoreToCount(saveCount)
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The rects and gradient endpoints are absolute pixel positions, so they must be rebuilt
        // whenever the size changes.
        updateGradients()
    }
}
