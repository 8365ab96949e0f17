package more

import androidx.lifecycle.ViewModelProvider
import app.datastore.EnvironmentStore
import app.webview.NavigationWebViewClient
import app.webview.WebViewChromeClient
import com.fennovex.officialmotogp.SplashActivity
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.main.MainActivity
import com.fennovex.officialmotogp.webview.components.WebViewControllerViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart

/** The more tab from the program's start: its menu, a page of the site in the app's web view, the environment switcher. */
@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    @Test
    fun moreShowsItsMenuAndTheRidersPageOpensInTheWebView() = AppStart().use { app ->
        app.chooseTab("MORE")
        val texts = app.texts()
        for (row in listOf("Sign in", "Notification settings", "Cookie settings", "Riders", "Help centre", "Environment")) {
            assertTrue("the more menu shows no $row: $texts", row in texts)
        }

        // The riders' page opens over the main screen, in the web view that the screen's controller (id 57) made,
        // shown by the first commit's page screen (app/webview/WebContentKt), whose clients run the web view.
        app.click("Riders")
        val entry = (app.activity as MainActivity).modalNavController!!.currentBackStackEntry!!
        assertEquals("Riders", entry.arguments?.getString("web_view_title"))
        val controller = ViewModelProvider(entry.viewModelStore, ViewModelProvider.NewInstanceFactory())[WebViewControllerViewModel::class.java]
        val web = shadowOf(controller.screenState.webView)
        assertTrue(web.webViewClient is NavigationWebViewClient && web.webChromeClient is WebViewChromeClient)
        val loaded = web.lastLoadedUrl
        assertTrue("the web view loaded $loaded", loaded.substringBefore("?").endsWith("/riders"))

        // A page with one before it: back goes to that page, not out of the screen.
        web.setCanGoBack(true)
        (web.webViewClient as NavigationWebViewClient).onPageFinished(controller.screenState.webView, loaded)
        app.waitFor { true }
        (app.activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(app.waitFor { web.goBackInvocations == 1 })
        assertEquals("Riders", (app.activity as MainActivity).modalNavController!!.currentBackStackEntry?.arguments?.getString("web_view_title"))
    }

    @Test
    fun theEnvironmentSwitcherSwitchesAndStartsTheAppAfresh() = AppStart().use { app ->
        app.chooseTab("MORE")
        app.click("Environment")
        assertTrue(app.texts().toString(), app.waitForText("STAGING"))
        app.click("STAGING")
        app.click("Change environment")
        // Stored, and the app starts afresh from its launcher.
        assertTrue(app.waitFor { shadowOf(app.activity).peekNextStartedActivity() != null })
        assertEquals(Environment.STAGING, EnvironmentStore(app.activity).getEnvironment())
        assertEquals(SplashActivity::class.java.name, shadowOf(app.activity).nextStartedActivity.component!!.className)
    }
}
