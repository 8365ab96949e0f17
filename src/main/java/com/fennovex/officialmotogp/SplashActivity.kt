package com.fennovex.officialmotogp

import analytics.AnalyticsProvider
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.rememberNavController
import app.analytics3.EventDispatcher
import app.analytics3.LocalsHolder
import app.splash.SplashScreen
import app.theme.AppTheme
import app.webview2.WebViewLauncher
import locals.LocalActivity
import locals.LocalNavController
import locals.LocalWebViewLauncher
import app.base.LocalizedActivity
import app.injection.ActivityInjector
import app.network2.UrlProvider
import app.news.PathResolver
import com.fennovex.officialmotogp.push_notifications_domain.usecase.InAppMessagePausedUseCase
import com.fennovex.officialmotogp.screens.SplashAction
import com.fennovex.officialmotogp.screens.SplashScreenViewModel
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The app's entry point (the manifest's launcher; a session alarm's notification opens its deep link here,
 * AlarmReceiver, and ActivityInjector's default case injects it). It runs the start screen's work, the graph's
 * SplashScreenViewModel (web views and custom tabs, the update check, the notification channels, the push user),
 * with the push service's in-app messages paused, and shows app/splash/SplashScreen: the splash hands a returning
 * user on to the main screen with the link that it was opened with (ActivityLauncher.openMainAndFinish); a first
 * start (SplashEvent.Idle) goes through the onboarding first (onboarding/OnboardingGraph). An update prompt (the
 * state's target) holds it here: its screens are in no file.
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
        setContent {
            AppTheme.ThemedSwitch {
                CompositionLocalProvider(
                    LocalNavController provides rememberNavController(),
                    LocalsHolder.localDefaults provides EventDispatcher(analyticsTracker),
                    LocalWebViewLauncher provides WebViewLauncher(this, analyticsTracker, preferencesHandler),
                    LocalActivity provides this,
                ) {
                    SplashScreen.SplashScreen(Modifier, currentComposer, 0)
                }
            }
        }
        if (savedInstanceState == null) {
            viewModel.sendAction(SplashAction.Deeplink((preferencesHandler as UrlProvider).buildApiUrl(UPDATE_CHECK_PATH)))
        }
    }

    override fun finish() {
        inAppMessagePausedUseCase.execute(false)
        super.finish()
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
