/*
 * Wires PushNotificationManagerImpl to a scoped manager, notification builder and channel
 * provider, plus the context from androidContext(). Each scoped dependency is resolved with a
 * plain get(), so no resolution parameters are forwarded to them.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushNotificationManager
import com.selvario.pushsdk.business.PushNotificationManagerImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PushNotificationManagerDefinition: Scope.(ParametersHolder) -> PushNotificationManager = {
    PushNotificationManagerImpl(
        manager = get(),
        builder = get(),
        channelProvider = get(),
        context = androidContext()
    )
}
