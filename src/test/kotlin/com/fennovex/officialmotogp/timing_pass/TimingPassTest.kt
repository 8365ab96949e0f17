package com.fennovex.officialmotogp.timing_pass

import androidx.activity.ComponentActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.datastore.EnvironmentStore
import app.di2.AppComponent
import app.di2.AppFeatureComponent
import app.di2.ViewModelComponent
import app.renritra.RenriTraEntity
import app.thumbnails.ThumbnailMapper
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.sso_data.datastore.UserDataStoreRepository
import com.fennovex.officialmotogp.sso_data.repository.LoginRepository
import com.fennovex.officialmotogp.sso_domain.usecase.LoginUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TimingPassTest {
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun theSignedInUserGetsTheLiveTimingsAccessFromTheTimingServer() = runBlocking {
        System.setProperty("motogp.localServerUrl", server.url)
        val component = ThumbnailMapper(RuntimeEnvironment.getApplication(), 11).get() as AppComponent
        (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL)
        server.give("POST /login/token", """{"access_token":"a1","refresh_token":"r1","expires_in":3600}""")
        server.give("/perms/me", """[{"id":"p1","licence":{"type":"TIMING_PASS"}}]""")
        server.give("/profile/api/profile/me", """{"uuid":"u7","email":"ana@example.org","name":{"name":"Ana","surname":"Ruiz"},"locale":"es","country_code":"ES"}""")
        LoginUseCase(component.loginRepository.get() as LoginRepository, component.userDataStoreRepository.get() as UserDataStoreRepository)
            .login("ana@example.org", "secret")
        server.give("/timing-gateway/welrolix/app", """{"token":"t9","path":"/live/2026/val","domain_websocket":"wss://timing.example"}""")

        // The screen is opened for a race, with the user at the circuit.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        val factory = AppFeatureComponent(component, ViewModelComponent(component)).hiltInternalFactoryFactory
            .fromActivity(activity, activity.defaultViewModelProviderFactory)
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, RenriTraViewModel::class.java.name)
            set(androidx.lifecycle.DEFAULT_ARGS_KEY, bundleOf("timing_pass_year" to "2026", "timing_pass_race_name" to "Valencia", "timing_pass_at_circuit" to true))
        }
        val viewModel = factory.create(RenriTraViewModel::class.java, extras)
        idleMainUntil { !viewModel.screenState.isLoading }

        assertEquals(RenriTraEntity("t9", "/live/2026/val", "wss://timing.example"), viewModel.screenState.page)
        assertEquals("Valencia", viewModel.screenState.raceName)
        val request = server.requests.last { it.path!!.startsWith("/timing-gateway/welrolix/app") }
        assertEquals("Bearer a1", request.getHeader("Authorization"))
        assertEquals("true", request.getHeader("X-Geo-User"))
    }
}
