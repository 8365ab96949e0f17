/*
 * Provides PermissionManagerImpl as the PermissionManager binding, constructed with the context
 * resolved from the Koin scope.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.common.PermissionManager
import com.selvario.pushsdk.common.PermissionManagerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PermissionManagerDefinition: Scope.(ParametersHolder) -> PermissionManager = {
    PermissionManagerImpl(context = get())
}
