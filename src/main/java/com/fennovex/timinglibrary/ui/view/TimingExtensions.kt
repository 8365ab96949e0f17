/*
 * Extension functions for Android views that defer RecyclerView scrolling and adapter updates
 * until item animations finish, debounce clicks, animate colors, fades and overlays, and load
 * images. State is shared through view tags. The RecyclerView tags link the public safely*
 * functions to the private runAdapter* re-check loops, which are posted through a Handler on the
 * calling thread's looper. An ImageView tag remembers the last resource set, and a ViewGroup tag
 * holds the running overlay animator so that showOverlay and hideOverlay cancel each other.
 */
package com.fennovex.timinglibrary.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroupOverlay
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fennovex.timinglibrary.R
import com.fennovex.timinglibrary.utils.DeviceUtils
import com.fennovex.timinglibrary.utils.NetUtils
import com.squareup.picasso.Picasso

private const val ALPHA_OPAQUE = 255
private const val ALPHA_TRANSPARENT = 0
private const val BACKGROUND_ANIMATION_DURATION = 100L
private const val CHANGE_COLOR_ANIMATION_DURATION = 300L
private const val DEFAULT_FADE_ANIMATION_DURATION = 300L
private const val DEBOUNCE_INTERVAL = 500L

/**
 * The newest amount always overwrites the stored one, and only one move is scheduled while the
 * pending flag is true. For example, calls with 10 and then 20 before the posted check runs scroll
 * by 20 once, not by 30.
 */
fun RecyclerView.safelyMoveAdapter(amount: Int) {//when list is updating this will wait until update is finished
    setTag(R.id.timing_intermediate_moving_tag, amount)
    val pendingUpdateNext =
        getTag(R.id.timing_intermediate_pending_moving_tag) != null && getTag(R.id.timing_intermediate_pending_moving_tag) as Boolean
    if (!pendingUpdateNext) {
        setTag(R.id.timing_intermediate_pending_moving_tag, true)
        Handler().post({ runAdapterMove(this) })
    }
}

/**
 * An update arriving while the updatable tag is false is dropped, not queued. An unset tag counts
 * as updatable, so the first call always runs.
 */
fun RecyclerView.safelyUpdateAdapter(updateFunction: () -> Unit) {
   val isUpdatable = getTag(R.id.timing_intermediate_updatable_tag) == null || getTag(R.id.timing_intermediate_updatable_tag) as Boolean
    if (isUpdatable) {
        updateFunction()
        Handler().post({ runAdapterUpdateCheck(this) })
    }
}

/**
 * The click-time map belongs to this one listener, so the debounce applies per listener. A
 * suppressed click still records its time, so with clicks at 0, 300 and 900 ms the first fires,
 * the second is ignored (300 <= 500) and the third fires (600 > 500).
 */
fun View.setDebouncedClickListener(onClick: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private val lastClickMap = mutableMapOf<View, Long>()

        override fun onClick(v: View) {
            val currentTime = SystemClock.uptimeMillis()
            val lastClickTime = lastClickMap[v]
            lastClickMap[v] = currentTime

            if (lastClickTime != null && Math.abs(currentTime - lastClickTime) <= DEBOUNCE_INTERVAL) {
                return
            }
            onClick()
        }

    })
}

/**
 * ItemAnimator.isRunning(listener) calls the listener once current animations end, and the check
 * is then re-posted, so the scroll waits until no animation is running.
 */
private fun runAdapterMove(recyclerView: RecyclerView) {
    val isRunning = recyclerView.isAnimating
    if (isRunning) {
        val itemAnimator = recyclerView.itemAnimator
        // Re-check once the running animations have finished
        itemAnimator?.isRunning { Handler().post({ runAdapterMove(recyclerView = recyclerView) }) }
    } else {
        // The cast is safe here because safelyMoveAdapter stores the amount before it schedules
        // this check.
        val amountToMove = recyclerView.getTag(R.id.timing_intermediate_moving_tag) as Int
        recyclerView.scrollBy(0, amountToMove)
        // Clearing the flag lets the next safelyMoveAdapter call schedule a new move.
        recyclerView.setTag(R.id.timing_intermediate_pending_moving_tag, false)
    }
}

private fun runAdapterUpdateCheck(recyclerView: RecyclerView) {
    val isRunning = recyclerView.isAnimating
    if (isRunning) {
        // While this stays false, safelyUpdateAdapter skips its update functions.
        recyclerView.setTag(R.id.timing_intermediate_updatable_tag, false)
        val itemAnimator = recyclerView.itemAnimator
        // Re-check once the running animations have finished
        itemAnimator?.isRunning { Handler().post({ runAdapterUpdateCheck(recyclerView) }) }
    } else {
        recyclerView.setTag(R.id.timing_intermediate_updatable_tag, true)
    }
}

/**
 * Returns true when a new color is applied or animated over an existing background. It returns
 * false when the colors already match, and also when there was no background, even though one is
 * then set. A background that is not a ColorDrawable is treated as transparent when compared.
 */
fun View.changeBackground(resColor: Int, animate: Boolean): Boolean {
    background?.let { currentBackground ->
        val currentColor = (currentBackground as? ColorDrawable)?.color ?: Color.TRANSPARENT
        val newColor = ContextCompat.getColor(this.context, resColor)
        if (currentColor == newColor) {
            return false
        }

        // The color is only animated when DeviceUtils.isDeviceFast also returns true; otherwise
        // the drawable is swapped at once.
        if (animate && DeviceUtils.isDeviceFast(this.context)) {
            val colorAnim = ValueAnimator.ofObject(ArgbEvaluator(), currentColor, newColor)
            colorAnim.duration = BACKGROUND_ANIMATION_DURATION
            colorAnim.addUpdateListener { animation ->
                updateBackgroundColor(this, animation)
            }
            colorAnim.start()
            return true
        }
        this.background = ContextCompat.getDrawable(this.context, resColor)
        return true
    }
    this.background = ContextCompat.getDrawable(this.context, resColor)
    return false
}

