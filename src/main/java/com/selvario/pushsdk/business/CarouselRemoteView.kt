/*
 * Builds notification RemoteViews from the given layout and, during construction, makes a
 * slider-image view for each bitmap.
 */
package com.selvario.pushsdk.business

import android.graphics.Bitmap
import android.widget.RemoteViews
import com.selvario.pushsdk.R

class CarouselRemoteView(
    private val packageName: String,
    layoutId: Int,
    private val bitmaps: List<Bitmap>,
) : RemoteViews(packageName, layoutId) {

    init {
        // Runs after the constructor properties are set, so packageName and bitmaps are already
        // available; an empty list does nothing.
        addViews()
    }

    private fun addViews() {
        bitmaps.forEach { bitmap ->
            RemoteViews(packageName, R.layout.notification_slider_image).setImageViewBitmap(
                R.id.carouselImageView,
                bitmap,
            )
        }
    }
}
