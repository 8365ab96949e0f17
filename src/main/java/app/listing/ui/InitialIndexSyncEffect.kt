/*
 * Runs as a suspend effect: if a scroll target is already set, it calls i(0) on the list state;
 * otherwise it copies the state's current value into the target.
 */
package app.listing.ui

import kotlinx.coroutines.CoroutineScope
import draneren.DraneRenContent

class InitialIndexSyncEffect(
    val lazyListState: n0.y_2,
    val scrollTarget: r1.v0_2<Int?>,
    val state: r1.l2_2<Int?>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (kind == 2) {
            // Value is not used here
            DraneRenContent.items
        }
        if (scrollTarget.value != null) {
            lazyListState.i(0)
        } else {
            scrollTarget.value = state.value
        }
    }
}
