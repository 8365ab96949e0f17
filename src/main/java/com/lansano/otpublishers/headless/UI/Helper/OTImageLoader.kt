package com.lansano.otpublishers.headless.UI.Helper

import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import okhttp3.OkHttpClient
import okhttp3.Request

/** Loads a consent screen's remote image (a logo) into its view, the placeholder shown meanwhile. */
object OTImageLoader {
    private val client = OkHttpClient()

    /**
     * Shows [placeholder] in [imageView], then the image at [proxyUrl] (else at [url]) once it is
     * fetched; [tag] names the screen in the log. A failed fetch leaves the placeholder.
     */
    @JvmStatic
    fun loadImage(placeholder: Int, imageView: ImageView, proxyUrl: String?, url: String?, tag: String) {
        imageView.setImageResource(placeholder)
        val address = proxyUrl?.takeIf { it.isNotEmpty() } ?: url?.takeIf { it.isNotEmpty() } ?: return
        val request = runCatching { Request.Builder().url(address).build() }.getOrNull() ?: return
        Thread {
            val bitmap = runCatching {
                client.newCall(request).execute().use { r -> r.body?.bytes()?.takeIf { r.isSuccessful } }
                    ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }.onFailure { OTLogger.log(6, tag, "logo not loaded: ${it.message}") }.getOrNull()
            if (bitmap != null) Handler(Looper.getMainLooper()).post { imageView.setImageBitmap(bitmap) }
        }.start()
    }
}
