/*
 * Sends locally stored log entries to the logging API in batches and removes each batch once its
 * outcome is settled. syncLogs reads up to batchSize rows from the logger DAO and stops early if
 * fewer than minLogCount are stored. Otherwise it decodes each row's stored request JSON and posts
 * them all in one call through SafeApiCall. The batch is deleted on success, on an
 * unprocessable-entity response, when the remote reports logger configurations turned off, or
 * without sending when uploadEnabled is false. Any other remote error leaves the rows stored for a
 * later run.
 */
package logs.sync

import app.config.ConfigDataManager
import app.error.BlazeInternalRemoteResponseSuccess
import app.error.LoggerConfigurationsTurnedOff
import app.error.RemoteError
import app.error.SealedResult
import app.error.UnprocessableEntityHttpErrorRemote
import app.json.JsonCodec
import app.json.RequestPayload
import app.logging.SdkLogger
import app.network.LoggerApi
import app.network3.SafeApiCall
import app.storage.LoggerDao
import com.ixsafen.fenrinex.database.BlazeDatabase
import com.ixsafen.fenrinex.logger.LoggerLogId
import com.ixsafen.fenrinex.logger.local.BlazeLogLocal
import com.ixsafen.fenrinex.shared.FenriNex

public object LogSyncer {

    /**
     * Null when no database instance is available, in which case every syncLogs call returns at
     * once.
     */
    private val loggerDao: LoggerDao? = BlazeDatabase.instance()?.loggerDao

    val defaultSettings: SyncSettings =
        SyncSettings(null)

    internal suspend fun syncLogs() {
        val database: LoggerDao = loggerDao ?: return

        val batchSize: Int = ConfigDataManager.current?.syncConfig?.batchSize ?: 80

        val tmpLocalLogs: List<BlazeLogLocal> =
            database.loadLogs(
                limit = batchSize
            )

        // minLogCount defaults to 1, so with no config an empty table ends the run here. With
        // minLogCount 10 and 6 stored rows, nothing is sent and nothing is deleted.
        val localLogs: List<BlazeLogLocal> =
            (if (tmpLocalLogs.size >= (ConfigDataManager.current?.syncConfig?.minLogCount ?: 1)) {
                tmpLocalLogs
            } else {
                null
            }) ?: return

        val localLogIds: List<Long?> =
            localLogs.map { it.id }

        // Uploading is turned off: drop the batch without sending it.
        val uploadEnabled: Boolean? = ConfigDataManager.current?.syncConfig?.uploadEnabled
        if (uploadEnabled == false) {
            deleteLogs(localLogIds, database, false)
            return
        }

        val requests: List<RequestPayload> =
            localLogs.map { JsonCodec().decode(RequestPayload::class.java, it.request) }

        requests.toString()

        val remote: SealedResult<*, *> = SafeApiCall.safeApiCall { LoggerApi.sendLogs(requests) }
        when (remote) {
            is RemoteError -> {
                when (remote) {
                    is UnprocessableEntityHttpErrorRemote -> {
                        SdkLogger.error(
                            LoggerLogId.UNPROCESSABLE_ENTITY
                        ) {
                            more(remote)
                        }
                        // The rejected batch is deleted rather than kept for another attempt.
                        deleteLogs(localLogIds, database, true)
                    }
                    is LoggerConfigurationsTurnedOff -> {
                            // Deletion failures here are not written to the SDK log, but they
                            // still reach the global throwable catcher.
                            deleteLogs(localLogIds, database, false)
                    }
                    else -> {
                        // Only logs the error. The rows stay stored and are loaded again by the
                        // next run.
                        SdkLogger.error(
                            LoggerLogId.BULK_REMOTE_ERROR
                        ) {
                            service(remote)
                        }
                    }
                }
            }
            else -> {

            }
        }

        if (remote is BlazeInternalRemoteResponseSuccess<*>) {
            deleteLogs(localLogIds, database, true)
        }
    }

    /**
     * Storage failures are caught here instead of propagating to the caller. logAnyError only
     * decides whether an SDK log entry is written.
     */
    internal suspend fun deleteLogs(localLogIds: List<Long?>, database: LoggerDao, logAnyError: Boolean) {
        runCatching {
            database.deleteByIds(localLogIds)
        }.onFailure { throwable: Throwable ->
            if (logAnyError) {
                SdkLogger.error(LoggerLogId.LOCAL_STORAGE_DELETION_ERROR) {
                    throwable(throwable)
                }
            }
            FenriNex.globalThrowableCatcher(throwable, null)
        }
    }
}
