/*
 * Builds a GeofenceExitWorker for Koin with a fixed geofenceDelay, a Gson resolved in the same
 * scope and the worker parameters the caller passes at resolution.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.GeofenceExitWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GeofenceExitWorkerFactory: (Scope, ParametersHolder) -> GeofenceExitWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeofenceExitWorker {
        // Kotlin accepts the unnamed 6 after named arguments only while it sits in its declared
        // position, so reordering the named arguments before it breaks compilation.
        return GeofenceExitWorker(
            context = scope.androidContext(),
            geofenceDelay = 120000L,
            6,
            gson = scope.get(),
            params = parameters.get()
        )
    }
}
