/*
 * Thin entry points that pass screen and widget requests to NamRepository unchanged, adding only
 * default arguments such as English language. Invoking the object returns the widget entities for
 * a screen, getWidgetsData returns loaded widget data as one list, and getObservableWidgetsData
 * returns one Flow per widget instead. No state is kept between calls, and any null result comes
 * straight from the repository.
 */
package com.pl.library.cms.nam.domain

import kotlinx.coroutines.flow.Flow
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import com.pl.library.cms.nam.domain.repository.NamRepository

class GetNamWidgetsUseCase(private val namRepository: NamRepository) {

    suspend operator fun invoke(screenName: String, appId: String, language: String = "en"): List<NamWidgetEntity>? {
        return namRepository.getWidgets(
            appId = appId,
            screenName = screenName,
            language = language
        )
    }

    /**
     * identifiers defaults to null and inputData to empty, and the 5000 ms timeout is handed to
     * the repository as is.
     */
    suspend fun getWidgetsData(
        screenName: String,
        appId: String,
        forceRefresh: Boolean,
        language: String = "en",
        identifiers: Set<String>? = null,
        inputData: List<NamWidgetInputData<*>> = emptyList(),
        timeoutMillis: Long = 5000L
    ) : List<NamWidgetData<*>>? {
        return namRepository.getWidgetsData(
            appId = appId,
            screenName = screenName,
            language = language,
            forceRefresh = forceRefresh,
            identifiers = identifiers,
            inputData = inputData,
            timeoutMillis = timeoutMillis
        )
    }

    /**
     * Takes the same arguments as getWidgetsData except the timeout, which this per-widget Flow
     * variant has no parameter for.
     */
    suspend fun getObservableWidgetsData(
        screenName: String,
        appId: String,
        forceRefresh: Boolean,
        language: String = "en",
        identifiers: Set<String>? = null,
        inputData: List<NamWidgetInputData<*>> = emptyList()
    ) : List<Flow<NamWidgetData<*>>>? {
        return namRepository.getObservableWidgetsData(
            appId = appId,
            screenName = screenName,
            language = language,
            forceRefresh = forceRefresh,
            identifiers = identifiers,
            inputData = inputData
        )
    }
}
