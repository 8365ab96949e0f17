package app.welrolix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cards.CardStyle
import cardsui.CardItem

// Lazy-list item content showing a card; [mode] selects which set of click handlers is used.
fun cardItemContent(
    source: CardStyle,
    callback: (Any?) -> Unit,
    mode: Int,
): @Composable LazyItemScope.() -> Unit = when (mode) {
    0 -> {
        {
            // The two-argument handler forwards only its first value; the second never reaches
            // callback.
            CardItem(source, { first, _ -> callback(first) }, { callback(it) })
        }
    }
    else -> {
        {
            CardItem(source, { first, _ -> callback(first) }, { callback(it) })
        }
    }
}
