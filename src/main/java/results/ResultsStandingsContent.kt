/*
 * Shows results and standings as two pages of a pager under a tab row, each page a row of filter
 * chips over a three-column table. The selected tab goes both ways between
 * ResultsStandingsViewModel and the pager. Each tab collects its own view model's effects. A
 * filter-open effect launches the filter modal through rememberFilterSheet. The chosen filter
 * comes back as JSON in this screen's back stack entry's saved state. There it is decoded, removed
 * and sent to the view model as a selection action.
 */
package results

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.event.MotoGpResultsAndFiltersEntity
import app.event.MotoGpStandingsAndFiltersEntity
import app.model.ModalInputPayload
import app.modal.feature.ModalFeatureLauncher
import app.orientation.mode.ErrorInfo
import app.results2.OnFilterSelected
import app.results2.OnFilterTapped
import app.results2.ResultsTabState
import app.results2.ResultsViewModel
import app.standings.ResultsStandingsFilterModal
import app.ui.error.GeneralErrorScreen
import app.ui.error.ProgressBox
import app.ui.standings.OpenFilterBottomSheet
import app.ui.standings.StandingsTabState
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.results_standings.screens.ResultsAction
import com.fennovex.officialmotogp.results_standings.screens.ResultsStandingsViewModel
import com.fennovex.officialmotogp.results_standings.screens.tabs.standings.StandingsViewModel
import kotlinx.serialization.json.Json
import locals.LocalModalNavigator
import locals.LocalNavController
import app.ui.standings.OnFilterSelected as StandingsFilterSelected
import app.ui.standings.OnFilterTapped as StandingsFilterTapped

/**
 * The results tab's content (its first-commit host, app/results/ComposeScreensKt, stays out): the results and the
 * standings, each a tab with its filters, on the graph's view models (ids 39, 40 and 45).
 */
object ResultsStandingsContent {
    /**
     * The back stack entry is passed down so that both tabs can read their returned filter choices
     * from its saved state handle.
     */
    val screen: @Composable (NavBackStackEntry) -> Unit = { entry -> ResultsStandingsScreen(entry) }
}

@Composable
private fun ResultsStandingsScreen(entry: NavBackStackEntry, viewModel: ResultsStandingsViewModel = hiltViewModel()) {
    val state by viewModel.uiState.collectAsState()
    // The page count is fixed at two, and the first page shown follows the view model's selected
    // tab.
    val pagerState = rememberPagerState(initialPage = state.selectedTab) { 2 }
    // Together these two effects keep pager and view model in step. Tapping tab 1 from tab 0 sends
    // TabSelected(1), selectedTab becomes 1 and the pager animates to page 1. That changes
    // currentPage, which sends TabSelected(1) once more.
    LaunchedEffect(state.selectedTab) { pagerState.animateScrollToPage(state.selectedTab) }
    LaunchedEffect(pagerState.currentPage) { viewModel.sendAction(ResultsAction.TabSelected(pagerState.currentPage)) }
    Column(Modifier.fillMaxSize()) {
        // The indicator follows the pager's current page while each Tab's selected flag follows
        // state.selectedTab, so the two can differ during a swipe or animation.
        TabRow(selectedTabIndex = pagerState.currentPage) {
            listOf(ResultsTabKey.title, StandingsTabKey.title).forEachIndexed { index, title ->
                Tab(selected = state.selectedTab == index, onClick = { viewModel.sendAction(ResultsAction.TabSelected(index)) }, text = { Text(title.resolveComposable().uppercase()) })
            }
        }
        // Page 0 shows results; any other page shows standings.
        HorizontalPager(pagerState, Modifier.fillMaxSize()) { page ->
            if (page == 0) ResultsTab(entry, hiltViewModel()) else StandingsTab(entry, hiltViewModel())
        }
    }
}

/** A session's classification with its filters; a filter's chip opens the filter sheet, whose choice reloads it. */
@Composable
private fun ResultsTab(entry: NavBackStackEntry, viewModel: ResultsViewModel) {
    val state by viewModel.uiState.collectAsState()
    // The collected state is read as ResultsTabState; any other state type fails this cast.
    val results = state as ResultsTabState
    // Each tab uses its own key, so results and standings choices never collide in the shared
    // entry's saved state.
    val openSheet = rememberFilterSheet(entry, ResultsTabKey.key) { viewModel.sendAction(OnFilterSelected(it)) }
    val context = LocalContext.current
    // Keyed on the view model, so its effects are collected once for as long as that view model
    // stays the same.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            if (effect is ResultsStandingsFilters) {
                // The sheet title is the resource text when a resource id is set, otherwise the
                // literal text, otherwise empty.
                openSheet(FilterInput(effect.items, effect.displayFilter, effect.title.resId?.let(context::getString) ?: effect.title.text.orEmpty()))
            }
        }
    }
    // A null entity gives no rows. The value column shows the time if there is one, otherwise the
    // points with a trailing ".0" removed (25.0 becomes "25", 12.5 stays "12.5"), otherwise an
    // empty string.
    val rows = (results.results as MotoGpResultsAndFiltersEntity?)?.results.orEmpty()
        .map { Triple(it.position.toString(), it.rider?.fullName.orEmpty(), it.time ?: it.points?.toString()?.removeSuffix(".0").orEmpty()) }
    // Retry goes to the view model's refresh rather than through an action.
    TableWithFilters(results.filters, results.isLoading, results.error, rows, { viewModel.sendAction(OnFilterTapped(it)) }, { viewModel.refresh() })
}

