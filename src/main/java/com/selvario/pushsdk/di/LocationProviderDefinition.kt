/*
 * Builds a LocationProviderImpl for Koin from the fused location client, the push data store and
 * the Android context.
 */
package com.selvario.pushsdk.di

import android.telephony.TelephonyManager
import com.selvario.pushsdk.business.LocationProvider
import com.selvario.pushsdk.business.LocationProviderImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val LocationProviderDefinition: Definition<LocationProvider>
    get() = {
        LocationProviderImpl(
            focusedLocationProviderClient = get(),
            pushDataStore = get(),
            countryCode = get<TelephonyManager>().networkCountryIso,
            context = androidContext()
        )
    }
