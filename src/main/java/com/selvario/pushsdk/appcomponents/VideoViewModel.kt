/*
 * Holds the state and actions behind a notification video screen: it loads the video item into a
 * state flow, reports download, close and viewed events, and subscribes tags. Each action runs in
 * viewModelScope, so work in flight is cancelled when the view model is cleared. It also maps the
 * layout strings for text alignment and RGBA colour to Android gravity flags and colour ints.
 */
package com.selvario.pushsdk.appcomponents

import android.graphics.Color
import android.view.Gravity
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvario.pushsdk.business.ButtonClickEventBus
import com.selvario.pushsdk.business.PushAnalyticsEventBus
import com.selvario.pushsdk.business.PushRepository
import com.selvario.pushsdk.business.data.EventType
import com.selvario.pushsdk.business.data.VideoItem
import com.selvario.pushsdk.common.DataState
import com.selvario.pushsdk.common.PushLog
import com.selvario.pushsdk.usecases.GetPushEventUseCase
import com.selvario.pushsdk.usecases.GetVideoContentUseCase
import com.selvario.pushsdk.usecases.NotificationDownloadEventUseCase
import com.selvario.pushsdk.usecases.SubscribeTagUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class VideoViewModel(
    private val getVideoContentUseCase: GetVideoContentUseCase,
    private val pushEventUseCase: GetPushEventUseCase,
    private val subscribeTagUseCase: SubscribeTagUseCase,
    private val notificationDownloadEventUseCase: NotificationDownloadEventUseCase,
    private val pushRepository: PushRepository,
    private val pushAnalyticsEventBus: PushAnalyticsEventBus,
    private val buttonClickEventBus: ButtonClickEventBus
) : ViewModel() {

    /**
     * Starts as Loading. Only Success and Error from the use case replace it, so a later Loading
     * emission leaves the last value in place.
     */
    private val _stateFlow = MutableStateFlow<DataState<VideoItem?>>(DataState.Loading)
    /**
     * Exposes the same mutable flow, not a read-only copy, so callers can also write to it.
     */
    val stateFlow: MutableStateFlow<DataState<VideoItem?>> = _stateFlow
    /**
     * Nothing in this class reads or writes these size fields or the ratio. They only keep values
     * that the view sets, which outlive configuration changes because the view model does.
     */
    var originalVideoHeight: Int = 0
    var originalVideoWidth: Int = 0
    var currentVideoHeight: Int = 0
    var currentVideoWidth: Int = 0
    var widthHeightRatio: Float = 1.0f

    /**
     * Playback offset the view stores here so it can resume from it.
     */
    var playbackPosition: Long = 0L

    fun getVideoContent(notificationId: String) {
        viewModelScope.launch {
            // Collects every emission, so a flow that emits more than once updates the state each
            // time.
            getVideoContentUseCase.invoke(notificationId).collect { sateEntitidy ->
                when (sateEntitidy) {
                    is DataState.Success -> {
                        _stateFlow.value = DataState.Success(sateEntitidy.data)
                    }

                    is DataState.Error -> {
                        PushLog.e(sateEntitidy.exception)
                        _stateFlow.value = DataState.Error(exception = sateEntitidy.exception)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returns the bus's LiveData directly, so every observer sees the same close events.
     */
    fun getvideoButtonCloseEventBus(): LiveData<String?> {
        return buttonClickEventBus.videoCloseEvent
    }

    /**
     * Launches and does not wait, so callers get no result or error back.
     */
    fun onNotificationEvent(pushID: String,  downloadStatus: String,  clickedUrl: String? = null) {
        viewModelScope.launch {
            notificationDownloadEventUseCase.invoke(pushID, downloadStatus, clickedUrl)
        }
    }

    fun subscribeTag(tag: String) {
        viewModelScope.launch {
            subscribeTagUseCase.invoke(tag)
        }
    }

    fun getTextAlignmentHorizontal(textAlignmentHorizontal: String?): Int {
        // A null or unrecognised value falls back to CENTER.
        return when (textAlignmentHorizontal) {
            "left" -> Gravity.START
            "center" -> Gravity.CENTER
            "right" -> Gravity.END
            else -> Gravity.CENTER
        }
    }

    fun getTextAlignmentVertical(textAlignmentVertical: String?): Int {
        // A null or unrecognised value falls back to CENTER, as with the horizontal mapping.
        return when (textAlignmentVertical) {
            "top" -> Gravity.TOP
            "center" -> Gravity.CENTER
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }
    }

    // Parses "rgba(r, g, b, a)" where alpha is a fraction between 0 and 1
    fun getRGBAColor(color: String): Int {
        // Any string that does not start with "rgba" gives TRANSPARENT.
        return if (color.startsWith("rgba")) {
            val colorFinal = color.replace("rgba", "")
            // Drops the first and last characters, which are the brackets. "rgba(255, 0, 0, 0.5)"
            // becomes "255, 0, 0, 0.5" and splits into four parts. Fewer than four parts, or a
            // part that is not a number, throws.
            val rgba = colorFinal.substring(1 until colorFinal.length - 1).split(",")
            // Alpha is scaled by 255.999, then truncated. For example, 0.5 gives 127 and 1 gives
            // 255.
            Color.argb(
                (rgba[3].trim().toFloat() * 255.999).toInt(),
                rgba[0].trim().toInt(),
                rgba[1].trim().toInt(),
                rgba[2].trim().toInt()
            )
        } else Color.TRANSPARENT
    }

    fun postVideoClosedEvent(notificationId: String) {
        viewModelScope.launch {
            pushEventUseCase.invoke(notificationId).collect { sateEntitidy ->
                when (sateEntitidy) {
                    is DataState.Success -> {
                        // Changes the event type on the emitted object itself before posting it,
                        // so the bus receives it marked VIDEO_CLOSED.
                        sateEntitidy.data.eventType = EventType.VIDEO_CLOSED
                        pushAnalyticsEventBus.post(sateEntitidy.data)
                    }

                    is DataState.Error -> {
                        PushLog.e(sateEntitidy.exception)
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Marks all given ids with the same viewed flag in one repository call.
     */
    fun updateInAppMessageViewedStatus(ids: List<String>, isViewed: Boolean) {
        viewModelScope.launch {
            pushRepository.updateInAppMessageViewedStatus(
                ids, isViewed = isViewed
            )
        }
    }
}
