/*
 * Supplies Koin with the InputMethodManager system service from the registered Android context;
 * resolution fails if Koin was started without an Android context.
 */
package com.selvario.pushsdk.di

import android.content.Context
import android.view.inputmethod.InputMethodManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object InputMethodManagerFactory : (Scope, ParametersHolder) -> InputMethodManager {
    override fun invoke(scope: Scope, it: ParametersHolder): InputMethodManager {
        return scope.androidContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }
}
