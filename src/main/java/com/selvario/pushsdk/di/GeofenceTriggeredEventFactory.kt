/*
 * Creates a GeofenceTriggeredEvent from the Android context, a fixed 6, one dependency resolved
 * from the Koin scope, and one value the caller must pass as a definition parameter.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.GeofenceTriggeredEvent
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GeofenceTriggeredEventFactory : (Scope, ParametersHolder) -> GeofenceTriggeredEvent {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder) =
        GeofenceTriggeredEvent(scope.androidContext(), 6, scope.get(), parametersHolder.get())
}
