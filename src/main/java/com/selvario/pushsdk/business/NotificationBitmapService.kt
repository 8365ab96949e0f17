/*
 * Declares suspend bitmap operations: converting a drawable, loading bitmaps from URLs, loading a
 * large icon from a resource id, loading bundled images, and clearing cached images.
 */
package com.selvario.pushsdk.business

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

interface NotificationBitmapService {

    suspend fun drawableToBitmap(drawable: Drawable): Bitmap

    suspend fun getBitmaps(downloadUrls: List<String>?): List<Bitmap>

    suspend fun clearAllCachedImages()

    suspend fun getLargeNotificationIcon(largeIconRes: Int): Bitmap?

    suspend fun getLocalImages(): List<Bitmap>
}
