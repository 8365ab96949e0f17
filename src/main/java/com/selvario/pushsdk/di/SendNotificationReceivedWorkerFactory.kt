/*
 * Builds a SendNotificationReceivedWorker for Koin from the registered Android context and the
 * worker parameters the caller must pass when resolving it.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.SendNotificationReceivedWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendNotificationReceivedWorkerFactory: (Scope, ParametersHolder) -> SendNotificationReceivedWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SendNotificationReceivedWorker {
        // The unnamed 6 follows the named context, so it has to stay in its declared position.
        return SendNotificationReceivedWorker(
            context = scope.androidContext(),
            6,
            params = parameters.get()
        )
    }
}
