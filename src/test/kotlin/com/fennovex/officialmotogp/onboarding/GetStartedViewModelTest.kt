/*
 * Drives GetStartedViewModel through a GetStarted action with real use cases wired by hand. The
 * user comes from a UserUseCase built over the login repository and the user data store. The video
 * pass choice comes from a video data store whose file the test writes first. The effect is
 * awaited by an async started before the action, and idleMainUntil runs the main looper until both
 * the user and that effect have arrived. The outcome expected is an unknown user, the live offer
 * shown and default navigation.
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
import com.fennovex.officialmotogp.onboarding.screens.GetStartedViewModel
import com.fennovex.officialmotogp.onboarding.screens.OnboardingAction
import com.fennovex.officialmotogp.onboarding.screens.OnboardingEffect
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.entity.User
import com.fennovex.officialmotogp.sso_domain.usecase.LogoutUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.RefreshTokenUseCase
import com.fennovex.officialmotogp.sso_domain.usecase.UserUseCase
import com.fennovex.officialmotogp.video_common_data.datastore.VideoDataStoreRepository
import com.fennovex.officialmotogp.video_common_domain.usecase.VideoPassSelectedUseCase
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class GetStartedViewModelTest {
    /**
     * A getter, so each read returns the application of the test that is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheLiveOfferToAVideoPassPickAndMovesOn() = runBlocking {
        // The onboarding's earlier screen kept the video pass pick.
        File(context.filesDir, "datastore").mkdirs()
        // This must happen before the view model is built so that the store reads videoPass as
        // true. The folder is created first because writeText fails when the parent directory is
        // missing.
        File(context.filesDir, "datastore/video.json").writeText("""{"videoPass":true}""")
        val urls = UrlProvider(EnvironmentStore(context), RemoteConfigStore())
        val users = UserDataStoreRepository(context)
        val login = LoginRepository(SsoApiClient(urls, HttpClientFactory()), UserRemoteSource(urls, HttpClientFactory()), TokensMapper(ResourcesBinding()), UserInfoMapper())
        val userUseCase = UserUseCase(RefreshTokenUseCase(login, users, ResourcesBinding()), users, LogoutUseCase(login, users))

        val viewModel = GetStartedViewModel(userUseCase, VideoPassSelectedUseCase(VideoDataStoreRepository(context)), TestDispatchers)
        // The async is set up before the action so that the effect the action emits can be awaited
        // afterwards.
        val effect = async { viewModel.effect.first() }
        viewModel.handleAction(OnboardingAction.GetStarted)
        // Waits on both conditions, since the user comes from the store and the effect from the
        // action, and either may finish first.
        idleMainUntil { viewModel.screenState.user != null && effect.isCompleted }

        assertEquals(User.Unknown, viewModel.screenState.user)
        assertTrue(viewModel.screenState.showForLive)
        assertEquals(OnboardingEffect.Navigation.Default, effect.await())
    }
}
