/*
 * Uploads a batch of anonymised do-not-track events once the local count reaches a threshold, then
 * clears that batch from storage according to the server's answer. Stored JSON strings are parsed
 * back into JsonObjects and sent in one request through SafeApiCall. The ids of the same queried
 * rows decide what is deleted. A success or an unprocessable-entity error deletes the batch, and
 * any other remote error leaves the rows for a later pass. Deletion failures are logged and passed
 * to the global throwable catcher instead of being thrown.
 */
package analytics.tracking

import com.ixsafen.fenrinex.logger.AnalyticsLogId
import com.ixsafen.fenrinex.shared.FenriNex
import com.google.gson.Gson
import com.google.gson.JsonObject
import app.logging.SdkLogger
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.RemoteError
import app.error.UnprocessableEntityHttpErrorRemote
import app.network3.SafeApiCall

// ‾‾‾‾‾
// Do Not Track
// ‾‾‾‾‾
internal suspend fun doNotTrackSyncCoroutine() {
    // Without a DAO there is nothing to sync, so the pass ends silently.
    val doNotTrackDao = AnalyticsSyncManager.doNotTrackDao ?: return
    // Sync only once enough events are stored.
    val requestLimitAlertSeen =
        doNotTrackDao.countDoNotTrack() >= AnalyticsSyncManager.maxAttempts
    // For example, with a threshold of 5 and 4 stored rows, the pass returns before any network
    // call.
    if (!requestLimitAlertSeen) {
        return
    }
    val batchDoNotTrackEvents = doNotTrackDao.queryDoNotTrack(AnalyticsSyncManager.batchSize)
    val uploadEvents =
        batchDoNotTrackEvents.map {
            Gson().fromJson(it.request, JsonObject::class.java)
        }
    // The ids come from the queried rows, so rows inserted after the query are never deleted by
    // this pass.
    val successfullySyncedIds =
        batchDoNotTrackEvents
            .map { it.id }

    when (val result = SafeApiCall.safeApiCall { SendDoNotTrackEventsCoroutine(ArrayList(uploadEvents))() }) {
        is RemoteError -> {
            try {
                when (result) {
                    is UnprocessableEntityHttpErrorRemote -> {
                        // The server rejects this batch, so it is removed from the database.
                        SdkLogger.error(
                            AnalyticsLogId.DO_NOT_TRACK_UNPROCESSABLE_ENTITY,
                        ) { result }
                        try {
                            doNotTrackDao.deleteDoNotTrack(successfullySyncedIds)
                        } catch (exception: Throwable) {
                            SdkLogger.error(
                                AnalyticsLogId.DO_NOT_TRACK_LOCAL_STORAGE_DELETION_ERROR,
                            ) { exception }
                            FenriNex.globalThrowableCatcher(exception, null)
                        }
                    }

                    else -> {
                        // Handle general errors
                        SdkLogger.error(
                            AnalyticsLogId.DO_NOT_TRACK_BULK_REMOTE_ERROR,
                        ) { result }
                    }
                }
            } catch (exception: Throwable) {
                FenriNex.globalThrowableCatcher(exception, null)
            }
        }
        is BlazeInternalRemoteResponseSuccess -> {
            try {
                // on success, we need to remove value from db based on ids.
                doNotTrackDao.deleteDoNotTrack(successfullySyncedIds)
            } catch (exception: Throwable) {
                SdkLogger.error(
                    AnalyticsLogId.DO_NOT_TRACK_LOCAL_STORAGE_DELETION_ERROR,
                ) { exception }
                FenriNex.globalThrowableCatcher(exception, null)
            }
        }
    }
}
