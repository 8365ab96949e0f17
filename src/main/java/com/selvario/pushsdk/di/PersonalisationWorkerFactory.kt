/*
 * Builds a PersonalisationWorker for Koin from the registered Android context and caller-supplied
 * worker parameters, taking nothing else from the scope.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PersonalisationWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PersonalisationWorkerFactory: (Scope, ParametersHolder) -> PersonalisationWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PersonalisationWorker {
        // The unnamed 6 must keep its declared position, since it follows a named argument.
        return PersonalisationWorker(
            context = scope.androidContext(),
            6,
            params = parameters.get(),
        )
    }
}
