/*
 * Supplies Koin with the WindowManager system service from the registered Android context; the
 * cast throws if the lookup returns null.
 */
package com.selvario.pushsdk.di

import android.content.Context
import android.view.WindowManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object WindowManagerFactory : (Scope, ParametersHolder) -> WindowManager {
    override fun invoke(scope: Scope, it: ParametersHolder): WindowManager {
        return scope.androidContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }
}
