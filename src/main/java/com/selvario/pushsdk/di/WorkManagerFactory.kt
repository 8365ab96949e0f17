/*
 * Returns WorkManager.getInstance for the Koin-held Application, which yields the process-wide
 * WorkManager, so repeated resolutions share one instance.
 */
package com.selvario.pushsdk.di

import androidx.work.WorkManager
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WorkManagerFactory : (Scope, ParametersHolder) -> WorkManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WorkManager =
        WorkManager.getInstance(scope.androidApplication())
}
