/*
 * Holds the home screen's state, the user actions it sends, and the one-off effects it receives.
 * The state lists its widgets as javax.inject Providers, so a widget's view model is only obtained
 * when get() is called. The state starts with loading off, no error, no widgets, no user and no
 * live video. Several effects carry the same fields as an action: OpenLink matches HomeLink,
 * OpenNews and OpenVideo carry the clicked article and video, and OpenNewsListing repeats
 * ViewAllClicked's title, item count and playlist id.
 */
package com.fennovex.officialmotogp.home.screens

import app.content4.ArticleEntity
import app.content4.VideoEntity
import com.fennovex.officialmotogp.common_domain.ErrorType
import com.fennovex.officialmotogp.home_domain.entity.HomeEvent
import com.fennovex.officialmotogp.home_domain.entity.LiveStatus
import com.fennovex.officialmotogp.nam.base.WidgetViewModel
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.video_player_domain.entity.LiveVideo
import javax.inject.Provider

/** What the home screen shows: its CMS widgets, the user and the live stream on offer. */
data class HomeScreenState(
    val loading: Boolean = false,
    val error: ErrorType? = null,
    val widgets: List<Provider<WidgetViewModel<*>>> = emptyList(),
    val user: User? = null,
    val videoState: LiveVideo? = null,
)

/** A link that a banner or a promotion of the home screen opens. */
data class HomeLink(val link: String, val title: String, val type: String)

/** What the user does on the home screen. */
sealed interface HomeAction {
    data object Refresh : HomeAction
    data object Retry : HomeAction
    data object StartPolling : HomeAction
    data object StopPolling : HomeAction
    data object AtCircuitModeClicked : HomeAction
    data object ProfileClicked : HomeAction
    /**
     * A banner and a promotion both carry a HomeLink, so they differ only by which action is sent.
     */
    data class BannerClicked(val banner: HomeLink) : HomeAction
    data class PromotionClicked(val promotion: HomeLink) : HomeAction
    data class ProductClicked(val product: String) : HomeAction
    data class NewsClicked(val news: ArticleEntity) : HomeAction
    data class VideoClicked(val video: VideoEntity) : HomeAction
    /**
     * Carries only the content; the Share effect also has a title.
     */
    data class ShareClicked(val content: String) : HomeAction
    data class EventClicked(val event: HomeEvent) : HomeAction
    data class WebLinkClicked(val url: String, val title: String) : HomeAction
    /** A section's "view all": its playlist's listing, of [numDetailItems] items. */
    data class ViewAllClicked(val title: String, val numDetailItems: Int, val playlistId: Long) : HomeAction
}

/** What the home screen does once: navigation, dialogs, sharing. */
sealed interface HomeEffect {
    data object ShowWelcome : HomeEffect
    data object OpenAtCircuitMode : HomeEffect
    data object OpenProfile : HomeEffect
    data object ShowInAppReview : HomeEffect
    data object ShowPaywall : HomeEffect
    data object PlayLiveVideo : HomeEffect
    data class OpenLink(val link: String, val title: String, val type: String) : HomeEffect
    data class OpenProduct(val product: String) : HomeEffect
    data class OpenNews(val news: ArticleEntity) : HomeEffect
    data class OpenVideo(val video: VideoEntity) : HomeEffect
    data class Share(val title: String, val content: String) : HomeEffect
    /**
     * Carries only the event's LiveStatus, not the event itself.
     */
    data class TrackEventClick(val status: LiveStatus) : HomeEffect
    data class OpenEventInfo(val url: String) : HomeEffect
    data class OpenEvent(val url: String) : HomeEffect
    data class OpenWebLink(val url: String, val title: String) : HomeEffect
    /**
     * NavigateToLogin and OpenLiveEvent carry the same pair of fields, a route and an event id.
     */
    data class NavigateToLogin(val route: String, val eventId: String) : HomeEffect
    data class OpenLiveEvent(val route: String, val eventId: String) : HomeEffect
    data class OpenNewsListing(val title: String, val numDetailItems: Int, val playlistId: Long) : HomeEffect
}
