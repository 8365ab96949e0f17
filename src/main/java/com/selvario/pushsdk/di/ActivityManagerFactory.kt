/*
 * Supplies Koin with the ActivityManager system service, looked up on the Android context
 * registered with Koin; any parameters passed when resolving it are ignored.
 */
package com.selvario.pushsdk.di

import android.app.ActivityManager
import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ActivityManagerFactory : (Scope, ParametersHolder) -> ActivityManager {
    override fun invoke(scope: Scope, it: ParametersHolder): ActivityManager {
        return scope.androidContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    }
}
