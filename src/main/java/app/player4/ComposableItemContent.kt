/*
 * Shows the list route for the entry at index inject, passing the selection and callbacks through.
 * remember keyed on reactionTime reuses one Interactive wrapper until that callback changes.
 */
package app.player4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun ComposableItemContent(
    items: List<ComposableEntry>,
    selectedItem: Long?,
    click2: ItemCallbacks,
    reactionTime: (Any) -> Unit,
    list: LazyList?,
    inject: Int
) {
    VideoListRoute(
        null,
        viewModel = items[inject].viewModel,
        selectedItem = selectedItem,
        callbacks = click2,
        onSelect = remember(reactionTime) { Interactive(reactionTime) }
    )
}
