/*
 * Turns one-shot UI effects from the campaign and feed screens into navigation, analytics and
 * permission calls. Each handler is a function object taking a coroutine scope and an effect, so a
 * screen can call it directly for every effect it collects; neither body uses the scope.
 * EffectHandler reads shared Compose state (permission status and campaign content) at the moment
 * an effect arrives. FeedEffectHandler sends most effects to the modal navigator, wrapping their
 * data in a ModalPayload together with that data's serializer. It uses the plain navigator only
 * for going back and for deep links, and uses the browser launcher for external pages.
 */
package app.notifications

import account.AccountDestination
import android.net.Uri
import androidx.compose.runtime.MutableState
import articles.ArticleDestination
import campaign.CampaignNavigation
import com.fennovex.officialmotogp.home.navigation.HomeTab
import com.fennovex.officialmotogp.home.navigation.NewsListingModalData
import com.fennovex.officialmotogp.home.navigation.UserFavouritesContentModalData
import com.fennovex.officialmotogp.inapp_purchases.entity.InAppModalData
import com.fennovex.officialmotogp.race_centre.entity.EventDetailsModalData
import com.fennovex.officialmotogp.webview.entity.WebViewModalData
import com.fennovex.officialmotogp.wsc.entity.WSCMomentsListingModalData
import events.BannerClickedEvent
import events.CampaignEvent
import events.FavouritesContentClicked
import events.LatestTabEvent
import events.NewsTabEvent
import events.ResultsTabEvent
import events.VideosTabEvent
import favourites.FavouritesContentDestination
import favourites.NewsListingDestination
import feed.BannerClickEffect
import feed.FeedEffect
import feed.FeedNavigationEffect
import feed.NavigateBackEffect
import feed.OpenArticleEffect
import feed.OpenChannelEffect
import feed.OpenEventEffect
import feed.OpenFavouritesContentEffect
import feed.OpenHomeEffect
import feed.OpenInAppEffect
import feed.OpenLinkEffect
import feed.OpenLiveEventEffect
import feed.OpenNewsListingEffect
import feed.OpenPurchaseEffect
import feed.OpenSessionEffect
import feed.OpenUrlEffect
import feed.OpenVideosEffect
import feed.OpenWscMomentsEffect
import feed.TabSelectedEffect
import kotlinx.coroutines.CoroutineScope
import links.LinkUtils
import modal.ModalPayload
import app.modal.feature.ModalNavigator
import navigation.Navigator
import navigation.TabNavigator
import permissions.PermanentlyDenied
import permissions.PermissionRequest
import permissions.PermissionRequestType
import permissions.PermissionState
import purchases.InAppPurchaseDestination
import racecentre.EventDetailsDestination
import racecentre.RaceCentreRoutes
import statistics.StatisticsDestination
import store.PurchaseDestination
import tracking.AnalyticsTracker
import videos.VideoChannelDestination
import videos.VideosDestination
import webview.BrowserLauncher
import webview.WebViewDestination
import wsc.WscMomentsDestination

/**
 * Keeps no state of its own; permission and content arrive as MutableState, so every call sees
 * their current values rather than the values present at construction.
 */
