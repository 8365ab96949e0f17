/*
 * Runs the resume sequence, launched on IO by AppLifecycleObserver.Z. It announces APP_RESUME on
 * eventFlow and posts an APP_CONTINUE widget event only while ConfigReadiness is not ready. It
 * then refreshes the paywall state and logger configuration and runs EntryPointSetup on the main
 * dispatcher. Last, it starts one ReadStatusCollector each for moments, stories and videos, and
 * each runs in its own IO job stored on EntryPointRegistry.
 */
package app.lifecycle.bridge

import analytics.tracking.AnalyticsEventStore
import app.configs.ConfigType
import app.logger.CoreLogger
import app.moments.MomentsRepository
import app.readstatus.ReadStatusMapper
import app.sdk.internal.ConfigReadiness
import app.videos.EntryPointRegistry
import app.videos.ReadStatusCollector
import com.ixsafen.fenrinex.analytics.enums.EventActionName
import com.ixsafen.fenrinex.analytics.enums.EventCategoryType
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.stories.repos.StoriesRepositoryImpl
import com.ixsafen.fenrinex.shared.FenriNex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import videos.VideoRepository

internal object AppResumeHandler {

    suspend operator fun invoke() {
        // If a subscriber is collecting, this emit suspends until it has taken the event, so the
        // steps below wait for it.
        AppLifecycleObserver.eventFlow.emit(ActionType.APP_RESUME)

        if (!ConfigReadiness.isReady()) {
            AnalyticsEventStore.postEvent(
                EventActionName.APP_CONTINUE,
                EventCategoryType.WIDGET,
            )
        }

        PaywallLifecycleGate.state.refresh()
        CoreLogger.loadConfigurations(
            listOf(ConfigType.LOGGER_CONFIGURATIONS),
        )

        // withContext suspends until EntryPointSetup returns, so the broadcast receiver is
        // registered before any collector below is started.
        withContext(Dispatchers.Main) {
            EntryPointSetup(this)
        }

        // The null check stops a repeated resume from starting a second moments collector; after
        // f0 clears the field, the next resume builds a fresh one.
        if (EntryPointRegistry.entryPointFlow == null) {
            val momentsRepo = MomentsRepository
            EntryPointRegistry.entryPointFlow = FenriNex.dispatchOnIO {
                ReadStatusCollector(
                    momentsRepo.entriesFlow,
                    BlazePlayerType.MOMENTS,
                    ReadStatusMapper(4),
                )()
            }
        }

        // Same guard for stories; this job is kept in readStatusFlow.
        if (EntryPointRegistry.readStatusFlow == null) {
            val storiesRepo = StoriesRepositoryImpl
            EntryPointRegistry.readStatusFlow = FenriNex.dispatchOnIO {
                ReadStatusCollector(
                    storiesRepo.entriesFlow,
                    BlazePlayerType.STORIES,
                    ReadStatusMapper(3),
                )()
            }
        }

        // Same guard for videos; this job is kept in dismissFlow.
        if (EntryPointRegistry.dismissFlow == null) {
            val videoRepo = VideoRepository
            EntryPointRegistry.dismissFlow = FenriNex.dispatchOnIO {
                ReadStatusCollector(
                    videoRepo.entriesFlow,
                    BlazePlayerType.VIDEOS,
                    ReadStatusMapper(2),
                )()
            }
        }
    }
}
