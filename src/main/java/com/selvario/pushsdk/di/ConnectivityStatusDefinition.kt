/*
 * Supplies Koin with a ConnectivityStatusImpl, resolving its ConnectivityManager from the
 * container each time the definition runs.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.ConnectivityStatus
import com.selvario.pushsdk.business.ConnectivityStatusImpl
import org.koin.core.definition.Definition

internal val ConnectivityStatusDefinition: Definition<ConnectivityStatus>
    get() = {
        ConnectivityStatusImpl(connectivityManager = get())
    }
