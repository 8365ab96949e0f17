/*
 * Backs the bus with a MutableLiveData exposed read-only, so only post can change the value
 * observers see.
 */
package com.selvario.pushsdk.business

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvario.pushsdk.business.data.PushEvent

internal class PushAnalyticsEventBusImpl : PushAnalyticsEventBus {

    private val _pushEventData = MutableLiveData<PushEvent>()
    override val pushEventData: LiveData<PushEvent> = _pushEventData

    override fun post(pushEvent: PushEvent) {
        // postValue can be called from any thread. If several posts arrive before the main thread
        // dispatches, observers get only the last one.
        _pushEventData.postValue(pushEvent) // bg thread safe
    }
}
