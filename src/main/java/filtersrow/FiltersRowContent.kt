package filtersrow

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import rennovan.PlaceholderChip

/**
 * The filters row's item (rennovan/NavigationLambda case 8 adds it to a lazy list): it holds no filters, so it is the
 * filter bar's placeholder chip, as the video hub's filter bar shows it while it has no filters.
 */
object FiltersRowContent {
    @JvmField
    val item: @Composable LazyItemScope.() -> Unit = { PlaceholderChip() }
}
