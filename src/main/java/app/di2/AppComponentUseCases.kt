/*
 * Builds use cases, repositories and holders from AppComponent's providers. Each value is taken
 * with get(), cast to the type the constructor expects, and passed by position. A value of another
 * type throws ClassCastException at its cast. createUserRepositoryUseCase is the shared piece: the
 * news, user and playlist builders each call it, so each gets its own new ForwardingAdapter.
 * Objects made here with a constructor are new on every call.
 */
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
import app.content3.ContentApi
import app.content2.BioPromoMapper
import app.content2.ContentDispatcher
import app.content2.ContentMapper
import app.content2.PhotoMapper
import app.content2.PlaylistMapper
import app.content3.PhotoLoader
import app.content3.SessionHolder
import app.dates.LocalDateTimeMapper
import app.dispatch8.MultiAdapter
import app.dto.mapping.ResponseMapper
import app.dto.mapping.RelativeTimeMapper
import app.holder.ResourceHolder
import app.lookup.flow.VideoDataStoreHolder
import app.media.SsoApiClient
import app.media2.PlaylistLoader
import app.media2.PromoItemLoader
import app.media2.VideoContentLoader
import app.network2.HttpClientFactory
import app.news.LocalDateTimeProvider
import app.news.PathResolver
import app.promo.mapping.PromoMapper
import app.results3.CircuitMapper
import app.results3.DtoMapper
import app.results3.EventMapper
import app.results4.OnAirRepository
import app.results4.ResultsRepository
import app.storage3.PurchasesRepository
import app.support2.TaggedHandler
import app.wrapper.Delegate
import com.fennovex.officialmotogp.sports_domain.usecase.SportsEventAlarmsUseCase
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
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

/*
 * The create methods of AppComponent whose products are not in the build yet, as extensions of
 * the component (callers write the same calls). This file joins the build once they compile.
 */

fun AppComponent.createLocaleUseCase(): ContentApi {
    // Pairs the path resolver from cmConfig with the HTTP client factory from localeProvider.
    return ContentApi(
        cmConfig.get() as PathResolver,
        localeProvider.get() as HttpClientFactory
    )
}

fun AppComponent.createNewsUseCase(): SportsEventAlarmsUseCase {

    // The alarm scheduler is wrapped in a new MultiAdapter. The other four arguments are provider
    // values in the constructor's order.
    return SportsEventAlarmsUseCase(
        createUserRepositoryUseCase(),
        MultiAdapter(alarmScheduler.get() as AlarmScheduler),
        videoContentLoader.get() as VideoContentLoader,
        onAirRepository.get() as OnAirRepository,
        resultsRepository.get() as ResultsRepository,
    )
}

fun AppComponent.createUserUseCase(): EventTracker {

    // The PromoMapper gets its own PathResolver cast from cmConfig, and it is rebuilt on every
    // call.
    return EventTracker(
        playlistLoader.get() as PlaylistLoader,
        promoItemLoader.get() as PromoItemLoader,
        PromoMapper(cmConfig.get() as PathResolver),
        createUserRepositoryUseCase(),
    )
}

fun AppComponent.createPlaylistViewModelFactory(): ResourceHolder {
    // The repository and use case are resolved before the holder exists, so a failed cast throws
    // before any holder is made.
    val repository = playlistRepository.get() as SessionHolder
    val userRepositoryUseCase = createUserRepositoryUseCase()
    val sponsorInjector = SponsorInjector()
    // The holder's fields are set as properties after construction rather than through a
    // constructor. All three are set before it is returned.
    val holder = ResourceHolder()
    holder.first = repository
    holder.second = userRepositoryUseCase
    holder.third = sponsorInjector
    return holder
}

/**
 * Builds a large graph on every call. createSettingsUseCases rebuilds the consent,
 * consent-settings, privacy-consent, privacy and tracking use cases already built here. One
 * call therefore creates 11 RelativeTimeMapper instances: five from the direct builders and six
 * from createSettingsUseCases.
 */
fun AppComponent.createCookieUseCases(): ContentDispatcher {
    // Order matters: the two ContentMappers, the photo mapper and the playlist mapper come first,
    // then the tracking BioPromoMapper before the consent-settings one.
    return ContentDispatcher(
        ResponseMapper(4),
        createConsentUseCases(),
        createPrivacyConsentUseCases(),
        createPhotoMapper(),
        createSettingsUseCases(),
        createTrackingUseCases(),
        createConsentSettingsUseCases(),
    )
}

fun AppComponent.createUserRepositoryUseCase(): ForwardingAdapter {

    // playlistDataSource's value must be a PhotoLoader; that loader is all the adapter is given.
    return ForwardingAdapter(
        playlistDataSource.get() as PhotoLoader,
    )
}

/**
 * Each call also builds its own AnalyticsProvider through createAnalyticsProvider.
 */
fun AppComponent.createAuthRepository(): CustomerRepository {

    // Five provider values are cast in the constructor's order: report, client, user data,
    // purchases and cookies.
    return CustomerRepository(
        dataRepository.get() as ReportDependencies,
        repository.get() as ClientDependencies,
        userDataStoreRepository.get() as RepositoryHolder,
        purchasesRepository.get() as PurchasesRepository,
        webViewCookieRepository.get() as WebViewCookieRepository,
        createAnalyticsProvider(),
    )
}

/**
 * Declared on the companion, so it needs no component instance. Every call returns a new
 * ConstructorEntity.
 */
fun AppComponent.Companion.createAnnouncer(): ConstructorEntity {
    ResponseMapper(1)
    DtoMapper(1)
    return ConstructorEntity()
}

