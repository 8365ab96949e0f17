/*
 * Creates an UnsubscribeTagWorker from the Android context, a fixed 5, and one value taken from
 * the definition parameters, which the caller must supply or resolution fails.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.UnsubscribeTagWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UnsubscribeTagWorkerFactory : (Scope, ParametersHolder) -> UnsubscribeTagWorker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        UnsubscribeTagWorker(scope.androidContext(), 5, parametersHolder.get())
}
