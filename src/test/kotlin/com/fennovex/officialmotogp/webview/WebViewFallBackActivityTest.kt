/*
 * Launches the fallback activity with a destination extra, then reads the activity-scoped
 * controller view model to find the web view its Compose screen created and the URL that web view
 * loaded. The web view only exists after composition, so the test renders and polls before
 * asserting, then clicks Close by its text.
 */
package com.fennovex.officialmotogp.webview

import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.webview2.WebViewFallbackData
import app.webview2.WebViewFallbackDestination
import com.fennovex.officialmotogp.idleMainUntil
import com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.click
import testsupport.render

/** The web view fallback shows the page of its extra in the graph's web view, and its close button ends it. */
@RunWith(RobolectricTestRunner::class)
class WebViewFallBackActivityTest {
    @Test
    fun theFallbackLoadsThePageOfItsExtraAndItsCloseButtonEndsIt() = runBlocking {
        val page = WebViewFallbackDestination(WebViewFallbackData("https://tickets.example/jerez", allowSharing = false))
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewFallBackActivity::class.java)
            .putExtra(WebViewFallbackDestination::class.java.name, page)
        val activity = Robolectric.buildActivity(WebViewFallBackActivity::class.java, intent).setup().get()
        val view = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ComposeView
        // ViewModelProvider(activity) returns the instance already held in the activity's store,
        // so its screenState reflects the web view the UI made.
        val controller = ViewModelProvider(activity)[WebViewControllerViewModel::class.java]

        // Each pass renders the Compose view and then checks whether the view model holds a web
        // view yet, repeating until it does.
        idleMainUntil {
            view.render()
            controller.screenState.webView != null
        }
        view.render()
        // lastLoadedUrl is the URL of the latest loadUrl call, so it matches only if the extra's
        // URL reached the web view unchanged.
        assertEquals("https://tickets.example/jerez", shadowOf(controller.screenState.webView).lastLoadedUrl)

        view.click("Close")
        assertTrue(activity.isFinishing)
    }
}
