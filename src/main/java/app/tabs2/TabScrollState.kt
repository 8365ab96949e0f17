/*
 * Pairs a ScrollState with a CoroutineScope and a mutable lastIndex that starts as null.
 */
package app.tabs2

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

class TabScrollState(
    val scrollState: ScrollState,
    val coroutineScope: CoroutineScope
) {
    var lastIndex: Int? = null
}
