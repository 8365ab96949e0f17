/*
 * Tests two view models that share the name WebViewViewModel, so the screens-package one is
 * imported as WebPageViewModel. The screen's view model is built by hand from a UrlProvider and a
 * SavedStateHandle of navigation arguments; the other comes from the app graph. Each test sends
 * actions through handleAction and reads screenState right away. It idles the main looper before
 * taking the first effect, because the effect is emitted through work queued there.
 */
package com.fennovex.officialmotogp.webview

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.network2.UrlProvider
import com.fennovex.officialmotogp.webview.screens.webview.WebViewScreenAction
import com.fennovex.officialmotogp.webview.screens.webview.WebViewScreenEffect
import com.fennovex.officialmotogp.webview.screens.webview.WebViewViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.di2.appComponent
import app.di2.graphViewModels
import com.fennovex.officialmotogp.webview.screens.WebViewAction
import com.fennovex.officialmotogp.webview.screens.WebViewEffect
import com.fennovex.officialmotogp.webview.screens.WebViewViewModel as WebPageViewModel

@RunWith(RobolectricTestRunner::class)
class WebViewScreenTest {
    /**
     * A real UrlProvider over the application's stores, so homeUrl can be compared with what
     * getBaseUrl() returns.
     */
    private val urls = UrlProvider(EnvironmentStore(RuntimeEnvironment.getApplication()), RemoteConfigStore())

    /**
     * The map plays the saved-state arguments; an empty map shows what the view model falls back
     * to.
     */
    private fun viewModel(arguments: Map<String, Any>) = WebViewViewModel(urls, SavedStateHandle(arguments))

    @Test
    fun opensThePageItWasGivenAndSharesIt() = runBlocking {
        val viewModel = viewModel(
            mapOf("web_view_title" to "Tickets", "web_view_url" to "https://tickets.example/gp", "web_view_show_share" to true)
        )
        // Load copies the arguments into screenState, and ProgressUpdate stores its value, here
        // 40.
        viewModel.handleAction(WebViewScreenAction.Load)
        viewModel.handleAction(WebViewScreenAction.ProgressUpdate(40))
        with(viewModel.screenState) {
            assertEquals("Tickets", title)
            assertEquals("https://tickets.example/gp", url)
            // homeUrl is the provider's base URL, not the page URL passed in.
            assertEquals(urls.getBaseUrl(), homeUrl)
            assertEquals(true, showShare)
            assertEquals(40, progress)
        }

        viewModel.handleAction(WebViewScreenAction.Share)
        shadowOf(Looper.getMainLooper()).idle()
        // The Share effect pairs the title and URL taken from the arguments.
        assertEquals(WebViewScreenEffect.Share("Tickets", "https://tickets.example/gp"), viewModel.effect.first())
    }

    @Test
    fun missingArgumentsLoadAnEmptyPageAndBackDismissesIt() = runBlocking {
        val viewModel = viewModel(emptyMap())
        viewModel.handleAction(WebViewScreenAction.Load)
        // With no arguments the URL becomes an empty string and sharing is off.
        assertEquals("", viewModel.screenState.url)
        assertEquals(false, viewModel.screenState.showShare)

        // Before the page has loaded, Back leaves through the dismiss effect.
        viewModel.handleAction(WebViewScreenAction.Back)
        shadowOf(Looper.getMainLooper()).idle()
        // Back before any page has loaded yields Dismiss rather than navigating.
        assertEquals(WebViewScreenEffect.Dismiss, viewModel.effect.first())
    }

    @Test
    fun thePageLineFollowsTheLoadAndCloseLeaves() = runBlocking {
        // graphViewModels builds this view model from the app component's graph.
        val viewModel = graphViewModels(appComponent())[WebPageViewModel::class.java]
        viewModel.handleAction(WebViewAction.Loading(isLoading = true, progress = 40))
        viewModel.handleAction(WebViewAction.Progress("Tickets"))
        // Loading fills the flag and progress, and the string carried by Progress becomes the
        // state's first field, giving ("Tickets", true, 40).
        assertEquals(com.fennovex.officialmotogp.webview.screens.WebViewState("Tickets", true, 40), viewModel.screenState)

        viewModel.handleAction(WebViewAction.Close)
        shadowOf(Looper.getMainLooper()).idle()
        // Close turns into the Close effect once the main looper has run.
        assertEquals(WebViewEffect.Close, viewModel.effect.first())
    }
}
