package com.fennovex.officialmotogp.sports_domain

import android.content.Context
import app.content2.PhotoMapper
import app.content3.ContentApi
import app.content3.PhotoLoader
import app.content3.RequestRunner
import app.datastore.EnvironmentStore
import app.datastore.RemoteConfigStore
import app.dates.LocalDateMapper
import app.dates.LocalDateTimeMapper
import app.dto.mapping.ResponseMapper
import app.dto.mapping.RelativeTimeMapper
import app.event.AllFilterGroup
import app.event.CategoryEntity
import app.event.ClassificationFilterGroup
import app.event.MotoGpResultsAndFiltersEntity
import app.event.MotoGpStandingsAndFiltersEntity
import app.event.ResultsEventEntity
import app.event.SessionFilter
import app.event.SessionGroupFilter
import app.net.ResultsApi
import app.network2.HttpClientFactory
import app.network2.ResourcesBinding
import app.network2.UrlProvider
import app.orientation.mode.Failure
import app.orientation.mode.Success
import app.results3.CircuitMapper
import app.results3.ConditionMapper
import app.results3.CountryMapper
import app.results3.DateTimeMapper
import app.results3.EventFilesMapper
import app.results3.LegacyIdListMapper
import app.results3.RecordAndStandingsMapper
import app.results3.ResultsClassificationMapper
import app.results3.ResultsEventMapper
import app.results3.ResultsMapper
import app.results3.ResultsSessionMapper
import app.results3.RiderMapper
import app.results3.SeasonMapper
import app.results3.StandingsMapper
import app.results4.ResultsRepository2
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpResultsLoader
import com.fennovex.officialmotogp.sports_domain.usecase.MotoGpStandingsUseCase
import com.fennovex.officialmotogp.sports_domain.usecase.loadStandings
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

