/*
 * Turns remote URLs, bundled drawables and a resource id into bitmaps, using a Coil ImageLoader
 * for URLs and Android resources otherwise, and can clear the loader's caches. Non-bitmap
 * drawables are drawn onto a new canvas at their intrinsic size.
 */
package com.selvario.pushsdk.business

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.createBitmap
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.selvario.pushsdk.R

internal class NotificationBitmapServiceImpl(
    private val context: Context,
    private val imageLoader: ImageLoader,
) : NotificationBitmapService {

    /**
     * Either cache may be absent on the loader; a missing one is skipped.
     */
    override suspend fun clearAllCachedImages() {
        imageLoader.diskCache?.clear()
        imageLoader.memoryCache?.clear()
    }

    override suspend fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            drawable.bitmap?.let { return it }
        }

        // Unsized drawables, such as a ColorDrawable reporting -1, get a 1 by 1 bitmap rather than
        // an invalid size.
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1

        val bitmap = createBitmap(width, height)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override suspend fun getBitmaps(downloadUrls: List<String>?): List<Bitmap> {

        val bitmaps: MutableList<Bitmap> = ArrayList()

        if (downloadUrls == null) {
            return bitmaps
        }

        // URLs load one at a time in list order, so output order matches input order; a null list
        // yields an empty list.
        for (downloadUrl in downloadUrls) {
            val request = ImageRequest.Builder(context)
                .allowHardware(false)
                .data(downloadUrl)
                .allowRgb565(true)
                .build()

            // Each request must succeed with a BitmapDrawable; any other result makes a cast
            // throw, and bitmaps already loaded are lost with the call.
            val success = imageLoader.execute(request) as SuccessResult
            val extractedBitmap = (success.drawable as BitmapDrawable).bitmap
            bitmaps.add(extractedBitmap)
        }

        return bitmaps
    }

    /**
     * Unlike drawableToBitmap, this always draws into a new bitmap, even for a BitmapDrawable.
     */
    override suspend fun getLargeNotificationIcon(largeIconRes: Int): Bitmap? {
        val drawable =
            ContextCompat.getDrawable(context, largeIconRes) ?: return null

        val bitmap = createBitmap(
            width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1,
            height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1,
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    override suspend fun getLocalImages(): List<Bitmap> {
        val bitmaps = mutableListOf<Bitmap>()

        val imageRes = listOf(
            R.drawable.amp_image_one,
            R.drawable.amp_image_two,
            R.drawable.amp_image_three,
            R.drawable.amp_image_four,
            R.drawable.amp_image_five
        )

        // Resources with no drawable are skipped, so up to five bitmaps come back in listed order.
        for (res in imageRes) {
            val drawable = ContextCompat.getDrawable(context, res)
            val bitmap = drawable?.let { drawableToBitmap(it) }
            if (bitmap != null) {
                bitmaps.add(bitmap)
            }
        }

        return bitmaps
    }
}
