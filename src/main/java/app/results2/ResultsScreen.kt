/*
 * Renders the results tab with Jetpack Compose and wires it to its view model. ResultsRoute
 * collects the view model state and finds a filters view model on the navigation back stack. It
 * passes that model's filter results into applyFilters, runs effects through a filter effect
 * handler and hands the state to ResultsBody. ResultsBody shows a retry screen when the state
 * holds an error, otherwise ResultsScreen, which stacks the filter bar, a header row built from
 * the table columns and ResultsContent. ResultsContent picks between an empty message and the
 * rider list, and derives the session type from the selected entry.
 */
package app.results2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics3.AnalyticsLocals
import app.analytics3.LocalsHolder
import app.analytics3.NavigationLocals
import app.compose.draw.ColorDrawer
import app.compose.modifier.drawWith
import app.effects.ComposeEffectFlow
import app.event.ResultsEventEntity
import app.dorrolin.filter.FilterEffectHandler
import app.filter.FilterBar
import app.filter.FiltersViewModel
import app.modal.feature.ModalFeatureLauncher
import results.ResultsTabKey
import app.screen.ActionDispatcher
import app.standings2.EmptyState
import app.standings2.ResultsStandingsTableData
import app.standings2.RiderList
import app.standings2.SessionType
import app.standings2.StandingsCategory
import app.standings2.StandingsDimens
import app.theme2.ThemeColors
import app.ui.error.GeneralErrorScreen
import app.util2.AppUtils
import app.util2.CoroutineUtils
import app.viewmodel.collectFilterResultAsState
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.viewmodel.Action
import app.norrirel.DefaultValueProvider

@Composable
fun ErrorView(onAction: (Action) -> Unit) {
    // Retry is the only action this view emits, and it goes through the same callback as the rest
    // of the screen.
    GeneralErrorScreen(onRetry = { onAction(Action.retry()) })
}

@Composable
fun ResultsRoute(viewModel: ResultsViewModel, isConsentPanelVisible: Boolean) {
    // Read through a delegate, so each new state emission recomposes the route.
    val state by viewModel.state.collectAsState()
    val modalNavigator = LocalsHolder.modalNavigator.current
    val eventDispatcher = AnalyticsLocals.localDefaults.current

    val routeString = ResultsTabKey.filtersViewModelKey
    val modalBackStackEntry = NavigationLocals.backStackEntry.current.h()
    // The filters view model is looked up by key, falling back to its class name
    val parentViewModel = modalBackStackEntry?.c()?.get(routeString ?: FiltersViewModel::class.java.name)
    // If the back stack entry or the lookup yields null, resultsState stays null and the effect
    // below does nothing.
    val resultsState = parentViewModel?.let { collectFilterResultAsState(it) }

    // Keyed on the collected value, so the block runs again only when the filter result changes.
    LaunchedEffect(resultsState?.value) {
        val results = resultsState?.value
        if (results != null && modalBackStackEntry != null) {
            viewModel.applyFilters(results.filters, results.selectedFilterId)
            val needsRetry = results.itemsRequireSelectedFilters
            // When the result says the items depend on the selected filters, applying the filters
            // is followed by a reload through retry.
            if (needsRetry)
                viewModel.retry()
        }
    }

    // The updated state is read at once, so a new launcher is built on every recomposition; the
    // handler below is rebuilt whenever the navigator or launcher differs from its previous key.
    val moduleLauncher = rememberUpdatedState(ModalFeatureLauncher(modalBackStackEntry?.b?.F, routeString)).value

    ComposeEffectFlow(
        viewModel.effects,
        handler = remember(modalNavigator, moduleLauncher) { FilterEffectHandler(modalNavigator, moduleLauncher) },
        providers = null
    )
    // Dismissing the consent panel posts a state through the local analytics dispatcher.
    AppUtils.ConsentPanelComposable(
        isConsentPanelVisible,
        onDismiss = { eventDispatcher.postDdState("NACTION67") }
    )
    ResultsBody(state, viewModel::setAction)
}

