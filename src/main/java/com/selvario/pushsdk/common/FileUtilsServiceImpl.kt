/*
 * Small file helpers that create a directory tree when it is absent, check for a file's existence
 * and derive a lowercase file name from a URL.
 */
package com.selvario.pushsdk.common

import android.webkit.URLUtil
import java.io.File
import java.util.Locale

internal class FileUtilsServiceImpl : FileUtilsService {
    override fun createDirectory(file: File) {
        if (!file.exists()) {
            //Create new folder
            file.mkdirs()
        }
    }

    override fun isFilePresent(file: File): Boolean {
        return file.exists()
    }

    override fun getFileName(url: String): String {
        // No content disposition or MIME type is passed, so the name comes from the URL alone;
        // Locale.ROOT keeps lowercasing the same on every device locale.
        return URLUtil.guessFileName(url, null, null).lowercase(Locale.ROOT)
    }

}
