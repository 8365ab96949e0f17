/*
 * Constructs PushRepositoryImpl, the widest binding here, from the Application context and sixteen
 * scoped dependencies. These cover networking, storage, notifications, geofencing, media, metadata
 * and device information.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.PushRepositoryImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Every dependency is resolved with a plain get() that forwards no parameters. Any of them
 * registered with a parameter-reading definition, such as the geofence limit, must therefore be
 * obtainable without parameters.
 */
internal val PushRepositoryDefinition: Scope.(ParametersHolder) -> PushRepository = {
    PushRepositoryImpl(
        context = androidApplication(),
        networkService = get(),
        notificationDao = get(),
        eventHandler = get(),
        pushMessageHandler = get(),
        notificationVideoService = get(),
        geofenceManager = get(),
        metaDataProvider = get(),
        bitmapService = get(),
        fileUtilsService = get(),
        deviceInfoProvider = get(),
        pushDataStore = get(),
        gson = get(),
        activityManager = get(),
        notificationManager = get(),
        pushNotificationManager = get(),
        notificationIdGenerator = get()
    )
}
