/*
 * Builds NotificationPermissionsViewModel by hand over real stores. The user comes from a
 * UserUseCase, the video pass flag from a VideoPassSelectedUseCase, and the request count from a
 * CommonDataStore that one use case reads and another writes. After the user loads, a helper sends
 * one action at a time and returns the first effect that follows it. This lets the test follow the
 * count from 0 to 1 across a tracked request, then check that a denial is reported and leaves the
 * request flag off.
 */
package com.fennovex.officialmotogp.onboarding

import com.fennovex.officialmotogp.idleMainUntil
import android.content.Context
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.dto.mapping.TokensMapper
import app.dto.mapping.UserInfoMapper
import app.media.SsoApiClient
import app.media.UserRemoteSource
import app.network2.HttpClientFactory
import app.network2.ResourcesBinding
import app.network2.UrlProvider
import com.fennovex.officialmotogp.TestDispatchers
import com.fennovex.officialmotogp.common_data.datastore.CommonDataStore
import com.fennovex.officialmotogp.common_domain.usecase.GetRequestCountUseCase
import com.fennovex.officialmotogp.common_domain.usecase.SetRequestCountUseCase
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsAction
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsEffect
import com.fennovex.officialmotogp.onboarding.screens.NotificationPermissionsViewModel
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationPermissionsViewModelTest {
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun countsTheRequestsAndReportsADenial() = runBlocking {
        val urls = UrlProvider(EnvironmentStore(context), RemoteConfigStore())
        val users = UserDataStoreRepository(context)
        val login = LoginRepository(SsoApiClient(urls, HttpClientFactory()), UserRemoteSource(urls, HttpClientFactory()), TokensMapper(ResourcesBinding()), UserInfoMapper())
        val userUseCase = UserUseCase(RefreshTokenUseCase(login, users, ResourcesBinding()), users, LogoutUseCase(login, users))
        // A single store is shared by GetRequestCountUseCase and SetRequestCountUseCase, so a
        // count written by one is what the other reads.
        val counts = CommonDataStore(context)
        val viewModel = NotificationPermissionsViewModel(
            GetRequestCountUseCase(counts), SetRequestCountUseCase(counts), userUseCase,
            VideoPassSelectedUseCase(VideoDataStoreRepository(context)), TestDispatchers,
        )
        // The screen state fills in asynchronously, so the main looper is idled until the user is
        // set.
        idleMainUntil { viewModel.screenState.user != null }
        assertEquals(User.Unknown, viewModel.screenState.user)
        // This test writes no video pass choice, and the screen reads it as off.
        assertFalse(viewModel.screenState.videoPassSelectedEnabled)

        // Starts the collector before the action, idles the main looper until it has an effect,
        // then returns that effect.
        suspend fun nextEffect(action: NotificationPermissionsAction): NotificationPermissionsEffect {
            val effect = async { viewModel.effect.first() }
            viewModel.handleAction(action)
            idleMainUntil { effect.isCompleted }
            return effect.await()
        }
        // The system's dialog is used from Android 13: the screen is told how often it asked before.
        assertEquals(NotificationPermissionsEffect.RequestCount(0), nextEffect(NotificationPermissionsAction.Allow))
        // TrackEvent(1) produces no awaited effect, but the next Allow reports 1 instead of 0, so
        // the count it carries is what gets stored.
        viewModel.handleAction(NotificationPermissionsAction.TrackEvent(1))
        assertEquals(NotificationPermissionsEffect.RequestCount(1), nextEffect(NotificationPermissionsAction.Allow))
        // Deny answers with PermissionResult(false) rather than a count.
        assertEquals(NotificationPermissionsEffect.PermissionResult(false), nextEffect(NotificationPermissionsAction.Deny))
        // After the denial, the state still shows that no permission was requested.
        assertFalse(viewModel.screenState.permissionRequested)
    }
}
