/*
 * Registers a NotificationChannelProviderImpl with Koin; its constructor takes no dependencies to
 * resolve.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationChannelProvider
import com.selvario.pushsdk.business.NotificationChannelProviderImpl
import org.koin.core.definition.Definition

internal val NotificationChannelProviderDefinition: Definition<NotificationChannelProvider>
    get() = {
        NotificationChannelProviderImpl()
    }
