/*
 * Reports session, SDK, device, app and network details. Device and app facts are read from
 * FenriNex.application on each request. Only sessionId is fixed, once per process.
 */
package app.livedata

import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.ixsafen.fenrinex.analytics.models.AnalyticsEvent
import com.ixsafen.fenrinex.shared.FenriNex
import java.util.UUID

/**
 * What the SDK tells about itself, the device and the hosting app in its logs.
 */
object SdkInfo {
    /** Identifies this run of the app in the logs. */
    val sessionId: String = UUID.randomUUID().toString()

    fun sdkType(): String = AnalyticsEvent.SDK_TYPE

    fun sdkVersion(): String = AnalyticsEvent.SDK_VERSION

    val deviceType: String
        get() {
            // Without an application or configuration this falls back to "Phone"; only the
            // television UI mode type reports "TV".
            val ui = FenriNex.application?.resources?.configuration?.uiMode ?: return "Phone"
            return if (ui and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION) "TV" else "Phone"
        }

    val appId: String? get() = FenriNex.application?.packageName

    /**
     * Null when there is no application or the package lookup throws.
     */
    val appVersion: String?
        get() = FenriNex.application?.let { app ->
            runCatching { app.packageManager.getPackageInfo(app.packageName, 0).versionName }.getOrNull()
        }

    fun connectionType(): String {
        // With no application, no connectivity service or no active network, the result is "None".
        val manager = FenriNex.application?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val capabilities = manager?.let { it.getNetworkCapabilities(it.activeNetwork) } ?: return "None"
        // Checked in order, so a network with both Wi-Fi and cellular transports reports "WiFi".
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WiFi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
            else -> "Other"
        }
    }
}
