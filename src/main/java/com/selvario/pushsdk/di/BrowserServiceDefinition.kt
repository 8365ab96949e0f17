/*
 * Supplies the BrowserService binding by constructing BrowserServiceImpl with the Android context,
 * so Koin must have been started with androidContext() or resolution fails.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.BrowserService
import com.selvario.pushsdk.business.BrowserServiceImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val BrowserServiceDefinition: Scope.(ParametersHolder) -> BrowserService = {

    BrowserServiceImpl(
        context = androidContext()
    )
}
