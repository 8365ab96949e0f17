/*
 * Exposes push analytics events as observable LiveData and accepts new events.
 */
package com.selvario.pushsdk.business

import androidx.lifecycle.LiveData
import com.selvario.pushsdk.business.data.PushEvent

internal interface PushAnalyticsEventBus {
    val pushEventData: LiveData<PushEvent>
    fun post(pushEvent: PushEvent)
}
