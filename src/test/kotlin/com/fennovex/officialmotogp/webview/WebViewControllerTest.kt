/*
 * Drives the web view controller's view model through its actions in one test, checking
 * screenState, the Robolectric shadow of the web view and the effect flow. The view model comes
 * from the app graph's factory, scoped to a plain activity's ViewModelStore. Order matters:
 * CreateWebView must run first, because every later step reads the web view it stored. Clearing
 * the store must run last, because it detaches that web view and drops it from the state.
 */
package com.fennovex.officialmotogp.webview

import android.os.Looper
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di2.appComponent
import app.di2.graphViewModelFactory
import app.network2.UrlProvider
import com.fennovex.officialmotogp.webview.components.WebViewControllerAction
import com.fennovex.officialmotogp.webview.components.WebViewControllerEffect
import com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebViewControllerTest {
    @Test
    fun theWebViewIsMadeOnceKeepsThePagesAndLeavesItsScreenWhenCleared() = runBlocking {
        val component = appComponent()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).create().get()
        // Getting the view model through ViewModelProvider with the activity's store ties it to
        // that store, so clearing the store later runs the view model's cleanup.
        val viewModel = ViewModelProvider(activity.viewModelStore, graphViewModelFactory(component, activity), activity.defaultViewModelCreationExtras)[WebViewControllerViewModel::class.java]

        viewModel.handleAction(WebViewControllerAction.CreateWebView(activity))
        // The !! fails the test at once if CreateWebView stored no web view.
        val webView = viewModel.screenState.webView!!
        // A second one keeps the web view that the screen may already show.
        viewModel.handleAction(WebViewControllerAction.CreateWebView(activity))
        assertSame(webView, viewModel.screenState.webView)
        // isInitialLoading is expected to be false once a web view exists.
        assertFalse(viewModel.screenState.isInitialLoading)

        // A path lies under the site's address.
        viewModel.handleAction(WebViewControllerAction.LoadUrl("/en/riders"))
        viewModel.handleAction(WebViewControllerAction.LoadUrl("https://tickets.example/"))
        val site = (component.urlProvider.get() as UrlProvider).getBaseUrl()
        // History records the loads in call order, and the full address is kept unchanged.
        assertEquals(listOf("$site/en/riders", "https://tickets.example/"), viewModel.screenState.history.items)

        // The page has one before it to go back to.
        shadowOf(webView).setCanGoBack(true)
        // GoBack and Reload go to the same web view that the shadow watches.
        viewModel.handleAction(WebViewControllerAction.GoBack)
        viewModel.handleAction(WebViewControllerAction.Reload)
        // The shadow counts calls, so one GoBack and one Reload each give a count of exactly 1.
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(1, shadowOf(webView).reloadInvocations)

        viewModel.handleAction(WebViewControllerAction.Dialog("Error", "No connection"))
        // Idling the main looper lets the queued emission run, so first() finds the Dialog effect
        // waiting.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WebViewControllerEffect.Dialog("Error", "No connection"), viewModel.effect.first())

        // The web view is put into a parent so the test can see whether clearing removes it from
        // its screen.
        val screen = FrameLayout(activity).apply { addView(webView) }
        // Clearing the store must both detach the web view (the parent's childCount drops to 0)
        // and null it in screenState.
        activity.viewModelStore.clear()
        assertEquals(0, screen.childCount)
        assertNull(viewModel.screenState.webView)
    }
}
