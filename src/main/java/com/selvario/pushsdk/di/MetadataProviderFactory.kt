/*
 * Builds a MetadataProviderImpl for Koin from five dependencies resolved from the scope by type,
 * plus the connection type read from ConnectionTypeProvider.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.ConnectionType
import com.selvario.pushsdk.business.MetadataProvider
import com.selvario.pushsdk.business.MetadataProviderImpl
import com.selvario.pushsdk.common.ConnectionTypeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MetadataProviderFactory : (Scope, ParametersHolder) -> MetadataProvider {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MetadataProvider {
        // The connection type is resolved before the other dependencies
        val connectionType: ConnectionType = scope.get<ConnectionTypeProvider>().connectionType
        return MetadataProviderImpl(
            scope.get(),
            scope.get(),
            scope.get(),
            connectionType,
            scope.get(),
            scope.get()
        )
    }
}
