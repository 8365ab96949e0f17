/*
 * Reads the stored user id from the preferences DataStore and requests that user's activity from
 * the session store service. It returns the raw Retrofit response, or null when no service is set.
 */
package app.sync3

import androidx.datastore.preferences.core.stringPreferencesKey
import api.client.ServiceFactory
import app.datastore.AppContext
import app.serialization.DecodingException
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.InternalSdkError
import com.ixsafen.fenrinex.shared.results.SdkError
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import retrofit2.Response

suspend fun fetchUserActivityCoroutine(): Response<*>? {

    // Returns early, before waiting on AppContext or reading storage.
    val userActivityApi = ServiceFactory.sessionStore ?: return null

    // Must finish before dataStore() is read below.
    AppContext.awaitReady()

    val userId = try {
        val preferencesKey = stringPreferencesKey("blaze_data_store_blaze_user_id")
        // firstOrNull reads one snapshot of the preferences and completes. It gives null when the
        // DataStore or the key is absent.
        val stored = AppContext.dataStore()?.data?.map { preferences -> preferences[preferencesKey] }?.firstOrNull()
        stored?.let { AppContext.serializer.decode(String::class.java, it) }
    } catch (e: Exception) {
        // Decoding failures go out as internal SDK errors and other failures go to the global
        // catcher. Either way the id becomes null.
        if (e is DecodingException) {
            val internalError: SdkError = InternalSdkError()
            internalError.throwable = e
            ErrorHandler.reportInternalError(internalError)
        } else {
            FenriNex.globalThrowableCatcher(e, null)
        }
        null
    }

    // A missing or unreadable id is sent as an empty string; it does not skip the request.
    return userActivityApi.getUserActivity(userId ?: "")
}
