/*
 * Draws a shimmer drawable over this frame layout's children and ties its animation to the view's
 * attach, visibility and layout events. startShimmer fills a fresh default config's colors and
 * gradient positions, hands the config to the drawable, picks the blend mode and starts the
 * animator, while stopShimmer cancels the animator and resets progress. The shimmering flag gates
 * drawing, and resumeOnVisible remembers a shimmer paused by hiding so it can resume when shown.
 * Each step sits in its own try block that reports to the global catcher, so later steps still
 * run.
 */
package com.ixsafen.fenrinex.widgets.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.Keep

import com.ixsafen.fenrinex.shared.FenriNex

import shimmer.ContextState
import app.skeleton.TimeBarConfig

/**
 * A widget that will shimmer its child when set to do so through [startShimmer] method.
 */
open class ShimmeringView @Keep @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    @JvmField
    val shimmerDrawable = ContextState()

    @JvmField
    val layerPaint = Paint()

    @JvmField
    var shimmering = false

    @JvmField
    var resumeOnVisible = false

    /**
     * Starts shimmering the view.
     */
    fun startShimmer() {
        // Calling this before the view is attached does nothing and sets no flags.
        if (!isAttachedToWindow) {
            return
        }
        shimmering = true
        // The view becomes the drawable's callback so invalidateSelf redraws this view;
        // verifyDrawable accepts the drawable for the same reason.
        shimmerDrawable.callback = this
        val core = TimeBarConfig.DefaultTimeBarConfig()
        val config =
            core.config
        try {
            val colors = config.colors
            // Four color stops: the scrubber color at both ends and the background color in the
            // two middle slots.
            colors[0] = config.scrubberColor
            colors[1] = config.backgroundColor
            colors[2] = config.backgroundColor
            colors[3] = config.scrubberColor
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
        try {
            val positions = config.positions
            // The outer stops sit symmetrically around 0.5 by scrubberScale and are clamped to the
            // range 0 to 1. Scale 0.5 gives 0.25 and 0.75, while scale 2 gives -0.5 and 1.5, which
            // are clamped to 0 and 1. The middle stops stay just either side of 0.5.
            val scubberPos = (-config.scrubberScale + 1) / 2
            val scubberPosM = 0.4995f
            val scubberPosR = 0.5005f
            val scubberPosL = (config.scrubberScale + 1) / 2
            positions[0] = scubberPos.coerceAtLeast(0f)
            positions[1] = scubberPosM
            positions[2] = scubberPosR
            positions[3] = scubberPosL.coerceAtMost(1f)
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }

        try {
            shimmerDrawable.config = config
            // Interactive configs use DST_IN; any other config, including a null one, uses SRC_IN.
            shimmerDrawable.paint.xfermode = PorterDuffXfermode(
                if (shimmerDrawable.config?.interactive == true)
                    PorterDuff.Mode.DST_IN else PorterDuff.Mode.SRC_IN
            )

            shimmerDrawable.updateShader()
            shimmerDrawable.updateAnimator()

            shimmerDrawable.invalidateSelf()
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
        // A hardware layer makes the drawable's xfermode blend against the pixels this view has
        // drawn into the layer rather than against what lies behind the view.
        setLayerType(LAYER_TYPE_HARDWARE, layerPaint)

        try {
            // The animator is started only if it exists and is not already running, so repeated
            // calls do not restart it.
            if (shimmerDrawable.animator?.isStarted == false) shimmerDrawable.animator?.start()
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }
    }

    /**
     * Stops shimmering the view.
     */
    fun stopShimmer() {
        shimmering = false
        // Because this flag is cleared here, onVisibilityChanged sets it after calling
        // stopShimmer.
        resumeOnVisible = false

        try {
            shimmerDrawable.animator?.apply {
                if (isStarted) cancel()
            }
        } catch (e: Throwable) {
            FenriNex.globalThrowableCatcher.invoke(e, null)
        }

        try {
            // Progress is set to -1 and redrawn only when it is not already negative, so a second
            // stop skips the redraw.
            if (!(shimmerDrawable.animationProgress < 0f)) {
                shimmerDrawable.animationProgress = -1f
                shimmerDrawable.invalidateSelf()
            }
        } catch (e: Throwable) {
            try {
                FenriNex.globalThrowableCatcher.invoke(e, null)
            } catch (e2: Throwable) {
                FenriNex.globalThrowableCatcher.invoke(e2, null)
            }
        }
    }

    public final override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (shimmering) {
            // The drawable is drawn after the children, so it lies on top of them.
            shimmerDrawable.draw(canvas)
        }
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        shimmerDrawable.startIfNeeded()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Prevent the shimmering animation from running while the view is detached in case it was
        // in the middle of shimmering.
        stopShimmer()
    }

    public final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = this.width
        val height = this.height
        // The bounds cover the whole view from its own origin, so the shimmer spans every child.
        shimmerDrawable.setBounds(0, 0, width, height)
    }

    public final override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only a running animator is paused and marked for resume; since stopShimmer clears the
        // flag, it is set after the call.
        if (visibility != VISIBLE) {
            // Stop the shimmering animation while the view is not visible.
            if (shimmerDrawable.animator?.isStarted == true) {
                stopShimmer()
                resumeOnVisible = true
            }
        } else if (resumeOnVisible) {
            // Resuming restores the shimmering flag and calls startIfNeeded rather than
            // startShimmer, so the config is not rebuilt.
            shimmering = true
            shimmerDrawable.startIfNeeded()
            resumeOnVisible = false
        }
    }

    public final override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === shimmerDrawable
    }
}
