/*
 * Shares close-button events with video and carousel observers through LiveData.
 */
package com.selvario.pushsdk.business

import androidx.lifecycle.MutableLiveData

interface ButtonClickEventBus {
    fun postCloseEvent(closeEvent: String)
    val videoCloseEvent: MutableLiveData<String?>
    val carouselCloseEvent: MutableLiveData<String?>
}
