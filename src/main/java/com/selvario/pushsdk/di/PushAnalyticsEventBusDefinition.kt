/*
 * Supplies PushAnalyticsEventBus as a new PushAnalyticsEventBusImpl, which takes no constructor
 * dependencies and is created whenever Koin runs this definition.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.PushAnalyticsEventBusImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val PushAnalyticsEventBusDefinition: Scope.(ParametersHolder) -> PushAnalyticsEventBus = {
    PushAnalyticsEventBusImpl()
}