@Composable
fun ResultsContent(state: ResultsTabState, onAction: (Action) -> Unit) {
    val rows = state.results?.getItems()
    // The empty message appears only after loading ends; while loading, the rider list is shown
    // even with no rows and receives isLoading.
    if (rows.isNullOrEmpty() && !state.isLoading) {
        EmptyState(
            message = stringResource(R.string.results_empty_view_message),
            motoGPLogoUrl = state.motoGPLogoUrl
        )
    } else {
        // A cast to a nullable type: a null selected item gives null, but a non-null item of
        // another type throws ClassCastException.
        val findSelectedEntity = RiderUtils.findSelectedEntry(state)?.selectedItem as ResultsEventEntity?
        val isTest = findSelectedEntity?.isTest == true
        val seasonType = RiderUtils.findEntryByKey(state)
        val isRace = seasonType?.let { CoroutineUtils.isRaceEntry(it) } == true
        RiderList(
            isLoading = state.isLoading,
            category = StandingsCategory.RESULTS,
            sessionType = when {
                // Test takes precedence over race, so a selected test event is TEST even when the
                // entry counts as a race; if neither holds, the session is PRACTICE.
                isTest -> SessionType.TEST
                isRace -> SessionType.RACE
                else -> SessionType.PRACTICE
            },
            table = ResultsStandingsTableData(
                columns = StandingsTable.columnLayouts(state),
                rows = state.results?.let {
                    StandingsTable.rowItems(
                        it,
                        state = state
                    )
                }.orEmpty()
            ),
            onAction = { onAction(it) }
        )
    }
}

@Composable
fun ResultsTable(table: ResultsStandingsTableData) {
    Row(
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .background(StandingsDimens.headerBackground, RectangleShape)
            .height(Spacing)
            .drawWith(ColorDrawer(m1.m0_2.a.current.B, 1))
            .padding(horizontal = StandingsDimens.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(StandingsDimens.columnWidth),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight wins when a column has both a weight and a width; a column with neither makes
        // error throw IllegalStateException.
        table.columns.forEach { column ->
            when {
                column.weight != null -> {
                    val clampedWeight = run {
                        var weight = column.weight.toFloat()
                        // NaN and negative infinity also fail this check, because comparisons with
                        // NaN are false; for example, 2 stays 2f, positive infinity becomes
                        // Float.MAX_VALUE, and 0 throws IllegalArgumentException.
                        require(weight > 0) { "invalid weight; must be greater than zero" }
                        if (weight.isFinite()) weight else Float.MAX_VALUE // clamp to MAX_VALUE
                    }
                    column.columnValue(Modifier.weight(weight = clampedWeight))
                }

                column.width != null -> {
                    val modifier = Modifier.width(width = column.width)
                    column.columnValue(modifier)
                }

                else -> error("Invalid column: $column")
            }
        }
    }
}

@Composable
fun ResultsBody(state: ResultsTabState, onAction: (Action) -> Unit) {
    // Any non-null error replaces the whole screen, filter bar included, with the retry view.
    if (state.error != null) {
        ErrorView(onAction)
    } else {
        ResultsScreen(state, onAction)
    }
}

@Composable
fun ResultsScreen(state: ResultsTabState, onAction: (Action) -> Unit) {
    val noFilters = state.filters.isEmpty()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterBar(
            false,
            filtersEnabled = noFilters,
            onSelectFilter = { filter ->
                onAction(SelectFilterItemEvent.create(state.filters, filter))
            },
            styles = remember { DefaultValueProvider(3) },
            backgroundColor = ThemeColors.filterBarBackground,
            onAction = remember { ActionDispatcher(21) },
        )

        // The header row takes its columns from the same state as the content table below.
        ResultsTable(
            table = ResultsStandingsTableData(
                columns = StandingsTable.columnLayouts(state),
                rows = state.results?.let {
                    StandingsTable.rowItems(
                        it,
                        state
                    )
                }.orEmpty(),
            )
        )

        ResultsContent(state, onAction)
    }
}

/**
 * Height of the table header row.
 */
val Spacing = 32.dp
