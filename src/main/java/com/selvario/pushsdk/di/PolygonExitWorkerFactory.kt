/*
 * Builds a PolygonExitWorker for Koin with a fixed geofenceDelay, a Gson resolved in the same
 * scope and the worker parameters the caller passes when resolving it.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PolygonExitWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PolygonExitWorkerFactory: (Scope, ParametersHolder) -> PolygonExitWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PolygonExitWorker {
        // Moving the named arguments before the unnamed 6 out of declared order would stop this
        // call compiling.
        return PolygonExitWorker(
            context = scope.androidContext(),
            geofenceDelay = 120000L,
            gson = scope.get(),
            6,
            params = parameters.get()
        )
    }
}
