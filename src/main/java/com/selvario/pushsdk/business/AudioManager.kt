package com.selvario.pushsdk.business

/**
 * Reads and sets the notification stream volume and reads the ringer state.
 */
interface AudioManager {

    /**
     * Returns the current notification volume.
     */
    suspend fun getVolume(): Int

    /**
     * Full silent mode.
     */
    fun isSilentMode(): Boolean

    /**
     * Set the notification volume.
     */
    fun setNotificationVolume(volume: Int)
}
