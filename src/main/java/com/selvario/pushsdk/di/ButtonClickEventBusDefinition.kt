/*
 * Creates a new ButtonClickEventBusImpl, which takes no dependencies, each time Koin runs this
 * definition to resolve ButtonClickEventBus.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.ButtonClickEventBus
import com.selvario.pushsdk.business.ButtonClickEventBusImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val ButtonClickEventBusDefinition: Scope.(ParametersHolder) -> ButtonClickEventBus = {
    ButtonClickEventBusImpl()
}
