package com.selvario.pushsdk.business

import com.selvario.pushsdk.common.FileUtilsService
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Handles downloading of the video file for notifications. Video is downloaded into a file named by
 * [FileUtilsService.getFileName] in the given directory.
 */
internal class NotificationVideoServiceImpl(private val fileUtilsService: FileUtilsService) : NotificationVideoService {

    /**
     * Runs blocking network and file I/O on the caller's dispatcher despite suspend. An existing
     * file with that name is overwritten, and use closes both streams even on failure.
     */
    override suspend fun downloadFile(url: String, filesDir: File) {
        // this is blocking
        URL(url).openStream()
            .use { input ->
                FileOutputStream(File(filesDir, fileUtilsService.getFileName(url)))
                    .use { output ->
                        input.copyTo(output)
                    }
            }

    }
}
