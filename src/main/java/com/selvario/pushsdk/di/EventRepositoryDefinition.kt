/*
 * Wires EventRepositoryImpl to the Gson instance and the push scheduler registered in the same
 * Koin scope, and returns it as EventRepository.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.EventRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val EventRepositoryDefinition: Scope.(ParametersHolder) -> EventRepository = {
    EventRepositoryImpl(
        gson = get(),
        pushScheduler = get()
    )
}
