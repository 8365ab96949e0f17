/*
 * Collects Boolean emissions, ignoring the emitted value, and calls requestKey when the list nears
 * its end; kind selects which list-state type is cast and which fields are read.
 */
package app.listing.ui

import kotlin.math.roundToInt
import kotlinx.coroutines.flow.FlowCollector

class LoadMoreCollector(
    val listing: List<*>,
    val stableRequestKey: Int,
    val reverseChats: Boolean,
    val listState: h0.j2_2,
    val requestKey: Function0<Unit>,
    val layoutInfo: r1.l2_2<Int>,
    val kind: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // Requests more items once the last visible item comes within the threshold of the end
        if (kind != 0) {
            val canScrollBackward = listing.size
            val pos = (layoutInfo.value as Number).toInt()
            val listState = listState as o0.v_2

            // Half of stableRequestKey rounded; e.g. 5 gives 2.5, which roundToInt rounds to 3.
            val threshold = (0.5 * stableRequestKey).roundToInt()
            val intIndex: Int = if (reverseChats) 1 else 0
            // Returns early for reversed lists, lists of at most threshold items, or while the
            // last entry's a plus one plus threshold is below p plus pos; e.g. a=9, threshold=3,
            // p+pos=12 gives 13, so requestKey runs.
            if ((intIndex != 0) || canScrollBackward <= threshold || ((listState.g().m as List<o0.o>).last().a + 1) + threshold < listState.g().p + pos + intIndex) {
                return
            }
            requestKey()

        }
        else {
            val canScrollBackward = listing.size
            val pos = (layoutInfo.value as Number).toInt()
            val listState = listState as n0.y_2
            val threshold = (0.5 * stableRequestKey).roundToInt()

            // Same test as above, but reading k and n and without the intIndex term.
            if ((reverseChats)
                || canScrollBackward <= threshold
                || ((listState.g().k as List<n0.r_2>).last().a + 1) + threshold < listState.g().n + pos
            ) {
                return
            } else {
                requestKey()

            }

        }
    }
}