internal class EffectHandler(
    private val campaignView: CampaignViewModel,
    private val eventDispatcher: AnalyticsTracker,
    private val activity: f.o,
    private val navigator: Navigator,
    private val permissionState: MutableState<PermissionState>,
    private val contentState: MutableState<CampaignState>,
) : (CoroutineScope, CampaignEffect) -> Unit {
    override fun invoke(coroutineScope: CoroutineScope, viewEffect: CampaignEffect) {
        when (viewEffect) {
            is HeroBannerCtaClick -> {
                // Reads the state once, so the granted flag, status and launcher below all come
                // from the same snapshot.
                val value = permissionState.value
                // When the permission is already granted, a hero CTA click does nothing here: no
                // navigation, no callback and no tracking.
                if (!value.isGranted) {
                    val status = value.status
                    // A permanently denied permission cannot be asked for again through the
                    // launcher, so the user is sent to settings instead; the lambda reports back
                    // to the view model as CtaPermissionResult, carrying the same cta that was
                    // clicked.
                    if (status is PermanentlyDenied) {
                        status.openSettings(navigator, viewEffect.cta) {
                            campaignView.onAction(CtaPermissionResult(viewEffect.cta))
                        }
                    } else {
                        val launcher = value.launcher
                        // With no launcher set, the click is dropped without any feedback.
                        if (launcher != null) {
                            launcher.onRequest(PermissionRequest(PermissionRequestType.REQUEST))
                        }
                    }
                }
            }

            is LocationCtaClick -> {
                // The view model is notified first, then the click is tracked, and only then does
                // navigation leave the screen.
                campaignView.onAction(LocationCtaConfirmed)
                eventDispatcher.track(CampaignEvent.LocationCtaClicked)
                // Config and start domain are read from the content state at click time, so a
                // change to that state before the click affects where this goes.
                CampaignNavigation.openLocation(
                    contentState.value.config,
                    contentState.value.startDomain,
                    activity,
                    navigator,
                    eventDispatcher,
                )
            }
        }
    }
}

/**
 * Stateless dispatcher for feed effects; sign-in is delegated to the supplied callback, and
 * home-tab switches go through the tab navigator instead of the modal one.
 */
