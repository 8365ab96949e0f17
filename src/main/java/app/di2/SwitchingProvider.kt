/*
 * Builds one object of the application's dependency graph per call, chosen by the id fixed at
 * construction. Each branch calls a constructor directly. Shared inputs come from AppComponent's
 * provider fields and are cast to the types the constructors need, while small mappers and API
 * clients are created inline every time. The Android context comes from the Hilt context factory
 * applied to component.cmpApi. get() keeps nothing between calls, so any reuse depends on how the
 * component wraps this provider, and the fields a branch reads must be set before that branch
 * runs.
 */
package app.di2

import app.cms.nam.PlaylistWidgetLoader
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.cms.widgets.CmsNamWidget
import app.cms.widgets.NamConfigProvider
import alarm.scheduler.AlarmScheduler
import app.alarm.EventAlarmHandler
import app.analytics2.FirebaseTracker
import android.provider.Settings
import app.billing2.BillingFlowResultMapper
import app.billing3.GoogleBillingManager
import app.billing3.PurchaseApi
import app.results3.InAppReceiptMapper
import app.results3.PurchaseDetailMapper
import app.results3.PurchaseValidationMapper
import app.storage3.ConfigHolder
import app.storage3.GooglePurchasesDataSource
import app.storage3.PurchasesRepository
import app.channel.ChannelTagger
import app.channel.LanguageSettings
import app.content3.ContentApi
import app.content3.ClientHolder
import app.content3.PhotoLoader
import app.content3.SessionHolder
import app.media2.PlaylistLoader
import app.media2.VideoContentLoader
import app.content3.RequestRunner
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.dates.LocalDateMapper
import app.dto.mapping.ResponseMapper
import app.net.EventRemoteSource
import app.net.ResultsApi
import app.results3.CircuitMapper
import app.results3.ConditionMapper
import app.results3.CountryMapper
import app.results3.DateTimeMapper
import app.results3.EventFilesMapper
import app.results3.LegacyIdListMapper
import app.results3.RecordAndStandingsMapper
import app.results3.ResultsClassificationMapper
import app.results3.ResultsEventMapper
import app.results3.ResultsMapper
import app.results3.ResultsSessionMapper
import app.results3.RiderMapper
import app.results3.SeasonMapper
import app.results3.StandingsMapper
import app.results4.ResultsRepository
import app.results4.ResultsRepository2
import app.dto.mapping.TokensMapper
import app.dto.mapping.UserInfoMapper
import app.media.UserRemoteSource
import app.network2.HttpClientFactory
import app.network2.ResourcesBinding
import app.network2.UrlProvider
import browser.repository.CustomTabsPackageRepository
import browser.repository.WebViewCookieRepository
import com.fennovex.officialmotogp.webview_domain.usecase.InitWebViewsUseCase
import app.news.LocalDateTimeProvider
import app.notifications.domain.NotificationChannelUseCase
import app.placeholder.ActivityNameTracker
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import com.fennovex.officialmotogp.common_domain.usecase.GetRequestCountUseCase
import com.fennovex.officialmotogp.common_domain.usecase.SetRequestCountUseCase
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import consent.ConsentSettingsStore
import dagger.internal.Provider
import review.InAppReviewRepository
import storage.EventAlarmsDataSource

/**
 * AppComponent's switching provider: each id builds one binding of the application's graph (ids 0
 * to 93; AppComponent's fields say which are cached). Bindings read the others through the
 * component's fields, so a cached binding is built once per component.
 *
 * The sign-in bindings (7 the login repository, 15 the signed-in user's store) are the sign-in
 * classes under their real names (the graph named them app.auth3.ProfileDependencies and
 * RepositoryHolder). Ids whose classes are not in the build yet fail with an AssertionError naming
 * the id: 17 app.auth3.ReportDependencies; 18 ClientDependencies;
 * 24; 28-29 NotificationSettingsUseCase; 40, 42, 43, 45 and 46 the NAM widget provider's
 * promo loader and video stores (app.media2.PromoItemLoader, app.lookup.flow.*); 50 OnAirRepository;
 * the other ids from 30 on.
 */