/** The results and standings of the results server, with the riders' photos of the content server. */
@RunWith(RobolectricTestRunner::class)
class ResultsStandingsTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()
    private lateinit var urls: UrlProvider

    @Before
    fun pointAtStandIn() = runBlocking {
        // The property and the LOCAL environment are both set before the URL provider is built
        // from that same store.
        System.setProperty("motogp.localServerUrl", server.url)
        val store = EnvironmentStore(context)
        store.setEnvironment(Environment.LOCAL)
        urls = UrlProvider(store, RemoteConfigStore())
        // Two seasons, with s26 the current one. The standings requests below name s26.
        server.give("/racing/v1/results/seasons", """[{"id":"s25","name":"2025","year":2025,"current":false},
            {"id":"s26","name":"2026","year":2026,"current":true}]""")
        // One photo page whose only photo refers to MOTOGP_RIDER api-63. A rider whose
        // riders_api_uuid is api-63 gets this imageUrl, and others get none.
        server.give("/content/racing/PHOTO/en", """{"pageInfo":{"page":0,"numPages":1,"pageSize":100,"numEntries":1},
            "content":[{"id":7,"type":"PHOTO","title":"Rider","imageUrl":"https://img.example/bagnaia.jpg",
            "references":[{"id":1,"type":"MOTOGP_RIDER","sid":"api-63"}],"tags":[{"id":9,"label":"sport-data-image:rider:main"}]}]}""")
    }

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    @Test
    fun standingsOfTheCurrentSeasonAndTheChosenCategory() = runBlocking {
        server.give("/racing/v1/results/categories", """[{"id":"c2","name":"Moto2","legacy_id":2},{"id":"c3","name":"MotoGP","legacy_id":3}]""")
        // rider() ends partway through a row, so position and points are appended before
        // standings() closes it in braces.
        server.give("/racing/v2/results/world-standings?season=s26&category=c3&type=rider-team-constructor",
            standings(rider("r63", "Francesco Bagnaia", 63, "api-63") + ",\"position\":1,\"points\":120.5"))
        server.give("/racing/v2/results/world-standings?season=s26&category=c2&type=rider-team-constructor",
            standings(rider("r12", "Ana Rider", 12, "api-12") + ",\"position\":1,\"points\":80"))
        val useCase = MotoGpStandingsUseCase(photos(), repository(), RemoteConfigStore())

        // Starting from an empty entity, the load picks the current season and MotoGP, even though
        // Moto2 is listed first.
        val loaded = (useCase.loadStandings(MotoGpStandingsAndFiltersEntity(emptyList(), emptyList())) as Success).value
            as MotoGpStandingsAndFiltersEntity
        // The season sits under AllFilterGroup.
        assertEquals("s26", (loaded.applyFilter(AllFilterGroup)!!.selectedItem as app.event.SeasonEntity).uuid)
        val categories = loaded.applyFilter(SessionGroupFilter)!!
        assertEquals("MotoGP", (categories.selectedItem as CategoryEntity).name)
        val leader = loaded.results.single()
        assertEquals("Francesco Bagnaia" to 120.5f, leader.rider!!.fullName to leader.points)
        // Bagnaia's api-63 matches the photo's reference, so his row carries the photo's URL.
        assertEquals("https://img.example/bagnaia.jpg", leader.rider!!.riderImageUrl)

        // The first category item is Moto2 (c2), which updateFilter then loads.
        val moto2 = categories.items!!.first() as CategoryEntity
        val changed = (useCase.updateFilter(loaded, categories, moto2) as Success).value as MotoGpStandingsAndFiltersEntity
        assertEquals(listOf("Ana Rider"), changed.results.map { it.rider!!.fullName })
        // Ana Rider's api-12 matches no photo, so her image URL is the empty string.
        assertEquals("", changed.results.single().rider!!.riderImageUrl)
    }

    @Test
    fun resultsFollowTheSeasonDownToTheLatestSessionOfTheLastEvent() = runBlocking {
        // The events come newest first and include a test event, t1.
        server.give("/racing/v1/results/events", """[
            {"id":"e2","name":"Grand Prix of Spain","short_name":"SPA","test":false,"date_start":"2026-04-26","date_end":"2026-04-28"},
            {"id":"e1","name":"Grand Prix of Qatar","short_name":"QAT","test":false,"date_start":"2026-03-08","date_end":"2026-03-10"},
            {"id":"t1","name":"Sepang Test","short_name":"MYS","test":true,"date_start":"2026-02-05","date_end":"2026-02-07"}]""")
        server.give("/racing/v1/results/categories", """[{"id":"c2","name":"Moto2","legacy_id":2},{"id":"c3","name":"MotoGP","legacy_id":3}]""")
        // Q2's 10:00 at -04:00 is 14:00Z, and the race is at 12:00Z.
        server.give("/racing/v1/results/sessions", """[
            {"id":"q2","type":"Q","number":2,"circuit":"Jerez","date":"2026-04-27T10:00:00-04:00"},
            {"id":"rac","type":"RAC","number":-1,"circuit":"Jerez","date":"2026-04-28T12:00:00Z"}]""")
        server.give("/racing/v2/results/classifications", """{"session":{"id":"rac","type":"RAC","number":-1,"date":"2026-04-28T12:00:00+00:00"},
            "classification":[{${rider("r63", "Francesco Bagnaia", 63, "api-63")},"position":1,"points":25,"top_speed":351.2,
            "time":"41:39.611","status":"CLASSIFIED","gap":{"first":"0.000","prev":"0.000"}}],"official":true}""")
        val loader = MotoGpResultsLoader(photos(), repository(), RemoteConfigStore())
        // The season filter is taken before any results are loaded.
        val season = loader.selectStanding(null)!!

        // Selecting the season's own current item starts the full chain: events, then categories,
        // then sessions, then the classification.
        val loaded = (loader.updateFilter(MotoGpResultsAndFiltersEntity(emptyList(), listOf(season), null, null), season,
            season.selectedItem) as Success).value as MotoGpResultsAndFiltersEntity

        val events = loaded.applyFilter(ClassificationFilterGroup)!!
        // The test event t1 is left out, and the two races come back in date order, reversed from
        // the answer.
        assertEquals(listOf("QAT", "SPA"), events.items!!.map { (it as ResultsEventEntity).shortName })
        // The latest event, SPA, is selected.
        assertEquals("SPA", (events.selectedItem as ResultsEventEntity).shortName)
        assertEquals("MotoGP", (loaded.applyFilter(SessionGroupFilter)!!.selectedItem as CategoryEntity).name)
        // The race is selected over Q2. The session list starts with the race and then gives Q2 as
        // 14:00Z, read from 10:00 at -04:00.
        assertEquals("RAC", (loaded.applyFilter(SessionFilter)!!.selectedItem as app.event.ResultsSessionEntity).label)
        // A session's time is read at its own offset, a negative one or Z included.
        assertEquals(listOf("2026-04-28T12:00:00Z", "2026-04-27T14:00:00Z"), loaded.applyFilter(SessionFilter)!!.items!!
            .map { (it as app.event.ResultsSessionEntity).date.toInstant(TimeZone.currentSystemDefault()).toString() })
        // The single winner row is Bagnaia, whose api-63 also brings the photo URL.
        val winner = loaded.results.single()
        assertEquals(listOf("Francesco Bagnaia", "https://img.example/bagnaia.jpg"), listOf(winner.rider!!.fullName, winner.rider!!.riderImageUrl))
        // The classification request names the selected race and carries test=false.
        assertEquals("session=rac&test=false", server.requests.last { it.path!!.contains("classifications") }.requestUrl!!.query)
    }

    @Test
    fun aSeasonWithoutCategoriesHasEmptyStandingsAndAnUnansweredOneFails() = runBlocking {
        // An empty categories list still loads, as a Success with no items.
        server.give("/racing/v1/results/categories", "[]")
        val useCase = MotoGpStandingsUseCase(photos(), repository(), RemoteConfigStore())
        val empty = (useCase.loadStandings(MotoGpStandingsAndFiltersEntity(emptyList(), emptyList())) as Success).value
        assertTrue(empty.getItems().isEmpty())

        // A 500 answer for the categories makes the load a Failure, not an empty result.
        server.give("/racing/v1/results/categories", "{}", code = 500)
        assertTrue(useCase.loadStandings(MotoGpStandingsAndFiltersEntity(emptyList(), emptyList())) is Failure)
    }

    /**
     * Returns the shared start of a row, with no outer braces, ending with the row id. Callers
     * append position and points and close the object.
     */
    private fun rider(id: String, name: String, number: Int, apiId: String) =
        """"rider":{"id":"$id","full_name":"$name","number":$number,"legacy_id":$number,"riders_api_uuid":"$apiId",
        "country":{"iso":"IT","name":"Italy"}},"team_name":"Team","id":"row-$id""""

    private fun standings(row: String) = """{"classification":{"rider":[{$row}]},"official":true}"""

    /** The results repository as the app puts it together. */
    private fun repository(): ResultsRepository2 {
        // One HttpClientFactory serves the whole results API.
        val http = HttpClientFactory()
        // The same riders mapper serves the classification and both record-and-standings mappers,
        // so every row maps its rider the same way.
        val riders = RiderMapper(CountryMapper(urls), urls)
        // The sessions mapper is used both by the repository and inside the results mapper.
        val sessions = ResultsSessionMapper(ConditionMapper(), DateTimeMapper())
        return ResultsRepository2(
            ResultsApi(urls, http),
            SeasonMapper(),
            ResponseMapper(18),
            ResultsEventMapper(LocalDateMapper(), CircuitMapper(ResponseMapper(20)), LegacyIdListMapper(), CountryMapper(urls), EventFilesMapper()),
            sessions,
            ResultsMapper(ResultsClassificationMapper(riders, ResponseMapper(16), ResponseMapper(21)),
                RecordAndStandingsMapper(riders, SeasonMapper(), 0), sessions),
            StandingsMapper(RecordAndStandingsMapper(riders, SeasonMapper(), 1)),
        )
    }

    /** The rider photos: the content server's photo repository behind the photo loader. */
    private fun photos() = PhotoLoader(RequestRunner(ContentApi(urls, HttpClientFactory()), PhotoMapper(
        ResponseMapper(4), ResponseMapper(12), ResponseMapper(11), ResponseMapper(6), ResponseMapper(10), ResponseMapper(8),
        LocalDateTimeMapper(), RelativeTimeMapper(ResourcesBinding()))))
}
