package app.blaze.moments

import android.app.Application
import app.network2.UrlProvider
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.ixsafen.fenrinex.shared.FenriNex

/**
 * Sets the stories SDK up when the app starts (MainActivity), with its key from the app's settings: the string
 * resource "fenrinex_api_key" (the first commit ships none), or the system property "motogp.fenrinexApiKey" in its
 * place. The local environment's SDK host is on the developer's machine ("motogp.localServerUrl", as the app's other
 * local servers), the others are the SDK's production or test hosts. Without a key the SDK stays off and its rails
 * stay empty; once set up, it stays so.
 */
fun startStoriesSdk(application: Application, urls: UrlProvider) {
    val key = System.getProperty("motogp.fenrinexApiKey") ?: application.getString(R.string.fenrinex_api_key)
    if (key.isBlank() || FenriNex.isInitialized) return
    FenriNex.serverUrl = if (urls.environment == Environment.LOCAL) urls.local("https://fenrinex.dev.example/") else null
    FenriNex.isProd = urls.environment == Environment.PRODUCTION
    FenriNex.init(key, application)
}
