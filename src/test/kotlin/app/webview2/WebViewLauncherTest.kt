package app.webview2

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import app.di2.AppComponent
import app.network2.UrlProvider
import com.fennovex.officialmotogp.MotoGpApplication
import com.fennovex.officialmotogp.webview_domain.usecase.InitWebViewsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Links open in a custom tab of the browser that the app's start picked, else through a plain VIEW intent. */
@RunWith(RobolectricTestRunner::class)
class WebViewLauncherTest {
    @Test
    fun opensLinksInTheCustomTabsBrowserPickedAtStart() {
        val application = RuntimeEnvironment.getApplication() as MotoGpApplication
        val component = application.generatedComponent() as AppComponent
        val urls = component.urlProvider.get() as UrlProvider
        // The main screen hands its activity in (LocalContext).
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val launcher = WebViewLauncher(activity, component.appConfig(), urls)
        val page = "${urls.baseUrl}/en/news?id=7"

        // No browser with custom tabs known yet: a plain VIEW intent.
        launcher.openUrl(page, showShareOption = true)
        val plain = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, plain.action)
        assertNull(plain.`package`)
        assertEquals(page, plain.dataString)

        // A browser that serves custom tabs is installed; the first screen's set-up (the graph's) picks it.
        val packages = shadowOf(application.packageManager)
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = BROWSER; name = "$BROWSER.Main" } })
        packages.addResolveInfoForIntent(Intent("android.support.customtabs.action.CustomTabsService").setPackage(BROWSER),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = BROWSER; name = "$BROWSER.Tabs" } })
        (component.initWebViewsUseCase.get() as InitWebViewsUseCase).execute()

        launcher.openUrl(page, showShareOption = true)
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(BROWSER, tab.`package`)
        assertEquals(page, tab.dataString)
        assertTrue(tab.getBooleanExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false))
        // The site's own pages get the basic-auth header.
        assertTrue(tab.getBundleExtra("com.android.browser.headers")!!.getString("Authorization")!!.startsWith("Basic "))

        launcher.openUrl("https://other.example/page", showShareOption = false)
        val other = shadowOf(activity).nextStartedActivity
        assertEquals(BROWSER, other.`package`)
        assertFalse(other.getBooleanExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", true))
        // Another site gets no Authorization header, though the tab before it had one.
        assertNull(other.getBundleExtra("com.android.browser.headers")?.getString("Authorization"))
    }

    private companion object {
        const val BROWSER = "com.android.chrome"
    }
}
