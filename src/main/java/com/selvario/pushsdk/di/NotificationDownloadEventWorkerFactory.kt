/*
 * Builds a NotificationDownloadEventWorker for Koin from the registered Android context and the
 * worker parameters the caller must pass when resolving it.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationDownloadEventWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationDownloadEventWorkerFactory: (Scope, ParametersHolder) -> NotificationDownloadEventWorker {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NotificationDownloadEventWorker {
        // The unnamed 6 is accepted only because it sits in its declared position after the named
        // context.
        return NotificationDownloadEventWorker(
            context = scope.androidContext(),
            6,
            workerParams = parameters.get()
        )
    }
}
