/*
 * Fetches the system TelephonyManager from the Android context for Koin; the cast to a non-null
 * TelephonyManager throws if the service lookup returns null or another type.
 */
package com.selvario.pushsdk.di

import android.content.Context
import android.telephony.TelephonyManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TelephonyManagerFactory : (Scope, ParametersHolder) -> TelephonyManager {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TelephonyManager =
        scope.androidContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
}
