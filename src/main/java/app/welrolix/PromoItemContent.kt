package app.welrolix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.welrolix.ModelInitializer
import homeui.PromoCard

// Lazy-list item content showing a promo card; [mode] selects which set of click handlers is used.
fun promoItemContent(
    source: ModelInitializer,
    callback: (Any?) -> Unit,
    mode: Int,
): @Composable LazyItemScope.() -> Unit = when (mode) {
    0 -> {
        {
            // Both click handlers forward their argument unchanged to callback, so the caller
            // tells clicks apart by value.
            PromoCard(source, { callback(it) }, { callback(it) })
        }
    }
    else -> {
        {
            PromoCard(source, { callback(it) }, { callback(it) })
        }
    }
}