/** The season's standings with the category filter, as the results tab. */
@Composable
private fun StandingsTab(entry: NavBackStackEntry, viewModel: StandingsViewModel) {
    val state by viewModel.uiState.collectAsState()
    val openSheet = rememberFilterSheet(entry, StandingsTabKey.key) { viewModel.sendAction(StandingsFilterSelected(it)) }
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect -> if (effect is OpenFilterBottomSheet) openSheet(FilterInput(effect.items, effect.selected, effect.title)) }
    }
    // Standings points are always shown, trimmed of ".0" the same way as the results points.
    val rows = (state.standings as MotoGpStandingsAndFiltersEntity?)?.results.orEmpty()
        .map { Triple(it.position.toString(), it.rider?.fullName.orEmpty(), it.points.toString().removeSuffix(".0")) }
    // The standings table uses the same chips, loading, error and retry handling as the results
    // tab.
    TableWithFilters(state.filters, state.isLoading, state.error, rows, { viewModel.sendAction(StandingsFilterTapped(it)) }, { viewModel.refresh() })
}

/**
 * Opens the filter sheet (StandingsFilterContent) on [input], telling it this screen's entry and [key]; the sheet's
 * choice comes back in the entry's saved state under [key] and goes to [onChoice], with the kind of the filter opened.
 */
@Composable
private fun rememberFilterSheet(entry: NavBackStackEntry, key: String, onChoice: (MotoGpFilter) -> Unit): (FilterInput) -> Unit {
    val modalNavigator = LocalModalNavigator.current
    val navController = LocalNavController.current
    // The saved state holds the sheet's choice under the key as a JSON string. It is null until a
    // choice arrives.
    val choice by entry.savedStateHandle.getStateFlow<String?>(key, null).collectAsState()
    LaunchedEffect(choice) {
        choice?.let {
            // The key is cleared before the choice is handled. The flow then emits null and the
            // effect does nothing, so a choice is applied only once.
            entry.savedStateHandle.remove<String>(key)
            // The string is decoded as a MotoGpFilter and handed to the tab's selection action.
            onChoice(Json.decodeFromString(MotoGpFilter.serializer(), it))
        }
    }
    // The navigator and the current route are read when the returned function is called, not when
    // it is created.
    return { input ->
        val launcher = ModalFeatureLauncher(navController.currentBackStackEntry?.destination?.route, key)
        modalNavigator.navigateModal(ResultsStandingsFilterModal(launcher, ModalInputPayload(input, FilterInput.serializer())))
    }
}

/** The filters' chips over the table of positions, names and values (the loading, the error with a retry). */
@Composable
private fun TableWithFilters(
    filters: List<ResultsStandingsFilters>,
    isLoading: Boolean,
    error: ErrorInfo?,
    rows: List<Triple<String, String, String>>,
    onFilterTapped: (ResultsStandingsFilters) -> Unit,
    onRetry: () -> Unit,
) {
    Column(Modifier.fillMaxSize()) {
        // Chips scroll sideways when there are more than the width holds.
        Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            filters.forEach { filter ->
                FilterChip(selected = false, enabled = filter.enabled, onClick = { onFilterTapped(filter) }, label = { Text(filter.displayFilter.name.resolveComposable()) })
            }
        }
        when {
            // An error takes precedence over both the loading state and any rows.
            error != null -> GeneralErrorScreen(errorInfo = error, onRetryClick = onRetry)
            // The spinner shows only when nothing is loaded yet. During a reload the existing rows
            // stay visible.
            isLoading && rows.isEmpty() -> ProgressBox(Modifier.fillMaxSize(), isLoading = true, progressColor = MaterialTheme.colorScheme.primary, progressTrackColor = Color.Transparent, block = false)
            else -> LazyColumn(Modifier.fillMaxSize()) {
                // Each Triple is destructured into position, name and value.
                items(rows) { (position, name, value) ->
                    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                        // The position column has a fixed width, the name takes the remaining
                        // width, and the value sits at the end of the row.
                        Text(position, Modifier.width(40.dp), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
                        Text(name, Modifier.weight(1f), color = MaterialTheme.colorScheme.onSurface)
                        Text(value, color = MaterialTheme.colorScheme.onSurface)
                    }
                }
            }
        }
    }
}
