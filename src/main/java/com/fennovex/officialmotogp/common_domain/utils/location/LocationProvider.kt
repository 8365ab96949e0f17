package com.fennovex.officialmotogp.common_domain.utils.location

import android.location.Location

/** The device's location (the graph's locationDependencies: app.location.LocationDependencies). */
interface LocationProvider {
    /** Whether the device's location services are on. */
    fun isEnabled(): Boolean

    /** Whether the app holds both the fine and the coarse location permission. */
    fun hasPermission(): Boolean

    /** The last known fix, else the next one; null without permission, service or fix. */
    suspend fun currentLocation(): Location?
}
