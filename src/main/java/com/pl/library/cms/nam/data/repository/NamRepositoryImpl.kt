package com.pl.library.cms.nam.data.repository

import com.pl.library.cms.nam.data.ApolloProvider
import com.pl.library.cms.nam.data.ApolloProviderImpl
import com.pl.library.cms.nam.data.GetScreenLatestRevisionQuery
import com.pl.library.cms.nam.data.GetScreenQuery
import com.pl.library.cms.nam.data.NamWidgetProcessor
import com.pl.library.cms.nam.data.exception.NamException
import com.pl.library.cms.nam.data.mapper.NamScreenMapper
import com.pl.library.cms.nam.data.mapper.NamWidgetMapper
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import com.pl.library.cms.nam.domain.entity.NamHttpMethod
import com.pl.library.cms.nam.domain.entity.NamScreenEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import com.pl.library.cms.nam.domain.entity.NamWidgetProvider
import com.pl.library.cms.nam.domain.mapper.NamPropertiesMapper
import com.pl.library.cms.nam.domain.repository.NamRepository
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.http.HttpMethod
import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloHttpException
import com.apollographql.apollo3.exception.ApolloNetworkException
import kotlinx.coroutines.flow.Flow

/**
 * By default the Apollo client provider is built from the same configuration provider the
 * repository reads, so both see the same per-appId configuration.
 */
