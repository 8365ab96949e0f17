package com.lansano.otpublishers.headless.UI.Helper

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment
import dialogs.OTDialogUtils
import colors.ColorUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import menu.MenuProperty

/**
 * Styling of the consent SDK's TV controls, and the remote keys and closing of its TV screens.
 */
object TvStyleUtils {
    /**
     * An icon button ([imageView]): focused, it takes [buttonProperty]'s focus colours (background
     * and tint); else a clear background and [iconColor] as tint.
     */
    @JvmStatic
    fun styleIconButton(focused: Boolean, buttonProperty: ButtonProperty?, imageView: ImageView, iconColor: String?) {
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
    fun expandShortColor(color: String): String =
        if (color.length == 4 && color.startsWith("#")) "#" + color.drop(1).map { "$it$it" }.joinToString("") else color

    /**
     * A remote key as the TV screens act on it: 21 select (centre or enter released), 22 right,
     * 23 back released, 24 left, 25 up, 26 down (directions when pressed); -1 for any other key.
     */
    @JvmStatic
    fun remoteKeyAction(keyCode: Int, event: KeyEvent): Int {
        val released = event.action == KeyEvent.ACTION_UP
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> if (released) 21 else -1
            KeyEvent.KEYCODE_BACK -> if (released) 23 else -1
            KeyEvent.KEYCODE_DPAD_RIGHT -> if (released) -1 else 22
            KeyEvent.KEYCODE_DPAD_LEFT -> if (released) -1 else 24
            KeyEvent.KEYCODE_DPAD_UP -> if (released) -1 else 25
            KeyEvent.KEYCODE_DPAD_DOWN -> if (released) -1 else 26
            else -> -1
        }
    }

    /** A TV button as [property] gives it: its text, whether it shows, its colours at rest. */
    @JvmStatic
    fun applyButtonProperty(property: ButtonProperty, button: Button) {
        button.text = property.text
        button.visibility = if (property.text.isNullOrEmpty()) View.GONE else property.visibility
        styleButton(false, button, property)
    }

    /** A TV button focused (the property's focus colours) or at rest (its own colours). */
    @JvmStatic
    fun styleButton(focused: Boolean, button: Button?, property: ButtonProperty?) {
        if (button == null || property == null) return
        val background = if (focused) property.focusColor else property.backgroundColor
        val text = if (focused) property.focusTextColor else property.textColor
        button.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor(if (focused) Color.LTGRAY else Color.DKGRAY, background))
            property.borderColor?.takeIf { it.isNotEmpty() }?.let { setStroke(2, ColorUtils.parseColor(Color.GRAY, it)) }
            cornerRadius = property.borderRadius?.toFloatOrNull() ?: 0f
        }
        button.setTextColor(ColorUtils.parseColor(if (focused) Color.BLACK else Color.WHITE, text))
    }

    /**
     * A rounded filter control ([view], a button or an icon button) in [property]'s shape: focused,
     * the property's focus colours; else [menuProperty]'s active colours when [selected], or the
     * property's own colours.
     */
    @JvmStatic
    fun styleFilterControl(focused: Boolean, view: View, selected: Boolean, property: ButtonProperty?, menuProperty: MenuProperty?) {
        val background = when { focused -> property?.focusColor; selected -> menuProperty?.activeColor; else -> property?.backgroundColor }
        val text = when { focused -> property?.focusTextColor; selected -> menuProperty?.activeTextColor; else -> property?.textColor }
        view.background = GradientDrawable().apply {
            setColor(ColorUtils.parseColor(if (focused) Color.LTGRAY else Color.DKGRAY, background))
            cornerRadius = property?.borderRadius?.toFloatOrNull() ?: 0f
        }
        val textColor = ColorUtils.parseColor(if (focused) Color.BLACK else Color.WHITE, text)
        if (view is Button) view.setTextColor(textColor) else if (view is ImageView) view.imageTintList = ColorStateList.valueOf(textColor)
    }

    /** A TV button shown as a link: underlined [textColor] text on the screen's [backgroundColor]. */
    @JvmStatic
    fun styleAsLink(button: Button, textColor: String?, backgroundColor: String?) {
        button.paintFlags = button.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        button.setBackgroundColor(ColorUtils.parseColor(Color.TRANSPARENT, backgroundColor))
        button.setTextColor(ColorUtils.parseColor(Color.WHITE, textColor))
    }

    /** A link-styled TV button: focused it looks like a focused button, else like a link. */
    @JvmStatic
    fun styleLinkButton(focused: Boolean, button: Button, property: ButtonProperty?, textColor: String?, backgroundColor: String?) {
        if (focused) styleButton(true, button, property) else styleAsLink(button, textColor, backgroundColor)
    }

    /**
     * Closes the TV consent UI of [activity] from its preference centre ([interaction]
     * "PREFERENCE_CENTER_CLOSE" keeps the choices made, "..._CONTINUE_WITHOUT_ACCEPTING" withdraws
     * all but the always-active consents): the SDK saves them on its own thread and [listener] hears
     * event 6 (preference centre closed) and event 17 with the answer. [details] is the TV UI's state.
     */
    @JvmStatic
    fun closeConsentUi(activity: FragmentActivity?, sdk: OTPublishersHeadlessSDK?, listener: OTEventListener?, interaction: String, details: TvDataUtils?) {
        val mode = details?.displayMode ?: 0
        val withoutAccepting = interaction.endsWith("CONTINUE_WITHOUT_ACCEPTING")
        val label = if (withoutAccepting) "Preference Center - Continue Without Accepting" else "Preference Center - Close"
        Thread {
            sdk?.saveConsent(if (withoutAccepting) "Preference Center - Reject All" else label)
            OTDialogUtils().apply {
                logEvent(UiEvent(6, mode), listener)
                logEvent(UiEvent(17, mode).apply { this.label = label }, listener)
            }
        }.start()
        activity?.supportFragmentManager?.fragments?.filterIsInstance<TvMainFragment>()?.forEach { it.dismiss() }
    }
}
