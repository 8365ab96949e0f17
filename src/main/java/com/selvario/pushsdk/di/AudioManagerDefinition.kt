/*
 * Builds the AudioManager binding for Koin by wiring AudioMangerImpl to an audio manager and a
 * push data store, both resolved from the same scope.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.business.AudioManager
import com.selvario.pushsdk.business.AudioMangerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val AudioManagerDefinition: Scope.(ParametersHolder) -> AudioManager = {

    AudioMangerImpl(
        audioManager = get(),
        pushDataStore = get()
    )
}
