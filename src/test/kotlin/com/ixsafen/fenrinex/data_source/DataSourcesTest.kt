/*
 * Checks the requests that the stories, moments and videos fetchers send for label and id data
 * sources, that a saved geolocation is sent with them, and how data sources are validated. Each
 * test starts from a fresh, initialised SDK on its own server. query picks the last request whose
 * path starts with the given prefix, so a test reads the url of its latest call to that endpoint.
 */
package com.ixsafen.fenrinex.data_source

import app.error.ResultSuccess
import app.moments.MomentsByIdsFetcher
import app.moments.MomentsByLabelFetcher
import app.session2.GeoLocationRepository
import app.stories.api.StoriesByLabelFetcher
import com.ixsafen.fenrinex.features.moments.models.responses.MomentsResponse
import com.ixsafen.fenrinex.features.stories.models.responses.StoriesResponse
import com.ixsafen.fenrinex.features.videos.models.responses.VideosResponse
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer
import videos.FetchVideosByLabel

@RunWith(RobolectricTestRunner::class)
class DataSourcesTest {
    private val server = StandInServer().start()
    /**
     * Two required labels, a limit of ten items and most-recently-updated order. The first test
     * expects these to reach each endpoint as labels=motogp,race, maxItems=10 and
     * orderType=RecentlyUpdatedFirst.
     */
    private val labels = BlazeDataSourceType.Labels(
        BlazeWidgetLabel.mustInclude("motogp", "race"),
        maxItems = 10,
        orderType = BlazeOrderType.RECENTLY_UPDATED_FIRST,
    )

    @Before
    fun setUp() {
        freshSdk(server)
        initSdk(server)
    }

    @After
    fun tearDown() = server.close()

    /**
     * last throws NoSuchElementException when no request matches, so a test fails if the endpoint
     * was never called.
     */
    private fun query(path: String) = server.requests.last { it.path!!.startsWith(path) }.requestUrl!!

    @Test
    fun storiesMomentsAndVideosAreFetchedForALabelsDataSource() {
        server.give("/api/fenrinex/v1.3/stories", """{"totalItems":1,"result":[{"id":"s1","title":"Race day","pages":[{"id":"p1","duration":5.0}]}]}""")
        server.give("/api/fenrinex/v1.3/moments", """{"result":[{"id":"m1","title":"Overtake","duration":12.5}]}""")
        server.give("/api/fenrinex/v1.3/videos", """{"result":[{"id":"v1","title":"Highlights","isLive":false}]}""")

        // The three fetchers are called in different ways: StoriesByLabelFetcher is invoked
        // directly, MomentsByLabelFetcher through fetch, and FetchVideosByLabel as a function. The
        // first two bodies are cast to their response types.
        val stories = runBlocking { StoriesByLabelFetcher(labels) }!!.body() as StoriesResponse
        val moments = runBlocking { MomentsByLabelFetcher(labels).fetch() }!!.body() as MomentsResponse
        val videos = runBlocking { FetchVideosByLabel(labels)() }!!.body()!!

        assertEquals("Race day", stories.result!!.single().title)
        assertEquals(5.0, stories.result!!.single().pages!!.single().duration)
        assertEquals(12.5, moments.result!!.single().duration)
        assertEquals("v1", videos.result!!.single().id)
        for (path in listOf("/api/fenrinex/v1.3/stories", "/api/fenrinex/v1.3/moments", "/api/fenrinex/v1.3/videos")) {
            val url = query(path)
            assertEquals("motogp,race", url.queryParameter("labels"))
            assertEquals("10", url.queryParameter("maxItems"))
            assertEquals("RecentlyUpdatedFirst", url.queryParameter("orderType"))
        }
    }

    @Test
    fun anIdsDataSourceAsksForItsIdsInOrder() {
        server.give("/api/fenrinex/v1.3/moments", """{"result":[]}""")
        // The ids are given as m2 then m1, and the check below expects them sent in that order,
        // not sorted.
        runBlocking { MomentsByIdsFetcher(BlazeDataSourceType.Ids(listOf("m2", "m1"))).fetch() }

        assertEquals("m2,m1", query("/api/fenrinex/v1.3/moments").queryParameter("ids"))
    }

    @Test
    fun aStoredGeoLocationIsSentAndAnUnknownOneRefused() {
        server.give("/api/fenrinex/v1.3/videos", """{"result":[]}""")
        // A two-letter code is saved and a three-letter one is refused, so the videos request that
        // follows must carry the code that was accepted, ES.
        assertEquals(ResultSuccess(true), runBlocking { GeoLocationRepository.saveGeoLocation("ES") })
        assertFalse(runBlocking { GeoLocationRepository.saveGeoLocation("ESP") } is ResultSuccess)

        runBlocking { FetchVideosByLabel(labels)() }

        assertEquals("ES", query("/api/fenrinex/v1.3/videos").queryParameter("geoLocation"))
    }

    @Test
    fun aDataSourceThatNamesNoContentIsInvalid() {
        assertTrue(labels.isValid())
        // A blank label, a maxItems of zero, and ids that are all empty or blank each make a data
        // source invalid.
        assertFalse(BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel(" ")).isValid())
        assertFalse(BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("motogp"), maxItems = 0).isValid())
        assertFalse(BlazeDataSourceType.Ids(listOf("", " ")).isValid())
        // For an empty id list, validateDataSourceType throws rather than returning a result. The
        // message starts with "container", matching ProfileEvent.CONTAINER.
        val thrown = runCatching { BlazeDataSourceType.Ids(emptyList()).validateDataSourceType(ProfileEvent.CONTAINER) }
        assertEquals("container: Ids data source has no id", thrown.exceptionOrNull()!!.message)
    }
}
