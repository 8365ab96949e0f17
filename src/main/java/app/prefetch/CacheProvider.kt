/*
 * Builds one of several storage objects for the image loader or session data, chosen by the
 * integer kind given at construction; each invoke call builds a new object, so callers keep the
 * result.
 */
package app.prefetch

import android.content.Context
import androidx.datastore.dataStoreFile
import coil.disk.DiskCache
import coil.memory.MemoryCache
import java.io.File

/**
 * Supplies an image cache, a cache directory or a data store file depending on [kind].
 */
class CacheProvider(val context: Context, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val builder = MemoryCache.Builder(context).apply {
                    // Caps the memory cache at 20 percent of the memory budget the library
                    // computes for the app.
                    maxSizePercent(0.20)
                }
                return builder.build()
            }

            1 -> {
                val builder = DiskCache.Builder().apply {
                    directory(context.cacheDir.resolve("image_cache"))
                    maxSizePercent(0.04)
                }
                return builder.build()
            }

            2 -> {
                val cacheDir: File? = context.cacheDir
                // Throws IllegalStateException with this message if the context has no cache
                // directory; mkdirs then creates the directory if it is absent.
                checkNotNull(cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                return cacheDir
            }

            3 -> {
                val cacheDir: File? = context.cacheDir
                checkNotNull(cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                return cacheDir
            }

            4 -> {
                return context.dataStoreFile("aqs/sessionConfigsDataStore.data")
            }

            else -> {
                return context.dataStoreFile("aqs/sessionDataStore.data")
            }
        }
    }
}
