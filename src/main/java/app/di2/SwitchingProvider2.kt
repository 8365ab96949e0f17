package app.di2

import dagger.internal.Provider
import app.datastore.RemoteConfigStore
import app.network2.DispatcherProvider
import app.results2.StandingsViewModel
import com.fennovex.officialmotogp.common_domain.usecase.AtCircuitModeUseCase
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogNewsOpenedUseCase
import com.fennovex.officialmotogp.main.screen.MainViewModel
import com.fennovex.officialmotogp.news.screen.NewsViewModel
import com.fennovex.officialmotogp.results_standings.screens.ResultsStandingsViewModel
import com.fennovex.officialmotogp.sso.screen.DebugInitialSSOViewModel
import inappreview.InAppReviewRepository

/**
 * Switch-based provider: each provider id creates one dependency.
 */
public class SwitchingProvider2(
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
    8 -> {
      val loginUseCases = singletonCImpl.createLoginUseCases()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      DebugInitialSSOViewModel(loginUseCases, authUseCase, dispatcherProvider as DispatcherProvider)
    }

    23 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val authUseCase = singletonCImpl.createAuthUseCase()
      val remoteConfigReader = singletonCImpl.remoteConfigReader.get()
      val atCircuitModeToggle = singletonCImpl.atCircuitModeToggle.get()
      MainViewModel(dispatcherProvider as DispatcherProvider, authUseCase, singletonCImpl.createOneTrustShownUseCase(), RemoteConfigUseCase(remoteConfigReader as RemoteConfigStore), atCircuitModeToggle as AtCircuitModeUseCase)
    }

    26 -> {
      val dispatcherProvider = singletonCImpl.dispatcherProvider.get()
      val contentSource = LogNewsOpenedUseCase(activityCImpl.appComponent.contentHolder.get() as InAppReviewRepository)
      val consentManager = singletonCImpl.createConsentManager()
      NewsViewModel(dispatcherProvider as DispatcherProvider, contentSource, consentManager)
    }

    39 -> {
      val savedStateOwner = activityCImpl.savedStateHandle
      val atCircuitModeToggle = singletonCImpl.atCircuitModeToggle.get()
      ResultsStandingsViewModel(savedStateOwner, atCircuitModeToggle as AtCircuitModeUseCase)
    }

    41 -> StandingsViewModel(activityCImpl.savedStateHandle)

    // The holder receives this provider itself, which keeps both components reachable through it.
    // Because providerId here is 61, calling get() on that same reference builds yet another
    // ServiceHolder.
    61 -> ServiceHolder(this)

    // Ids 0 to 60 but 8, 23, 26, 39 and 41 wait in SwitchingProvider2Pending.kt until their view models compile.
    else -> throw AssertionError(providerId)
  }
}
