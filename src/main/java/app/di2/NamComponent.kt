/*
 * Builds the view-model-level graph: each field passes one id, plus appComponent and this
 * component, to ViewModelSwitchingProvider. getHiltViewModelMap hands those providers to Hilt's
 * view model factory under fully qualified class-name keys through LazyClassKeyMap. Caching
 * happens per instance: namRepository and provider41 use DoubleCheck, provider60 and provider61
 * use SingleCheck, which caches without locking, and the rest add none. The create methods build
 * new objects on every call from AppComponent's providers and factories. createDelegate, for one,
 * makes a new remote service and a new UserUseCase chain, and createEventTracker makes another
 * UserUseCase.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.internal.GeneratedComponent
import androidx.lifecycle.ViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import dagger.internal.SingleCheck

import com.pl.library.cms.nam.data.NamModule
import app.datastore.EnvironmentStore
import app.network2.HttpClientFactory
import app.network2.UrlProvider
import app.storage2.MotoGpRemoteService
import app.billing3.GoogleBillingManager
import app.results3.AvailableOfferMapper
import app.results3.ProductDetailMapper
import app.results3.SubscriptionPlanMapper
import app.storage3.ConfigHolder
import app.storage3.GetSubscriptionsUseCase
import app.storage3.GoogleSubscriptionsDataSource
import app.storage3.SettingsHolder
import app.storage3.GooglePurchasesDataSource
import com.fennovex.officialmotogp.inapp_purchases_domain.usecase.GetAvailableSubscriptionsUseCase
import app.storage3.PurchasesRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.SubscriptionUseCase
import com.fennovex.officialmotogp.cms_domain.usecase.CmsUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase
import com.pl.library.cms.nam.domain.GetNamWidgetsUseCase
import com.pl.library.cms.nam.domain.repository.NamRepository


/**
 * In Hilt a ViewModelComponent is built with the SavedStateHandle of the view model being created,
 * so the DoubleCheck and SingleCheck caches here last only as long as this instance. Two view
 * models built through separate components therefore get separate namRepository values. The map's
 * keys are strings, so renaming or moving a view model class still compiles but leaves its key
 * unmatched; each key must follow the class's fully qualified name. Entry order in the map doesn't
 * matter, only the key-to-provider pairing does.
 */
