/*
 * Creates NotificationBitmapServiceImpl with the Application context rather than a plain context,
 * plus an injected image loader. androidApplication() requires Koin to have been started with an
 * Application.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.NotificationBitmapService
import com.selvario.pushsdk.business.NotificationBitmapServiceImpl
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val NotificationBitmapServiceDefinition: Scope.(ParametersHolder) -> NotificationBitmapService = {

    NotificationBitmapServiceImpl(
        context = androidApplication(),
        imageLoader = get()
    )
}
