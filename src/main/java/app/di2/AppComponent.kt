/*
 * Holds the app-wide object graph as provider fields, each passing one numeric id to
 * SwitchingProvider. Most are wrapped in Dagger's DoubleCheck.provider, which stores the first
 * get() result and returns it for the rest of this component's life. The create methods build a
 * fresh object on every call from those providers, casting each Any to the constructor's type, and
 * several chain: createAuthUseCase calls createRefreshTokenUseCase and createLogoutUseCase, so
 * each user use case brings its own new pair. NamComponent reads this component's fields and calls
 * its factories, and retainedComponentBuilder passes this instance on to the activity-retained
 * level.
 */
package app.di2

import analytics.AnalyticsProvider
import app.analytics2.FirebaseTracker
import app.channel.LanguageSettings
import app.content2.PhotoMapper
import app.dates.LocalDateTimeMapper
import app.dto.mapping.ResponseMapper
import app.results3.CircuitMapper
import app.results3.EventMapper
import app.dto.mapping.RelativeTimeMapper
import app.media.SsoApiClient
import app.network2.HttpClientFactory
import app.news.LocalDateTimeProvider
import app.news.PathResolver
import app.notifications.domain.NotificationsEnabledUseCase
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import com.fennovex.officialmotogp.onboarding_domain.usecase.OneTrustShownUseCase
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import app.notifications.domain.PushNotificationConfigUseCase
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import consent.ConsentSettingsStore
import entity.ConstructorEntity
import security.keyset.MasterKeysetProvider

/**
 * Field initializers run top to bottom inside the constructor and hand this to each
 * SwitchingProvider. None of them calls get() itself (the lambda of
 * pushNotificationConfigUseCaseProvider only runs later), so no object is requested while the
 * class is still being built. cmpApi is the Hilt ApplicationContextModule from which
 * createNotificationUseCase takes the application context.
 */
