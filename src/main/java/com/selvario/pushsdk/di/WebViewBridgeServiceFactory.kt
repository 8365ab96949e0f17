/*
 * Binds WebViewBridgeService to a WebViewBridgeServiceImpl whose eventRepository comes from the
 * Koin scope; the named argument keeps the lookup tied to that constructor parameter.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.WebViewBridgeService
import com.selvario.pushsdk.business.WebViewBridgeServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WebViewBridgeServiceFactory : (Scope, ParametersHolder) -> WebViewBridgeService {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WebViewBridgeService =
        WebViewBridgeServiceImpl(eventRepository = scope.get())
}
