package app.di2

import account.TokenSessionManager
import alarm.scheduler.AlarmScheduler
import analytics.AnalyticsProvider
import app.adapter.ForwardingAdapter
import app.analytics2.FirebaseTracker
import app.auth3.ClientDependencies
import app.auth3.ProfileDependencies
import app.auth3.ReportDependencies
import app.auth3.RepositoryHolder
import app.channel.ChannelTagger
import app.channel.LanguageSettings
import app.consent2.EmojiMetadataRepo
import app.consent2.TaggedHolder
import app.content2.BioPromoMapper
import app.content2.ContentDispatcher
import app.content2.ContentMapper
import app.content2.PhotoMapper
import app.content2.PlaylistMapper
import app.content3.PhotoLoader
import app.content3.SessionHolder
import app.dates.LocalDateTimeMapper
import app.dispatch7.DispatchAdapter
import app.dispatch8.MultiAdapter
import app.dto.mapping.ResponseMapper
import app.dto.mapping.ResponseMapper2
import app.holder.ResourceHolder
import app.lookup.flow.VideoDataStoreHolder
import app.media.SsoApiClient
import app.media2.PlaylistLoader
import app.media2.PromoItemLoader
import app.media2.VideoContentLoader
import app.network2.HttpClientFactory
import app.news.LocalDateTimeProvider
import app.news.PathResolver
import app.notifications.domain.NotificationChannelUseCase
import app.notifications.domain.NotificationSettingsUseCase
import app.notifications.domain.TaggedWrapper
import app.promo.mapping.PromoMapper
import app.results3.CircuitMapper
import app.results3.DtoMapper
import app.results3.EventMapper
import app.results4.OnAirRepository
import app.results4.ResultsRepository
import app.scheduling.ServiceLocator2
import app.storage3.PurchasesRepository
import app.support2.TaggedHandler
import app.wrapper.Delegate
import com.fennovex.officialmotogp.sports_domain.usecase.SportsEventAlarmsUseCase
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule
import consent.ConsentSettingsStore
import content.SponsorInjector
import entity.ConstructorEntity
import security.keyset.MasterKeysetProvider
import svg.CustomerRepository
import tracking.EventTracker
import webview.WebViewCookieRepository

/**
 * Root component. The provider fields are built once per instance, at construction. Every createX
 * method builds new objects on each call.
 */
