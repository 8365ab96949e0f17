package bravator

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.modal.feature.ToolbarEvent
import app.paywall.VideoPassOptionsScreen
import app.paywall.VideoPassScreen

/**
 * The video pass's modal destinations (the first commit's routes of app/model/defaults VideoBravaTor and
 * VideoConfirmationWall): the pass wall (the graph's id 55) and the confirmation of a purchase (id 7).
 */
object BravaTorContent {
    val videoPass: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { VideoPassOptionsScreen() }
    val videoPassConfirmation: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { VideoPassScreen() }
}

/** The video pass wall, opened from [redirectUrl] (where its confirmation goes back to). */
data class VideoPassWallDestination(val redirectUrl: String? = null) : ToolbarEvent {
    override val route: String get() = "inApp_video_pass"
    override val params: Map<String, Any?> get() = mapOf("in_app_pass_redirect" to redirectUrl)
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = true
}

/** The confirmation of a video pass purchase: the purchase (GooglePurchaseDetail as JSON) that it validates. */
data class VideoPassConfirmationDestination(val purchase: String? = null, val redirectUrl: String? = null) : ToolbarEvent {
    override val route: String get() = "inApp_video_confirmation"
    override val params: Map<String, Any?> get() = mapOf("confirmation_wall_details" to purchase, "in_app_pass_redirect" to redirectUrl)
    override val extraParams: Map<String, Any?>? get() = null
    override val isDarkMode: Boolean get() = true
}
