/*
 * Creates directories, checks files exist, derives file names from URLs.
 */
package com.selvario.pushsdk.common

import java.io.File

internal interface FileUtilsService {
    fun createDirectory(file: File)
    fun isFilePresent(file: File): Boolean
    fun getFileName(url: String): String
}
