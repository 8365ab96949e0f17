/*
 * Flow bodies that each emit one value and then finish: the newest entry from the session store's
 * secondary adapter, and the location store's data.
 */
package app.notifications

import app.dispatch7.DispatchAdapter
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any?>.collectSessions(owner: GetStartedViewModel) {
    val user = (owner.sessionStore.secondary as DispatchAdapter).loadLatest()
    emit(user)
}

internal suspend fun FlowCollector<Any?>.collectLocation(owner: GetStartedViewModel) {
    val enabled = owner.locationStore.fetchData()
    emit(enabled)
}
