package labels

import android.view.View
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import colors.ColorUtils
import org.json.JSONObject

/**
 * An icon of a consent screen (back or close): its colour, spoken text and visibility.
 * [kind] is the variant that built it.
 */
class LabelProvider(@JvmField val kind: Int) {
    var color: String? = null
    var voiceOverText: String? = null
    var visibility: Int = View.VISIBLE

    companion object {
        /** The banner's close button: text (possibly as a link) from "text", "textColor", "showAsLink". */
        @JvmStatic
        fun parseCloseButtonProperty(closeButton: JSONObject, themeMode: Int): PCUIProperty =
            PCUIProperty().apply {
                textButton.textColor = ColorUtils.getColorForMode(
                    themeMode, closeButton.optString("textColor"), closeButton.optString("textColorDark")
                )
                textButton.showAsLink = closeButton.optBoolean("showAsLink").toString()
                showAsLink = closeButton.optBoolean("showAsLink")
                iconProperty.voiceOverText = closeButton.optString("closeBtnVoiceOverText")
            }

        /** A link ("url", "textColor", "linkVoiceOverText"); [show] makes it shown. */
        @JvmStatic
        fun parseLinkProperty(link: JSONObject, themeMode: Int, show: Boolean): LinkProperty =
            LinkProperty(3).apply {
                e = link.optString("url")
                d = link.optString("linkVoiceOverText")
                f = show.toString()
                (c as TextProperty).e = ColorUtils.getColorForMode(
                    themeMode, link.optString("textColor"), link.optString("textColorDark")
                )
            }
    }
}
