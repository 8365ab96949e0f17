/*
 * Shared helpers for image loading: an empty OkHttp header set, bitmap config constants, quiet
 * closing, MIME lookup from a URL's extension, a per-ImageView u_2 kept in the view's tag, an
 * asset-URI check and a dimension fallback chosen by scale. Apart from that view tag, the helpers
 * hold no state.
 */
package app.image2

import app.sorting.t_2
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.ImageView
import com.fennovex.officialmotogp.R
import java.io.Closeable
import okhttp3.Headers
import app.util7.a_2
import yb.u_2
import zb.g_2

object ImageUtils {
    val emptyHeaders: Headers = Headers.Builder().build()

    val hardwareConfig: Bitmap.Config = Bitmap.Config.HARDWARE

    val allowedConfigs: Array<out Bitmap.Config> =
        arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    fun closeQuietly(closeable: Closeable) {
        // Runtime exceptions still propagate; only checked exceptions from close are swallowed.
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (ignored: Exception) {
        }
    }

    fun getMimeType(webkit: MimeTypeMap, url: String?): String? {
        if (url == null || url.isBlank()) return null

        // Remove the fragment identifier from urls if necessary.
        var filename = url.substringBefore('#')

        // Remove the query string from urls if necessary.
        filename = filename.substringBefore('?')

        // Find the mime type from the MimeTypeMap.
        val extension = filename.substringAfterLast('/')
            .substringAfterLast('.', "")
        return webkit.getMimeTypeFromExtension(extension)
    }

    fun requestManager(view: ImageView): u_2 {
        val oldAttachObserver = view.getTag(R.id.coil_request_manager) as? u_2
        if (oldAttachObserver != null) return oldAttachObserver

        // The tag is read again under the view's monitor, so two threads that both miss on the
        // fast path cannot each attach and store a separate u_2.
        synchronized(view) {
            return (view.getTag(R.id.coil_request_manager) as? u_2)
                ?: u_2(view)
                    .also { newAttachObserver ->
                        view.addOnAttachStateChangeListener(newAttachObserver)
                        view.setTag(R.id.coil_request_manager, newAttachObserver)
                    }
        }
    }

    fun isAndroidAssetUri(data: Uri): Boolean {
        return data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset"
    }

    fun getMaxDimension(size: a_2, scale: g_2): Int {
        if (size is zb.a_2) {
            return size.i
        }
        // Sizes other than zb.a_2 fall back by scale: ordinal 0 gives Int.MIN_VALUE, 1 gives
        // Int.MAX_VALUE, and any other ordinal throws.
        return when (scale.ordinal) {
            0 -> Int.MIN_VALUE
            1 -> Int.MAX_VALUE
            else -> throw t_2(11)
        }
    }
}
