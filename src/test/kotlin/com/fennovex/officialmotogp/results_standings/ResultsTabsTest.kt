package com.fennovex.officialmotogp.results_standings

import app.datastore.EnvironmentStore
import app.di2.appComponent
import app.di2.graphViewModels
import app.event.CategoryEntity
import app.event.MotoGpResultsAndFiltersEntity
import app.event.SessionGroupFilter
import app.results2.OnFilterSelected
import app.results2.ResultsTabState
import app.results2.ResultsViewModel
import app.event.MotoGpStandingsAndFiltersEntity
import app.ui.standings.StandingsTabState
import com.fennovex.officialmotogp.results_standings.screens.tabs.standings.StandingsViewModel
import com.fennovex.officialmotogp.common_domain.entity.Environment
import com.fennovex.officialmotogp.idleMainUntil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The results and standings tabs as the graph builds them, on the results server's answers. */
@RunWith(RobolectricTestRunner::class)
class ResultsTabsTest {
    private val server = StandInServer().start()

    @Before
    fun seasons() {
        System.setProperty("motogp.localServerUrl", server.url)
        server.give("/racing/v1/results/seasons", """[{"id":"s26","name":"2026","year":2026,"current":true}]""")
    }

    @After
    fun stop() {
        System.clearProperty("motogp.localServerUrl")
        server.close()
    }

    private fun row(name: String) = """{"rider":{"id":"r-$name","full_name":"$name","number":1,"legacy_id":1,"riders_api_uuid":"",
        "country":{"iso":"IT","name":"Italy"}},"team_name":"Team","id":"row-$name","position":1,"points":25}"""

    private fun classification(session: String, name: String) =
        """{"session":{"id":"$session","type":"RAC","number":-1,"date":"2026-04-28T12:00:00+00:00"},"classification":[${row(name)}],"official":true}"""

    @Test
    fun aNewCategoryReloadsTheClassification() = runBlocking {
        val component = appComponent()
        (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL)
        server.give("/racing/v1/results/events", """[{"id":"e1","name":"Grand Prix of Spain","short_name":"SPA","test":false,
            "date_start":"2026-04-26","date_end":"2026-04-28"}]""")
        server.give("/racing/v1/results/categories", """[{"id":"c2","name":"Moto2","legacy_id":2},{"id":"c3","name":"MotoGP","legacy_id":3}]""")
        server.give("/racing/v1/results/sessions?eventUuid=e1&categoryUuid=c3", """[{"id":"gp","type":"RAC","number":-1,"date":"2026-04-28T12:00:00+00:00"}]""")
        server.give("/racing/v1/results/sessions?eventUuid=e1&categoryUuid=c2", """[{"id":"m2","type":"RAC","number":-1,"date":"2026-04-28T10:00:00+00:00"}]""")
        server.give("/racing/v2/results/classifications?session=gp&test=false", classification("gp", "Francesco Bagnaia"))
        server.give("/racing/v2/results/classifications?session=m2&test=false", classification("m2", "Ana Rider"))

        val viewModel = graphViewModels(component)[ResultsViewModel::class.java]
        fun state() = viewModel.screenState as ResultsTabState
        fun riders() = (state().results as MotoGpResultsAndFiltersEntity?)?.results.orEmpty().map { it.rider!!.fullName }
        idleMainUntil { riders().isNotEmpty() }
        assertEquals(listOf("Francesco Bagnaia"), riders())
        val categories = state().filters.single { it.filter.id == SessionGroupFilter }
        assertEquals("MotoGP", (categories.filter.selectedItem as CategoryEntity).name)

        // The filter sheet answers with the chosen item under the kind of the filter it was opened on.
        viewModel.sendAction(OnFilterSelected(categories.items.single { it.id == "c2" }.copy(kind = categories.displayFilter.kind)))
        idleMainUntil { riders() == listOf("Ana Rider") }

        assertEquals(listOf("Ana Rider"), riders())
        assertEquals("Moto2", (state().filters.single { it.filter.id == SessionGroupFilter }.filter.selectedItem as CategoryEntity).name)
        assertEquals(false, state().isLoading)
    }

    @Test
    fun theStandingsOfTheCurrentSeasonLoadWithTheirCategoryFilter() = runBlocking {
        val component = appComponent()
        (component.environmentStore.get() as EnvironmentStore).setEnvironment(Environment.LOCAL)
        server.give("/racing/v1/results/categories", """[{"id":"c2","name":"Moto2","legacy_id":2},{"id":"c3","name":"MotoGP","legacy_id":3}]""")
        server.give("/racing/v2/results/world-standings?season=s26&category=c3&type=rider-team-constructor",
            """{"classification":{"rider":[${row("Francesco Bagnaia")}]},"official":true}""")

        val viewModel = graphViewModels(component)[StandingsViewModel::class.java]
        fun state() = viewModel.screenState as StandingsTabState
        idleMainUntil { !state().isLoading }

        val standings = state().standings as MotoGpStandingsAndFiltersEntity
        assertEquals(listOf("Francesco Bagnaia" to 25f), standings.results.map { it.rider!!.fullName to it.points })
        val category = state().filters.single()
        assertEquals(SessionGroupFilter, category.filter.id)
        assertEquals(listOf("Moto2", "MotoGP"), category.items.map { it.name.value })
    }
}
