/*
 * Builds a DeviceInfoProviderImpl for Koin around a WindowManager that must be registered in the
 * same container.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.DeviceInfoProvider
import com.selvario.pushsdk.business.DeviceInfoProviderImpl
import org.koin.core.definition.Definition

internal val DeviceInfoProviderDefinition: Definition<DeviceInfoProvider>
    get() = {
        DeviceInfoProviderImpl(windowManager = get())
    }
