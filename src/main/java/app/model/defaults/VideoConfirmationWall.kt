/*
 * Describes the closable screen at route inApp_video_confirmation, which sends the purchase
 * encoded as a JSON string together with the redirect URL; unlike TimingConfirmationWall, it sets
 * no dark-mode flag.
 */
package app.model.defaults

import app.errors.reportError

import app.graphics.ColorUtils

import app.logging.Logger

import app.modal.feature.DefaultScreenConfig
import app.modal.feature.ScreenConfig

import app.serialization.JsonCodec
import app.serializers.asNullable

import app.theme2.ThemeColors

import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail

data class VideoConfirmationWall(val redirectionUrl: String?, val purchase: GooglePurchaseDetail?) :
    BaseSettings() {
    private val style = DefaultScreenConfig(
        background = ThemeColors.Amethyst,
        contents = ColorUtils.ColorWhite
    )

    override val route: String
        get() = "inApp_video_confirmation"

    override fun screenConfig(): ScreenConfig {
        return style
    }

    override fun isClosable(): Boolean {
        return true
    }

    override fun getParams(): Map<String, Any?> {
        // An encoding failure is reported and an empty payload is sent instead
        val purchaseDetails = try {
            // Both properties may be null, as in the VideoConfirmationWall(null, null) registered
            // in registerWalls, so the serializer goes through asNullable.
            JsonCodec.Default.encode(purchase, GooglePurchaseDetail.serializer().asNullable())
        } catch (e: Exception) {
            Logger.tag("STRING_ENCODE_DECODE")
            reportError()
            ""
        }
        // The map holds the encoded string, not the purchase object, under
        // confirmation_wall_details.
        return mapOf(
            "confirmation_wall_details" to purchaseDetails,
            "in_app_pass_redirect" to redirectionUrl,
        )
    }
}
