package com.selvario.pushsdk.business

import androidx.lifecycle.f0

/**
 * Posts close events and exposes separate video and carousel holders for them.
 */
interface ButtonClickEventBus {
    fun postCloseEvent(closeEvent: String)
    val videoCloseEvent: f0<String?>
    val carouselCloseEvent: f0<String?>
}