internal class NamRepositoryImpl(
    private val namConfigurationProvider: NamConfigurationProvider,
    private val namWidgetProvider: NamWidgetProvider,
    private val apolloProvider: ApolloProvider = ApolloProviderImpl(namConfigurationProvider),
) : NamRepository {

    private val namWidgetMapper = NamWidgetMapper()
    private val namScreenMapper = NamScreenMapper()

    /**
     * Keyed by screenName alone, so calls with different appId or language values share one
     * processor for the same screen name.
     */
    private val screenWidgetMap: MutableMap<String, NamWidgetProcessor> = mutableMapOf()

    override suspend fun <T> getScreen(
        appId: String,
        screenName: String,
        language: String,
        propertiesMapper: (Map<String, String>) -> T,
    ): NamScreenEntity<T>? {
        //configuration
        val configuration = namConfigurationProvider.getNamConfiguration(appId)
        return try {
            // Only POST maps to HttpMethod.Post. Every other configured method falls back to HttpMethod.Get.
            val httpMethod = when (configuration.httpMethod) {
                NamHttpMethod.POST -> HttpMethod.Post
                else -> HttpMethod.Get
            }
            if (configuration.useLatestRevision) {
                val screenLatestRevisionQuery =
                    GetScreenLatestRevisionQuery(id = appId, identifier = screenName)
                val screenResponse =
                    apolloProvider.getApolloClient(appId)
                        .query(screenLatestRevisionQuery)
                        .httpMethod(httpMethod)
                        .execute()
                // Missing data or a missing screenLatestRevision returns null rather than
                // throwing.
                screenResponse.data?.screenLatestRevision?.let { screenLatestRevision ->
                    namScreenMapper.mapFrom(screenLatestRevision, propertiesMapper)
                }
            } else {
                val screenQuery =
                    GetScreenQuery(id = appId, identifier = screenName, language = Optional.Present(language))
                val screenResponse =
                    apolloProvider.getApolloClient(appId)
                        .query(screenQuery)
                        .httpMethod(httpMethod)
                        .execute()
                // Missing data or a missing screen returns null rather than throwing.
                screenResponse.data?.screen?.let { screen ->
                    namScreenMapper.mapFrom(screen, propertiesMapper)
                }
            }
        } catch (e: Exception) {
            // Network, HTTP and composite Apollo failures become NamNetworkException. Its cause is the first suppressed
            // exception when there is one, otherwise the caught exception. Every other exception
            // becomes NamUnknownException.
            if (e is ApolloNetworkException || e is ApolloHttpException || e is ApolloCompositeException) {
                throw NamException.NamNetworkException(
                    e.message,
                    e.suppressed.firstOrNull() ?: e
                )
            } else
                throw NamException.NamUnknownException(e.message, e)
        }
    }

    /**
     * Delegates to the function-typed overload, so both share the same query, mapping and
     * exception wrapping.
     */
    override suspend fun <T> getScreen(
        appId: String,
        screenName: String,
        language: String,
        propertiesMapper: NamPropertiesMapper<T>,
    ): NamScreenEntity<T>? = getScreen(appId, screenName, language, propertiesMapper::mapFrom)

    /**
     * Retrieves the [NamWidgetProcessor] registered for [screenName].
     *
     * If no processor exists for [screenName] yet, a new [NamWidgetProcessor] instance is created
     * and registered in the internal screenWidgetMap, associating it with the provided [screenName].
     *
     * @param forceRefresh Flag indicating whether the widgets should be processed again.
     * @param screenName The name of the screen associated with the widget processors.
     * @return Whether the widgets need processing (forced or new processor), paired with the processor.
     */
    private fun getProcessorForScreen(
        forceRefresh: Boolean,
        screenName: String,
    ): Pair<Boolean, NamWidgetProcessor> {
        // The flag is read before getOrPut, because getOrPut registers the key and a later
        // containsKey check would always be true. It is true on a forced refresh or the first
        // request for this screenName.
        val customProcessedWidgets =
            forceRefresh || screenWidgetMap.containsKey(screenName).not()
        val widgetProcessor = screenWidgetMap.getOrPut(screenName) {
            NamWidgetProcessor(namWidgetProvider = namWidgetProvider)
        }
        return customProcessedWidgets to widgetProcessor
    }

    override suspend fun getObservableWidgetsData(
        appId: String,
        screenName: String,
        language: String,
        forceRefresh: Boolean,
        identifiers: Set<String>?,
        inputData: List<NamWidgetInputData<*>>,
    ): List<Flow<NamWidgetData<*>>> {
        // Update or create processed widget map based on the forceRefresh flag
        val (customProcessedWidgets, widgetProcessor) = getProcessorForScreen(
            forceRefresh = forceRefresh,
            screenName = screenName
        )

        // Process widget entities when refreshing or when the processor is new
        if (customProcessedWidgets) {
            val widgetEntities = getWidgets(
                appId = appId,
                screenName = screenName,
                language = language
            )
            // Runs only for a forced refresh or a newly created processor. Otherwise the entities
            // already processed for this screen are reused and no query is sent.
            widgetProcessor.processWidgetEntities(widgetEntities)
        }

        // Retrieve and return observable widget data
        return widgetProcessor.fetchObservableWidgetsData(
            identifiers = identifiers,
            inputData = inputData
        )
    }

    override suspend fun getWidgets(
        appId: String,
        screenName: String,
        language: String,
    ): List<NamWidgetEntity> {
        //configuration
        val configuration = namConfigurationProvider.getNamConfiguration(appId)
        try {
            // Same method mapping as in getScreen: anything other than POST is sent as HttpMethod.Get.
            val httpMethod = when (configuration.httpMethod) {
                NamHttpMethod.POST -> HttpMethod.Post
                else -> HttpMethod.Get
            }
            // Missing data, a missing screen or null widgets map to an empty list, not an
            // exception.
            return if (configuration.useLatestRevision) {
                val screenLatestRevisionQuery =
                    GetScreenLatestRevisionQuery(id = appId, identifier = screenName)
                val screenResponse =
                    apolloProvider.getApolloClient(appId)
                        .query(screenLatestRevisionQuery)
                        .httpMethod(httpMethod)
                        .execute()
                screenResponse.data?.screenLatestRevision?.widgets?.map { widget -> namWidgetMapper.mapFrom(widget) }
            } else {
                // Only this query sends language. The latest-revision query
                // ignores language.
                val screenQuery =
                    GetScreenQuery(
                        id = appId,
                        identifier = screenName,
                        language = Optional.Present(language)
                    )
                val screenResponse =
                    apolloProvider.getApolloClient(appId)
                        .query(screenQuery)
                        .httpMethod(httpMethod)
                        .execute()
                screenResponse.data?.screen?.widgets?.map { widget -> namWidgetMapper.mapFrom(widget) }
            } ?: emptyList()
        } catch (e: Exception) {
            if (e is ApolloNetworkException || e is ApolloHttpException || e is ApolloCompositeException) {
                throw NamException.NamNetworkException(
                    e.message,
                    e.suppressed.firstOrNull() ?: e
                )
            } else
                throw NamException.NamUnknownException(e.message, e)
        }
    }

    override suspend fun getWidgetsData(
        appId: String,
        screenName: String,
        language: String,
        forceRefresh: Boolean,
        identifiers: Set<String>?,
        inputData: List<NamWidgetInputData<*>>,
        timeoutMillis: Long,
    ): List<NamWidgetData<*>> {
        // Update or create processed widget map based on the forceRefresh flag
        val (customProcessedWidgets, widgetProcessor) = getProcessorForScreen(
            forceRefresh = forceRefresh,
            screenName = screenName
        )

        // Process widget entities when refreshing or when the processor is new
        if (customProcessedWidgets) {
            val widgetEntities = getWidgets(
                appId = appId,
                screenName = screenName,
                language = language
            )
            widgetProcessor.processWidgetEntities(widgetEntities)
        }

        // Retrieve and return widget data
        return widgetProcessor.fetchWidgetsData(
            timeoutMillis = timeoutMillis,
            identifiers = identifiers,
            inputData = inputData
        )
    }
}
