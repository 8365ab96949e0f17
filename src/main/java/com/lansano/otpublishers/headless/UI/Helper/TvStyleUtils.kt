package com.lansano.otpublishers.headless.UI.Helper

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import colors.ColorUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty

/**
 * Styling of the consent SDK's TV controls. The SDK's screens call these under the letters that
 * the functions keep here.
 */
object TvStyleUtils {
    /**
     * An icon button ([imageView]): focused, it takes [buttonProperty]'s focus colours (background
     * and tint); else a clear background and [iconColor] as tint.
     */
    @JvmStatic
    fun w(focused: Boolean, buttonProperty: ButtonProperty?, imageView: ImageView, iconColor: String?) {
        if (focused && buttonProperty != null) {
            imageView.background?.setTint(ColorUtils.parseColor(Color.GRAY, buttonProperty.focusColor))
            imageView.imageTintList = ColorStateList.valueOf(ColorUtils.parseColor(Color.WHITE, buttonProperty.focusTextColor))
        } else {
            imageView.background?.setTint(Color.TRANSPARENT)
            imageView.imageTintList = ColorStateList.valueOf(ColorUtils.parseColor(Color.GRAY, iconColor))
        }
    }

    /** [color] in a form Color.parseColor reads: the short "#RGB" form is spelled out. */
    @JvmStatic
    fun B(color: String): String =
        if (color.length == 4 && color.startsWith("#")) "#" + color.drop(1).map { "$it$it" }.joinToString("") else color
}
