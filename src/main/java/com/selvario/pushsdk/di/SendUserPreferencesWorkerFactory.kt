/*
 * Creates a SendUserPreferencesWorker from the Android context, a fixed 6, one dependency resolved
 * from the Koin scope, and one value the caller passes as a definition parameter.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.SendUserPreferencesWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendUserPreferencesWorkerFactory : (Scope, ParametersHolder) -> SendUserPreferencesWorker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SendUserPreferencesWorker(scope.androidContext(), 6, scope.get(), parametersHolder.get())
}
