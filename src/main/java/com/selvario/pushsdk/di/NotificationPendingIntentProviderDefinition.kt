/*
 * Builds NotificationPendingIntentProviderImpl from the scoped Gson and push data store. Its
 * intent flags come from getNotificationPendingIntentFlags(), which is called each time this
 * definition runs instead of being resolved through Koin.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationPendingIntentProvider
import com.selvario.pushsdk.business.NotificationPendingIntentProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NotificationPendingIntentProviderDefinition: Scope.(ParametersHolder) -> NotificationPendingIntentProvider = {

    NotificationPendingIntentProviderImpl(
        gson = get(),
        intentFlags = getNotificationPendingIntentFlags(),
        pushDataStore = get()
    )
}
