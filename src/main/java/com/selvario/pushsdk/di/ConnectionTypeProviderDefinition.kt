/*
 * Supplies Koin with a ConnectionTypeProviderImpl wired to a ConnectivityManager that the
 * container must already provide.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.common.ConnectionTypeProvider
import com.selvario.pushsdk.common.ConnectionTypeProviderImpl
import org.koin.core.definition.Definition

internal val ConnectionTypeProviderDefinition: Definition<ConnectionTypeProvider>
    get() = {
        ConnectionTypeProviderImpl(connectivityManager = get())
    }
