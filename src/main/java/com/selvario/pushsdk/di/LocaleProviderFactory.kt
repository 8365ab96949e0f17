/*
 * Supplies the LocaleProvider binding as a LocaleProviderImpl whose single dependency comes from
 * the Koin scope by type; any definition parameters are ignored.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.common.LocaleProvider
import com.selvario.pushsdk.common.LocaleProviderImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocaleProviderFactory : (Scope, ParametersHolder) -> LocaleProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocaleProvider =
        LocaleProviderImpl(scope.get())
}
