/*
 * Answers whether the device can reach the internet by reading the active network's capabilities
 * from the system ConnectivityManager.
 */
package com.selvario.pushsdk.business

import android.net.ConnectivityManager
import android.net.NetworkCapabilities

interface ConnectivityStatus {
    fun isNetworkAvailable(): Boolean
}

/**
 * Available when the active network can reach the internet.
 */
internal class ConnectivityStatusImpl(private val connectivityManager: ConnectivityManager) : ConnectivityStatus {
    override fun isNetworkAvailable(): Boolean {
        // No active network, or no capabilities for it, counts as unavailable.
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
