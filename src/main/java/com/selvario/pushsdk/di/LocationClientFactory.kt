/*
 * Supplies Koin with a FusedLocationProviderClient from the Google Play services location API,
 * bound to the registered Android context; parameters passed at resolution are unused.
 */
package com.selvario.pushsdk.di

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocationClientFactory : (Scope, ParametersHolder) -> FusedLocationProviderClient {
    override fun invoke(scope: Scope, it: ParametersHolder): FusedLocationProviderClient {
        return LocationServices.getFusedLocationProviderClient(scope.androidContext())
    }
}
