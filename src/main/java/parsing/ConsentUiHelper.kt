package parsing

import android.util.Log
import android.view.View
import alignment.AlignmentUtils
import colors.ColorUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import org.json.JSONObject

/**
 * Reads the buttons and texts of the consent SDK's UI data (each colour comes as a light and a
 * dark variant, picked by the theme mode) and logs the screens' failures.
 */
object ConsentUiHelper {
    /** A button: "text", "color", "textColor", "borderRadius", "fontSize"; present means shown. */
    @JvmStatic
    fun parseButton(button: JSONObject, themeMode: Int): ButtonProperty = ButtonProperty().apply {
        applyVisibility(if (button.optBoolean("show", true)) View.VISIBLE else View.GONE)
        text = button.optString("text")
        backgroundColor = ColorUtils.getColorForMode(themeMode, button.optString("color"), button.optString("colorDark"))
        textColor = ColorUtils.getColorForMode(themeMode, button.optString("textColor"), button.optString("textColorDark"))
        borderRadius = button.optString("borderRadius")
        position = button.optInt("position")
        fontProperty.fontSize = button.optString("fontSize")
    }

    /** A text: "text", "textColor", "textAlign", "fontSize"; shown when it has text. */
    @JvmStatic
    fun parseText(text: JSONObject, themeMode: Int): TextProperty = TextProperty(1).apply {
        g = text.optString("text")
        f = (g as String).isNotEmpty().toString()
        e = ColorUtils.getColorForMode(themeMode, text.optString("textColor"), text.optString("textColorDark"))
        d = AlignmentUtils.parseTextAlignment(text.optString("textAlign"))
        (c as FontProperty).fontSize = text.optString("fontSize")
    }

    /**
     * The text of a link: its "text" ([fallbackText] when it has none) styled as [parseText]; its
     * spoken text ("linkVoiceOverText") in d. [show] shows it even without text.
     */
    @JvmStatic
    fun parseLinkText(link: JSONObject, themeMode: Int, show: Boolean, fallbackText: String?): TextProperty =
        parseText(link, themeMode).apply {
            if ((g as String).isEmpty() && fallbackText != null) g = fallbackText
            if (show) f = "true"
            d = link.optString("linkVoiceOverText")
        }

    @JvmStatic
    fun logException(e: Exception, message: String, tag: String) {
        OTLogger.log(Log.ERROR, tag, message + e.message)
    }
}
