/*
 * Drives the environment switcher's view model from PRODUCTION to LOCAL. It checks that a
 * UrlProvider built on the same EnvironmentStore follows the stored choice. The local server's
 * address reaches the app only through the motogp.localServerUrl system property. stop clears that
 * property and closes the server, so no later test sees either.
 */
package com.fennovex.officialmotogp.environment_switcher

import android.content.Context
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.network2.UrlProvider
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherAction
import com.fennovex.officialmotogp.environment_switcher.screen.EnvironmentSwitcherViewModel
import com.fennovex.officialmotogp.environment_switcher.usecase.EnvironmentSwitcherUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class EnvironmentSwitcherTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Started when the class is built. JUnit makes a new instance for each test method, so each
     * test gets its own server.
     */
    private val server = StandInServer().start()

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun switchingToLocalPointsTheAppAtTheLocalServer() = runBlocking {
        // The LOCAL environment's address comes from this property. After the switch, the
        // versioned API URL is this address followed by racing/v1/.
        System.setProperty("motogp.localServerUrl", server.url)
        val store = EnvironmentStore(context)
        val urls = UrlProvider(store, RemoteConfigStore())
        val viewModel = EnvironmentSwitcherViewModel(EnvironmentSwitcherUseCase(store))
        assertEquals(Environment.PRODUCTION, viewModel.screenState.content.environment)
        assertEquals("https://api.cms.racing.example/racing/v1/", urls.getApiVersionUrl("1"))

        // Selecting only marks the choice. The test expects ConfirmSwitch, given a context, to
        // write LOCAL to the store and end loading.
        viewModel.handleAction(EnvironmentSwitcherAction.EnvironmentSelected(Environment.LOCAL))
        viewModel.handleAction(EnvironmentSwitcherAction.ConfirmSwitch(context))

        assertEquals(Environment.LOCAL, store.getEnvironment())
        assertFalse(viewModel.screenState.isLoading)
        // Worked example: for version "1" the provider appends racing/v1/ to the root. With a root
        // of server.url, it gives server.url + "racing/v1/".
        assertEquals(server.url + "racing/v1/", urls.getApiVersionUrl("1"))
        // Paths stay as the local server's, and addresses that end in "/" keep it.
        assertEquals(server.url, urls.getRootUrl())
    }
}
