/*
 * Builds a NotificationRemoteViewFactoryImpl for Koin from the Android context plus the theme,
 * data store, file, bitmap and pending-intent services.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationRemoteViewFactory
import com.selvario.pushsdk.business.NotificationRemoteViewFactoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

/**
 * Each get() resolves by the type of its constructor parameter, so a missing registration fails
 * when this definition runs.
 */
internal val NotificationRemoteViewFactoryDefinition: Definition<NotificationRemoteViewFactory>
    get() = {
        NotificationRemoteViewFactoryImpl(
            context = androidContext(),
            pushTheme = get(),
            pushDataStore = get(),
            fileUtilsService = get(),
            notificationBitmapService = get(),
            notificationPendingIntentProvider = get(),
        )
    }
