/*
 * Provides PushMessageRepository as a PushMessageRepositoryImpl built from four dependencies, each
 * looked up in the Koin scope by the matching constructor parameter's type; creation fails if any
 * is unregistered.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushMessageRepository
import com.selvario.pushsdk.business.PushMessageRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushMessageRepositoryFactory : (Scope, ParametersHolder) -> PushMessageRepository {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PushMessageRepository =
        PushMessageRepositoryImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
}
