/*
 * Fetches a widget by remote id through ServiceFactory.sessionStore, or returns null when that
 * store is null.
 */
package app.widgets2

import api.client.ServiceFactory
import retrofit2.Response

class RemoteWidgetFetch(
    private val remoteId: String,
) {
    suspend fun fetch(): Response<*>? {
        val widgetsApi = ServiceFactory.sessionStore ?: return null
        return widgetsApi.fetchWidgetByRemoteId(remoteId)
    }
}
