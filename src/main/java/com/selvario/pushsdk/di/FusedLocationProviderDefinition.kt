/*
 * Gives Koin a Play services FusedLocationProviderClient built from the Android context, which
 * must be set when Koin starts or androidContext() throws.
 */
package com.selvario.pushsdk.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val FusedLocationProviderDefinition: Definition<FusedLocationProviderClient>
    get() = {
        LocationServices.getFusedLocationProviderClient(androidContext())
    }
