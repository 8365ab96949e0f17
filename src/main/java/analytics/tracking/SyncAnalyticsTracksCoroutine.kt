package analytics.tracking

import app.error.BlazeInternalRemoteResponseSuccess
import app.error.RemoteError
import app.error.UnprocessableEntityHttpErrorRemote
import app.network3.SafeApiCall
import app.logging.SdkLogger
import com.ixsafen.fenrinex.logger.AnalyticsLogId
import com.ixsafen.fenrinex.shared.FenriNex
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Background sync routine that sends queued analytics tracks to the API.
 *
 * Workflow summary:
 * - Skips the sync while fewer than [AnalyticsSyncManager.maxAttempts] tracks are stored.
 * - Queries up to [AnalyticsSyncManager.batchSize] tracks.
 * - Parses their stored requests and sends them in a single bulk call.
 * - On success, or when the server rejects them as unprocessable, deletes the sent records.
 * - On any other remote error, leaves the records in place for a later sync.
 *
 * This routine returns immediately if the local track DAO is not
 * available.
 */
internal object SyncAnalyticsTracksCoroutine {
    suspend operator fun invoke() {
        // Without a local database there is nothing to read or delete, so the sync is skipped.
        val trackDao = AnalyticsSyncManager.trackDao ?: return

        // If there are not enough tracks, do not synchronize.
        if (trackDao.countTracks() < AnalyticsSyncManager.maxAttempts) return

        // At most batchSize records are read, so with the default of 80 a store holding 200 tracks
        // sends 80 now and leaves 120 for later runs.
        val allTracks = trackDao.queryTracks(AnalyticsSyncManager.batchSize)

        // Parse each stored request and collect the ids of the sent tracks.
        val requests = ArrayList<JsonObject>(allTracks.size)
        // Ids are collected in the same pass as the requests, so a later delete removes exactly
        // the records that were sent and not ones stored meanwhile.
        val trackIds = ArrayList<Long>(allTracks.size)
        for (tr in allTracks) {
            requests.add(Gson().fromJson(tr.request, JsonObject::class.java))
            trackIds.add(tr.id)
        }

        when (val apiResponse = SafeApiCall.safeApiCall { sendTrackEventsCoroutine(requests) }) {
            is RemoteError -> {
                // Logging runs inside this try, so a failure there goes to the global catcher
                // instead of escaping the sync.
                try {
                    // Unprocessable records are removed; on other errors the records remain.
                    if (apiResponse is UnprocessableEntityHttpErrorRemote) {
                        SdkLogger
                            .error(AnalyticsLogId.TRACK_UNPROCESSABLE_ENTITY) {
                                "Track request was invalid (422); removing unprocessable records: $apiResponse"
                            }
                        try {
                            // If this delete fails, the records stay stored and are sent again on
                            // a later sync.
                            trackDao.deleteTracks(trackIds)
                        } catch (t: Throwable) {
                            SdkLogger
                                .error(AnalyticsLogId.TRACK_LOCAL_STORAGE_DELETION_ERROR) {
                                    "Local storage had an issue with deleting: $t"
                                }
                            FenriNex.globalThrowableCatcher.invoke(t, null)
                        }
                    } else {
                        // The records are kept here, so this batch is retried by a later sync.
                        SdkLogger
                            .error(AnalyticsLogId.TRACK_BULK_REMOTE_ERROR) {
                                "Track request was invalid (HTTP error): $apiResponse"
                            }
                    }
                } catch (t: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(t, null)
                }
            }

            is BlazeInternalRemoteResponseSuccess -> {
                // Sent successfully; remove the sent records.
                try {
                    // Only the ids read into this batch are deleted; tracks stored after the query
                    // remain.
                    trackDao.deleteTracks(trackIds)
                } catch (t: Throwable) {
                    FenriNex.globalThrowableCatcher.invoke(t, null)
                }
            }
        }
    }
}
