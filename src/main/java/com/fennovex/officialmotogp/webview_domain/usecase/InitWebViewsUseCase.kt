package com.fennovex.officialmotogp.webview_domain.usecase

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import browser.BrowserIntents
import browser.repository.CustomTabsPackageRepository
import browser.repository.WebViewCookieRepository

/**
 * The web views' and custom tabs' set-up at the app's start: picks the browser that opens custom
 * tabs and marks the site's cookies as coming from the app's web view.
 */
class InitWebViewsUseCase(
    val customTabsPackageRepository: CustomTabsPackageRepository,
    private val webViewCookieRepository: WebViewCookieRepository,
) {
    fun execute() {
        val packageName = customTabsPackageRepository.packageName
        packageName.value = customTabsPackage(packageName.value)
        val cookies = webViewCookieRepository
        cookies.cookieManager.setCookie(cookies.urls.getBaseUrl(), "webviewCookie=true;")
    }

    /**
     * With no candidate, null; with one, that one; with several, the default browser when it is one
     * of them and no other app handles web addresses of its own, else the first Chrome channel found
     * (none found: the [current] choice stays).
     */
    private fun customTabsPackage(current: String?): String? {
        val context = customTabsPackageRepository.context
        val packageManager = context.packageManager
        // The activities that view a plain web address are the installed browsers.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        val defaultPackageName = packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName
        val candidates = packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.packageName }.filter { name ->
            val service = Intent("android.support.customtabs.action.CustomTabsService").setPackage(name)
            packageManager.resolveService(service, 0) != null
        }
        return when {
            candidates.isEmpty() -> null
            candidates.size == 1 -> candidates[0]
            !defaultPackageName.isNullOrEmpty() && !BrowserIntents.hasSpecializedHandler(context, intent) &&
                defaultPackageName in candidates -> defaultPackageName
            else -> CHROME_PACKAGES.firstOrNull { it in candidates } ?: current
        }
    }

    private companion object {
        val CHROME_PACKAGES = listOf("com.android.chrome", "com.chrome.beta", "com.chrome.dev", "com.google.android.apps.chrome")
    }
}
