/*
 * Backs the poll screen: it deletes expired contents and reports notification download events,
 * each in its own viewModelScope coroutine, and exposes the video close event from the button
 * click bus.
 */
package com.selvario.pushsdk.appcomponents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.ButtonClickEventBus
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import kotlinx.coroutines.launch

internal class PollViewModel(
    private val notificationDownloadEventUseCase: NotificationDownloadEventUseCase,
    private val pushRepository: PushRepository,
    private val buttonClickEventBus: ButtonClickEventBus
) : ViewModel() {

    /**
     * Removes expired contents from the repository
     */
    fun deleteContents() {
        // The coroutine is cancelled when the ViewModel is cleared, so a deletion still running at
        // that point is abandoned.
        viewModelScope.launch {
            pushRepository.deleteExpiredContents()
        }
    }

    fun getButtonCloseEventBus() = buttonClickEventBus.videoCloseEvent

    /**
     * Send NotificationDownloadEventUseCase
     */
    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch {
            // clickedUrl defaults to null, so callers that report only a status can pass two
            // arguments.
            notificationDownloadEventUseCase(pushID, downloadStatus, clickedUrl)
        }
    }
}
