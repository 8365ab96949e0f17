/*
 * Builds GeofenceManagerImpl from a scoped context, geofencing client and notification DAO. The
 * active-geofence limit is read from it[0], so callers must pass it as the first parametersOf
 * argument when resolving.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.GeofenceManager
import com.selvario.pushsdk.business.GeofenceManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val GeofenceManagerDefinition: Scope.(ParametersHolder) -> GeofenceManager = {
    GeofenceManagerImpl(
        context = get(),
        geofencingClient = get(),
        notificationDao = get(),
        maximumActiveGeoFenceLimit = it[0]
    )
}
