/*
 * Styles a widget item's status indicator once, on the first layout after this listener is added.
 * It computes a corner radius from the style, from a ratio of the view's shorter side or from a
 * fixed size, and sets a filled, bordered rounded rectangle as the indicator view's background. It
 * then starts an image load into the indicator image view with a transformation built from that
 * radius.
 */
package com.ixsafen.fenrinex.widgets.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.OnLayoutChangeListener

import transform.AccountServiceMessageCompanion

import binding.ActionBase

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemStatusIndicatorStateStyle

import util.singletonListOf

import app.sdk.internal.CoroutineUtils

import res.loadDrawable

/** Listener that sets background to status indicator */
class IndicatorBackgroundLayoutListener(
    private val style: BlazeWidgetItemStatusIndicatorStateStyle,
    private val actionBase : ActionBase,
    private val customView : WidgetItemCustomView
) : OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first means only the first layout after registration styles the indicator.
        v.removeOnLayoutChangeListener(this)

        // E.g. a 24x24 view with ratio 0.5 gives 12, a full circle of corners; without a ratio the
        // fixed cornerRadius is converted with toPx.
        val cornerRadius: Float = style.cornerRadiusRatio?.let {
            minOf(v.width, v.height) * it
        } ?: style.cornerRadius.toPx.toFloat()

        actionBase.indicatorView.apply {
            val backgroundColor = style.backgroundColor
            val borderColor = style.borderColor
            val borderWidth = style.borderWidth.toPx

            // All eight entries share one radius, so every corner gets the same circular curve;
            // setColor fills the shape and setStroke draws a border of borderWidth.
            background = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadii = floatArrayOf(
                    cornerRadius, cornerRadius,             // top-left corner
                    cornerRadius, cornerRadius,             // top-right corner
                    cornerRadius, cornerRadius,             // bottom-right corner
                    cornerRadius, cornerRadius              // bottom-left corner
                )
                setColor(backgroundColor)
                setStroke(borderWidth, borderColor)  // Set border width and color
            }
        }
        // The default image comes from the style's resource id through the custom view's context,
        // and is null when no id is set; the load starts whether or not a URL is set.
        CoroutineUtils.loadAndCacheImage(
            imageView = actionBase.blazeWidgetItemIndicatorImage,
            imageUrl = style.backgroundImageUrl,
            defaultImage = style.backgroundImageResId?.let { resId ->
                customView.context.loadDrawable(resId)
            },
            transformation = singletonListOf(AccountServiceMessageCompanion(cornerRadius))
        )
    }
}
