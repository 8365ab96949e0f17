package analytics.tracking

import com.ixsafen.fenrinex.app_configurations.AppConfigStore
import com.ixsafen.fenrinex.database.BlazeDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Central coordinator for analytics synchronization.
 *
 * Provides:
 * - A main entry point ([runSync]) to launch track and Do-Not-Track sync jobs in parallel
 * - Shared DAOs for accessing local analytics records
 * - Values read from the analytics config (minimum track count, batch size, retention)
 */
internal object AnalyticsSyncManager {
    // ----- DAOs -------------------------------------------------------------------------------

    /** Access to analytics track entries saved locally before sync/upload. */
    internal val trackDao: AnalyticsTrackDao?
        get() = BlazeDatabase.instance()?.analyticsTrackDao

    /** Access to locally saved Do-Not-Track entries. */
    internal val doNotTrackDao: AnalyticsDoNotTrackDao?
        get() = BlazeDatabase.instance()?.analyticsDoNotTrackDao

    // ----- Config ----------------------------------------------------------------------------
    /** Minimum number of stored tracks required before a track sync runs. */
    internal val maxAttempts
        get() = AppConfigStore.config?.configurations?.analyticsMinAllowedBatchSize?.toIntOrNull() ?: 4

    /** Maximum number of track records read for one bulk upload request. */
    internal val batchSize
        get() = AppConfigStore.config?.configurations?.analyticsMaxAllowedBatchSize?.toIntOrNull() ?: 80

    /** Days that stored events are kept; the app configuration gives no other value. */
    internal val retentionDays = 15

    /** Seconds between two sync passes. */
    internal val intervalSeconds
        get() = AppConfigStore.config?.configurations?.analyticsBatchIntervalInSeconds?.toLongOrNull() ?: 30

    // ----- Coroutine Lifecycle ---------------------------------------------------------------
    /**
     * Launches all synchronization jobs concurrently and waits for them to finish.
     *
     * Jobs:
     * - Track event sync ([SyncAnalyticsTracksCoroutine])
     * - Do-Not-Track sync ([DoNotTrackSyncCoroutine])
     *
     * @param scope A [CoroutineScope] on which the jobs should be launched.
     */
    suspend fun runSync(scope: CoroutineScope) {
        // Both jobs are launched before either join, so they run concurrently; joining the track
        // job first does not hold back the Do-Not-Track job.
        val track = scope.launch { SyncAnalyticsTracksCoroutine() }
        val dnt = scope.launch { doNotTrackSyncCoroutine() }
        // join also returns when a job ends by failure or cancellation, so runSync only waits for
        // both and does not report whether either sync succeeded.
        track.join()
        dnt.join()
    }
}
