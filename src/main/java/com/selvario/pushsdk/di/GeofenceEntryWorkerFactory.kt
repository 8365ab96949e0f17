/*
 * Builds a GeofenceEntryWorker for Koin from the registered Android context and a Gson resolved in
 * the same scope; the caller must pass the worker parameters when resolving it.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.GeofenceEntryWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GeofenceEntryWorkerFactory: (Scope, ParametersHolder) -> GeofenceEntryWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GeofenceEntryWorker {
        // The unnamed 6 compiles only while it stays in its declared position after the named
        // arguments.
        return GeofenceEntryWorker(
            context = scope.androidContext(),
            gson = scope.get(),
            6,
            workerParams = parameters.get()
        )
    }
}
