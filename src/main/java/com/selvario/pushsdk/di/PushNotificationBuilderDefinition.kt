package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushNotificationBuilder
import com.selvario.pushsdk.business.PushNotificationBuilderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The theme comes from the caller's parameters, not the container, so resolving this without
 * passing a theme fails.
 */
internal val PushNotificationBuilderDefinition: Scope.(ParametersHolder) -> PushNotificationBuilder = {

    PushNotificationBuilderImpl(
        context = get(),
        pushSdkTheme = it.get(),
        dataStore = get(),
        notificationBuilder = get(),
        audioManager = get(),
        bitmapService = get(),
        notificationRemoteViewFactory = get(),
        intentProvider = get(),
        notificationIdGenerator = get()
    )
}
