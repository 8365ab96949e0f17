/*
 * Creates a SendSessionEventWorker from the Android context, a fixed 6, and one value taken from
 * the definition parameters, which the caller must provide or resolution fails.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.SendSessionEventWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SendSessionEventWorkerFactory : (Scope, ParametersHolder) -> SendSessionEventWorker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SendSessionEventWorker(scope.androidContext(), 6, parametersHolder.get())
}
