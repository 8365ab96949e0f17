/*
 * Builds a NotificationPendingResultHandlerImpl for Koin from five dependencies resolved from the
 * container.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationPendingResultHandler
import com.selvario.pushsdk.business.NotificationPendingResultHandlerImpl
import org.koin.core.definition.Definition

/**
 * Each get() resolves by the type of its constructor parameter, so all five types must be
 * registered.
 */
internal val NotificationPendingResultHandlerDefinition: Definition<NotificationPendingResultHandler>
    get() = {
        NotificationPendingResultHandlerImpl(
            pushRepository = get(),
            pushNotificationManager = get(),
            browserService = get(),
            pushDataStore = get(),
            audioManager = get(),
        )
    }