class NamComponent(
    val appComponent: AppComponent,
    retainedComponent: ViewModelComponent,
    val namModule: NamModule,
    val savedStateHandle: SavedStateHandle,
    ) : dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /**
     * Apart from provider41, namRepository is the only binding passed through DoubleCheck; the rest
     * are plain ViewModelSwitchingProvider instances. As in AppComponent, this is handed out before
     * construction completes, so later fields are still null while these initializers run.
     */
    val namRepository: Provider<Any> =
        DoubleCheck.provider(ViewModelSwitchingProvider(appComponent, this, 1))
    /**
     * Keyed by AllVideosViewModel. Like the other plain fields it adds no caching, so each get()
     * asks ViewModelSwitchingProvider id 0 again.
     */
    val provider0: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 0)
    /**
     * Keyed by AtCircuitDorroLinScheduleScreenViewModel. The unchecked cast to Provider<ViewModel>
     * in the map means a wrong type would only fail when the factory uses the value.
     */
    val provider2: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 2)
    /**
     * Keyed by AtCircuitHomeViewModel.
     */
    val provider3: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 3)
    /**
     * Keyed by AtCircuitViewModel.
     */
    val provider4: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 4)
    /**
     * Keyed by ChangePasswordViewModel.
     */
    val provider5: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 5)
    /**
     * Keyed by CollectionListingViewModel.
     */
    val provider6: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 6)
    /**
     * Keyed by ConfirmWallViewModel.
     */
    val provider7: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 7)
    /**
     * Keyed by DebugInitialSSOViewModel.
     */
    val provider8: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 8)
    /**
     * Keyed by EnvironmentSwitcherViewModel.
     */
    val provider9: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 9)
    val provider10: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 10)
    /**
     * Keyed by EventDetailsViewModel.
     */
    val provider11: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 11)
    /**
     * Keyed by UpcomingEventsViewModel.
     */
    val provider12: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 12)
    /**
     * Keyed by GetStartedViewModel.
     */
    val provider13: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 13)
    /**
     * Keyed by GpCollectionListingViewModel.
     */
    val provider14: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 14)
    /**
     * Keyed by GpDetailViewModel.
     */
    val provider15: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 15)
    /**
     * Keyed by HomeViewModel.
     */
    val provider16: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 16)
    /**
     * Keyed by LiveLandscapeVideoPlayerViewModel.
     */
    val provider17: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 17)
    val provider18: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 18)
    /**
     * Keyed by WelroLixWelcomeViewModel.
     */
    val provider19: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 19)
    /**
     * Keyed by LiveVideoPlayerViewModel.
     */
    val provider20: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 20)
    /**
     * Keyed by LocationPermissionsViewModel.
     */
    val provider21: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 21)
    /**
     * Keyed by LoginViewModel.
     */
    val provider22: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 22)
    /**
     * Keyed by MainViewModel.
     */
    val provider23: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 23)
    /**
     * Keyed by MoreViewModel.
     */
    val provider24: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 24)
    /**
     * Keyed by NewsListViewModel.
     */
    val provider25: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 25)
    /**
     * Keyed by NewsViewModel.
     */
    val provider26: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 26)
    /**
     * Keyed by NotificationPermissionsViewModel.
     */
    val provider27: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 27)
    /**
     * Keyed by the profile package's NotificationsViewModel.
     */
    val provider28: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 28)
    /**
     * Keyed by OnDemandLandscapeVideoPlayerViewModel.
     */
    val provider29: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 29)
    /**
     * Keyed by ProfileViewModel.
     */
    val provider30: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 30)
    /**
     * Keyed by RaceCentreViewModel.
     */
    val provider31: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 31)
    /**
     * Keyed by RacingViewModel.
     */
    val provider32: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 32)
    /**
     * Keyed by ReSendEmailVerificationViewModel.
     */
    val provider33: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 33)
    /**
     * Keyed by app.effects.SocialRegistrationViewModel. provider43 serves the sso package's class
     * of the same simple name, and only the full key string tells them apart.
     */
    val provider34: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 34)
    /**
     * Keyed by RelatedVideosByPlaylistViewModel.
     */
    val provider35: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 35)
    /**
     * Keyed by RelatedVideosByPersonaliseViewModel.
     */
    val provider36: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 36)
    /**
     * Keyed by RelatedVideosByTagsViewModel.
     */
    val provider37: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 37)
    /**
     * Keyed by ResetPasswordViewModel.
     */
    val provider38: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 38)
    /**
     * Keyed by ResultsStandingsViewModel.
     */
    val provider39: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 39)
    /**
     * Within one NamComponent every get() returns the first object built for id 41.
     */
    val provider41: Provider<Any> = DoubleCheck.provider(ViewModelSwitchingProvider(appComponent, this, 41))
    /**
     * Keyed by app.results2.ResultsViewModel, and declared after provider41 out of id order.
     */
    val provider40: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 40)
    /**
     * Keyed by ScheduleTabViewModel.
     */
    val provider42: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 42)
    /**
     * Keyed by the sso package's SocialRegistrationViewModel; see provider34.
     */
    val provider43: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 43)
    /**
     * Keyed by SplashScreenViewModel.
     */
    val provider44: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 44)
    /**
     * Keyed by StandingsViewModel.
     */
    val provider45: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 45)
    /**
     * Keyed by FinishedEventsViewModel.
     */
    val provider46: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 46)
    /**
     * Keyed by RenriTraViewModel.
     */
    val provider47: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 47)
    /**
     * Keyed by RenriTraWallViewModel.
     */
    val provider48: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 48)
    /**
     * Keyed by UserFavouritesContentViewModel.
     */
    val provider49: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 49)
    /**
     * Keyed by VerificationEmailViewModel.
     */
    val provider50: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 50)
    /**
     * Keyed by DraneRenFilterViewModel.
     */
    val provider51: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 51)
    /**
     * Keyed by DraneRenViewModel.
     */
    val provider52: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 52)
    /**
     * Keyed by VideoListingViewModel.
     */
    val provider53: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 53)
    /**
     * Keyed by VideoPassViewModel.
     */
    val provider54: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 54)
    /**
     * Keyed by VideoBravaTorViewModel.
     */
    val provider55: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 55)
    /**
     * Keyed by VideoPlayerViewModel.
     */
    val provider56: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 56)
    /**
     * Keyed by WebViewControllerViewModel.
     */
    val provider57: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 57)
    /**
     * Keyed by webview.screens.WebViewViewModel; provider59 serves the webview.screens.webview
     * class of the same simple name.
     */
    val provider58: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 58)
    /**
     * Keyed by the webview.screens.webview WebViewViewModel, the other of the two same-named
     * classes.
     */
    val provider59: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 59)
    /** The related videos of a collection: featureFlags names it ("st.q0"); the switching provider builds it as id 62. */
    val provider62: ViewModelSwitchingProvider = ViewModelSwitchingProvider(appComponent, this, 62)

    // Single-check providers: start uninitialized and wrap the switching provider
    val provider60: Provider<Any> = SingleCheck.provider(ViewModelSwitchingProvider(appComponent, this, 60))
    /**
     * Gets its own SingleCheck instance, not shared with provider60.
     */
    val provider61: Provider<Any> = SingleCheck.provider(ViewModelSwitchingProvider(appComponent, this, 61))

    /**
     * The widgets of the CMS's screens (NAM), on the namRepository binding and the app id of the
     * current environment; a new use case on every call.
     */
    fun createGetNamWidgetsUseCase(): CmsUseCase = CmsUseCase(
        appComponent.environmentStore.get() as EnvironmentStore,
        GetNamWidgetsUseCase(namRepository.get() as NamRepository),
    )

    /** The video gateway's live stream for the signed-in user (the graph's Delegate). */
    fun createDelegate(): LiveVideoPlayerUseCase = LiveVideoPlayerUseCase(createVideoGatewayService(), appComponent.createAuthUseCase())

    /**
     * The signed-in user's purchases (the graph's EventTracker, NamComponentUseCases.kt's
     * createNamViewModelFactory()): the store's and the purchases server's, on the user's sign-in.
     */
    fun createEventTracker(): SubscriptionUseCase = SubscriptionUseCase(
        appComponent.createAuthUseCase(),
        appComponent.loginRepository.get() as LoginRepository,
        appComponent.googlePurchasesDataSource.get() as GooglePurchasesDataSource,
        appComponent.purchasesRepository.get() as PurchasesRepository,
    )

    /**
     * The offers of a pass (the graph's StreamUseCase(getSubscriptionsUseCase)): the purchases
     * server's (on id 20's API), priced by the store (the billing manager, id 22).
     */
    fun createGetAvailableSubscriptionsUseCase(): GetAvailableSubscriptionsUseCase = GetAvailableSubscriptionsUseCase(
        GetSubscriptionsUseCase(
            SettingsHolder((appComponent.provider20.get() as ConfigHolder).store, AvailableOfferMapper()),
            GoogleSubscriptionsDataSource(appComponent.provider22.get() as GoogleBillingManager, ProductDetailMapper()),
            SubscriptionPlanMapper(),
        )
    )

    /** The video gateway's requests (live and on-demand player data) on the graph's URLs and HTTP client. */
    fun createVideoGatewayService(): MotoGpRemoteService =
        MotoGpRemoteService(appComponent.urlProvider.get() as UrlProvider, appComponent.localeProvider.get() as HttpClientFactory)

    /**
     * The view models that this component builds, by class name (the keys of
     * AppFeatureComponent.featureFlags); those of ViewModelSwitchingProviderPending.kt join as they compile.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        mapOf(
            "app.dorrolin.filter.AtCircuitDorroLinScheduleScreenViewModel" to provider2 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeViewModel" to provider3 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.AtCircuitViewModel" to provider4 as Provider<ViewModel>,
            "app.account.ChangePasswordViewModel" to provider5 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallViewModel" to provider7 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.sso.screen.DebugInitialSSOViewModel" to provider8 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherViewModel" to provider9 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsViewModel" to provider11 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.racing.screens.UpcomingEventsViewModel" to provider12 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.onboarding.screens.GetStartedViewModel" to provider13 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.home.screens.HomeViewModel" to provider16 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.LiveLandscapeVideoPlayerViewModel" to provider17 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.sso.screen.LoginViewModel" to provider22 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixWelcomeViewModel" to provider19 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.LiveVideoPlayerViewModel" to provider20 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.main.screen.MainViewModel" to provider23 as Provider<ViewModel>,
            "app.filters.MoreViewModel" to provider24 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.news.screen.NewsViewModel" to provider26 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsViewModel" to provider27 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.OnDemandLandscapeVideoPlayerViewModel" to provider29 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.profile.screens.ProfileViewModel" to provider30 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.race_centre.screens.RaceCentreViewModel" to provider31 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabViewModel" to provider42 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.home.screens.UserFavouritesContentViewModel" to provider49 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.home.screens.NewsListViewModel" to provider25 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.sso.screen.ReSendEmailVerificationViewModel" to provider33 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.sso.screen.ResetPasswordViewModel" to provider38 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.results_standings.screens.ResultsStandingsViewModel" to provider39 as Provider<ViewModel>,
            "app.results2.ResultsViewModel" to provider40 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.results_standings.screens.tabs.standings.StandingsViewModel" to provider45 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel" to provider43 as Provider<ViewModel>,
            "app.effects.SocialRegistrationViewModel" to provider34 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.screens.SplashScreenViewModel" to provider44 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.racing.screens.FinishedEventsViewModel" to provider46 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_hub.screens.DraneRenViewModel" to provider52 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilterViewModel" to provider51 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_hub.screens.AllVideosViewModel" to provider0 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_hub.screens.VideoPassViewModel" to provider54 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.VideoPlayerViewModel" to provider56 as Provider<ViewModel>,
            "app.dispatch9.VideoListingViewModel" to provider53 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPlaylistViewModel" to provider35 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.RelatedVideosByTagsViewModel" to provider37 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPersonaliseViewModel" to provider36 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.video_player.screen.RelatedVideosByCollectionViewModel" to provider62 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.timing_pass.RenriTraViewModel" to provider47 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.webview.screens.webview.WebViewViewModel" to provider59 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.inapp_purchases.screen.RenriTraWallViewModel" to provider48 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.inapp_purchases.screen.VideoBravaTorViewModel" to provider55 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.sso.screen.VerificationEmailViewModel" to provider50 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsViewModel" to provider21 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.profile.screens.NotificationsViewModel" to provider28 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.racing.screens.RacingViewModel" to provider32 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.webview.screens.WebViewViewModel" to provider58 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.playlist_common.screen.CollectionListingViewModel" to provider6 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingViewModel" to provider14 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.playlist_common.screen.GpDetailViewModel" to provider15 as Provider<ViewModel>,
            "com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel" to provider57 as Provider<ViewModel>,
        ),
    )

    /** The view models built with assisted factories: none of this component's. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
}
