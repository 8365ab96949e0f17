/*
 * Assembles PushNotificationBuilderImpl from eight scoped dependencies. Only pushTheme comes from
 * the resolution parameters, looked up by type through it.get(), so callers must pass a theme with
 * parametersOf or resolution fails.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushNotificationBuilder
import com.selvario.pushsdk.business.PushNotificationBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PushNotificationBuilderDefinition: Scope.(ParametersHolder) -> PushNotificationBuilder = {

    PushNotificationBuilderImpl(
        context = get(),
        pushTheme = it.get(),
        pushDataStore = get(),
        builder = get(),
        audioManager = get(),
        bitmapService = get(),
        remoteViewFactory = get(),
        pendingIntentProvider = get(),
        notificationIdGenerator = get()
    )
}
