/*
 * Creates a SubscribeTagWorker from the Android context, a fixed 5, and one value taken from the
 * definition parameters, which the caller must supply.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.SubscribeTagWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SubscribeTagWorkerFactory : (Scope, ParametersHolder) -> SubscribeTagWorker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        SubscribeTagWorker(scope.androidContext(), 5, parametersHolder.get())
}
