package com.selvario.pushsdk.business

import java.io.File
import java.io.IOException

/**
 * Handles downloading of the video file for notifications.
 */
internal interface NotificationVideoService {

    /**
     * Download the video from the given [url] and place in the [downloadDir].
     */
    @Throws(IOException::class)
    suspend fun downloadFile(url: String, downloadDir: File)
}
