/*
 * Fetches the system ConnectivityManager from the Android context for injection. The cast assumes
 * getSystemService returns that type, and it fails with an exception if the service is
 * unavailable.
 */
package com.selvario.pushsdk.di

import android.content.Context
import android.net.ConnectivityManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ConnectivityManagerDefinition: Scope.(ParametersHolder) -> ConnectivityManager = {
    val context = androidContext()
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
}