class AppComponent(
    val cmpApi: ApplicationContextModule,
    val eventBus: MasterKeysetProvider,
    val consentRepository: ConstructorEntity,
    val applicationScope: ConstructorEntity,
) : AppEntryPoint, SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {

    /**
     * The same instance as this, not a copy; reads through self reach the very providers declared
     * below.
     */
    val self: AppComponent = this

    /**
     * No DoubleCheck around this one, so each get() goes back to SwitchingProvider with id 0.
     * Whether it returns a new object or a shared one rests on SwitchingProvider alone. Also
     * exposed as eventAlarmHandlerProvider.
     */
    val provider0: Provider<Any> = SwitchingProvider(this, 0)
    /**
     * Read by createAnalyticsProvider and cast to OTPublishersHeadlessSDK; if id 1 yields any
     * other type the cast throws ClassCastException.
     */
    val oneTrustSdk: Provider<Any> = SwitchingProvider(this, 1)
    val provider3: Provider<Any> = SwitchingProvider(this, 3)
    /**
     * Declared after id 3 although its id is 2: field order and id order differ throughout. Every
     * field named providerN passes id N, while the named fields carry ids their names don't show.
     * Read as FirebaseTracker by createAnalyticsProvider.
     */
    val firebaseTracker: Provider<Any> = SwitchingProvider(this, 2)
    /**
     * Read as ConsentSettingsStore by createAnalyticsProvider, and uncached like the other two
     * fields it reads there.
     */
    val consentSettingsStore: Provider<Any> = SwitchingProvider(this, 4)
    /**
     * Aliased below as activityNameTrackerProvider, which is this same provider object.
     */
    val provider5: Provider<Any> = SwitchingProvider(this, 5)
    /**
     * Ids passed to the cached and the plain SwitchingProvider form one numbering, 0 to 93, each used
     * exactly once. A new binding needs an id not yet taken.
     */
    val languageSettings: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 6))
    /**
     * DoubleCheck.provider stores the first get() result and returns it on every later get(),
     * locking so that two threads calling get() first still see one object.
     */
    val provider11: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 11))
    val provider10: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 10))
    /**
     * Read as EnvironmentStore by NamComponent.createGetNamWidgetsUseCase, so every NAM widgets
     * use case sees this one cached store.
     */
    val environmentStore: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 9))
    val provider13: Provider<Any> = SwitchingProvider(this, 13)
    val remoteConfigStore: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 12))
    /**
     * Cached id 8, read as PathResolver by createSsoApiClient and createEventMapper, and through
     * urlProvider as UrlProvider by NamComponent.createVideoGatewayService. The one cached object
     * must be of both types or one of those casts throws.
     */
    val cmConfig: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 8))
    /**
     * Uncached id 14, read as HttpClientFactory by createSsoApiClient and
     * NamComponent.createVideoGatewayService.
     */
    val localeProvider: Provider<Any> = SwitchingProvider(this, 14)
    /**
     * Cached, so the refresh-token and logout use cases and NamComponent.createEventTracker all
     * get one LoginRepository.
     */
    val loginRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 7))
    val provider16: Provider<Any> = SwitchingProvider(this, 16)
    /**
     * The one UserDataStoreRepository shared by every RefreshTokenUseCase, LogoutUseCase and
     * UserUseCase built here.
     */
    val userDataStoreRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 15))
    val dataRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 17))
    val repository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 18))
    /**
     * Cast to ConfigHolder by NamComponent.createGetAvailableSubscriptionsUseCase, which passes on
     * only its store.
     */
    val provider20: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 20))
    /**
     * Uncached; read as GoogleBillingManager by that same NamComponent method.
     */
    val provider22: Provider<Any> = SwitchingProvider(this, 22)
    /**
     * This field and purchasesRepository below are both cached and both read by
     * NamComponent.createEventTracker.
     */
    val googlePurchasesDataSource: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 21))
    val purchasesRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 19))
    val provider24: Provider<Any> = SwitchingProvider(this, 24)
    val webViewCookieRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 23))
    /**
     * Cached id 25: every RelativeTimeMapper and RefreshTokenUseCase built here shares this one
     * LocalDateTimeProvider.
     */
    val localDateTimeProvider: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 25))
    val channelTagger: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 27))
    /**
     * Not wrapped in DoubleCheck, unlike most repository fields here, so any reuse of its object
     * depends on SwitchingProvider id 26.
     */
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
    /**
     * Cached id 44, read as VideoDataStoreRepository by createVideoUseCase.
     */
    val videoRepository: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 44))
    val provider48: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 48))
    val provider49: Provider<Any> = SwitchingProvider(this, 49)
    /**
     * Cached id 47, read as app.results4.ResultsRepository by createNewsUseCase.
     */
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
    /**
     * Uncached id 54. createNewsUseCase casts it to alarm.scheduler.AlarmScheduler and passes its
     * reminderStore, read anew on each call.
     */
    val alarmScheduler: Provider<Any> = SwitchingProvider(this, 54)
    val provider55: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 55))
    val provider56: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 56))
    val provider58: Provider<Any> =
        DoubleCheck.provider(SwitchingProvider(this, 58))
    val provider57: Provider<Any> = SwitchingProvider(this, 57)
    /**
     * Id 34, though it is declared among the fifties; also read through namWidgetProvider.
     */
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

    // Ids from 94 on: bindings that the view models read whose ids in the generated switch are not
    // known (that switch is in no file).
    /** The dispatchers of view models and use cases (app.network2.DispatcherProvider). */
    val dispatcherProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 94))
    /** The at-circuit mode setting (AtCircuitModeUseCase). */
    val atCircuitModeToggle: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 95))
    /** The onboarding settings kept on the device (OnboardingDataStoreRepository). */
    val onboardingRepository: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 96))
    /** How often each permission was asked for (GetRequestCountUseCase, SetRequestCountUseCase). */
    val getRequestCountUseCase: Provider<Any> = SwitchingProvider(this, 97)
    /**
     * Uncached like getRequestCountUseCase above, so this component adds no caching to either of
     * the pair.
     */
    val setRequestCountUseCase: Provider<Any> = SwitchingProvider(this, 98)
    /** The NAM (CMS screens) configuration of the current environment (app.cms.widgets.NamConfigProvider). */
    val namConfigurationProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 99))
    /** The web views' and custom tabs' set-up (webview_domain InitWebViewsUseCase; the graph's BrowserSessionHolder). */
    val initWebViewsUseCase: Provider<Any> = DoubleCheck.provider(SwitchingProvider(this, 100))

    // The names under which the application, the activities and the view model component read
    // bindings declared above.
    @JvmField val eventAlarmHandlerProvider: Provider<Any> = provider0
    @JvmField val activityNameTrackerProvider: Provider<Any> = provider5
    /**
     * The same DoubleCheck instance as languageSettings, so both names yield one LanguageSettings.
     * pushNotificationConfigUseCaseProvider below wraps that object in a new use case on each
     * get().
     */
    @JvmField val objectWrapperProvider: Provider<Any> = languageSettings
    /** The locale change receiver's use case (PushNotificationLocaleChangeReceiver), on the language settings. */
    val pushNotificationConfigUseCaseProvider: Provider<Any> = Provider { PushNotificationConfigUseCase(languageSettings.get() as LanguageSettings) }
    /**
     * A getter with no backing field: each read returns cmConfig itself, so this name shares the
     * cached value of id 8.
     */
    val urlProvider: Provider<Any> get() = cmConfig
    /**
     * Reads through to remoteConfigStore, the cached id 12.
     */
    val remoteConfigReader: Provider<Any> get() = remoteConfigStore
    /**
     * Reads through to provider34, which has no DoubleCheck.
     */
    val namWidgetProvider: Provider<Any> get() = provider34

    /** The application's analytics (MotoGpApplication.appConfig). */
    fun appConfig(): AnalyticsProvider = createAnalyticsProvider()

    /**
     * Builds a new AnalyticsProvider on every call. createLogoutUseCase, createRefreshTokenUseCase and
     * createAuthRepository all call it, so one createRefreshTokenUseCase call creates two: its own and
     * the one inside createAuthRepository.
     */
    fun createAnalyticsProvider(): AnalyticsProvider {
        // All three arguments come from uncached fields (ids 1, 2 and 4). Whether two
        // AnalyticsProvider objects share an SDK, tracker or store therefore rests on what
        // SwitchingProvider returns for those ids.
        return AnalyticsProvider(
            oneTrustSdk.get() as OTPublishersHeadlessSDK,
            firebaseTracker.get() as FirebaseTracker,
            consentSettingsStore.get() as ConsentSettingsStore,
        )
    }

    /**
     * Returns a new PhotoMapper per call, with new mappers as its arguments. The only object it
     * can share with other calls is the cached LocalDateTimeProvider inside its
     * RelativeTimeMapper.
     */
    fun createPhotoMapper(): PhotoMapper {

        // The six ResponseMapper arguments all have one type, so swapping two still compiles while
        // passing a differently built mapper to that slot. Each number must stay in its position.
        return PhotoMapper(
            ResponseMapper(4),
            ResponseMapper(12),
            ResponseMapper(11),
            ResponseMapper(6),
            ResponseMapper(10),
            ResponseMapper(8),
            LocalDateTimeMapper(),
            createRelativeTimeMapper(),
        )
    }

    /**
     * Returns a new RelativeTimeMapper on every call, so each mapper builder gets its own rather than
     * a shared one.
     */
    fun createRelativeTimeMapper(): RelativeTimeMapper {
        // The cast throws ClassCastException if id 25 yields anything but a LocalDateTimeProvider.
        return RelativeTimeMapper(
            localDateTimeProvider.get() as LocalDateTimeProvider,
        )
    }

    /**
     * Returns a new client per call; its PathResolver comes from the cached cmConfig and its
     * HttpClientFactory from the uncached localeProvider.
     */
    fun createSsoApiClient(): SsoApiClient {
        return SsoApiClient(
            cmConfig.get() as PathResolver,
            localeProvider.get() as HttpClientFactory,
        )
    }

    /**
     * The session use case (the graph's account.TokenSessionManager): renews the signed-in user's
     * tokens. A new one on every call.
     */
    fun createRefreshTokenUseCase(): RefreshTokenUseCase = RefreshTokenUseCase(
        loginRepository.get() as LoginRepository,
        userDataStoreRepository.get() as UserDataStoreRepository,
        localDateTimeProvider.get() as LocalDateTimeProvider,
    )

    /** The sign-out use case (the graph's app.consent2.EmojiMetadataRepo). */
    fun createLogoutUseCase(): LogoutUseCase = LogoutUseCase(
        loginRepository.get() as LoginRepository,
        userDataStoreRepository.get() as UserDataStoreRepository,
    )

    /** The signed-in user (the graph's app.holder.ResourceHolder of session, store and sign-out). */
    fun createAuthUseCase(): UserUseCase = UserUseCase(
        createRefreshTokenUseCase(),
        userDataStoreRepository.get() as UserDataStoreRepository,
        createLogoutUseCase(),
    )

    /** Whether the user chose the video pass (the graph's app.wrapper.Delegate over videoRepository). */
    fun createVideoUseCase(): VideoPassSelectedUseCase =
        VideoPassSelectedUseCase(videoRepository.get() as VideoDataStoreRepository)

    /** An event's details from the sports server (the graph's SportsEventAlarmsUseCase; ids 3, 10 and 11). */
    fun createNewsUseCase(): com.fennovex.officialmotogp.sports_domain.usecase.EventDetailsUseCase =
        com.fennovex.officialmotogp.sports_domain.usecase.EventDetailsUseCase(resultsRepository.get() as app.results4.ResultsRepository, (alarmScheduler.get() as alarm.scheduler.AlarmScheduler).reminderStore)

    /** Whether the consent banner was shown (the main screen's OneTrustShownUseCase). */
    fun createOneTrustShownUseCase(): OneTrustShownUseCase =
        OneTrustShownUseCase(onboardingRepository.get() as OnboardingDataStoreRepository)

    /**
     * ResponseMapper is built through three constructor shapes here: from an Int, from a
     * ResponseMapper and an Int, and from two ResponseMappers. CircuitMapper takes one nested
     * pair.
     */
    fun createEventMapper(): EventMapper {
        // Every mapper argument is built afresh, so the four ResponseMapper(27) objects in this
        // call are separate and none is shared between slots. Only the PathResolver from cmConfig
        // is common to all calls. Same-typed arguments can be swapped without a compile error, so
        // keep the order.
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

    /** The session use case that the application's lifecycle observer keeps (MotoGpBaseApplication). */
    fun stateStore(): RefreshTokenUseCase = createRefreshTokenUseCase()

    /**
     * The notification use case (the graph's five-argument svg.CustomerRepository: context,
     * NotificationChannelUseCase, TaggedWrapper(channelTagger), NotificationSettingsUseCase and the
     * push repository in ServiceLocator2): the context and the push repository are what it uses.
     */
    fun createNotificationUseCase(): NotificationsEnabledUseCase = NotificationsEnabledUseCase(
        ApplicationContextModule_ProvideContextFactory.provideContext(cmpApi),
        languageSettings.get() as LanguageSettings,
    )

    /** The notification use case that the application's lifecycle observer runs (MotoGpBaseApplication). */
    fun stateMapper(): NotificationsEnabledUseCase = createNotificationUseCase()

    /**
     * Each call gives a new ActivityRetainedCBuilder this component, so whatever it builds reads
     * the same app-wide providers.
     */
    override fun retainedComponentBuilder(): ActivityRetainedCBuilder = ActivityRetainedCBuilder(this)

    /**
     * An empty companion still makes AppComponent.Companion available as a receiver for extension
     * functions.
     */
    companion object
}
