/*
 * Renders the standings tab in Compose and wires it to its view model. StandingsScreen collects
 * the view model's state and turns navigation effects into navigator calls. It also reads the
 * filter modal's result from the back stack entry's saved state and feeds it back in as an
 * OnFilterSelected action. StandingsBody shows either the retry screen on error, or the filter
 * bar, header and content in one column. The header and the table both get their columns from
 * buildColumns, so they share one layout.
 */
package app.ui.standings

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
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.LocalAnalytics
import app.composition.LocalNavController
import app.composition.LocalNavigator
import app.effects.CollectEffects
import app.error.GeneralErrorScreen
import app.filter.FilterBar
import app.filter.FiltersModalResult
import app.lifecycle.ScreenVisibilityEffect
import app.mvi.UiEvent
import app.navigation.ModalResult
import app.navigation.ResultTarget
import app.standings2.ResultsStandingsTableData
import app.standings2.StandingsCategory
import app.standings2.StandingsEmptyView
import app.standings2.StandingsTable
import app.standings2.StandingsTableDefaults
import app.theme.LocalAppColors
import app.theme2.ColorUtils
import com.fennovex.officialmotogp.R
import results.StandingsTabKey

/**
 * Row height of the table header; the divider is drawn along the bottom of this height.
 */
public val headerHeight = 32.dp

@Composable
public fun ActionButton(
    onAction: (UiEvent) -> Unit,
): Unit = GeneralErrorScreen {
    // Every retry from the error screen goes through the same action sink as the rest of the tab.
    onAction(OnRetryTapped)
}

@Composable
public fun StandingsScreen(
    viewModel: StandingsViewModel,
    isVisible: Boolean,
) {
    val state by viewModel.getState().collectAsState()
    val navigator = LocalNavigator.current
    val analytics = LocalAnalytics.current
    // The same key is used to read the modal result and, through ResultTarget, to tell the modal
    // where to write it; a null key falls back to the result class name in both places.
    val tag = StandingsTabKey.key
    val backStackEntry = LocalNavController.current.currentBackStackEntry
    // The filter modal hands its result back through the saved state of this entry
    val result = backStackEntry?.savedStateHandle
        ?.getLiveData<ModalResult>(tag ?: FiltersModalResult::class.java.name)
        ?.observeAsState()
    // Keyed on the result value, so it runs once per new result; the entry is removed before
    // dispatching so the same filter is not applied again when this composes later.
    LaunchedEffect(result?.value) {
        val filterResult = result?.value as? FiltersModalResult ?: return@LaunchedEffect
        backStackEntry?.savedStateHandle?.remove<ModalResult>(tag ?: FiltersModalResult::class.java.name)
        viewModel.setAction(OnFilterSelected(filterResult.filter))
    }
    // Route plus key identify this entry as the receiver of the filter sheet's result, matching
    // the lookup above.
    val resultTarget = rememberUpdatedState(ResultTarget(backStackEntry?.destination?.route, tag)).value
    // Only the two navigation effects are handled; any other effect is ignored here.
    CollectEffects(viewModel.effects, null) { effect ->
        when (effect) {
            is OpenFilterBottomSheet -> navigator.openFilterBottomSheet(
                effect.items,
                effect.selected,
                effect.title,
                resultTarget,
            )
            is OpenWebView -> navigator.openWebView(effect.url, effect.title)
            else -> Unit
        }
    }
    // Records a standings view for analytics, tied to the tab's visibility.
    ScreenVisibilityEffect(isVisible) {
        analytics.trackStandingsView()
    }

    StandingsBody(
        state = state,
        onAction = viewModel::setAction,
    )
}

@Composable
public fun StandingsContent(
    state: StandingsTabState,
    onAction: (UiEvent) -> Unit,
) {
    val standings = state.standings?.rows
    // While loading, the table is shown even with no rows, so it can display its loading state
    // instead of the empty message.
    val shouldShowEmptyState = standings.isNullOrEmpty() && !state.isLoading

    if (shouldShowEmptyState) {
        StandingsEmptyView(
            emptyText = stringResource(R.string.standings_empty_view_message),
            backgroundLogoUrl = state.motoGPLogoUrl,
        )
    } else {
        // A null standings object yields an empty row list rather than the empty view while
        // loading.
        StandingsTable(
            state.isLoading,
            StandingsCategory.STANDINGS,
            null,
            data = ResultsStandingsTableData(
                columns = state.buildColumns(),
                rows = state.standings?.toRows().orEmpty(),
            ),
            onRiderTapped = { rider -> onAction(OnRiderRowTapped(rider)) },
        )
    }
}

@Composable
public fun StandingsTableHeader(data: ResultsStandingsTableData) {
    val dividerColor = LocalAppColors.current.divider
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(StandingsTableDefaults.headerBackground)
            .height(headerHeight)
            .drawBehind {
                // Drawn behind the row's content at y = height, giving a full-width bottom
                // divider.
                drawLine(
                    color = dividerColor,
                    start = Offset(0f, size.height),
                    end = Offset(size.width, size.height),
                )
            }
            .padding(horizontal = StandingsTableDefaults.horizontalPadding),
        horizontalArrangement = Arrangement.spacedBy(StandingsTableDefaults.columnSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the columns are read here; a column with both weight and width is sized by weight.
        data.columns.forEach { column ->
            val weight = column.size
            val width = column.width
            // A column is sized either by weight or by a fixed width
            val modifier = if (weight != null) {
                Modifier.weight(weight.toFloat())
            } else {
                // A column with neither weight nor width throws during composition.
                Modifier.width(width ?: error("Invalid column: $column"))
            }
            column.columnValue(modifier)
        }
    }
}

@Composable
public fun StandingsBody(
    state: StandingsTabState,
    onAction: (UiEvent) -> Unit,
) {
    // Any error replaces the whole tab, filter bar included.
    if (state.error != null) {
        ActionButton(onAction)
    } else {
        StandingsWithFilters(
            state = state,
            onAction = onAction,
        )
    }
}

@Composable
public fun StandingsWithFilters(
    state: StandingsTabState,
    onAction: (UiEvent) -> Unit,
): Unit = Column(Modifier.fillMaxSize()) {
    // Until filters arrive the bar shows its loading state; a tapped index is looked up in
    // state.filters.
    FilterBar(
        isSticky = false,
        isLoadingTab = state.filters.isEmpty(),
        onFilterTapped = { index -> onAction(OnFilterTapped(state.filters[index])) },
        onExpandClick = {},
        backgroundColor = ColorUtils.filterBarBackground,
        onScrolled = {},
    )
    // Built from the same columns as the table below so header cells line up with row cells.
    StandingsTableHeader(
        data = ResultsStandingsTableData(
            columns = state.buildColumns(),
            rows = state.standings?.toRows().orEmpty(),
        ),
    )
    StandingsContent(
        state = state,
        onAction = onAction,
    )
}
