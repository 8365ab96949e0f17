package com.fennovex.officialmotogp

import analytics.AnalyticsProvider
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.base.LocalizedActivity
import app.injection.ActivityInjector
import app.modal.feature.ActivityLauncher
import app.network2.UrlProvider
import app.news.PathResolver
import com.fennovex.officialmotogp.push_notifications_domain.usecase.InAppMessagePausedUseCase
import com.fennovex.officialmotogp.screens.SplashAction
import com.fennovex.officialmotogp.screens.SplashEvent
import com.fennovex.officialmotogp.screens.SplashScreenViewModel
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch

/**
 * The app's entry point as its code names it: a session alarm's notification opens its deep link here
 * (AlarmReceiver), and ActivityInjector's default case injects it. It runs the start screen's work, the
 * graph's SplashScreenViewModel (web views and custom tabs, the update check, the notification channels, the
 * push user), with the push service's in-app messages paused, then hands on to the main screen with the link
 * that it was opened with and closes (ActivityLauncher.openMainAndFinish).
 *
 * Its screens (SplashComposables.mainContent: the splash art, a first start's onboarding, the update
 * prompts) are in no file: it shows none, a first start (SplashEvent.Idle) goes on like any other, and an
 * update prompt (the state's target) holds it here.
 */
class SplashActivity : LocalizedActivity(), GeneratedComponentManager<Any> {
    @JvmField var componentInjected = false
    lateinit var analyticsTracker: AnalyticsProvider
    lateinit var preferencesHandler: PathResolver
    lateinit var sportsRepository: UserUseCase
    lateinit var inAppMessagePausedUseCase: InAppMessagePausedUseCase

    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.getSavedStateHandleHolder()
        if (savedStateHandleHolder!!.isInvalid()) savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
        inAppMessagePausedUseCase.execute(true)
        val viewModel = ViewModelProvider(this)[SplashScreenViewModel::class.java]
        lifecycleScope.launch {
            viewModel.effect.collect { event ->
                if (event is SplashEvent.Navigate || event == SplashEvent.Idle) {
                    inAppMessagePausedUseCase.execute(false)
                    ActivityLauncher(this@SplashActivity).openMainAndFinish(intent.data ?: Uri.EMPTY)
                }
            }
        }
        if (savedInstanceState == null) {
            viewModel.sendAction(SplashAction.Deeplink((preferencesHandler as UrlProvider).buildApiUrl(UPDATE_CHECK_PATH)))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    private companion object {
        /** The update check's address under the API root: in no file (a guess); a check with no answer lets the app go on. */
        const val UPDATE_CHECK_PATH = "app/update"
    }
}
