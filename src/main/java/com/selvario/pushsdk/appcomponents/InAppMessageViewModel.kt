/*
 * Passes in-app message actions from the UI to injected services. The file name comes straight
 * from the file utility. Event reports and viewed-status updates run as coroutines in
 * viewModelScope, so they are cancelled when the ViewModel is cleared. openUrl is a suspend
 * function and runs in the caller's own coroutine.
 */
package com.selvario.pushsdk.appcomponents

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.BrowserService
import com.selvario.pushsdk.business.EventRepository
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.common.FileUtilsService
import kotlinx.coroutines.launch

internal class InAppMessageViewModel(
    private val pushRepository: PushRepository,
    private val eventRepository: EventRepository,
    private val browserService: BrowserService,
    private val fileUtilsService: FileUtilsService,
) : ViewModel() {

    fun getFileName(url: String): String {
        return fileUtilsService.getFileName(url)
    }

    /**
     * clickedUrl defaults to null, so callers that only report a download status can leave it out.
     */
    fun onNotificationEvent(pushID: String, downloadStatus: String, clickedUrl: String? = null) {
        viewModelScope.launch {
            eventRepository.sendNotificationDownloadEvent(pushID, downloadStatus, clickedUrl)
        }
    }

    suspend fun openUrl(url: String) {
        browserService.openUrl(url)
    }

    fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean) {
        viewModelScope.launch {
            pushRepository.updateInAppMessageViewedStatus(ids, isViewed)
        }
    }

}