class AppComponent(
    val cmpApi: ApplicationContextModule,
    val eventBus: MasterKeysetProvider,
    val consentRepository: ConstructorEntity,
    val applicationScope: ConstructorEntity,
) : AppComponent2, SingletonComponent, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    val self: AppComponent = this

    /**
     * Property initializers run top to bottom, and this is handed to each provider before
     * construction finishes. A provider that reads another field while being built finds null for
     * any field declared further down, so keep the declaration order when adding or moving
     * bindings.
     */
    val provider0: Provider<Any> = SwitchingProvider(this, 0)
    val oneTrustSdk: Provider<Any> = SwitchingProvider(this, 1)
    /**
     * Ids do not follow declaration order: 3 is declared before 2, and 7 to 12 run backwards.
     * Moving a line changes when its provider is built, not which id it carries.
     */
    val provider3: Provider<Any> = SwitchingProvider(this, 3)
    val consentStore: Provider<Any> = SwitchingProvider(this, 2)
    val consentSettingsStore: Provider<Any> = SwitchingProvider(this, 4)
    val provider5: Provider<Any> = SwitchingProvider(this, 5)
    /**
     * Ids passed to the cached and the plain SwitchingProvider form one numbering, 0 to 93, each used
     * exactly once. A new binding needs an id not yet taken.
     */
    val languageSettings: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 6))
    val provider11: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 11))
    val provider10: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 10))
    val environmentStore: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 9))
    val provider13: Provider<Any> = SwitchingProvider(this, 13)
    val createScope: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 12))
    val cmConfig: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 8))
    val localeProvider: Provider<Any> = SwitchingProvider(this, 14)
    val loginRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 7))
    val provider16: Provider<Any> = SwitchingProvider(this, 16)
    val userDataStoreRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 15))
    val dataRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 17))
    val repository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 18))
    val provider20: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 20))
    val provider22: Provider<Any> = SwitchingProvider(this, 22)
    val googlePurchasesDataSource: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 21))
    val purchasesRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 19))
    val provider24: Provider<Any> = SwitchingProvider(this, 24)
    val webViewCookieRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 23))
    val cmConfigAccess: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 25))
    val channelTagger: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 27))
    val subscriptionRepository: Provider<Any> =
        SwitchingProvider(this, 26)
    val provider29: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 29))
    val notificationSettings: Provider<Any> = SwitchingProvider(this, 28)
    val provider30: Provider<Any> = SwitchingProvider(this, 30)
    val provider32: Provider<Any> = SwitchingProvider(this, 32)
    val provider31: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 31))
    val provider33: Provider<Any> = SwitchingProvider(this, 33)
    val playlistRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 36))
    val provider37: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 37))
    val provider39: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 39))
    val playlistDataSource: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 38))
    val videoContentLoader: Provider<Any> = SwitchingProvider(this, 35)
    val provider40: Provider<Any> = SwitchingProvider(this, 40)
    val playlistLoader: Provider<Any> = SwitchingProvider(this, 41)
    val provider43: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 43))
    val promoItemLoader: Provider<Any> = SwitchingProvider(this, 42)
    val provider45: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 45))
    val videoRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 44))
    val provider48: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 48))
    val provider49: Provider<Any> = SwitchingProvider(this, 49)
    val resultsRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 47))
    val onAirRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 50))
    val videoThumbnailRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 46))
    val provider51: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 51))
    val provider52: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 52))
    val provider53: Provider<Any> = SwitchingProvider(this, 53)
    val alarmScheduler: Provider<Any> = SwitchingProvider(this, 54)
    val provider55: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 55))
    val provider56: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 56))
    val provider58: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 58))
    val provider57: Provider<Any> = SwitchingProvider(this, 57)
    val provider34: Provider<Any> = SwitchingProvider(this, 34)
    val provider60: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 60))
    val provider59: Provider<Any> = SwitchingProvider(this, 59)
    val contentHolder: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 61))
    val provider62: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 62))
    val provider63: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 63))
    val provider64: Provider<Any> = SwitchingProvider(this, 64)
    val provider65: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 65))
    val provider67: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 67))
    val provider68: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 68))
    val provider66: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 66))
    val provider70: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 70))
    val provider69: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 69))
    val provider71: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 71))
    val provider72: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 72))
    val provider73: Provider<Any> = SwitchingProvider(this, 73)
    val provider74: Provider<Any> = SwitchingProvider(this, 74)
    val provider75: Provider<Any> = SwitchingProvider(this, 75)
    val providerDependencies: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 76))
    val provider77: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 77))
    val provider78: Provider<Any> = SwitchingProvider(this, 78)
    val provider79: Provider<Any> = SwitchingProvider(this, 79)
    val provider80: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 80))
    val provider82: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 82))
    val provider81: Provider<Any> = SwitchingProvider(this, 81)
    val provider84: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 84))
    val provider83: Provider<Any> = SwitchingProvider(this, 83)
    val provider85: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 85))
    val provider86: Provider<Any> = SwitchingProvider(this, 86)
    val provider88: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 88))
    val provider87: Provider<Any> = SwitchingProvider(this, 87)
    val provider89: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 89))
    val provider90: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 90))
    val provider92: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 92))
    val provider93: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 93))
    val provider91: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 91))

    /**
     * Builds a new AnalyticsProvider on every call. createLoginUseCases, createSessionUseCase and
     * createAuthRepository all call it, so one createSessionUseCase call creates two: its own and
     * the one inside createAuthRepository.
     */
    fun createConsentManager(): AnalyticsProvider {
        // get() returns Any, so each as cast is the only type check. A provider that yields
        // another type, or null, throws here.
        return AnalyticsProvider(
            oneTrustSdk.get() as OTPublishersHeadlessSDK,
            consentStore.get() as FirebaseTracker,
            consentSettingsStore.get() as ConsentSettingsStore,
        )
    }

    /**
     * Same ContentMapper type as createPrivacyConsentUseCases but a different argument list: here
     * PathResolver comes last, and ResponseMapper(13) and 14 are absent.
     */
    fun createConsentUseCases(): ContentMapper {

        // Every ResponseMapper argument has the same type, so swapping two still compiles. The
        // order differs between builders: 10 before 6 here and in createSettingsUseCases, but 6
        // before 10 in the privacy, privacy-consent, tracking and consent-settings builders.
        return ContentMapper(
            ResponseMapper(4),
            ResponseMapper(12),
            ResponseMapper(11),
            ResponseMapper(10),
            ResponseMapper(6),
            ResponseMapper(8),
            LocalDateTimeMapper(),
            createCookieStore(),
            cmConfig.get() as PathResolver)
    }

    /**
     * Differs from createTrackingUseCases only in ResponseMapper(3) where that has 7, and in the
     * final 0 where that has 1.
     */
    fun createConsentSettingsUseCases(): BioPromoMapper {
        return BioPromoMapper(
            ResponseMapper(4),
            ResponseMapper(12),
            ResponseMapper(11),
            ResponseMapper(6),
            ResponseMapper(10),
            ResponseMapper(3),
            ResponseMapper(8),
            LocalDateTimeMapper(),
            createCookieStore(),
            0,
        )
    }

    fun createLocaleUseCase(): TaggedHolder {
        return TaggedHolder(
            cmConfig.get() as PathResolver,
            localeProvider.get() as HttpClientFactory
        )
    }

    /**
     * ResponseMapper(27) is constructed four separate times here, once as a direct argument and
     * three times nested inside other mappers, so none of these arguments share an instance.
     * ResponseMapper(29) is likewise built twice.
     */
    fun createPlayerUseCases(): EventMapper {
        return EventMapper(
            ResponseMapper(ResponseMapper(27), 22),
            ResponseMapper(26),
            cmConfig.get() as PathResolver,
            ResponseMapper(27),
            ResponseMapper(15),
            CircuitMapper(ResponseMapper(ResponseMapper(19), 20)),
            ResponseMapper(ResponseMapper(27), 25),
            ResponseMapper(29),
            ResponseMapper(24),
            ResponseMapper(ResponseMapper(27), ResponseMapper(29))
        )
    }

    /**
     * createUserRepositoryUseCase gives this use case its own ForwardingAdapter, separate from the
     * one createUserUseCase builds.
     */
    fun createNewsUseCase(): SportsEventAlarmsUseCase {

        return SportsEventAlarmsUseCase(
            createUserRepositoryUseCase(),
            MultiAdapter(alarmScheduler.get() as AlarmScheduler),
            videoContentLoader.get() as VideoContentLoader,
            onAirRepository.get() as OnAirRepository,
            resultsRepository.get() as ResultsRepository,
        )
    }

    fun createUserUseCase(): EventTracker {

        return EventTracker(
            playlistLoader.get() as PlaylistLoader,
            promoItemLoader.get() as PromoItemLoader,
            PromoMapper(cmConfig.get() as PathResolver),
            createUserRepositoryUseCase(),
        )
    }

    /**
     * The no-argument ResourceHolder is filled field by field here. createAuthUseCase uses the
     * three-argument constructor instead.
     */
    fun createPlaylistViewModelFactory(): ResourceHolder {
        val repository = playlistRepository.get() as SessionHolder
        val userRepositoryUseCase = createUserRepositoryUseCase()
        val sponsorInjector = SponsorInjector()
        val holder = ResourceHolder()
        holder.first = repository
        holder.second = userRepositoryUseCase
        holder.third = sponsorInjector
        return holder
    }

    /**
     * All four dependencies are resolved before EmojiMetadataRepo exists, so a failed cast throws
     * without leaving a half-filled instance.
     */
    fun createLoginUseCases(): EmojiMetadataRepo {
        val login = loginRepository.get() as ProfileDependencies
        val userDataStore = userDataStoreRepository.get() as RepositoryHolder
        val webViewCookies = webViewCookieRepository.get() as WebViewCookieRepository
        val analyticsProvider = createConsentManager()

        return EmojiMetadataRepo().apply {
            this.loginRepository = login
            this.userDataStoreRepository = userDataStore
            this.webViewCookieRepository = webViewCookies
            this.analyticsProvider = analyticsProvider
        }
    }

    /**
     * Builds a large graph on every call. createSettingsUseCases rebuilds the consent,
     * consent-settings, privacy-consent, privacy and tracking use cases already built here. One
     * call therefore creates 11 ResponseMapper2 instances: five from the direct builders and six
     * from createSettingsUseCases.
     */
    fun createCookieUseCases(): ContentDispatcher {
        return ContentDispatcher(
            ResponseMapper(4),
            createConsentUseCases(),
            createPrivacyConsentUseCases(),
            createPrivacyUseCases(),
            createSettingsUseCases(),
            createTrackingUseCases(),
            createConsentSettingsUseCases(),
        )
    }

    fun createPrivacyUseCases(): PhotoMapper {

        return PhotoMapper(
            ResponseMapper(4),
            ResponseMapper(12),
            ResponseMapper(11),
            ResponseMapper(6),
            ResponseMapper(10),
            ResponseMapper(8),
            LocalDateTimeMapper(),
            createCookieStore(),
        )
    }

    fun createSettingsUseCases(): PlaylistMapper {
        return PlaylistMapper(
            ResponseMapper(4),
            ResponseMapper(12),
            ResponseMapper(11),
            ResponseMapper(10),
            ResponseMapper(6),
            createConsentUseCases(),
            createConsentSettingsUseCases(),
            createPrivacyConsentUseCases(),
            createPrivacyUseCases(),
            createTrackingUseCases(),
            ResponseMapper(8),
            LocalDateTimeMapper(),
            createCookieStore(),
            ResponseMapper(9)
        )
    }

    fun createTrackingUseCases(): BioPromoMapper {
        return BioPromoMapper(
            ResponseMapper(4),
            ResponseMapper(12),
            ResponseMapper(11),
            ResponseMapper(6),
            ResponseMapper(10),
            ResponseMapper(7),
            ResponseMapper(8),
            LocalDateTimeMapper(),
            createCookieStore(),
            1
        )
    }

    /**
     * Shares the CustomerRepository type with createAuthRepository but uses a different
     * constructor: five arguments here, six there.
     */
    fun createNotificationUseCase(): CustomerRepository {

        return CustomerRepository(
            cmpApi.provideContext(),
            subscriptionRepository.get() as NotificationChannelUseCase,
            TaggedWrapper(channelTagger.get() as ChannelTagger),
            notificationSettings.get() as NotificationSettingsUseCase,
            ServiceLocator2(languageSettings.get() as LanguageSettings),
        )
    }

    fun createSessionUseCase(): TokenSessionManager {

        return TokenSessionManager(
            TaggedHandler(
                loginRepository.get() as ProfileDependencies,
                userDataStoreRepository.get() as RepositoryHolder,
            ),
            DispatchAdapter(userDataStoreRepository.get() as RepositoryHolder),
            createAuthRepository(),
            cmConfigAccess.get() as LocalDateTimeProvider,
            subscriptionRepository.get() as NotificationChannelUseCase,
            createConsentManager(),
            webViewCookieRepository.get() as WebViewCookieRepository,
        )
    }

    fun createUserRepositoryUseCase(): ForwardingAdapter {

        return ForwardingAdapter(
            playlistDataSource.get() as PhotoLoader,
        )
    }

    fun createLocaleProvider(): SsoApiClient {
        return SsoApiClient(
            cmConfig.get() as PathResolver,
            localeProvider.get() as HttpClientFactory,
        )
    }

    /**
     * Returns a new ResponseMapper2 on every call, so each mapper builder gets its own rather than
     * a shared one.
     */
    fun createCookieStore(): ResponseMapper2 {
        return ResponseMapper2(
            cmConfigAccess.get() as LocalDateTimeProvider,
        )
    }

    /**
     * Each call also builds its own AnalyticsProvider through createConsentManager.
     */
    fun createAuthRepository(): CustomerRepository {

        return CustomerRepository(
            dataRepository.get() as ReportDependencies,
            repository.get() as ClientDependencies,
            userDataStoreRepository.get() as RepositoryHolder,
            purchasesRepository.get() as PurchasesRepository,
            webViewCookieRepository.get() as WebViewCookieRepository,
            createConsentManager(),
        )
    }

    /**
     * createSessionUseCase and createLoginUseCases each add their own AnalyticsProvider, so one
     * call creates three.
     */
    fun createAuthUseCase(): ResourceHolder {
        return ResourceHolder(
            createSessionUseCase(),
            DispatchAdapter(userDataStoreRepository.get() as RepositoryHolder),
            createLoginUseCases()
        )
    }

    /**
     * PathResolver comes first here, unlike createConsentUseCases. Keep each builder's order when
     * editing either one.
     */
    fun createPrivacyConsentUseCases(): ContentMapper {

        return ContentMapper(
            cmConfig.get() as PathResolver,
            ResponseMapper(4),
            ResponseMapper(12),
            ResponseMapper(11),
            ResponseMapper(6),
            ResponseMapper(10),
            ResponseMapper(8),
            LocalDateTimeMapper(),
            createCookieStore(),
            ResponseMapper(13),
            ResponseMapper(14),
        )
    }

    /**
     * Follows the same pattern as createPlaylistViewModelFactory: no-argument constructor, then
     * videoRepo assigned.
     */
    fun createVideoUseCase(): Delegate {
        val videoRepo = videoRepository.get() as VideoDataStoreHolder
        val delegate = Delegate()
        delegate.videoRepo = videoRepo
        return delegate
    }

    override fun retainedComponentBuilder(): ActivityRetainedCBuilder = ActivityRetainedCBuilder(this)

    companion object {
        @JvmStatic
        fun createAnnouncer(): ConstructorEntity {
            ResponseMapper(1)
            DtoMapper(1)
            return ConstructorEntity()
        }
    }
}
