/*
 * Pause counterpart of AppResumeHandler, launched on IO from f0. It emits APP_PAUSE on eventFlow,
 * then posts an APP_PAUSE widget analytics event only while ConfigReadiness is not ready.
 */
package app.lifecycle.bridge

import analytics.tracking.AnalyticsEventStore
import app.sdk.internal.ConfigReadiness
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType

internal object PauseEventTracker {

    suspend operator fun invoke() {
        AppLifecycleObserver.eventFlow.emit(ActionType.APP_PAUSE)

        if (!ConfigReadiness.isReady()) {
            AnalyticsEventStore.postEvent(
                EventActionName.APP_PAUSE,
                EventCategoryType.WIDGET,
            )
        }
    }
}
