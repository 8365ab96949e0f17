/*
 * Builds WorkManager constraints that require a connected network before work runs; each call
 * returns a new Constraints object and ignores the Koin scope and parameters.
 */
package com.selvario.pushsdk.di

import androidx.work.Constraints
import androidx.work.NetworkType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ConstraintsFactory : (Scope, ParametersHolder) -> Constraints {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Constraints =
        Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
}
