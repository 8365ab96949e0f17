/*
 * Declares suspend access to screens and their widgets, each call keyed by appId, screenName and
 * language. Widget data is returned either as finished values or as flows. Screens come back
 * nullable, with their string properties turned into a caller-chosen type by a mapper.
 */
package com.pl.library.cms.nam.domain.repository

import com.pl.library.cms.nam.domain.entity.NamScreenEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import com.pl.library.cms.nam.domain.mapper.NamPropertiesMapper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow

interface NamRepository {

    @Throws(Exception::class)
    suspend fun getWidgetsData(
        appId: String,
        screenName: String,
        language: String,
        forceRefresh: Boolean,
        identifiers: Set<String>? = null,
        inputData: List<NamWidgetInputData<*>> = emptyList(),
        timeoutMillis: Long = TimeUnit.SECONDS.toMillis(5),
    ): List<NamWidgetData<*>>

    /**
     * Takes the same inputs as getWidgetsData except the timeout, and returns flows rather than
     * finished values.
     */
    suspend fun getObservableWidgetsData(
        appId: String,
        screenName: String,
        language: String,
        forceRefresh: Boolean,
        identifiers: Set<String>? = null,
        inputData: List<NamWidgetInputData<*>> = emptyList(),
    ): List<Flow<NamWidgetData<*>>>

    /**
     * Has no forceRefresh or filtering inputs, unlike the two widget-data calls.
     */
    suspend fun getWidgets(
        appId: String,
        screenName: String,
        language: String,
    ): List<NamWidgetEntity>

    /**
     * Two getScreen overloads: this one maps a Map<String, String> via NamPropertiesMapper, the
     * next takes a lambda over the same map; both default language to "en".
     */
    suspend fun <T> getScreen(
        appId: String,
        screenName: String,
        language: String = "en",
        propertiesMapper: NamPropertiesMapper<T>,
    ): NamScreenEntity<T>?

    suspend fun <T> getScreen(
        appId: String,
        screenName: String,
        language: String = "en",
        propertiesMapper: (Map<String, String>) -> T,
    ): NamScreenEntity<T>?
}
