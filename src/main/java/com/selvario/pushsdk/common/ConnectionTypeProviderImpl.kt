/*
 * Reports the active network's transport as a ConnectionType, read fresh from ConnectivityManager
 * each time the property is accessed.
 */
package com.selvario.pushsdk.common

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.selvario.pushsdk.ConnectionType

internal class ConnectionTypeProviderImpl(
    private val connectivityManager: ConnectivityManager
) : ConnectionTypeProvider {
    override val connectionType: ConnectionType get() {
        val networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            // Order matters: Wi-Fi is tested first, so a network with both Wi-Fi and cellular
            // transports reports WIFI, and MOBILE_NO_ROAMING is reached only when neither
            // transport is present but the network is marked not roaming.
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ConnectionType.WIFI
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ConnectionType.MOBILE
                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) -> ConnectionType.MOBILE_NO_ROAMING
                else -> ConnectionType.ALL
            }
        }
        // When no capabilities are returned, the result is ALL, the same as the unmatched case
        // above.
        return ConnectionType.ALL
    }

}
