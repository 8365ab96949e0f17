/*
 * Holds the carousel screen's state and hands its actions to use cases and the repository, each
 * launched in viewModelScope so the work is cancelled when the ViewModel is cleared.
 * getCarouselData feeds a single state flow that starts at Loading and moves to Success or Error,
 * while the other methods launch their call without returning anything.
 */
package com.selvario.pushsdk.appcomponents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.ButtonClickEventBus
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.CarouselItem
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.usecases.GetCarouselContentsUseCase
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class CarouselViewModel(
    private val getCarouselContentsUseCase: GetCarouselContentsUseCase,
    private val notificationDownloadEventUseCase: NotificationDownloadEventUseCase,
    private val pushRepository: PushRepository,
    private val buttonClickEventBus: ButtonClickEventBus
) : ViewModel() {

    /**
     * Starts as Loading, and only getCarouselData assigns it afterwards.
     */
    private val _stateFlow = MutableStateFlow<DataState<List<CarouselItem>>>(DataState.Loading)
    /**
     * Exposes the same flow instance as _stateFlow, so collectors receive every value assigned
     * there.
     */
    val stateFlow: MutableStateFlow<DataState<List<CarouselItem>>> = _stateFlow

    /**
     * Evaluated on each access through the getter, returning the bus's carouselCloseEvent.
     */
    val carouselButtonCloseEventBus get() = buttonClickEventBus.carouselCloseEvent

    /**
     * Launches without waiting, so callers get no result or failure back; clickedUrl is null
     * unless given.
     */
    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch {
            notificationDownloadEventUseCase.invoke(pushID, downloadStatus, clickedUrl)
        }
    }

    fun getCarouselData(notificationId: String) {
        viewModelScope.launch {
            // Collects for as long as the use case's flow emits, and each call launches a separate
            // collector.
            getCarouselContentsUseCase.invoke(notificationId).collect {
                // A state that is neither Success nor Error, such as Loading, is skipped, so the
                // state flow keeps its last value.
                if (it is DataState.Success) {
                    _stateFlow.value = DataState.Success(it.data)
                } else if (it is DataState.Error) {
                    PushLog.e(it.exception)
                    _stateFlow.value = DataState.Error(it.exception)
                }
            }
        }
    }

    /**
     * The ids and flag are passed through unchanged, an empty list included.
     */
    fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean) {
        viewModelScope.launch {
            pushRepository.updateInAppMessageViewedStatus(ids, isViewed)
        }
    }

}
