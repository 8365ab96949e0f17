package analytics.tracking

import app.videos.ErrorHandler
import app.sdk.DataFlow
import app.sdk.SdkReadiness
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.ModalContentState
import kotlinx.coroutines.flow.first
import java.util.UUID

object UserIdProvider {
    /**
     * Returns the persistent generated user id.
     *
     * - Reads the cached id from the data store when available.
     * - If none exists, generates a random id.
     * - Stores the generated id back to the data store.
     */
    suspend fun getOrCreateUserId(): String {
        // The data store is read only after the SDK reports ready.
        SdkReadiness.awaitReady()
        val storedUserId =
            try {
                val key = fc.a_2.J("blaze_data_store_generated_user_id")
                SdkReadiness.readRecord()?.data
                    ?.let { DataFlow(it, key).first() }
                    ?.let { SdkReadiness.dataStore.b(String::class.java, it) }
            } catch (e: Exception) {
                if (e is d50.w_2) {
                    ErrorHandler.reportInternalError(
                        ModalContentState().also { it.exception = e }
                    )
                } else {
                    FenriNex.globalThrowableCatcher.invoke(e, null)
                }
                // Any read failure yields null, which makes the code below generate and store a
                // new id in place of the one that could not be read.
                null
            }

        // An empty or whitespace-only stored value counts as missing and is replaced by a new
        // random UUID.
        if (storedUserId.isNullOrBlank()) {
            val generatedUserId = UUID.randomUUID().toString()
            SdkReadiness.put("blaze_data_store_generated_user_id", generatedUserId)
            return generatedUserId
        }

        return storedUserId
    }
}
