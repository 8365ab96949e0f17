/*
 * View model behind the push notification screens. It loads a notification's contents into a state
 * flow, sends download and link events through the event repository, opens links through the
 * browser service and posts analytics events to the bus. The state starts at Loading and changes
 * only when a fetch succeeds. The coroutines run in viewModelScope, so they end when the view
 * model is cleared.
 */
package com.selvario.pushsdk.appcomponents

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.BrowserService
import com.selvario.pushsdk.business.ConnectivityStatus
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.business.data.PushEvent
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.usecases.GetPushEventUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PushSDKActivityViewModel(
    private val eventRepository: EventRepository,
    private val pushEventUseCase: GetPushEventUseCase,
    private val browserService: BrowserService,
    private val pushAnalyticsEventBus: PushAnalyticsEventBus,
    private val connectivityStatus: ConnectivityStatus
) : ViewModel() {

    private val _stateFlow: MutableStateFlow<DataState<PushEvent>> =
        MutableStateFlow(DataState.Loading)
    val stateFlow = _stateFlow.asStateFlow()


    fun getNotificationContents(notificationId: String) {
        viewModelScope.launch {
            // Each emission of the use case is handled in turn; Loading and other states fall to
            // the empty branch, so the state changes only on Success.
            pushEventUseCase(notificationId).collect { dataState ->
                when (dataState) {
                    is DataState.Success -> {
                        _stateFlow.value = DataState.Success(dataState.data)
                    }

                    is DataState.Error -> {
                        // An error is only logged, so observers stay on Loading (or on the last
                        // success).
                        PushLog.e(dataState.exception)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Asks connectivityStatus again on every read rather than caching the answer.
     */
    val isNetworkAvailable: Boolean
        get() = connectivityStatus.isNetworkAvailable()

    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch {
            eventRepository.sendNotificationDownloadEvent(pushID, downloadStatus, clickedUrl)
        }
    }


    fun openUrl(
        activity: Activity? = null,
        url: String,
        pushId: String,
        isPoll: Boolean = false,
        isDemo: Boolean = false
    ) {
        // The browser is opened before the activity is finished; with a null activity only the
        // finishing step is skipped.
        viewModelScope.launch {
            browserService.openUrl(url)
            activity?.finishAndRemoveTask()
            // Polls and demos never report link_opened here.
            if (!isPoll && !isDemo)
                eventRepository.sendNotificationDownloadEvent(pushId, "link_opened", url)
        }
    }

    fun postData(eventType: EventType?, pushEvent: PushEvent) {
        // Mutates the caller's event object before posting, so the caller sees the new eventType
        // too.
        pushEvent.eventType = eventType
        pushAnalyticsEventBus.post(pushEvent)
    }
    /**
     * Reports link_opened without the poll or demo check that openUrl applies.
     */
    fun sendLinkOpenedEvent(pushId: String, url: String){
        viewModelScope.launch {
            eventRepository.sendNotificationDownloadEvent(pushId, "link_opened", url)
        }
    }

}
