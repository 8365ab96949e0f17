/*
 * Provides the FileUtilsService binding as a new FileUtilsServiceImpl that takes no dependencies
 * and is created whenever Koin runs this definition.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.common.FileUtilsService
import com.selvario.pushsdk.common.FileUtilsServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val FileUtilsServiceDefinition: Scope.(ParametersHolder) -> FileUtilsService = {
    FileUtilsServiceImpl()
}
