/*
 * Styles a widget item's badge once, on the first layout after this listener is added. It derives
 * one corner radius from the style and the laid-out view's size, then gives the badge view a
 * filled, bordered rounded-rectangle background. Finally it either loads a background image with a
 * transformation built from the same radius or hides the image view. The work waits for layout
 * because a ratio-based radius needs the measured size.
 */
package com.ixsafen.fenrinex.widgets.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.View.OnLayoutChangeListener

import transform.AccountServiceMessageCompanion

import binding.ActionBase

import com.ixsafen.fenrinex.style.widgets.BlazeWidgetItemBadgeStateStyle

import util.singletonListOf

import app.sdk.internal.CoroutineUtils

import res.loadDrawable

/** Listener that sets background to badge */
class BadgeBackgroundLayoutListener(
    private val style: BlazeWidgetItemBadgeStateStyle,
    private val actionBase: ActionBase,
    private val customView: WidgetItemCustomView,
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
        // Removing itself first makes this run once per registration, so later size changes do not
        // recompute the radius.
        v.removeOnLayoutChangeListener(this)
        // With a ratio the radius scales with the shorter side of v, e.g. a 200x80 view with ratio
        // 0.5 gives 80 * 0.5 = 40; without a ratio the fixed cornerRadius is converted with toPx.
        // The size is read from v, while the background goes on badgeView.
        val cornerRadius: Float = style.cornerRadiusRatio?.let {
            minOf(v.width, v.height) * it
        } ?: style.cornerRadius.toPx.toFloat()

        actionBase.badgeView.apply {
            val backgroundColor = style.backgroundColor
            val borderColor = style.borderColor
            val borderWidth = style.borderWidth.toPx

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
        // An image is loaded only when a URL or a resource id is set; the resource drawable is
        // passed as the default image, and with neither set the image view is hidden instead.
        if (style.backgroundImageResId != null || style.backgroundImageUrl != null) {
            CoroutineUtils.loadAndCacheImage(
                imageView = actionBase.blazeWidgetItemBadgeImage,
                imageUrl = style.backgroundImageUrl,
                defaultImage = style.backgroundImageResId?.let { resId ->
                    customView.context.loadDrawable(resId)
                },
                transformation = singletonListOf(AccountServiceMessageCompanion(cornerRadius))
            )
            CoroutineUtils.show(actionBase.blazeWidgetItemBadgeImage)
        } else {
            CoroutineUtils.hide(
                actionBase.blazeWidgetItemBadgeImage,
            )
        }
    }
}
