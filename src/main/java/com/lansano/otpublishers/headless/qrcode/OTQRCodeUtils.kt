package com.lansano.otpublishers.headless.qrcode

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import colors.ColorUtils
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** QR codes of links on the consent SDK's TV screens (a TV has no browser to open them). */
object OTQRCodeUtils {
    private const val SIZE = 240

    /** Shows a QR code of [url] in [imageView], in [foregroundColor] on [backgroundColor]. */
    @JvmStatic
    fun loadQrCode(url: String?, activity: Activity, backgroundColor: String?, foregroundColor: String?, imageView: ImageView) {
        if (url.isNullOrEmpty()) return
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, SIZE, SIZE)
        val dark = ColorUtils.parseColor(Color.BLACK, foregroundColor)
        val light = ColorUtils.parseColor(Color.WHITE, backgroundColor)
        val pixels = IntArray(SIZE * SIZE) { if (matrix[it % SIZE, it / SIZE]) dark else light }
        val bitmap = Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888)
        activity.runOnUiThread { imageView.setImageBitmap(bitmap) }
    }
}
