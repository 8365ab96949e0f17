package rennovan

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.filter.FiltersModalResult
import app.modal.feature.ModalFeatureLauncher
import app.modal.feature.ModalNavigator
import app.model.ModalInputPayload
import app.placeholder.TextValue
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.fennovex.officialmotogp.video_common.entity.VideoFilterOption
import com.fennovex.officialmotogp.video_common.entity.VideoTypeFilter
import com.fennovex.officialmotogp.video_common.entity.VideoYearOption
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenAction
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenEffect
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenFilter
import com.fennovex.officialmotogp.video_hub.screens.filter.DraneRenState
import locals.LocalModalNavigator
import modalnav.modalInput

/** The filter overlay's destination (rennovan/NavigationLambda case 6 names it): DraneRenFilterFilterModal. */
typealias DraneRenFilterModal = DraneRenFilterFilterModal

/**
 * The holder of the video hub's filter overlay (rennovan/NavigationLambda case 6 registers [filterModal] on the
 * root graph): the options of the filter that the hub's filtered list opened (its FilterInput).
 */
object DraneRenContent {
    @JvmField
    val filterModal: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val input = entry.modalInput(FilterInput.serializer()) ?: FilterInput.EMPTY
        FilterSheet(input, entry.arguments?.getString("modal_destination_key").orEmpty())
    }
}

/**
 * A filter's options (UiHelperUtils.FilterBottomSheet's plainest form; that merged file is out): its title, then
 * each option, the chosen one marked. A tap hands the option back to the screen that opened the sheet, under
 * [key] on its back stack entry (as a FiltersModalResult), and closes the sheet.
 */
@Composable
private fun FilterSheet(input: FilterInput, key: String) {
    val navController = LocalModalNavigator.current.modalNavController
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        Text(input.title.uppercase(), Modifier.padding(16.dp), MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
        LazyColumn(Modifier.fillMaxWidth()) {
            items(input.items) { filter ->
                val chosen = filter.id == input.selected.id
                val label = filter.name.resolveComposable()
                Text(
                    label,
                    Modifier.fillMaxWidth()
                        .background(if (chosen) MaterialTheme.colorScheme.primary else Color.Transparent)
                        .clickable {
                            navController.previousBackStackEntry?.savedStateHandle?.set(key, FiltersModalResult(filter.id, label, filter.kind))
                            navController.popBackStack()
                        }
                        .padding(16.dp),
                    if (chosen) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                )
            }
        }
    }
}

/** The option that the filter sheet handed back, as the view model selects it. */
fun FiltersModalResult.toFilter(): MotoGpFilter = MotoGpFilter(selectedId, TextValue(selectedName))

/**
 * The filter bar's chips (DraneRenScreens' filter click lambda): one for each filter, named by its choice (or what it
 * asks for); a tap opens the filter's options, once the filter can be used.
 */
fun LazyListScope.filterChips(state: DraneRenState, onAction: (DraneRenAction) -> Unit) {
    items(state.filters) { filter ->
        val (prompt, open) = when (filter) {
            is DraneRenFilter.TypeFilter -> R.string.vod_filter_screen_title to DraneRenAction.OpenTypeFilter
            is DraneRenFilter.YearFilter -> R.string.select_year to DraneRenAction.OpenYearFilter
            is DraneRenFilter.EventFilter -> R.string.select_event to DraneRenAction.OpenEventFilter
            is DraneRenFilter.CategoryFilter -> R.string.select_category to DraneRenAction.OpenCategoryFilter
        }
        val enabled = filter.isActive && !filter.isLoading
        val color = if (enabled) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.onBackground.copy(alpha = 0.3f)
        Text(
            filter.selected?.name?.resolveComposable() ?: stringResource(prompt),
            Modifier.border(1.dp, color, RoundedCornerShape(16.dp))
                .clickable(enabled) { onAction(open) }
                .padding(horizontal = 12.dp, vertical = 6.dp),
            color,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/** The filter bar's placeholder chips, while it has no filters. */
fun LazyListScope.placeholderChips() = items(4) { PlaceholderChip() }

/** The filtered list's placeholder cards, while its first page loads. */
fun LazyListScope.placeholderCards() = items(4) { PlaceholderCard() }

/** A chip of the filter bar while it loads. */
@Composable
fun PlaceholderChip() = Box(Modifier.size(96.dp, 32.dp).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(16.dp)))

/** A video card of the list while it loads. */
@Composable
fun PlaceholderCard() = Box(Modifier.fillMaxWidth().aspectRatio(16 / 9f).background(MaterialTheme.colorScheme.surfaceVariant))

/**
 * What the filter screen does for its view model's effects: a filter's options open in the filter overlay
 * ([launcher] names the screen and the key that the choice comes back under); Dismiss closes the overlay.
 */
fun handleDraneRenFilterEffect(effect: DraneRenEffect, navigator: ModalNavigator, launcher: ModalFeatureLauncher) {
    when (effect) {
        is DraneRenEffect.ShowOptions -> {
            val selected = effect.selectedId ?: MotoGpFilter("0", TextValue(""))
            val input = FilterInput(effect.options.map { it.toFilter() }, selected, effect.title)
            navigator.navigateModal(DraneRenFilterModal(launcher, ModalInputPayload(input, FilterInput.serializer())))
        }
        DraneRenEffect.Dismiss -> if (navigator.modalNavController.currentDestination?.route?.startsWith(FILTER_ROUTE) == true) {
            navigator.modalNavController.popBackStack()
        }
        is DraneRenEffect.ShowDialog -> Unit
    }
}

private val FILTER_ROUTE = DraneRenFilterModal(ModalFeatureLauncher.DEFAULT, ModalInputPayload.EMPTY).route

/** A filter's option as the overlay lists it. */
private fun Any.toFilter(): MotoGpFilter = when (this) {
    is VideoTypeFilter -> DraneRenFilter.typeSelection(this)
    is VideoYearOption -> DraneRenFilter.yearSelection(this)
    is VideoFilterOption -> MotoGpFilter(id, TextValue(name))
    else -> throw IllegalArgumentException("Not a filter option: $this")
}
