/*
 * Registers the filter sheet as a modal destination. It reads its input and the opening screen's
 * route and key from the back-stack entry, then shows FilterSheet. On a choice, it writes the
 * result into the opening entry's saved state and then pops the modal controller. The write comes
 * before the pop, so the result is in place when the opening screen shows again.
 */
package standingsfilter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import kotlinx.serialization.json.Json
import locals.LocalModalNavController
import modalnav.modalInput
import locals.LocalNavController

/**
 * The results and standings' filter sheet (app.standings.ResultsStandingsFilterModal): the filter's title and its
 * choices, the current one marked. A choice goes back, with the kind of the filter opened, to the screen that opened
 * the sheet (its route and key, the modal's launcher), in that screen's saved state; the sheet closes.
 */
object StandingsFilterContent {
    /**
     * A missing input falls back to FilterInput.EMPTY, and a missing route or key falls back to an
     * empty string. getBackStackEntry throws when no entry has the route; runCatching turns that
     * into null, so the choice is dropped but the sheet still closes. The copy tags the choice
     * with the open filter's kind, whatever kind the item carried.
     */
    val modal: @Composable (NavBackStackEntry) -> Unit = { entry ->
        val arguments = entry.arguments
        val input = entry.modalInput(FilterInput.serializer()) ?: FilterInput.EMPTY
        val origin = arguments?.getString("modal_destination_route").orEmpty()
        val key = arguments?.getString("modal_destination_key").orEmpty()
        val navController = LocalNavController.current
        val modalNavController = LocalModalNavController.current
        FilterSheet(input) { choice ->
            runCatching { navController.getBackStackEntry(origin) }.getOrNull()?.savedStateHandle
                ?.set(key, Json.encodeToString(MotoGpFilter.serializer(), choice.copy(kind = input.selected.kind)))
            // Pops the modal controller, not the main one, so the opening screen stays on the main
            // stack.
            modalNavController.popBackStack()
        }
    }
}

@Composable
private fun FilterSheet(input: FilterInput, onChoice: (MotoGpFilter) -> Unit) {
    Column(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface)) {
        // uppercase() ignores the device locale, so the title reads the same everywhere.
        Text(input.title.uppercase(), Modifier.padding(16.dp), color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
        input.items.forEach { item ->
            val chosen = item.id == input.selected.id
            // An item is not clickable when it is disabled or already selected, so choosing the
            // current filter again sends nothing. Because clickable comes before background and
            // padding, the whole padded, highlighted row takes the tap.
            Text(
                item.name.resolveComposable(),
                Modifier.fillMaxWidth().clickable(enabled = item.enabled && !chosen) { onChoice(item) }
                    .background(if (chosen) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surface).padding(16.dp),
                color = if (chosen) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
