/*
 * Exercises the NAM CMS library from the GraphQL request to the loaded widget data. config builds
 * a configuration provider that points at the server's graphql path with caching off, and
 * NamModule.provideRepository combines it with a widget provider and the context.
 * GetNamWidgetsUseCase fetches a screen's widgets and maps their typed properties to strings. It
 * then loads data only for widgets the provider knows, through TitleWidget's loadData and
 * onSuccess. The tests cover GET and POST queries, latest-revision screens, server errors, empty
 * results and forced refresh.
 */
package com.pl.library.cms.nam

import android.content.Context
import com.pl.library.cms.nam.data.NamModule
import com.pl.library.cms.nam.data.exception.NamException
import com.pl.library.cms.nam.domain.GetNamScreenUseCase
import com.pl.library.cms.nam.domain.GetNamWidgetsUseCase
import com.pl.library.cms.nam.domain.entity.NamConfiguration
import com.pl.library.cms.nam.domain.entity.NamConfigurationProvider
import com.pl.library.cms.nam.domain.entity.NamHttpMethod
import com.pl.library.cms.nam.domain.entity.NamWidget
import com.pl.library.cms.nam.domain.entity.NamWidgetData
import com.pl.library.cms.nam.domain.entity.NamWidgetDataType
import com.pl.library.cms.nam.domain.entity.NamWidgetEntity
import com.pl.library.cms.nam.domain.entity.NamWidgetInputData
import com.pl.library.cms.nam.domain.entity.NamWidgetParams
import com.pl.library.cms.nam.domain.entity.NamWidgetProvider
import com.pl.library.cms.nam.domain.mapper.NamPropertiesMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class NamContentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /**
     * Each test picks the HTTP method and whether the latest-revision query is used. Caching is
     * off, so results do not depend on earlier runs.
     */
    private fun config(method: NamHttpMethod = NamHttpMethod.GET, latest: Boolean = false) = object : NamConfigurationProvider {
        override fun getNamConfiguration(appId: String) =
            NamConfiguration(baseUrl = server.url + "graphql", cacheEnabled = false, httpMethod = method, useLatestRevision = latest)
    }

    /**
     * In this screen fixture, TAG values are JSON arrays of labelled tags, and CONTENT_REFERENCE
     * values are arrays of type and reference pairs, one of them without a reference. DATE is an
     * ISO timestamp, and one TEXT value is the literal string "null". No widget in the provider
     * matches w2's identifier.
     */
    private val screenJson = """{"data":{"screen":{"id":"s1","identifier":"home","properties":[{"label":null,"name":"theme","type":"TEXT","value":"dark"}],
        "widgets":[{"id":"w1","identifier":"news","version":2,"title":"Latest news","properties":[
          {"label":null,"name":"tags","type":"TAG","value":"[{\"id\":1,\"label\":\"MotoGP\"},{\"id\":2,\"label\":\"Moto2\"}]"},
          {"label":null,"name":"ref","type":"CONTENT_REFERENCE","value":"[{\"type\":\"page\",\"reference\":\"7\"},{\"type\":\"video\"}]"},
          {"label":null,"name":"date","type":"DATE","value":"2026-01-01T00:00:00Z"},
          {"label":null,"name":"gone","type":"TEXT","value":"null"}]},
          {"id":"w2","identifier":"unknown","version":1,"title":"Other","properties":[]}]}}}"""

    /** A widget whose data is the widget's title, upper-cased; an empty title gives no data. */
    private class TitleData(
        override val coreData: NamWidgetEntity,
        override val data: NamWidgetDataType<String> = NamWidgetDataType.Loading,
    ) : NamWidgetData<String>() {
        /**
         * An empty NamWidgetParams object, because this widget takes no parameters.
         */
        override val params = object : NamWidgetParams() {}
        /**
         * Keeps coreData and swaps only the data state; new instances start as Loading.
         */
        override fun copyWithNewDataType(dataType: NamWidgetDataType<String>) = TitleData(coreData, dataType)
    }

    /**
     * loadData emits the upper-cased title once. onSuccess turns an empty result into null, which
     * the repository reports as Empty, as the last test shows. onFailure always gives null.
     */
    private object TitleWidget : NamWidget<String, String, TitleData> {
        override fun getInitialData(widget: NamWidgetEntity) = TitleData(widget)
        override suspend fun loadData(data: TitleData, inputData: List<NamWidgetInputData<*>>): Flow<String> =
            flowOf(data.coreData.title.uppercase())
        override fun onSuccess(result: String) = result.ifEmpty { null }
        override fun onFailure(error: String) = null
    }

    /**
     * Registers TitleWidget under "news", so w1 gets loaded and w2, identified as "unknown", does
     * not.
     */
    private val widgets = object : NamWidgetProvider("news" to TitleWidget) {}

    @Test
    fun widgetsOfAScreenAreFetchedMappedAndLoaded() = runBlocking {
        server.give("/graphql", screenJson)
        val repository = NamModule().provideRepository(config(), widgets, context)

        val entities = GetNamWidgetsUseCase(repository)("home", "app1")!!
        assertEquals(listOf("news", "unknown"), entities.map { it.identifier })
        // Tags are joined by label with commas. References become type:reference, or the bare type
        // when there is no reference. DATE becomes epoch milliseconds as a string. The TEXT value
        // "null" is dropped, so "gone" is absent from the map.
        assertEquals(
            mapOf("tags" to "MotoGP,Moto2", "ref" to "page:7,video", "date" to "1767225600000"),
            entities[0].properties
        )
        val request = server.requests.single()
        assertEquals("GET", request.method)
        val url = request.requestUrl!!
        assertEquals("getScreen", url.queryParameter("operationName"))
        // With GET, the operation name and the variables travel as query parameters, and the
        // language sent is en.
        assertEquals("""{"id":"app1","identifier":"home","language":"en"}""", url.queryParameter("variables"))

        val data = GetNamWidgetsUseCase(repository).getWidgetsData("home", "app1", forceRefresh = false)!!
        // Only the widget the provider knows is loaded; no new query is sent for the same screen.
        assertEquals(listOf(NamWidgetDataType.Data("LATEST NEWS")), data.map { it.data })
        // This call added exactly one request to the one made by the invoke above.
        assertEquals(2, server.requests.size)

        // The mapper returns its input unchanged, so the screen's properties come back as the raw
        // name-to-value map.
        val screen = GetNamScreenUseCase(repository, object : NamPropertiesMapper<Map<String, String>> {
            override fun mapFrom(from: Map<String, String>) = from
        })("home", "app1")
        assertEquals(mapOf("theme" to "dark"), screen?.properties)
    }

    @Test
    fun latestRevisionIsPostedAndServerErrorsBecomeNetworkErrors() = runBlocking {
        server.give("/graphql", """{"data":{"screenLatestRevision":{"id":"s1","identifier":"home","properties":[],"widgets":[]}}}""")
        val repository = NamModule().provideRepository(config(NamHttpMethod.POST, latest = true), widgets, context)
        // An empty widgets array in the answer gives an empty list.
        assertTrue(repository.getWidgets("app1", "home", "en").isEmpty())
        val body = server.requests.single().body.readUtf8()
        // POST puts the query in the body, with the latest-revision operation and the identifier
        // variable. The body is passed as the assertion message, so a failure prints it.
        assertTrue(body, server.requests.single().method == "POST" && "getScreenLatestRevision" in body && "\"identifier\":\"home\"" in body)

        // A 503 must surface as NamNetworkException; returning normally, or throwing any other
        // exception type, fails the test.
        server.give("/graphql", "down", code = 503)
        try {
            repository.getWidgets("app1", "home", "en")
            fail("no error")
        } catch (e: NamException.NamNetworkException) {
        }
    }

    @Test
    fun emptyResultGivesEmptyAndRefreshRefetches() = runBlocking {
        // Removing the title makes loadData emit an empty string. onSuccess maps that to null, and
        // the data type becomes Empty.
        server.give("/graphql", screenJson.replace("Latest news", ""))
        val repository = NamModule().provideRepository(config(), widgets, context)
        val data = repository.getWidgetsData("app1", "home", "en", forceRefresh = true)
        assertEquals(NamWidgetDataType.Empty<Nothing>(), data.single().data)
        // forceRefresh true fetches again, so a second request reaches the server.
        repository.getWidgetsData("app1", "home", "en", forceRefresh = true)
        assertEquals(2, server.requests.size)
    }
}
