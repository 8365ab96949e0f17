package com.fennovex.officialmotogp.screens

import android.content.Context
import android.os.Looper
import android.webkit.CookieManager
import app.channel.ChannelTagger
import app.channel.ContainerHolder
import app.channel.LanguageSettings
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.dto.mapping.TokensMapper
import app.dto.mapping.UserInfoMapper
import app.media.SsoApiClient
import app.media.UserRemoteSource
import app.network2.HttpClientFactory
import app.network2.ResourcesBinding
import app.network2.UrlProvider
import browser.repository.CustomTabsPackageRepository
import browser.repository.WebViewCookieRepository
import com.fennovex.officialmotogp.TestDispatchers
import com.fennovex.officialmotogp.common_domain.usecase.RemoteConfigUseCase
import com.fennovex.officialmotogp.force_update_data.ForceUpdateMapper
import com.fennovex.officialmotogp.force_update_data.ForceUpdateRemoteSource
import com.fennovex.officialmotogp.force_update_domain.ForceUpdateUseCase
import com.fennovex.officialmotogp.in_app_review_domain.usecase.LogAppOpenedUseCase
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import com.fennovex.officialmotogp.onboarding_domain.usecase.OnboardingShownUseCase
import com.fennovex.officialmotogp.push_notifications_domain.usecase.MigrationNotificationPreferencesUseCase
import com.fennovex.officialmotogp.push_notifications_domain.usecase.RefreshCustomerIdUseCase
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import com.fennovex.officialmotogp.webview_domain.usecase.InitWebViewsUseCase
import data.paging.NotificationPreferencesStore
import inappreview.InAppReviewRepository
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The first screen's start: the update check and the start-up steps, then the next screen. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenViewModelTest {
    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Built lazily on first use, once a test's application exists.
     */
    private val urls by lazy { UrlProvider(EnvironmentStore(context), RemoteConfigStore()) }

    /**
     * Each call makes a fresh view model and fresh use cases. Files a test writes beforehand are
     * already on disk when these are built.
     */
    private fun splashViewModel(): SplashScreenViewModel {
        val users = UserDataStoreRepository(context)
        // The login pieces share the same URL provider, and each client gets its own
        // HttpClientFactory.
        val login = LoginRepository(SsoApiClient(urls, HttpClientFactory()), UserRemoteSource(urls, HttpClientFactory()), TokensMapper(ResourcesBinding()), UserInfoMapper())
        val onboarding = OnboardingShownUseCase(OnboardingDataStoreRepository(context))
        return SplashScreenViewModel(
            TestDispatchers,
            InitWebViewsUseCase(CustomTabsPackageRepository(context), WebViewCookieRepository(urls)),
            LogAppOpenedUseCase(InAppReviewRepository(context)),
            VideoPassSelectedUseCase(VideoDataStoreRepository(context)),
            onboarding,
            MigrationNotificationPreferencesUseCase(ContainerHolder(NotificationPreferencesStore(context)), ChannelTagger(LanguageSettings())),
            RefreshCustomerIdUseCase(),
            UserUseCase(RefreshTokenUseCase(login, users, ResourcesBinding()), users, LogoutUseCase(login, users)),
            ForceUpdateUseCase(ForceUpdateRemoteSource(HttpClientFactory()), ForceUpdateMapper()),
            RemoteConfigUseCase(RemoteConfigStore()),
        )
    }

    /**
     * Each pass idles the main looper and then delays 10 ms. The delay suspends, which lets other
     * coroutines on this runBlocking thread, such as the effect collector, run. withTimeout throws
     * after 5 seconds, so a condition that never holds fails the test instead of hanging it.
     */
    private suspend fun idleUntil(done: () -> Boolean) = withTimeout(5_000) {
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            // Without this suspension, the async collector started in the same runBlocking would
            // never get the thread.
            delay(10)
        }
    }

    @Test
    fun checksForAnUpdateThenGoesOnToTheVideoPass() = runBlocking {
        // An earlier start showed the onboarding, where a video pass was picked.
        File(context.filesDir, "datastore").mkdirs()
        // Files are written under filesDir/datastore. The directory is created first because
        // writeText does not create missing parent directories.
        File(context.filesDir, "datastore/onboarding.json").writeText("""{"onboardingShown":true}""")
        File(context.filesDir, "datastore/video.json").writeText("""{"videoPass":true}""")
        // use closes the server at the end of the block, even when an assertion fails.
        StandInServer().start().use { server ->
            server.give("/app/update", """{"update":"none"}""")
            val viewModel = splashViewModel()
            // Collection of the first effect starts before the action is sent, so an effect
            // emitted right after the action can still be caught.
            val effect = async { viewModel.effect.first() }
            // The server URL's trailing slash is dropped so joining it with "/app/update" gives a
            // single slash.
            viewModel.handleAction(SplashAction.Deeplink(server.url.trimEnd('/') + "/app/update"))
            idleUntil { effect.isCompleted }

            // The start ends in Navigate(true) and sets no target.
            assertEquals(SplashEvent.Navigate(true), effect.await())
            assertNull(viewModel.screenState.target)
            // The update check is the only request that reaches the server.
            assertEquals(listOf("/app/update"), server.requests.map { it.path })
            // The start-up steps ran: the web views' cookie, the app open counted for the review,
            // the notification channels' migration done.
            assertTrue(CookieManager.getInstance().getCookie(urls.getBaseUrl()).contains("webviewCookie=true"))
            // A fresh repository reads back a single counted app open.
            assertEquals(1, InAppReviewRepository(context).getInAppReviewPreferences().timesAppOpen)
            assertTrue(NotificationPreferencesStore(context).fetchPreferences().migrationDone)
        }
    }

    /**
     * The required-update answer is checked through the state's target, since this path produces
     * no Navigate effect to wait on.
     */
    @Test
    fun aRequiredUpdateStopsTheStart() = runBlocking {
        StandInServer().start().use { server ->
            server.give("/app/update", """{"update":"needed"}""")
            val viewModel = splashViewModel()
            viewModel.handleAction(SplashAction.Deeplink(server.url.trimEnd('/') + "/app/update"))
            idleUntil { viewModel.screenState.target != null }

            assertEquals(SplashTarget.UpdateRequired, viewModel.screenState.target)
            // The notification migration stays undone, so the required update stopped the start
            // before the start-up steps.
            assertTrue(NotificationPreferencesStore(context).fetchPreferences().migrationDone.not())
        }
    }
}
