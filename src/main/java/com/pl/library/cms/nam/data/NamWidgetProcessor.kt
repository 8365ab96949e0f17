/*
 * Builds widget executors from a list of entities and fetches their data, either as live flows or
 * as one list with a per-widget timeout. processWidgetEntities must run first: it cancels any
 * running fetch, stores the entities and builds executors. Both fetch methods filter those
 * executors by identifier, defaulting to all stored entities. fetchWidgetsData first waits for the
 * previous fetch job, then records its own.
 */
package com.pl.library.cms.nam.data

import com.pl.library.cms.nam.domain.entity.NamWidget
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import com.pl.library.cms.nam.domain.entity.NamWidgetProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class NamWidgetProcessor(private val namWidgetProvider: NamWidgetProvider) {
    /**
     * Rebuilt by mapWidgets; both fetch methods read only this list, so they return nothing before
     * processWidgetEntities has run.
     */
    private var widgetExecutors: List<NamWidgetExecutor<*, *, *>> = emptyList()
    private var allWidgets: List<NamWidgetEntity> = emptyList()
    private var widgetsJob: Job? = null

    /**
     * Returns one flow per matching executor, with no timeout and no wait on widgetsJob; requested
     * identifiers without an executor are dropped.
     */
    suspend fun fetchObservableWidgetsData(
        identifiers: Set<String>? = null,
        inputData: List<NamWidgetInputData<*>> = emptyList(),
    ) = (identifiers ?: allWidgets.map { it.identifier }.toSet())
        .let { ids -> widgetExecutors.filter { it.data.coreData.identifier in ids } }
        .map { it.execute(inputData) }

    suspend fun fetchWidgetsData(
        timeoutMillis: Long = 5_000,
        identifiers: Set<String>? = null,
        inputData: List<NamWidgetInputData<*>> = emptyList(),
    ): List<NamWidgetData<*>> = (identifiers ?: allWidgets.map { it.identifier }.toSet())
        .let { ids -> widgetExecutors.filter { it.data.coreData.identifier in ids } }
        .also { widgetsJob?.join() }.let { executors ->
            coroutineScope {
                // One outer async gives a single job to store in widgetsJob, so
                // processWidgetEntities can cancel the whole batch at once.
                async {
                    executors.map {
                        async {
                            // Falls back to the widget's current data when no value arrives in time
                            withTimeoutOrNull(timeoutMillis) {
                                // Skips the current data that execute emits on start, then
                                // suspends until the first non-null loaded emission.
                                it.execute(inputData).drop(1).filterNotNull().first() as NamWidgetData<*>
                            } ?: it.data
                        }
                    }.awaitAll()
                }.also { widgetsJob = it }.await()
            }
        }

    fun processWidgetEntities(widgetEntities: List<NamWidgetEntity>) {
        widgetsJob?.cancel()
        allWidgets = widgetEntities
        mapWidgets(widgetEntities)
    }

    private fun mapWidgets(widgets: List<NamWidgetEntity>) {
        // Entities whose identifier the provider does not recognise are skipped, so there may be
        // fewer executors than allWidgets.
        this.widgetExecutors = widgets.mapNotNull {
            namWidgetProvider.get(it.identifier)?.let { widget ->
                NamWidgetExecutor(widget).also { executor -> executor.setup(it) }
            }
        }
    }
}
