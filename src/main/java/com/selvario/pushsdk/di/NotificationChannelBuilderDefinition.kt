/*
 * Gives Koin a NotificationCompat.Builder bound to the Android context and the "PushSDKChannel"
 * channel ID.
 */
package com.selvario.pushsdk.di

import androidx.core.app.NotificationCompat
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val NotificationChannelBuilderDefinition: Definition<NotificationCompat.Builder>
    get() = {
        NotificationCompat.Builder(androidContext(), "PushSDKChannel")
    }
