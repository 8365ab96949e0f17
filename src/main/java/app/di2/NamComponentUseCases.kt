/*
 * Builds NamComponent's objects by reaching through appComponent. It uses the component's
 * providers, cast to the expected types, and its create functions, including createAuthRepository
 * and createAnalyticsProvider. createPageUseCase and createNamUseCase each build a new
 * CustomerRepository and AnalyticsProvider, so they share neither. A provider value of the wrong
 * type throws ClassCastException.
 */
package app.di2

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import dagger.internal.SingleCheck
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpEventUseCase
import com.pl.library.cms.nam.data.NamModule
import com.pl.library.cms.nam.domain.GetNamWidgetsUseCase
import com.pl.library.cms.nam.domain.repository.NamRepository
import account.SocialLoginUseCase
import app.auth3.ProviderDependencies
import app.consent2.UserPreferences
import app.datastore.EnvironmentStore
import app.holder2.PurchaseWrapper
import app.lookup.flow.VideoThumbnailRepository
import app.notifications.domain.NotificationChannelUseCase
import app.results4.ResultsRepository
import app.scheduling.ServiceLocator2
import app.storage3.GooglePurchasesDataSource
import app.storage3.PurchasesRepository
import app.wrapper.Delegate
import bridge.RepositoryBridge
import app.onetrust.util.OtHelper
import review.InAppReviewRepository
import tracking.EventTracker

/*
 * The create methods of NamComponent whose products are not in the build yet, as extensions of the
 * component (callers write the same calls). This file joins the build once they compile.
 */

fun NamComponent.createPageUseCase(): EventTracker {

    // This EventTracker takes four values. createNamViewModelFactory and
    // AppComponent.createUserUseCase pass other argument lists, so match each call to its
    // constructor.
    return EventTracker(
        ServiceLocator2(appComponent.providerDependencies.get() as ProviderDependencies),
        appComponent.createAuthRepository(),
        appComponent.subscriptionRepository.get() as NotificationChannelUseCase,
        appComponent.createAnalyticsProvider(),
    )
}

fun NamComponent.createWidgetUseCase(): MotoGpEventUseCase {

    // Gets its own ForwardingAdapter over the playlist data source, built fresh by
    // createUserRepositoryUseCase.
    return MotoGpEventUseCase(
        appComponent.createUserRepositoryUseCase(),
        appComponent.resultsRepository.get() as ResultsRepository,
    )
}

fun NamComponent.createNamUseCase(): UserPreferences {
    // The SocialLoginUseCase is built here with the 0 flag around the shared provider
    // dependencies; the first three arguments match createPageUseCase's last three.
    return UserPreferences(
        appComponent.createAuthRepository(),
        appComponent.subscriptionRepository.get() as NotificationChannelUseCase,
        appComponent.createAnalyticsProvider(),
        SocialLoginUseCase(appComponent.providerDependencies.get() as ProviderDependencies, 0)
    )
}

fun NamComponent.createInAppReviewUseCase(): OtHelper {
    // Touches the class so its static state is initialized
    OtHelper.cachedInstance
    appComponent.contentHolder.get() as InAppReviewRepository
    appComponent.contentHolder.get() as InAppReviewRepository
    // Every call returns a new OtHelper built with 28.
    return OtHelper(28)
}

fun NamComponent.createNamViewModelFactory(): EventTracker {

    // Two separate RepositoryBridges are built over the same purchases data source: one inside a
    // PurchaseWrapper with 3, one inside a Delegate. The second PurchaseWrapper wraps the
    // purchases repository directly.
    return EventTracker(
        appComponent.createAuthUseCase(),
        PurchaseWrapper(RepositoryBridge(appComponent.googlePurchasesDataSource.get() as GooglePurchasesDataSource), 3),
        Delegate(RepositoryBridge(appComponent.googlePurchasesDataSource.get() as GooglePurchasesDataSource)),
        PurchaseWrapper(appComponent.purchasesRepository.get() as PurchasesRepository),
        10,
    )
}
