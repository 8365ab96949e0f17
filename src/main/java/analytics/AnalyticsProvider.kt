package analytics

import android.content.Context
import android.os.Bundle
import app.ads.signals.AdSignalUtils
import app.analytics2.FirebaseTracker
import app.arguments.ArgumentResolver
import app.destination.AnalyticsUser
import app.tabs.BundleProvider
import app.tabs.TabDestination
import androidx.core.os.bundleOf
import com.fennovex.officialmotogp.analytics.AnalyticsEvent
import com.fennovex.officialmotogp.analytics.AnalyticsEvents
import com.fennovex.officialmotogp.analytics.AnalyticsTracker
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.ConsentSettingsStore

/**
 * The app's analytics: screens, interaction events and the signed-in user go to Firebase
 * Analytics, and only while the user's consent allows it.
 */
class AnalyticsProvider(
    private val consentSdk: OTPublishersHeadlessSDK,
    private val tracker: FirebaseTracker,
    private val consentSettings: ConsentSettingsStore,
) : AnalyticsTracker {
    init {
        tracker.enabled = consentSettings.isAnalyticsAllowed(consentSdk)
    }

    /** The consent changed (the consent SDK's broadcast): collection follows it from now on. */
    fun onConsentChanged(context: Context) {
        tracker.enabled = consentSettings.isAnalyticsAllowed(consentSdk)
        tracker.firebaseAnalytics.setAnalyticsCollectionEnabled(tracker.enabled)
    }

    /** A screen that was shown: its path and content group (see [app.tabs.ScreenTrackable]). */
    override fun trackScreen(screen: ArgumentResolver) {
        if (screen is BundleProvider) log(SCREEN_VIEW, screen.bundle)
    }

    /** An interaction: the event's kind names the event, its bundle gives the parameters. */
    fun trackEvent(event: AdSignalUtils) {
        if (event is TabDestination) log(eventName(event.tab.name), event.bundle)
    }

    /** An event of the screens' view models: its kind names the event, its fields give the parameters. */
    override fun track(event: AnalyticsEvent) {
        when (event) {
            is AnalyticsEvent.News.NewsOpened ->
                log(eventName("NewsOpened"), bundleOf("id" to event.id, "title" to event.title, "section" to event.section))
            AnalyticsEvents.ProductClick -> log(eventName("ProductClick"), Bundle())
            AnalyticsEvent.WelroLixOpened -> log(eventName("WelroLixOpened"), Bundle())
            is AnalyticsEvents.ItemClick -> log(eventName("ItemClick"), bundleOf("id" to event.id, "index" to event.index))
            is AnalyticsEvents.VideoFilterSelected -> log(eventName("VideoFilterSelected"), bundleOf("type" to event.type.name, "text" to event.value))
        }
    }

    /** The signed-in user's id and properties, kept by analytics for the events that follow. */
    fun trackUser(user: AnalyticsUser) {
        if (!tracker.enabled) return
        val analytics = tracker.firebaseAnalytics
        analytics.setUserId(user.id.ifEmpty { null })
        analytics.setUserProperty("user_type", user.userType)
        analytics.setUserProperty("subscription_type", user.subscriptionType)
        analytics.setUserProperty("language", user.language)
        analytics.setUserProperty("country", user.country)
        analytics.setUserProperty("fav_rider", user.favRider)
        analytics.setUserProperty("is_logged", user.isLogged.toString())
    }

    private fun log(name: String, params: Bundle) {
        if (tracker.enabled) tracker.firebaseAnalytics.logEvent(name, params)
    }

    private companion object {
        const val SCREEN_VIEW = "screen_view"

        /** BannerClick -> banner_click, the form of Firebase's event names. */
        fun eventName(kind: String): String =
            kind.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
    }
}
