package app.di2

import dagger.internal.Provider
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.account.ChangePasswordViewModel
import com.fennovex.officialmotogp.sso_domain.usecase.ChangePasswordUseCase
import com.fennovex.officialmotogp.video_player.screen.LiveLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoToPlayUseCase
import com.fennovex.officialmotogp.in_app_review.utils.PlayerLogger
import com.fennovex.officialmotogp.video_player.analytics.PlayerTracker
import com.fennovex.officialmotogp.video_player.screen.OnDemandLandscapeVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player_domain.usecase.OnDemandVideoToPlayUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.UrlWhenLiveOptionChangeUseCase
import com.fennovex.officialmotogp.video_player.screen.LiveVideoPlayerViewModel
import com.fennovex.officialmotogp.video_player.screen.VideoPlayerViewModel
import app.dispatch9.VideoListingViewModel
import com.fennovex.officialmotogp.sports_domain.usecase.ContentCardExtrasUseCase
import com.fennovex.officialmotogp.cms_domain.usecase.VideoUseCase
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPlaylistViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByTagsViewModel
import com.fennovex.officialmotogp.video_player_domain.usecase.RelatedVideosUseCase
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByPersonaliseViewModel
import com.fennovex.officialmotogp.video_player.screen.RelatedVideosByCollectionViewModel
import com.fennovex.officialmotogp.video_player_domain.usecase.PersonalisedRelatedVideosUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.CollectionVideoUseCase
import com.fennovex.officialmotogp.video_player_domain.usecase.VideoPlayerVideoUseCase
import app.media2.PlaylistLoader
import app.media2.VideoContentLoader
import com.fennovex.officialmotogp.video_hub.screens.DraneRenViewModel
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilterViewModel
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoFilteringUseCase
import com.fennovex.officialmotogp.video_hub.screens.AllVideosViewModel
import com.fennovex.officialmotogp.video_hub.screens.VideoPassViewModel
import com.fennovex.officialmotogp.video_hub.screens.WidgetProvider
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository
import com.fennovex.officialmotogp.video_common_domain.usecase.PersonalisedVideoAnalyticsUseCase
import com.fennovex.officialmotogp.video_common_domain.usecase.SetVideoPassUseCase
import com.fennovex.officialmotogp.race_centre.screens.RaceCentreViewModel
import com.fennovex.officialmotogp.race_centre.screens.details.EventDetailsViewModel
import com.fennovex.officialmotogp.race_centre.screens.details.schedule.ScheduleTabViewModel
import com.fennovex.officialmotogp.event_alarm_domain.usecase.CanScheduleExactAlarmsUseCase
import com.fennovex.officialmotogp.event_alarm_domain.usecase.CancelAlarmUseCase
import com.fennovex.officialmotogp.event_alarm_domain.usecase.ScheduleAlarmUseCase
import alarm.scheduler.AlarmScheduler
import com.fennovex.officialmotogp.race_centre.screens.live_timing.WelroLixWelcomeViewModel
import com.fennovex.officialmotogp.common_domain.repository.PermissionRepository
import app.location.LocationDependencies
import com.fennovex.officialmotogp.home.screens.atcircuit.AtCircuitHomeViewModel
import com.fennovex.officialmotogp.home.widgets.homeWidgetViewModels
import com.fennovex.officialmotogp.video_hub.widgets.videoHubWidgetViewModels
import com.fennovex.officialmotogp.race_centre_domain.usecase.RaceCentreUseCase
import app.flow2.FlowLauncher
import app.race.api.WelroLixLiteApi
import com.fennovex.officialmotogp.home.screens.HomeViewModel
import com.fennovex.officialmotogp.home.screens.UserFavouritesContentViewModel
import com.fennovex.officialmotogp.home.screens.NewsListViewModel
import com.fennovex.officialmotogp.home_domain.usecase.HomeNewsListingUseCase
import app.content3.SessionHolder
import com.fennovex.officialmotogp.home_domain.usecase.FavouriteRidersContentUseCase
import app.content3.ContentApi
import com.fennovex.officialmotogp.in_app_review_domain.usecase.InAppReviewUseCase
import com.pl.library.cms.nam.data.NamModule_ProvideRepositoryFactory
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import com.pl.library.cms.nam.domain.entity.NamWidgetProvider
import app.datastore.EnvironmentStore
import com.fennovex.officialmotogp.inapp_purchases.screen.ConfirmWallViewModel
import com.fennovex.officialmotogp.inapp_purchases.screen.RenriTraWallViewModel
import com.fennovex.officialmotogp.inapp_purchases.screen.VideoBravaTorViewModel
import app.datastore.RemoteConfigStore
import app.filters.MoreViewModel
import app.content3.PhotoLoader
import app.results4.ResultsRepository
import com.fennovex.officialmotogp.racing.screens.FinishedEventsViewModel
import com.fennovex.officialmotogp.racing.screens.UpcomingEventsViewModel
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase
import com.fennovex.officialmotogp.timing_pass.RenriTraViewModel
import com.fennovex.officialmotogp.timing_pass_domain.RenriTraUseCase
import timing.remote.RenriTraRepository
import app.news.PathResolver
import app.network2.DispatcherProvider
import app.network2.UrlProvider
import app.results2.ResultsViewModel
import app.results2.StandingsViewModel
import app.results4.ResultsRepository2
import app.network2.LokaliseResourcesHolder
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpResultsLoader
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpStandingsUseCase
import com.fennovex.officialmotogp.results_standings.screens.tabs.standings.StandingsViewModel as TabStandingsViewModel
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.common_domain.usecase.GetRequestCountUseCase
import com.fennovex.officialmotogp.common_domain.usecase.SetRequestCountUseCase
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogNewsOpenedUseCase
import com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherViewModel
import com.fennovex.officialmotogp.environment_switcher.usecase.EnvironmentSwitcherUseCase
import com.fennovex.officialmotogp.main.screen.MainViewModel
import com.fennovex.officialmotogp.news.screen.NewsViewModel
import com.fennovex.officialmotogp.onboarding.screens.GetStartedViewModel
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsViewModel
import com.fennovex.officialmotogp.results_standings.screens.ResultsStandingsViewModel
import com.fennovex.officialmotogp.sso.screen.DebugInitialSSOViewModel
import com.fennovex.officialmotogp.sso.screen.LoginViewModel
import com.fennovex.officialmotogp.sso.screen.SocialRegistrationViewModel
import com.fennovex.officialmotogp.sso.screen.VerificationEmailViewModel
import com.fennovex.officialmotogp.webview.screens.webview.WebViewViewModel
import inappreview.InAppReviewRepository
import app.channel.ChannelTagger
import app.channel.ContainerHolder
import app.network2.HttpClientFactory
import com.fennovex.officialmotogp.force_update_data.ForceUpdateMapper
import com.fennovex.officialmotogp.force_update_data.ForceUpdateRemoteSource
import com.fennovex.officialmotogp.force_update_domain.ForceUpdateUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogAppOpenedUseCase
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import com.fennovex.officialmotogp.onboarding_domain.usecase.OnboardingShownUseCase
import com.fennovex.officialmotogp.profile.screens.ProfileViewModel
import com.fennovex.officialmotogp.push_notifications_domain.usecase.MigrationNotificationPreferencesUseCase
import com.fennovex.officialmotogp.push_notifications_domain.usecase.RefreshCustomerIdUseCase
import com.fennovex.officialmotogp.screens.SplashScreenViewModel
import com.fennovex.officialmotogp.sso.screen.ReSendEmailVerificationViewModel
import com.fennovex.officialmotogp.sso.screen.ResetPasswordViewModel
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.DeleteAccountUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.FacebookLoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.GoogleLoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.SocialRegisterUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.ReSendVerificationEmailUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.ResetPasswordUseCase
import com.fennovex.officialmotogp.webview_domain.usecase.InitWebViewsUseCase
import com.lokalise.sdk.LokaliseResources
import data.paging.NotificationPreferencesStore
import app.notifications.domain.GetNotificationPreferencesUseCase
import app.notifications.domain.UpdateChannelSubscriptionUseCase
import com.fennovex.officialmotogp.onboarding.screens.LocationPermissionsViewModel
import com.fennovex.officialmotogp.profile.screens.NotificationsViewModel
import com.fennovex.officialmotogp.racing.screens.RacingViewModel
import com.fennovex.officialmotogp.playlist_common.screen.CollectionListingViewModel
import com.fennovex.officialmotogp.playlist_common.screen.GpCollectionListingViewModel
import com.fennovex.officialmotogp.playlist_common.screen.GpDetailViewModel
import com.fennovex.officialmotogp.playlist_domain.usecase.CollectionListUseCase
import com.fennovex.officialmotogp.playlist_domain.usecase.GpDetailUseCase
import com.fennovex.officialmotogp.playlist_domain.usecase.GpListUseCase
import app.dorrolin.filter.AtCircuitDorroLinScheduleScreenViewModel
import app.race.api.CmsEventApi
import com.fennovex.officialmotogp.race_centre.screens.details.at_circuit.AtCircuitViewModel
import com.fennovex.officialmotogp.race_centre_domain.usecase.GetDorroLinNewsUseCase
import com.fennovex.officialmotogp.race_centre_domain.usecase.GetEventScheduleUseCase

