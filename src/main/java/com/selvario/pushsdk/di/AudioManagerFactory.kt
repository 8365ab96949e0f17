/*
 * Supplies Koin with the AudioManager system service from the registered Android context; the cast
 * throws rather than returning null if the lookup yields nothing.
 */
package com.selvario.pushsdk.di

import android.content.Context
import android.media.AudioManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AudioManagerFactory : (Scope, ParametersHolder) -> AudioManager {
    override fun invoke(scope: Scope, it: ParametersHolder): AudioManager {
        return scope.androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
