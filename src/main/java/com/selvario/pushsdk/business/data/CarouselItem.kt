/*
 * Mutable carousel entry pairing an optional bitmap with its image URL and a browser URL, all null
 * by default.
 */
package com.selvario.pushsdk.business.data

import android.graphics.Bitmap

data class CarouselItem(
    var bitmap: Bitmap? = null,
    var bitmapUrl: String? = null,
    var browserUrl: String? = null,
)
