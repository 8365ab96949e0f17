/*
 * Gets the system NotificationManager from the Android context for Koin; the cast throws if the
 * service is not that type.
 */
package com.selvario.pushsdk.di

import android.app.NotificationManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val NotificationManagerDefinition: Definition<NotificationManager>
    get() = {
        androidContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
