package com.selvario.pushsdk.business

import androidx.lifecycle.f0

class ButtonClickEventBusImpl : ButtonClickEventBus {
    /**
     * One close event is handed to both the video holder and the carousel holder.
     */
    override fun postCloseEvent(closeEvent: String) {
        videoButtonCloseEvent.q(closeEvent)
        carouselCloseEvent.q(closeEvent)
    }

    private val videoButtonCloseEvent = f0<String?>()
    private val carouselButtonCloseEvent = f0<String?>()

    override val videoCloseEvent: f0<String?>
        get() = videoButtonCloseEvent
    override val carouselCloseEvent: f0<String?>
        get() = carouselButtonCloseEvent
}