class SwitchingProvider(
    private val component: AppComponent,
    private val id: Int,
) : Provider<Any> {
    /**
     * Each id appears once in the when, so branch order carries no meaning, and an id with no
     * branch throws an AssertionError whose message is the id. The `as` casts run at call time, so
     * a component field that yields another type fails here with ClassCastException, not when the
     * provider is made.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (id) {
        // The handler receives the application context, and every context-taking branch below gets
        // it the same way, through provideContext on component.cmpApi.
        0 -> EventAlarmHandler(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        1 -> OTPublishersHeadlessSDK(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        // The tracker wraps the analytics object read from provider3 rather than calling
        // getInstance itself.
        2 -> FirebaseTracker(component.provider3.get() as FirebaseAnalytics)
        // getInstance returns Firebase's process-wide analytics instance, so repeated builds of id
        // 3 hand out the same object.
        3 -> FirebaseAnalytics.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        // Ids 4 to 6 take no inputs and read no component field.
        4 -> ConsentSettingsStore()
        5 -> ActivityNameTracker()
        6 -> LanguageSettings()
        // The remote source and token mapper read the URL provider through cmConfig, the HTTP
        // client factory through localeProvider and the clock through localDateTimeProvider, while
        // the SSO client comes from createSsoApiClient().
        7 -> LoginRepository(
            component.createSsoApiClient(),
            UserRemoteSource(component.cmConfig.get() as UrlProvider, component.localeProvider.get() as HttpClientFactory),
            TokensMapper(component.localDateTimeProvider.get() as LocalDateTimeProvider),
            UserInfoMapper(),
        )
        // The URL provider reads the environment store and the remote config store, the types that
        // ids 9 and 12 build, through their component fields.
        8 -> UrlProvider(
            component.environmentStore.get() as EnvironmentStore,
            component.remoteConfigStore.get() as RemoteConfigStore,
        )
        // The environment store is built on the application context alone.
        9 -> EnvironmentStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        12 -> RemoteConfigStore()
        14 -> HttpClientFactory()
        15 -> UserDataStoreRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        // The purchases: the store's (21, on the billing manager 22) and the purchases server's (20).
        19 -> PurchasesRepository(
            component.provider20.get() as ConfigHolder,
            component.googlePurchasesDataSource.get() as GooglePurchasesDataSource,
            InAppReceiptMapper(),
        )
        // Settings.Secure.getString can return null, and orEmpty then hands PurchaseApi a non-null
        // string instead. The device's ANDROID_ID is read again each time id 20 is built.
        20 -> ConfigHolder(
            PurchaseApi(
                component.cmConfig.get() as UrlProvider,
                component.localeProvider.get() as HttpClientFactory,
                Settings.Secure.getString(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi).contentResolver, Settings.Secure.ANDROID_ID).orEmpty(),
            ),
            PurchaseValidationMapper(),
        )
        // Three separate PurchaseDetailMapper instances are made, one of them inside
        // BillingFlowResultMapper, and none is shared.
        21 -> GooglePurchasesDataSource(
            component.provider22.get() as GoogleBillingManager,
            PurchaseDetailMapper(),
            BillingFlowResultMapper(PurchaseDetailMapper()),
            PurchaseDetailMapper(),
        )
        22 -> GoogleBillingManager(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        25 -> ResourcesBinding()
        // The channel use case takes the tagger and a null second argument.
        26 -> NotificationChannelUseCase(component.channelTagger.get() as ChannelTagger, null)
        // The tagger reads language settings through the languageSettings field, whose type id 6
        // builds.
        27 -> ChannelTagger(component.languageSettings.get() as LanguageSettings)
        // The content server's videos and playlists: the loaders (35, 41) on the playlist (36) and video (37) repositories.
        35 -> VideoContentLoader(
            component.playlistRepository.get() as SessionHolder,
            component.provider37.get() as ClientHolder,
            component.playlistDataSource.get() as PhotoLoader,
        )
        // Ids 36, 37 and 39 each build their own ContentApi on the same URL provider and HTTP
        // factory. 36 and 37 differ only in the second argument: settings use cases here, privacy
        // consent use cases in 37.
        36 -> SessionHolder(
            ContentApi(component.cmConfig.get() as UrlProvider, component.localeProvider.get() as HttpClientFactory),
            component.createSettingsUseCases(),
            component.createRelativeTimeMapper(),
        )
        37 -> ClientHolder(
            ContentApi(component.cmConfig.get() as UrlProvider, component.localeProvider.get() as HttpClientFactory),
            component.createPrivacyConsentUseCases(),
            component.createRelativeTimeMapper(),
        )
        // Reads the same playlistRepository field that VideoContentLoader takes first, so both get
        // whatever instance that field yields.
        41 -> PlaylistLoader(component.playlistRepository.get() as SessionHolder)
        // The photo loader sits on the request runner from provider39, and id 35 reaches this
        // loader through the playlistDataSource field.
        38 -> PhotoLoader(component.provider39.get() as RequestRunner)
        // The request runner pairs its own ContentApi with the component's photo mapper.
        39 -> RequestRunner(
            ContentApi(component.cmConfig.get() as UrlProvider, component.localeProvider.get() as HttpClientFactory),
            component.createPhotoMapper(),
        )
        // The video store takes only the application context.
        44 -> VideoDataStoreRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        // The events of the calendar (the sports server's events, mapped by the graph's EventMapper, createEventMapper()) beside the results.
        47 -> ResultsRepository(
            component.provider48.get() as EventRemoteSource,
            component.provider49.get() as ResultsRepository2,
            component.remoteConfigStore.get() as RemoteConfigStore,
            component.createEventMapper(),
        )
        // The event source uses the same cmConfig and localeProvider pair as the other server
        // clients.
        48 -> EventRemoteSource(component.cmConfig.get() as UrlProvider, component.localeProvider.get() as HttpClientFactory)
        49 -> {
            // The URL provider is fetched once and shared by every mapper in this branch that
            // needs it.
            val urls = component.cmConfig.get() as UrlProvider
            // One rider mapper feeds the classification mapper and both record and standings
            // mappers.
            val riders = RiderMapper(CountryMapper(urls), urls)
            // One session mapper is passed both to the repository directly and into ResultsMapper.
            val sessions = ResultsSessionMapper(ConditionMapper(), DateTimeMapper())
            // The two RecordAndStandingsMapper instances differ only in their last argument, 0
            // inside ResultsMapper and 1 inside StandingsMapper. CountryMapper and SeasonMapper
            // are created several times, not shared.
            ResultsRepository2(
                ResultsApi(urls, component.localeProvider.get() as HttpClientFactory),
                SeasonMapper(),
                ResponseMapper(18),
                ResultsEventMapper(LocalDateMapper(), CircuitMapper(ResponseMapper(20)), LegacyIdListMapper(), CountryMapper(urls), EventFilesMapper()),
                sessions,
                ResultsMapper(ResultsClassificationMapper(riders, ResponseMapper(16), ResponseMapper(21)), RecordAndStandingsMapper(riders, SeasonMapper(), 0), sessions),
                StandingsMapper(RecordAndStandingsMapper(riders, SeasonMapper(), 1)),
            )
        }
        // The context is passed twice, once wrapped in a new EventAlarmsDataSource and once
        // directly to the scheduler.
        54 -> AlarmScheduler(EventAlarmsDataSource(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi)), ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        61 -> InAppReviewRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        94 -> AppDispatchers()
        // Ids 95, 97 and 98 each create their own CommonDataStore on the application context, so
        // the three use cases hold different store objects.
        95 -> AtCircuitModeUseCase(CommonDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi)))
        96 -> OnboardingDataStoreRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi))
        97 -> GetRequestCountUseCase(CommonDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi)))
        98 -> SetRequestCountUseCase(CommonDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi)))
        // The NAM widget provider: the CMS's widget kinds and their loaders (app/cms/nam); the playlist widget loads
        // its playlist from the content server (the playlist loader, id 41).
        34 -> CmsNamWidget(arrayOf<Pair<*, *>>("playlist" to PlaylistWidgetLoader(component.playlistLoader.get() as PlaylistLoader, ContentCardExtrasUseCase())))
        // Reads the URL provider through the urlProvider field, not through cmConfig as the
        // branches above do, and both are cast to UrlProvider.
        99 -> NamConfigProvider(component.urlProvider.get() as UrlProvider)
        // Id 100 reads this cookie repository back through the webViewCookieRepository field.
        23 -> WebViewCookieRepository(component.urlProvider.get() as UrlProvider)
        // The web views' and custom tabs' set-up: the first screen runs it, WebViewLauncher reads its custom tabs browser.
        100 -> InitWebViewsUseCase(CustomTabsPackageRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.cmpApi)), component.webViewCookieRepository.get() as WebViewCookieRepository)
        else -> throw AssertionError(id)
    }
}
