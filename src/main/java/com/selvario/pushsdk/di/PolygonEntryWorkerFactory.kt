/*
 * Builds a PolygonEntryWorker for Koin with a fixed geofenceDelay, a Gson from the same scope and
 * the worker parameters supplied by the caller at resolution.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PolygonEntryWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PolygonEntryWorkerFactory: (Scope, ParametersHolder) -> PolygonEntryWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PolygonEntryWorker {
        // The unnamed 6 follows gson, so it must remain in its declared position for the call to
        // compile.
        return PolygonEntryWorker(
            context = scope.androidContext(),
            geofenceDelay = 120000L,
            gson = scope.get(),
            6,
            params = parameters.get()
        )
    }
}