private fun updateBackgroundColor(view: View, animation: ValueAnimator) {
    // ArgbEvaluator yields packed ARGB Int values, which is why this cast holds.
    val animatedValue = animation.animatedValue as Int
    view.setBackgroundColor(animatedValue)
}

fun View.getActivity(): Activity? {
    var context = this.context
    // Walks the wrapper chain through baseContext and returns null if no Activity is found.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun View.fade(fromAlpha: Float, toAlpha: Float, duration: Long = DEFAULT_FADE_ANIMATION_DURATION) {
    val fadeAnimation = AlphaAnimation(fromAlpha, toAlpha)
    fadeAnimation.duration = duration
    fadeAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {
            // AlphaAnimation does not change the view's alpha property, so only visibility is set:
            // INVISIBLE when fading to 0, VISIBLE for any other target.
            this@fade.visibility = if (toAlpha == 0f) View.INVISIBLE else View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animation?) {
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    })
    this.startAnimation(fadeAnimation)
    this.animation = fadeAnimation
}

fun Any?.toStringOrEmpty(): String {
    return this?.toString() ?: ""
}

fun TextView.setTextIfDifferent(text: String?) {
    // Null and empty input both become "", so the view is never set to null.
    val newText: String = if (text.isNullOrEmpty()) "" else text
    if (this.text != newText) {
        this.text = newText
    }
}

fun TextView.changeTextColor(fromColor: Int, toColor: Int) {
    // ObjectAnimator resolves "textColor" to setTextColor(int). ArgbEvaluator is required because
    // plain Int interpolation would blend the packed channels into wrong colors.
    val colorAnimator = ObjectAnimator.ofInt(this, "textColor", fromColor, toColor)
    colorAnimator.setEvaluator(ArgbEvaluator())
    colorAnimator.duration = CHANGE_COLOR_ANIMATION_DURATION
    colorAnimator.start()
}

fun ImageView.getImageResourceId(): Int? {
    // Returns null unless setImageResourceIfNecessary has stored an id on this view.
    val resourceId = getTag(R.id.tag_imageview_res_id) as Int?
    return resourceId
}

fun ImageView.setImageResourceIfNecessary(resource: Int) {
    if (resource != getImageResourceId()) {
        setImageResource(resource)
        setTag(R.id.tag_imageview_res_id, resource)
    }
}

fun ViewGroup.showOverlay(color: Int) {
    // Cancelling first stops a running hide animation from fighting this fade-in.
    val existing = this.getTag(R.id.tag_overlay_anim) as ObjectAnimator?
    existing?.cancel()

    // Bounds come from the current size, so a view that has not been laid out gets a 0x0 overlay.
    val overlay = ColorDrawable(ContextCompat.getColor(context, color)).apply {
        this.setBounds(0, 0, this@showOverlay.width, this@showOverlay.height)
    }
    this.overlay.add(overlay)
    ObjectAnimator.ofInt(overlay, "alpha", ALPHA_TRANSPARENT, ALPHA_OPAQUE).let {
        it.start()
        this.setTag(R.id.tag_overlay_anim, it)
    }
}
fun ViewGroup.hideOverlay(color: Int) {
    val existing = this.getTag(R.id.tag_overlay_anim) as ObjectAnimator?
    existing?.cancel()

    overlay?.let { viewGroupOverlay ->
        ColorDrawable(ContextCompat.getColor(this@hideOverlay.context, color)).apply {
            setOverlayColor(this@hideOverlay, viewGroupOverlay)
        }
    }
}

/**
 * Clears the overlay, adds this drawable fully opaque, then fades it to transparent.
 */
private fun Drawable.setOverlayColor(viewGroup: ViewGroup, viewGroupOverlay: ViewGroupOverlay) {
    setBounds(0, 0, viewGroup.width, viewGroup.height)
    viewGroupOverlay.run {
        clear()
        add(this@setOverlayColor)
        ObjectAnimator.ofInt(this@setOverlayColor, "alpha", ALPHA_OPAQUE, ALPHA_TRANSPARENT).run {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Animator.cancel also ends the animation, so when showOverlay cancels a
                    // running hide, the overlay is cleared before the new drawable is added.
                    viewGroupOverlay.clear()
                }
            })
            start()
            viewGroup.setTag(R.id.tag_overlay_anim, this)
        }
    }
}

fun ImageView.loadUrl(url: String, errorRes: Int? = null, placeholderRes: Int? = null) {
    val isValidUrl = NetUtils.isValidUrl(url)
    if (isValidUrl) {
        val shared: Picasso = Picasso.with(context)
        shared.load(url)
            .apply {
                errorRes?.let {
                    error(it)
                }
                placeholderRes?.let {
                    placeholder(it)
                }
            }
            .into(this)
    } else {
        // let returns Unit rather than null, so the error resource is used only when
        // placeholderRes is null. For example, with placeholder 5 and error 7 an invalid URL shows
        // 5.
        placeholderRes?.let {
            this.setImageResourceIfNecessary(it)
        }
            ?: run {
                errorRes?.let {
                    this.setImageResourceIfNecessary(it)
                }
            }
    }
}