/**
 * Switch-based provider: each provider id creates one dependency.
 */
public class ViewModelSwitchingProvider(
  public val singletonCImpl: AppComponent,
  public val activityCImpl: NamComponent,
  public val providerId: Int
) : Provider<Any> {
  /**
   * Every call builds a new object graph for the providerId fixed at construction, and this method
   * caches nothing, so a caller that needs one shared instance must keep the first result itself.
   * The result is typed Any. A caller casting it to the type built by another id fails with
   * ClassCastException. Ids outside 0 to 61 fail only when get() runs, with an AssertionError
   * carrying the id, never at construction.
   */
  override fun `get`(): Any = when (providerId) {
    // The video hub's all videos tab (the graph's app.draneren.VideoPassViewModel, built as id 54).
    0 -> videoHubTab(::AllVideosViewModel)

    // Delegates to the module factory, passing activityCImpl.namModule plus three inputs read from
    // singletonCImpl, including the cmpApi context.
    1 -> NamModule_ProvideRepositoryFactory.provideRepository(activityCImpl.namModule, singletonCImpl.namConfigurationProvider.get() as NamConfigurationProvider, singletonCImpl.namWidgetProvider.get() as NamWidgetProvider, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))

    // The change password screen. The graph's account holder (user store, login repository, logout, token
    // renewal) is the change password use case.
    5 -> {
      val appComponent = activityCImpl.appComponent
      val changePasswordUseCase = ChangePasswordUseCase(appComponent.userDataStoreRepository.get() as UserDataStoreRepository, appComponent.loginRepository.get() as LoginRepository, appComponent.createLogoutUseCase(), appComponent.createRefreshTokenUseCase())
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      ChangePasswordViewModel(singletonCImpl.createAuthUseCase(), changePasswordUseCase, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, lokaliseResources)
    }

    // The purchase confirmation screen: the purchase that the screen is given, validated for the signed-in user.
    7 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val savedStateOwner = activityCImpl.savedStateHandle
      val eventTracker = activityCImpl.createEventTracker()
      ConfirmWallViewModel(dispatcherProvider as DispatcherProvider, savedStateOwner, eventTracker)
    }

    8 -> {
      val logoutUseCase = singletonCImpl.createLogoutUseCase()
      val userUseCase = singletonCImpl.createAuthUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      DebugInitialSSOViewModel(logoutUseCase, userUseCase, dispatcherProvider as DispatcherProvider)
    }

    9 -> EnvironmentSwitcherViewModel(EnvironmentSwitcherUseCase(singletonCImpl.environmentStore.get() as EnvironmentStore))

    // The racing screen's lists (the graph's ReadyViewModelState and RacingTabViewModel on createWidgetUseCase()):
    // the season's events still to come, and the season's events month by month, from the sports server.
    12 -> UpcomingEventsViewModel(singletonCImpl.dispatcherProvider.get() as DispatcherProvider, createEventUseCase())

    13 -> {
      val userUseCase = singletonCImpl.createAuthUseCase()
      val videoUseCase = singletonCImpl.createVideoUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      GetStartedViewModel(userUseCase, videoUseCase, dispatcherProvider as DispatcherProvider)
    }

    // The playlists' screens: a playlist's items (6: the graph's ItemsUseCase(playlistLoader)), a collection of Grands
    // Prix (14: the graph's app.browse.config.CollectionListingViewModel on createUserUseCase(), whose EventTracker holds
    // the playlist loader) and a Grand Prix's rails (15: the graph's AllVideosCollectionViewModel, whose PlaybackEngine
    // pairs the video loader with the playlist loader).
    6 -> CollectionListingViewModel(CollectionListUseCase(activityCImpl.appComponent.playlistLoader.get() as PlaylistLoader), singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle)

    14 -> GpCollectionListingViewModel(GpListUseCase(activityCImpl.appComponent.playlistLoader.get() as PlaylistLoader), singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle)

    15 -> {
      val appComponent = activityCImpl.appComponent
      val gpDetailUseCase = GpDetailUseCase(appComponent.playlistLoader.get() as PlaylistLoader, appComponent.videoContentLoader.get() as VideoContentLoader)
      GpDetailViewModel(gpDetailUseCase, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle)
    }

    // The home screen: the CMS's widgets, the user, the live stream, at-circuit mode and the review
    // prompt (the graph's ContentInteractor(contentHolder) is the review use case); the widgets' view models by
    // kind, on the playlist loader (home/widgets).
    16 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val namWidgetsUseCase = activityCImpl.createGetNamWidgetsUseCase()
      val userUseCase = singletonCImpl.createAuthUseCase()
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      val analyticsProvider = singletonCImpl.createAnalyticsProvider()
      val contentInteractor = InAppReviewUseCase(activityCImpl.appComponent.contentHolder.get() as InAppReviewRepository)
      val videoUseCase = activityCImpl.createDelegate()
      val atCircuitModeToggle = singletonCImpl.atCircuitModeToggle.get()
      val logoutUseCase = singletonCImpl.createLogoutUseCase()
      val refreshTokenUseCase = singletonCImpl.createRefreshTokenUseCase()
      HomeViewModel(dispatcherProvider as DispatcherProvider, namWidgetsUseCase, userUseCase, lokaliseResources, analyticsProvider, contentInteractor, videoUseCase, atCircuitModeToggle as AtCircuitModeUseCase, logoutUseCase, refreshTokenUseCase, homeWidgetViewModels(activityCImpl.appComponent.playlistLoader.get() as PlaylistLoader))
    }

    // The live landscape player: the gateway's live stream for the signed-in user, the live options'
    // streams, and the in-app review's count of live videos opened (the graph's OtHelper(28)).
    17 -> {
      val appComponent = activityCImpl.appComponent
      val playerContext = LiveVideoToPlayUseCase(activityCImpl.createDelegate(), activityCImpl.createVideoGatewayService(), appComponent.createAuthUseCase())
      val playerSession = UrlWhenLiveOptionChangeUseCase(activityCImpl.createVideoGatewayService(), appComponent.createAuthUseCase())
      val buffer = PlayerTracker()
      val otHelper = PlayerLogger(appComponent.contentHolder.get() as InAppReviewRepository)
      val loginUseCases = singletonCImpl.createLogoutUseCase()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      LiveLandscapeVideoPlayerViewModel(playerContext, playerSession, buffer, otHelper, loginUseCases, authUseCase, dispatcherProvider as DispatcherProvider)
    }

    // The event details: the event from the sports server, polled every 30 s, and its sessions' alarms (the
    // graph's ItemsUseCase, ThumbnailMapper and AlarmHolder on the alarm scheduler).
    11 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      val alarmScheduler = activityCImpl.appComponent.alarmScheduler.get() as AlarmScheduler
      EventDetailsViewModel(dispatcherProvider, activityCImpl.savedStateHandle, CanScheduleExactAlarmsUseCase(alarmScheduler), ScheduleAlarmUseCase(alarmScheduler), CancelAlarmUseCase(alarmScheduler), singletonCImpl.createNewsUseCase(), FlowLauncher(dispatcherProvider), singletonCImpl.createVideoUseCase())
    }

    // The live timing's welcome: where the user is against the circuit's radius (the graph's locationDependencies
    // on the device's location manager), the location permission's request count (intPreferenceStore).
    19 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      val intPreferenceStore = PermissionRepository(singletonCImpl.getRequestCountUseCase.get() as GetRequestCountUseCase, singletonCImpl.setRequestCountUseCase.get() as SetRequestCountUseCase)
      val locationDependencies = LocationDependencies(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi), dispatcherProvider)
      WelroLixWelcomeViewModel(intPreferenceStore, activityCImpl.savedStateHandle, singletonCImpl.createAuthUseCase(), locationDependencies, singletonCImpl.createAnalyticsProvider(), singletonCImpl.createLogoutUseCase(), singletonCImpl.createRefreshTokenUseCase(), dispatcherProvider)
    }

    // The login screen. The graph's authSessionManager is the email sign-in, createPageUseCase() the Facebook and
    // createNamUseCase() the Google sign-in, ErrorSource(configHolder) the resend of the verification email (as id 33).
    22 -> {
      val appComponent = activityCImpl.appComponent
      val loginRepository = appComponent.loginRepository.get() as LoginRepository
      val userDataStoreRepository = appComponent.userDataStoreRepository.get() as UserDataStoreRepository
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      LoginViewModel(lokaliseResources, LoginUseCase(loginRepository, userDataStoreRepository), FacebookLoginUseCase(loginRepository, userDataStoreRepository), GoogleLoginUseCase(loginRepository, userDataStoreRepository), singletonCImpl.createAuthUseCase(), singletonCImpl.dispatcherProvider.get() as DispatcherProvider, ReSendVerificationEmailUseCase(loginRepository))
    }

    // The live video player: the video gateway's live stream for the signed-in user.
    20 -> {
      val videoUseCase = activityCImpl.createDelegate()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val savedStateOwner = activityCImpl.savedStateHandle
      val loginUseCases = singletonCImpl.createLogoutUseCase()
      val sessionUseCase = singletonCImpl.createRefreshTokenUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      LiveVideoPlayerViewModel(videoUseCase, authUseCase, savedStateOwner, loginUseCases, sessionUseCase, dispatcherProvider as DispatcherProvider)
    }

    // The onboarding's location permission screen (featureFlags' "hp.g0"): the user, the video pass pick and the
    // location permission's request count. The graph's channel holder and language stream are not taken.
    21 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      LocationPermissionsViewModel(singletonCImpl.getRequestCountUseCase.get() as GetRequestCountUseCase, singletonCImpl.setRequestCountUseCase.get() as SetRequestCountUseCase, singletonCImpl.createAuthUseCase(), singletonCImpl.createVideoUseCase(), dispatcherProvider)
    }

    23 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val userUseCase = singletonCImpl.createAuthUseCase()
      val remoteConfigReader = singletonCImpl.remoteConfigReader.get()
      val atCircuitModeToggle = singletonCImpl.atCircuitModeToggle.get()
      MainViewModel(dispatcherProvider as DispatcherProvider, userUseCase, singletonCImpl.createOneTrustShownUseCase(), RemoteConfigUseCase(remoteConfigReader as RemoteConfigStore), atCircuitModeToggle as AtCircuitModeUseCase)
    }

    // The at-circuit fan schedule's filters: the day and the location chosen (the screen gives it the schedule).
    2 -> AtCircuitDorroLinScheduleScreenViewModel()

    // The race centre's at-circuit tab (the graph's ServicePair of the event API is the schedule's use case):
    // the event's fan schedule from the event management server and its news from the content server.
    4 -> {
      val urlProvider = singletonCImpl.urlProvider.get() as UrlProvider
      val httpClientFactory = singletonCImpl.localeProvider.get() as HttpClientFactory
      val getEventSchedule = GetEventScheduleUseCase(CmsEventApi(urlProvider, httpClientFactory))
      val getDorroLinNews = GetDorroLinNewsUseCase(ContentApi(urlProvider, httpClientFactory), singletonCImpl.createConsentUseCases())
      AtCircuitViewModel(getEventSchedule, getDorroLinNews, singletonCImpl.dispatcherProvider.get() as DispatcherProvider)
    }

    // The at-the-circuit home: the CMS's "at_circuit" widgets, the user, the live stream, the event details
    // (the graph's createNewsUseCase()) and the review prompt (ContentInteractor(contentHolder)); the widgets'
    // view models as on the home.
    3 -> {
      val contentInteractor = InAppReviewUseCase(activityCImpl.appComponent.contentHolder.get() as InAppReviewRepository)
      AtCircuitHomeViewModel(singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.createGetNamWidgetsUseCase(), singletonCImpl.createAuthUseCase(), singletonCImpl.createAnalyticsProvider(), activityCImpl.createDelegate(), singletonCImpl.atCircuitModeToggle.get() as AtCircuitModeUseCase, singletonCImpl.createNewsUseCase(), contentInteractor, singletonCImpl.createLogoutUseCase(), singletonCImpl.createRefreshTokenUseCase(), homeWidgetViewModels(activityCImpl.appComponent.playlistLoader.get() as PlaylistLoader))
    }

    // The more menu. The graph's AlarmHolder around the URL provider is the provider itself here.
    24 -> {
      val userUseCase = singletonCImpl.createAuthUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val analyticsProvider = singletonCImpl.createAnalyticsProvider()
      val urlProvider = activityCImpl.appComponent.urlProvider.get()
      val pathResolver = singletonCImpl.urlProvider.get()
      val atCircuitModeToggle = singletonCImpl.atCircuitModeToggle.get()
      val refreshTokenUseCase = singletonCImpl.createRefreshTokenUseCase()
      MoreViewModel(userUseCase, dispatcherProvider as DispatcherProvider, analyticsProvider, urlProvider as UrlProvider, pathResolver as PathResolver, atCircuitModeToggle as AtCircuitModeUseCase, refreshTokenUseCase)
    }

    26 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val contentSource = LogNewsOpenedUseCase(activityCImpl.appComponent.contentHolder.get() as InAppReviewRepository)
      val analyticsProvider = singletonCImpl.createAnalyticsProvider()
      NewsViewModel(dispatcherProvider as DispatcherProvider, contentSource, analyticsProvider)
    }

    27 -> {
      val getRequestCountUseCase = singletonCImpl.getRequestCountUseCase.get()
      val setRequestCountUseCase = singletonCImpl.setRequestCountUseCase.get()
      val userUseCase = singletonCImpl.createAuthUseCase()
      val videoUseCase = singletonCImpl.createVideoUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      NotificationPermissionsViewModel(getRequestCountUseCase as GetRequestCountUseCase, setRequestCountUseCase as SetRequestCountUseCase, userUseCase, videoUseCase, dispatcherProvider as DispatcherProvider)
    }

    // The push notification settings: the stored channel preferences (the graph's GetNotificationPreferencesUseCase on
    // the preferences store) and a channel's switch (UpdateChannelSubscriptionUseCase: stored, then the push tag).
    // The graph's language stream and locator are not taken.
    28 -> {
      val preferencesStore = ContainerHolder(NotificationPreferencesStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi)))
      val getNotificationPreferencesUseCase = GetNotificationPreferencesUseCase(preferencesStore)
      NotificationsViewModel(getNotificationPreferencesUseCase, UpdateChannelSubscriptionUseCase(getNotificationPreferencesUseCase, singletonCImpl.channelTagger.get() as ChannelTagger, preferencesStore))
    }

    // The on-demand landscape player: the video gateway's video of the screen's id, the live options'
    // streams, and the in-app review's count of videos opened (the graph's OtHelper(28)).
    29 -> {
      val appComponent = activityCImpl.appComponent
      val playerSession = OnDemandVideoToPlayUseCase(activityCImpl.createVideoGatewayService(), appComponent.createAuthUseCase())
      val urlWhenLiveOptionChangeUseCase = UrlWhenLiveOptionChangeUseCase(activityCImpl.createVideoGatewayService(), appComponent.createAuthUseCase())
      val buffer = PlayerTracker()
      val otHelper = PlayerLogger(appComponent.contentHolder.get() as InAppReviewRepository)
      val loginUseCases = singletonCImpl.createLogoutUseCase()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val savedStateOwner = activityCImpl.savedStateHandle
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      OnDemandLandscapeVideoPlayerViewModel(playerSession, urlWhenLiveOptionChangeUseCase, buffer, otHelper, loginUseCases, authUseCase, savedStateOwner, dispatcherProvider as DispatcherProvider)
    }

    // The profile: the signed-in user, sign-out and account deletion on the sign-in bindings.
    30 -> {
      val appComponent = activityCImpl.appComponent
      val deleteAccountUseCase = DeleteAccountUseCase(appComponent.loginRepository.get() as LoginRepository, appComponent.userDataStoreRepository.get() as UserDataStoreRepository)
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      ProfileViewModel(singletonCImpl.createAuthUseCase(), singletonCImpl.createLogoutUseCase(), deleteAccountUseCase, singletonCImpl.urlProvider.get() as UrlProvider, lokaliseResources, singletonCImpl.dispatcherProvider.get() as DispatcherProvider)
    }

    // The race centre of the screen's event. The graph's StreamUseCase(liveRepositories) is the race centre's
    // use case on the event, live video, live blog and live timing sources, its dispatchHelper the poller;
    // the graph's last four arguments (the live blog's pieces) are not taken by the readable class.
    31 -> {
      val urlProvider = singletonCImpl.urlProvider.get() as UrlProvider
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      val liveStream = RaceCentreUseCase(
        singletonCImpl.createNewsUseCase(),
        activityCImpl.createDelegate(),
        WelroLixLiteApi(urlProvider, singletonCImpl.localeProvider.get() as HttpClientFactory),
        activityCImpl.createVideoGatewayService(),
      )
      RaceCentreViewModel(activityCImpl.savedStateHandle, liveStream, singletonCImpl.createAuthUseCase(), FlowLauncher(dispatcherProvider), singletonCImpl.createLogoutUseCase(), singletonCImpl.createRefreshTokenUseCase(), dispatcherProvider, urlProvider)
    }

    // The racing screen's host: its tabs and the at-the-circuit switch. The graph's other seven inputs are not taken.
    32 -> RacingViewModel(singletonCImpl.atCircuitModeToggle.get() as AtCircuitModeUseCase)

    // The graph's ErrorSource(configHolder) is the resend use case on the login repository.
    33 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val configSource = ReSendVerificationEmailUseCase(activityCImpl.appComponent.loginRepository.get() as LoginRepository)
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      ReSendEmailVerificationViewModel(dispatcherProvider as DispatcherProvider, configSource, lokaliseResources)
    }

    // The email registration: the graph's registerUseCase on the login repository, createPageUseCase() the
    // Facebook and createNamUseCase() the Google sign-in (as id 22), createAuthUseCase() the user.
    34 -> {
      val loginRepository = activityCImpl.appComponent.loginRepository.get() as LoginRepository
      val userDataStoreRepository = activityCImpl.appComponent.userDataStoreRepository.get() as UserDataStoreRepository
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      val urlProvider = singletonCImpl.urlProvider.get() as UrlProvider
      val userUseCase = singletonCImpl.createAuthUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      val facebookLoginUseCase = FacebookLoginUseCase(loginRepository, userDataStoreRepository)
      val registerUseCase = com.fennovex.officialmotogp.sso_domain.usecase.RegisterUseCase(loginRepository)
      val googleLoginUseCase = GoogleLoginUseCase(loginRepository, userDataStoreRepository)
      app.effects.SocialRegistrationViewModel(lokaliseResources, urlProvider, userUseCase, dispatcherProvider, facebookLoginUseCase, registerUseCase, googleLoginUseCase)
    }

    // The graph's ServiceLocator2(schedulerDependencies) is the reset use case on the login repository.
    38 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val schedulerLocator = ResetPasswordUseCase(activityCImpl.appComponent.loginRepository.get() as LoginRepository)
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      ResetPasswordViewModel(dispatcherProvider as DispatcherProvider, schedulerLocator, lokaliseResources)
    }

    39 -> {
      val savedStateOwner = activityCImpl.savedStateHandle
      val atCircuitModeToggle = singletonCImpl.atCircuitModeToggle.get()
      ResultsStandingsViewModel(savedStateOwner, atCircuitModeToggle as AtCircuitModeUseCase)
    }

    // The results tab: ResultsLoader is the results loader on the content server's photos (the
    // graph's createUserRepositoryUseCase(), a ForwardingAdapter over them), the results repository
    // (provider49) and the remote config; standingsViewModel is provider41, the route's results arguments.
    40 -> {
      val appComponent = activityCImpl.appComponent
      val photoLoader = appComponent.playlistDataSource.get() as PhotoLoader
      val resultsRepository = appComponent.provider49.get() as ResultsRepository2
      val remoteConfigReader = appComponent.remoteConfigReader.get() as RemoteConfigStore
      val resultsLoader = MotoGpResultsLoader(photoLoader, resultsRepository, remoteConfigReader)
      val standingsViewModel = activityCImpl.provider41.get() as StandingsViewModel
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      val lokaliseResources = LokaliseResourcesHolder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      val pathResolver = singletonCImpl.urlProvider.get() as PathResolver
      ResultsViewModel(resultsLoader, standingsViewModel, dispatcherProvider, lokaliseResources, pathResolver)
    }

    41 -> StandingsViewModel(activityCImpl.savedStateHandle)

    // The standings tab (the graph's StandingsScreenViewModel): StandingsUseCase is the standings use case on
    // the same three inputs as id 40's results loader.
    45 -> {
      val appComponent = activityCImpl.appComponent
      val photoLoader = appComponent.playlistDataSource.get() as PhotoLoader
      val resultsRepository = appComponent.provider49.get() as ResultsRepository2
      val remoteConfigReader = appComponent.remoteConfigReader.get() as RemoteConfigStore
      val standingsUseCase = MotoGpStandingsUseCase(photoLoader, resultsRepository, remoteConfigReader)
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      val lokaliseResources = LokaliseResourcesHolder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      val urlProvider = singletonCImpl.urlProvider.get() as UrlProvider
      TabStandingsViewModel(standingsUseCase, dispatcherProvider, lokaliseResources, urlProvider)
    }

    // The first screen's. The graph's 12 arguments, in order: 1 to 8 and 10 as below (initWebViewsUseCase is
    // the web view use case on its two repositories, CompositeHelper(containerHolder, channelTagger) the
    // notification preferences migration, AlarmHolder(profileRepository) the force update check); the
    // language stream (11) and the notification use case (12) are not taken.
    // The registration of a social account that the sign-in server did not know: the graph's
    // SocialLoginUseCase(providerDependencies, 1) is the social registration on the login repository.
    // The home's news list of a playlist (the graph's home.screen.HomeViewModel on the playlist repository).
    25 -> NewsListViewModel(activityCImpl.savedStateHandle, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, HomeNewsListingUseCase(singletonCImpl.playlistRepository.get() as SessionHolder))

    // The home's favourites (the graph's home.screen.NewsListViewModel on UserPreferences: the content
    // server's news about the user's favourite riders).
    49 -> {
      val urlProvider = singletonCImpl.urlProvider.get() as UrlProvider
      val favourites = FavouriteRidersContentUseCase(singletonCImpl.createAuthUseCase(), ContentApi(urlProvider, singletonCImpl.localeProvider.get() as HttpClientFactory), singletonCImpl.createConsentUseCases())
      UserFavouritesContentViewModel(activityCImpl.savedStateHandle, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, favourites, urlProvider, LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi)))
    }

    // The race centre's schedule tab (the graph's app.screenstate.ScreenState).
    42 -> ScheduleTabViewModel(singletonCImpl.createAuthUseCase(), singletonCImpl.dispatcherProvider.get() as DispatcherProvider, RemoteConfigUseCase(singletonCImpl.remoteConfigReader.get() as RemoteConfigStore))

    43 -> {
      val socialLoginUseCase = SocialRegisterUseCase(activityCImpl.appComponent.loginRepository.get() as LoginRepository)
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      SocialRegistrationViewModel(lokaliseResources, socialLoginUseCase, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, singletonCImpl.urlProvider.get() as UrlProvider, activityCImpl.savedStateHandle)
    }

    44 -> {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi)
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val initWebViewsUseCase = singletonCImpl.initWebViewsUseCase.get() as InitWebViewsUseCase
      val contentFeed = LogAppOpenedUseCase(activityCImpl.appComponent.contentHolder.get() as InAppReviewRepository)
      val videoUseCase = singletonCImpl.createVideoUseCase()
      val onboardingCompleter = OnboardingShownUseCase(singletonCImpl.onboardingRepository.get() as OnboardingDataStoreRepository)
      val channelHelper = MigrationNotificationPreferencesUseCase(ContainerHolder(NotificationPreferencesStore(context)), singletonCImpl.channelTagger.get() as ChannelTagger)
      val userUseCase = singletonCImpl.createAuthUseCase()
      val profileHolder = ForceUpdateUseCase(ForceUpdateRemoteSource(singletonCImpl.localeProvider.get() as HttpClientFactory), ForceUpdateMapper())
      val remoteConfigReader = RemoteConfigUseCase(singletonCImpl.remoteConfigReader.get() as RemoteConfigStore)
      SplashScreenViewModel(dispatcherProvider as DispatcherProvider, initWebViewsUseCase, contentFeed, videoUseCase, onboardingCompleter, channelHelper, RefreshCustomerIdUseCase(), userUseCase, profileHolder, remoteConfigReader)
    }

    46 -> FinishedEventsViewModel(singletonCImpl.dispatcherProvider.get() as DispatcherProvider, createEventUseCase())

    // The video hub: its tabs, the video pass pick and the signed-in header.
    52 -> {
      val videoUseCase = singletonCImpl.createVideoUseCase()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val atCircuitModeToggle = singletonCImpl.atCircuitModeToggle.get()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val savedStateOwner = activityCImpl.savedStateHandle
      DraneRenViewModel(videoUseCase, authUseCase, atCircuitModeToggle as AtCircuitModeUseCase, dispatcherProvider as DispatcherProvider, savedStateOwner)
    }

    // The video hub's filters (the graph's rennovan view model, featureFlags' "mt.c0"): the videos that the type, season,
    // event and category pick; the graph's AnalyticsProvider(widgetUseCase, resultsStream, resultsRepository2) is the
    // filters' use case on the results repository. The graph's sportsDataUseCase is not taken.
    51 -> {
      val videoUseCase = VideoUseCase(singletonCImpl.videoContentLoader.get() as VideoContentLoader)
      val filteringUseCase = VideoFilteringUseCase(activityCImpl.appComponent.provider49.get() as ResultsRepository2)
      val lokaliseResources = LokaliseResources(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.cmpApi))
      DraneRenFilterViewModel(videoUseCase, filteringUseCase, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, lokaliseResources, singletonCImpl.createAnalyticsProvider(), singletonCImpl.urlProvider.get() as UrlProvider)
    }

    // The video hub's video pass tab (the graph's draneren.VideoPassHub: its CMS screen "video_hub_video_pass").
    54 -> videoHubTab(::VideoPassViewModel)

    // A playlist's videos, page by page, on the video loader.
    53 -> VideoListingViewModel(activityCImpl.appComponent.videoContentLoader.get() as VideoContentLoader, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle, ContentCardExtrasUseCase())

    // The portrait player's related videos: the rest of its playlist (35) or the videos that share its tags (37).
    35 -> RelatedVideosByPlaylistViewModel(RelatedVideosUseCase(activityCImpl.appComponent.videoContentLoader.get() as VideoContentLoader), singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle)

    37 -> RelatedVideosByTagsViewModel(RelatedVideosUseCase(activityCImpl.appComponent.videoContentLoader.get() as VideoContentLoader), singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle)

    // The videos the personalisation service recommends (the graph's MultiHandler(MutableValueStore(userAnalyticsTracker,
    // createAuthUseCase()), sportsDataUseCase)): its campaigns at the environment's address, their videos from the content server.
    36 -> {
      val personalised = PersonalisedRelatedVideosUseCase(singletonCImpl.urlProvider.get() as UrlProvider, singletonCImpl.localeProvider.get() as HttpClientFactory, singletonCImpl.createAuthUseCase(), activityCImpl.appComponent.videoContentLoader.get() as VideoContentLoader)
      RelatedVideosByPersonaliseViewModel(personalised, singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle)
    }

    // A collection's videos (featureFlags' "st.q0", which the generated switch gives no id).
    62 -> RelatedVideosByCollectionViewModel(CollectionVideoUseCase(activityCImpl.appComponent.videoContentLoader.get() as VideoContentLoader), singletonCImpl.dispatcherProvider.get() as DispatcherProvider, activityCImpl.savedStateHandle)

    // The portrait player: the content server's video (VideoPlayerVideoUseCase on the graph's video and playlist loaders).
    56 -> {
      val appComponent = activityCImpl.appComponent
      val contentStore = VideoPlayerVideoUseCase(appComponent.videoContentLoader.get() as VideoContentLoader, appComponent.playlistLoader.get() as PlaylistLoader)
      val authUseCase = singletonCImpl.createAuthUseCase()
      val loginUseCases = singletonCImpl.createLogoutUseCase()
      val sessionUseCase = singletonCImpl.createRefreshTokenUseCase()
      val savedStateOwner = activityCImpl.savedStateHandle
      val urlProvider = singletonCImpl.urlProvider.get() as UrlProvider
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get() as DispatcherProvider
      VideoPlayerViewModel(contentStore, authUseCase, loginUseCases, sessionUseCase, savedStateOwner, urlProvider, dispatcherProvider)
    }

    // The timing pass. The graph's RenriTraInteractor(renriTraRepository, createAuthUseCase(), createRefreshTokenUseCase())
    // is the timing pass use case on the timing server's repository.
    47 -> {
      val appComponent = activityCImpl.appComponent
      val renriTraRepository = RenriTraRepository(singletonCImpl.urlProvider.get() as UrlProvider, singletonCImpl.localeProvider.get() as HttpClientFactory)
      val renriTraInteractor = RenriTraUseCase(renriTraRepository, appComponent.createAuthUseCase(), appComponent.createRefreshTokenUseCase())
      val loginUseCases = singletonCImpl.createLogoutUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val savedStateOwner = activityCImpl.savedStateHandle
      RenriTraViewModel(renriTraInteractor, loginUseCases, dispatcherProvider as DispatcherProvider, savedStateOwner)
    }

    // The timing pass's and the video pass's paywalls: the pass's offers, buying one in the store, restoring purchases.
    48 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val subscriptionsStream = activityCImpl.createGetAvailableSubscriptionsUseCase()
      val eventTracker = activityCImpl.createEventTracker()
      val savedStateOwner = activityCImpl.savedStateHandle
      RenriTraWallViewModel(dispatcherProvider as DispatcherProvider, authUseCase, subscriptionsStream, eventTracker, savedStateOwner)
    }

    55 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val savedStateOwner = activityCImpl.savedStateHandle
      val authUseCase = singletonCImpl.createAuthUseCase()
      val subscriptionsStream = activityCImpl.createGetAvailableSubscriptionsUseCase()
      val eventTracker = activityCImpl.createEventTracker()
      VideoBravaTorViewModel(dispatcherProvider as DispatcherProvider, savedStateOwner, authUseCase, subscriptionsStream, eventTracker)
    }

    // The screen after an email registration: the address to verify (the registration's "sso_email").
    50 -> VerificationEmailViewModel(activityCImpl.savedStateHandle)

    // The web view that a web page's screen shows (made once, with its script bridge) and the pages it loads.
    57 -> com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel(singletonCImpl.urlProvider.get() as UrlProvider)

    // A web page's progress line (title, loading, progress) and its close and dismiss effects.
    58 -> com.fennovex.officialmotogp.webview.screens.WebViewViewModel()

    59 -> {
      val urlProvider = singletonCImpl.urlProvider.get()
      val savedStateOwner = activityCImpl.savedStateHandle
      WebViewViewModel(urlProvider as UrlProvider, savedStateOwner)
    }

    // The holder receives this provider itself, which keeps both components reachable through it.
    // Because providerId here is 61, calling get() on that same reference builds yet another
    // ServiceHolder.
    61 -> ServiceHolder(this)

    // Ids 0 to 60 but 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 12, 13, 14, 15, 16, 17, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 58 and 59 wait in ViewModelSwitchingProviderPending.kt until their view models compile.
    else -> throw AssertionError(providerId)
  }

  /**
   * A content tab of the video hub on the graph's inputs of ids 0 and 54: the graph's DataHolder(videoRepository) is
   * the video pass store, CompositeHelper(userAnalyticsTracker, createAuthUseCase()) the personalised video analytics.
   * The widgets' view models by kind, on the playlist loader (video_hub/widgets).
   */
  private fun <T> videoHubTab(create: (DispatcherProvider, com.fennovex.officialmotogp.cms_domain.usecase.CmsUseCase, SetVideoPassUseCase, com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase, com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase, com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase, com.fennovex.officialmotogp.video_player_domain.usecase.LiveVideoPlayerUseCase, PersonalisedVideoAnalyticsUseCase, WidgetProvider) -> T): T = create(
    singletonCImpl.dispatcherProvider.get() as DispatcherProvider,
    activityCImpl.createGetNamWidgetsUseCase(),
    SetVideoPassUseCase(activityCImpl.appComponent.videoRepository.get() as VideoDataStoreRepository),
    singletonCImpl.createAuthUseCase(),
    singletonCImpl.createLogoutUseCase(),
    singletonCImpl.createRefreshTokenUseCase(),
    activityCImpl.createDelegate(),
    PersonalisedVideoAnalyticsUseCase(),
    videoHubWidgetViewModels(activityCImpl.appComponent.playlistLoader.get() as PlaylistLoader),
  )

  /** NamComponent.createWidgetUseCase(): the events use case on the content server's photos and the results repository. */
  private fun createEventUseCase() = MotoGpEventUseCase(
    singletonCImpl.playlistDataSource.get() as PhotoLoader,
    singletonCImpl.resultsRepository.get() as ResultsRepository,
  )
}
