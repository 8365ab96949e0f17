/*
 * Groups a Custom Tabs package repository and a WebView cookie repository into one holder.
 */
package browser.session

import browser.repository.CustomTabsPackageRepository
import browser.repository.WebViewCookieRepository

class BrowserSessionHolder(
    val customTabsPackageRepository: CustomTabsPackageRepository,
    val webViewCookieRepository: WebViewCookieRepository
)
