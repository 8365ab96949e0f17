package notifications

import app.modal.feature.ActivityLauncher
import app.modal.feature.ModalNavigator
import app.modal.feature.RouteNavigator
import app.model.ModalInputPayload
import app.navigation5.NewsListingModal
import app.webview2.WebViewLauncher
import com.fennovex.officialmotogp.home.navigation.HomeRouteDestination
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.home.screens.HomeEffect
import handlers.openContent

/**
 * What the home screen does for its view model's effects: a tapped article or video opens (handlers.openContent),
 * a section's "view all" opens its news listing on the root graph, links open in the web view launcher, sharing
 * goes to the system's chooser and the live stream to its player; the at-the-circuit mode puts its home in the
 * home's place on the tabs' navigation. The effects whose screens are in no file (the welcome, the review prompt,
 * the paywall, sign-in and the profile) and the event click's tracking do nothing here.
 */
class NotificationEffectHandler(
    private val navigator: ModalNavigator,
    private val activityLauncher: ActivityLauncher,
    private val webViewLauncher: WebViewLauncher,
    private val routeNavigator: RouteNavigator,
) : (HomeEffect) -> Unit {
    override fun invoke(effect: HomeEffect) {
        when (effect) {
            is HomeEffect.OpenNews -> openContent(effect.news, activityLauncher, webViewLauncher)
            is HomeEffect.OpenVideo -> openContent(effect.video, activityLauncher, webViewLauncher)
            is HomeEffect.OpenNewsListing -> navigator.navigateModal(
                NewsListingModal(
                    ModalInputPayload(
                        NewsListingModalData(effect.title, effect.numDetailItems, effect.playlistId),
                        NewsListingModalData.serializer(),
                    ),
                ),
            )
            is HomeEffect.OpenLink -> webViewLauncher.openUrl(effect.link, true)
            is HomeEffect.OpenWebLink -> webViewLauncher.openUrl(effect.url, true)
            is HomeEffect.OpenEventInfo -> webViewLauncher.openUrl(effect.url, true)
            is HomeEffect.OpenEvent -> webViewLauncher.openUrl(effect.url, true)
            is HomeEffect.OpenProduct -> webViewLauncher.openUrl(effect.product, true)
            is HomeEffect.Share -> activityLauncher.shareText(effect.title, effect.content)
            HomeEffect.PlayLiveVideo -> activityLauncher.openLivePlayer()
            HomeEffect.OpenAtCircuitMode -> routeNavigator.navigateOrPopTo(HomeRouteDestination.AT_CIRCUIT) { true }
            HomeEffect.ShowWelcome, HomeEffect.ShowInAppReview, HomeEffect.ShowPaywall, HomeEffect.OpenProfile,
            is HomeEffect.NavigateToLogin, is HomeEffect.OpenLiveEvent,
            is HomeEffect.TrackEventClick -> Unit
        }
    }
}
