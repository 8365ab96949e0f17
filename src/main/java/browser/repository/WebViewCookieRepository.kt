package browser.repository

import android.webkit.CookieManager
import app.network2.UrlProvider

/** The cookies of the app's web views, set for the site that [urls] names. */
class WebViewCookieRepository(val urls: UrlProvider) {
    val cookieManager: CookieManager get() = CookieManager.getInstance()
}