internal class FeedEffectHandler(
    private val modalNavigator: ModalNavigator,
    private val navigator: Navigator,
    private val eventDispatcher: AnalyticsTracker,
    private val browserLauncher: BrowserLauncher,
    private val onSignInClicked: () -> Unit,
    private val navigationFacade: TabNavigator,
) : (CoroutineScope, FeedEffect) -> Unit {
    /**
     * Most branches build typed modal data, wrap it with its serializer and open a modal
     * destination; the remaining branches track analytics, go back, open a URI, open a browser or
     * switch tabs.
     */
    override fun invoke(coroutineScope: CoroutineScope, viewEffect: FeedEffect) {
        when (viewEffect) {
            FeedNavigationEffect.DownloadStatisticsToken -> {
                modalNavigator.navigate(StatisticsDestination.Main)
            }

            is OpenEventEffect -> {
                val guid = viewEffect.guid
                val data = EventDetailsModalData(guid)
                // Pairing the data with its own serializer lets the destination carry the data
                // across navigation in encoded form.
                val msgUuid = ModalPayload(data, EventDetailsModalData.serializer())
                modalNavigator.navigate(EventDetailsDestination(msgUuid))
            }

            is OpenSessionEffect -> {
                val url = viewEffect.url
                val veUuid = viewEffect.veUuid
                modalNavigator.navigate(RaceCentreRoutes.session(url, veUuid))
            }

            is OpenVideosEffect -> {
                modalNavigator.navigate(VideosDestination(false))
            }

            is NavigateBackEffect -> {
                navigator.navigateUp()
            }

            is OpenArticleEffect -> {
                val article = viewEffect.article
                val tag = article.tag
                val refId = article.refId
                modalNavigator.navigate(ArticleDestination(tag, refId))
            }

            is OpenChannelEffect -> {
                val channelId = viewEffect.channel.id
                modalNavigator.navigate(VideoChannelDestination(channelId, 2))
            }

            is OpenFavouritesContentEffect -> {
                eventDispatcher.track(FavouritesContentClicked)
                // Tracks the click before navigating, so the event is recorded even if opening the
                // modal fails.
                val data = UserFavouritesContentModalData(viewEffect.id, viewEffect.type)
                modalNavigator.navigate(FavouritesContentDestination(ModalPayload(data, UserFavouritesContentModalData.serializer())))
            }

            is OpenNewsListingEffect -> {
                val source = viewEffect.source
                val displayNameLabel = viewEffect.displayNameLabel
                val newsId = viewEffect.newsId
                val data = NewsListingModalData(source, displayNameLabel, newsId)
                modalNavigator.navigate(NewsListingDestination(ModalPayload(data, NewsListingModalData.serializer())))
            }

            is TabSelectedEffect -> {
                eventDispatcher.track(
                    when (viewEffect.tab.ordinal) {
                        0 -> LatestTabEvent.Selected
                        1 -> NewsTabEvent.Selected
                        2 -> VideosTabEvent.Selected
                        3 -> ResultsTabEvent.Selected
                        else -> throw NoWhenBranchMatchedException()
                    }
                )
            }

            is OpenLinkEffect -> {
                val url = viewEffect.url
                // Routing order: the browser flag wins; otherwise deep links open through the
                // navigator as a Uri; anything else opens the in-app web view titled with the
                // label. For example, useBrowser false with a plain web URL ends in the web view.
                if (viewEffect.useBrowser) {
                    browserLauncher.open(url, false)
                } else if (LinkUtils.isDeepLink(url)) {
                    navigator.openUri(Uri.parse(url))
                } else {
                    val label = viewEffect.label
                    val data = WebViewModalData(label, url)
                    modalNavigator.navigate(WebViewDestination(ModalPayload(data, WebViewModalData.serializer())))
                }
            }

            is OpenLiveEventEffect -> {
                val content = viewEffect.guid
                // Opens the same event-details modal as OpenEventEffect; the only difference is
                // that true is passed as the second argument.
                val data = EventDetailsModalData(content, true)
                modalNavigator.navigate(EventDetailsDestination(ModalPayload(data, EventDetailsModalData.serializer())))
            }

            is OpenPurchaseEffect -> {
                modalNavigator.navigate(PurchaseDestination(4, viewEffect.productId, viewEffect.origin))
            }

            is OpenInAppEffect -> {
                // Builds the purchase URL from product id and origin and passes it as a string
                // inside the modal data, whereas OpenPurchaseEffect hands those values to its
                // destination directly.
                val data = InAppModalData(PurchaseDestination.buildUrl(viewEffect.productId, viewEffect.origin).toString())
                modalNavigator.navigate(InAppPurchaseDestination(ModalPayload(data, InAppModalData.serializer())))
            }

            FeedNavigationEffect.SignIn -> {
                onSignInClicked()
            }

            OpenHomeEffect -> {
                navigationFacade.navigate(HomeTab.Main, true)
            }

            FeedNavigationEffect.OpenAccount -> {
                modalNavigator.navigate(AccountDestination())
            }

            is OpenUrlEffect -> {
                // Relies on the effect's own isDeepLink flag rather than checking with LinkUtils,
                // and never falls back to the in-app web view.
                if (viewEffect.isDeepLink) {
                    navigator.openUri(Uri.parse(viewEffect.url))
                } else {
                    browserLauncher.open(viewEffect.url, false)
                }
            }

            is OpenWscMomentsEffect -> {
                val data = WSCMomentsListingModalData(viewEffect.title, viewEffect.moments)
                val msg = ModalPayload(data, WSCMomentsListingModalData.serializer())
                modalNavigator.navigate(WscMomentsDestination(msg, 2))
            }

            is BannerClickEffect -> {
                val label = viewEffect.label
                val url = viewEffect.url
                // The click is tracked before routing, so it is recorded whichever path follows;
                // the routing then matches OpenLinkEffect.
                eventDispatcher.track(BannerClickedEvent(url, label))
                if (viewEffect.useBrowser) {
                    browserLauncher.open(url, false)
                } else {
                    if (LinkUtils.isDeepLink(url)) {
                        navigator.openUri(Uri.parse(url))
                    } else {
                        val data = WebViewModalData(label, url)
                        modalNavigator.navigate(WebViewDestination(ModalPayload(data, WebViewModalData.serializer())))
                    }
                }
            }
        }
    }
}
