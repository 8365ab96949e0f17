package app.di2

import account.SocialLoginUseCase
import analytics.AnalyticsProvider
import app.account.MyPassesViewModel
import app.alarm.handler.AlarmHolder
import app.consent2.MultiHandler
import app.coroutine4.StartupViewModel
import app.dashboard.DashboardViewModel
import app.dispatch8.RequestQueue
import app.dispatch9.VideoListingViewModel
import app.effects.AuthEventViewModel
import app.effects.LoginViewModel
import app.effects.ReSendEmailVerificationViewModel
import app.effects.RegistrationViewModel
import app.effects.SocialRegistrationViewModel
import app.effects.SsoLoginViewModel
import app.effects.SsoSetupViewModel
import app.environment2.EnvironmentSwitcherViewModel
import app.errors.ErrorSource
import app.eventdetails.SessionViewModel
import app.eventdetails.SessionViewModel2
import app.feed.ContentFeed
import app.holder2.DataHolder
import home.screen.UserFavouritesViewModel
import dagger.internal.Provider
import app.items.ItemListUseCase
import app.garvabex.WelroLixViewModel
import app.welrolix.state.CircuitLocationViewModel
import app.loaders.BoundedBuffer
import app.loaders.DecoderConfig
import app.moments.MomentsSwitchMaps
import app.notifications.NotificationPermissionViewModel
import app.notifications.NotificationsFeedViewModel
import app.notifications.domain.ContentInteractor
import app.paywall.ConfirmWallViewModel
import app.paywall.PaywallRenriTraViewModel
import app.paywall.PaywallViewModel
import app.paywall.VideoPassAccess
import app.player4.ContentViewModel
import app.player4.FeedViewModel
import app.player4.ItemListViewModel
import app.player4.PlaybackViewModel
import app.player4.PlayerLoginViewModel
import app.player4.PlayerViewModel
import app.player4.SearchViewModel
import app.continuations.PlayerContext
import app.continuations.PlayerSession
import app.continuations.PlayerSession2
import app.results.CircuitModeViewModel
import app.results2.StandingsViewModel
import app.scheduling.ServiceLocator2
import app.settings.MainScreenViewModel
import app.streams.StreamUseCase
import app.support.ItemsUseCase
import app.thumbnails.ThumbnailMapper
import app.renritra.RenriTraInteractor
import app.renritra.ui.RenriTraViewModel
import net.selrelio.TrackNewsViewModel
import app.video.VideoUseCase
import draneren.HubViewModel
import app.rennovan.DraneRenViewModel
import app.webview3.WebViewDetailViewModel
import com.lansano.otpublishers.headless.UI.TVUI.datautils.d_2
import com.lansano.otpublishers.headless.cmp.api.c_2
import com.pl.library.cms.nam.data.NamModule_ProvideRepositoryFactory

/*
 * The cases of ViewModelSwitchingProvider.get whose view models (or the use cases they take) are not in the
 * build yet, as they stand in the generated switch. This file joins the build once they compile;
 * each case then goes back into ViewModelSwitchingProvider.get.
 */
internal fun ViewModelSwitchingProvider.pendingViewModel(): Any = when (providerId) {


    // featureFlags' "oq.y0": an event's screen with live timing and tracker tabs (app/eventdetails/SessionViewModel2),
    // whose readable form is in no file. Pending: SportsEventAlarmsUseCase and the view model's own types are in no
    // file (see out-of-build.txt).
    // Takes the eight inputs of id 11 plus live stream, live video, session, auth and login use
    // cases. Here savedStateOwner comes first and dispatcherProvider second, the reverse of id 11.
    // Arguments are positional, so any reordering must follow each constructor's own order.
    10 -> {
      val savedStateOwner = activityCImpl.savedStateHandle
      val appComponent = activityCImpl.appComponent
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      // alarmScheduler is resolved once per wrapper, three times in all, instead of being read
      // once into a local. Id 11 does the same.
      val alarmItems = ItemsUseCase(appComponent.alarmScheduler.get())
      val alarmThumbnails = ThumbnailMapper(appComponent.alarmScheduler.get())
      val alarmHolder = AlarmHolder(appComponent.alarmScheduler.get())
      val newsUseCase = singletonCImpl.createNewsUseCase()
      val dispatchHelper = singletonCImpl.dispatchHelper.get()
      val videoUseCase = singletonCImpl.createVideoUseCase()
      // liveRepositories is resolved twice. One result is wrapped as a stream and the other as a
      // video use case.
      val liveStream = StreamUseCase(appComponent.liveRepositories.get())
      val liveVideoUseCase = VideoUseCase(appComponent.liveRepositories.get())
      val sessionUseCase = singletonCImpl.createRefreshTokenUseCase()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val loginUseCases = singletonCImpl.createLogoutUseCase()
      SessionViewModel2(savedStateOwner, dispatcherProvider, alarmItems, alarmThumbnails, alarmHolder, newsUseCase, dispatchHelper, videoUseCase, liveStream, liveVideoUseCase, sessionUseCase, authUseCase, loginUseCases)
    }

    // featureFlags' "uq.j": the lite live timing, polled every 30 s (app/garvabex/WelroLixViewModel; its readable
    // form is in no file). Pending: its base, its poller and data source and TimingEntity are out or in no file.
    18 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val dispatchHelper = singletonCImpl.dispatchHelper.get()
      val serviceHolder = DataHolder(activityCImpl.appComponent.serviceRegistry.get())
      WelroLixViewModel(dispatcherProvider, dispatchHelper, serviceHolder)
    }





















    60 -> RequestQueue(16)
    else -> throw AssertionError(providerId)
}
