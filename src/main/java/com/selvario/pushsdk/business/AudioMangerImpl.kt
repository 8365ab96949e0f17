/*
 * Wraps the platform AudioManager for the notification stream and falls back to the volume saved
 * in PushDataStore when reading fails.
 */
package com.selvario.pushsdk.business

import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore

internal class AudioMangerImpl(
    private val audioManager: android.media.AudioManager, private val pushDataStore: PushDataStore
) : AudioManager {
    override suspend fun getVolume(): Int {
        return try {
            audioManager.getStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION)
        } catch (e: Exception) {
            // If the platform read throws, the last stored volume is returned instead.
            pushDataStore.getNotificationVolume()
        }
    }

    override fun isSilentMode(): Boolean {
        // Only RINGER_MODE_SILENT counts; vibrate mode is not treated as silent.
        val modesOfSilence =
            setOf(android.media.AudioManager.RINGER_MODE_SILENT)
        return modesOfSilence.contains(audioManager.ringerMode)
    }

    override fun setNotificationVolume(volume: Int) {
        try {
            // Flags 0 changes the volume without showing any UI; a failure is logged, not thrown.
            audioManager.setStreamVolume(android.media.AudioManager.STREAM_NOTIFICATION, volume, 0)
        } catch (e: Exception) {
            PushLog.e(e)
        }
    }
}
