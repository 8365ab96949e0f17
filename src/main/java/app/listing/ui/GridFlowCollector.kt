/*
 * Builds a flow with r1.f_2.F from a LoadMoreCondition over loadState and collects it through a
 * TransformingCollector, which forwards only true values to a LoadMoreCollector. Variant 0 uses
 * index 0 for all three objects, and any other value uses index 1.
 */
package app.listing.ui

import app.coroutine2.j2_2
import app.transition.y_2
import r1.l2_2
import zf0.d0_2

/**
 * Collects the flow built from [loadState] and forwards its true values to a [LoadMoreCollector],
 * using the state type chosen by [variant].
 */
class GridFlowCollector(
    val loadState: LoadMoreState,
    val items: List<Any?>,
    val position: Int,
    val enabled: Boolean,
    val scrollState: j2_2,
    val callback: Function0<Unit>,
    val stateHolder: l2_2,
    val variant: Int,
) : suspend (d0_2) -> Unit {

    override suspend fun invoke(scope: d0_2) {
        when (variant) {
            0 -> {
                val flow: cg0.b_2 = r1.f_2.F(LoadMoreCondition(loadState, 0))
                // This cast throws ClassCastException unless scrollState is a y_2, so variant 0
                // must be paired with that state type; the other branch likewise needs an o0.v_2.
                val listState = scrollState as y_2
                val collector = LoadMoreCollector(items, position, enabled, listState, callback, stateHolder, 0)
                flow.collect(TransformingCollector(collector, 0))
            }

            else -> {
                val flow: cg0.b_2 = r1.f_2.F(LoadMoreCondition(loadState, 1))
                val gridState = scrollState as o0.v_2
                val collector = LoadMoreCollector(items, position, enabled, gridState, callback, stateHolder, 1)
                flow.collect(TransformingCollector(collector, 1))
            }
        }
    }
}
