/*
 * Creates a PushMessageWorker from the Android context, one scope-resolved dependency, a fixed 6,
 * and one value the caller must supply as a definition parameter.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushMessageWorker
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushMessageWorkerFactory : (Scope, ParametersHolder) -> PushMessageWorker {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        PushMessageWorker(scope.androidContext(), scope.get(), 6, parametersHolder.get())
}
