/*
 * Turns one input value into the form a later fetch step uses, picking the branch from the integer
 * code fixed when the mapper is built. map casts data to the type that code expects without
 * checking, so a mismatched input throws ClassCastException. A null result means the input was
 * rejected. The resource branches read options.context to check ids and resolve package resources.
 */
package app.mapper

import android.content.res.Resources
import android.net.Uri
import app.collections.CollectionUtils
import app.image2.ImageUtils
import app.request.FetchOptions
import app.text.StringExtensions
import app.common.Helpers
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/**
 * Maps data according to [type]: 0 byte array, 1 file URI, 2 HTTP URL,
 * 3 resource id, 4 android.resource URI, anything else a string.
 */
internal class DataMapper(
    @JvmField val type: Int,
) {
    fun map(
        data: Any,
        options: FetchOptions,
    ): Any? {
        when (type) {
            // The buffer wraps the array without copying, so later writes to the array show
            // through it.
            0 -> return ByteBuffer.wrap(data as ByteArray)
            1 -> {
                val uri = data as Uri
                // Excluded URIs, and URIs whose scheme is neither absent nor "file", fall through
                // to null.
                if (!ImageUtils.isExcludedFileUri(uri)) {
                    val scheme = uri.scheme
                    if (scheme == null || scheme == "file") {
                        val path = uri.path
                        // Requires an absolute path with at least one segment: "/sdcard/a.jpg"
                        // passes, while "/" has no segments and yields null.
                        if (StringExtensions.startsWith(path ?: "", '/') &&
                            CollectionUtils.firstOrNull(uri.pathSegments) != null
                        ) {
                            if (uri.scheme != "file") {
                                return File(uri.toString())
                            }
                            val filePath = uri.path
                            if (filePath != null) {
                                return File(filePath)
                            }
                        }
                    }
                }
                return null
            }
            2 -> return (data as HttpUrl).toString()
            3 -> {
                val resId = (data as Number).toInt()
                val context = options.context
                try {
                    // An id whose name lookup returns null or throws is treated as unknown and
                    // yields null instead of a URI.
                    if (context.resources.getResourceEntryName(resId) == null) {
                        return null
                    }
                } catch (e: Resources.NotFoundException) {
                    return null
                }
                return Uri.parse("android.resource://" + context.packageName + "/" + resId)
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme == "android.resource") {
                    val authority = uri.authority
                    if (authority != null && !StringExtensions.isBlank(authority) && uri.pathSegments.size == 2) {
                        val packageName = uri.authority ?: ""
                        // A missing package makes this call throw, and that exception is not
                        // caught here.
                        val resources = options.context.packageManager.getResourcesForApplication(packageName)
                        val pathSegments = uri.pathSegments
                        val defType = pathSegments[0]
                        val identifier = resources.getIdentifier(pathSegments[1], defType, packageName)
                        // getIdentifier returns 0 for an unknown type or name, which is raised as
                        // an error rather than returned as null.
                        if (identifier == 0) {
                            val message = Helpers.withPrefix(uri, "Invalid android.resource URI: ")
                            throw IllegalStateException(message)
                        }
                        return Uri.parse("android.resource://" + packageName + "/" + identifier)
                    }
                }
                return null
            }
            else -> return Uri.parse(data as String)
        }
    }
}
