/*
 * Keeps one private LiveData per screen and exposes each one through its interface property.
 */
package com.selvario.pushsdk.business

import androidx.lifecycle.MutableLiveData

class ButtonClickEventBusImpl : ButtonClickEventBus {
    override fun postCloseEvent(closeEvent: String) {
        // The same event goes to both streams, so video and carousel observers each receive it.
        // postValue hands the value to the main thread.
        videoButtonCloseEvent.postValue(closeEvent)
        carouselCloseEvent.postValue(closeEvent)
    }

    private val videoButtonCloseEvent = MutableLiveData<String?>()
    private val carouselButtonCloseEvent = MutableLiveData<String?>()

    override val videoCloseEvent: MutableLiveData<String?>
        get() = videoButtonCloseEvent
    override val carouselCloseEvent: MutableLiveData<String?>
        get() = carouselButtonCloseEvent
}
