/*
 * Holds the event remote source and mapper that EventFetchAction uses, plus a remote config store.
 */
package app.results4

import app.net.EventRemoteSource
import app.results3.EventMapper
import app.datastore.RemoteConfigStore

class ResultsRepository(
    val api: EventRemoteSource,
    resultsRepository: ResultsRepository2,
    val remoteConfig: RemoteConfigStore,
    val mapper: EventMapper,
)
