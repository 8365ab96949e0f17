/*
 * Shares one header offset, kept between -headersHeight and 0, between a nested-scroll connection
 * and a layout modifier. When the user scrolls up, the headers take the scroll before the body's
 * list does. When the user scrolls down, the headers only get what the list leaves unused.
 */
package collapsing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.layout
import common.HeaderItem
import layoutitems.BodyItem
import kotlin.math.roundToInt

/**
 * Two headers over a body on [backgroundColor]: as the body's list scrolls up the headers collapse (slide up
 * under the top, the body taking their room) before the list moves; scrolled back down they show again.
 */
@Composable
fun CollapsingHeaderLayout(modifier: Modifier?, backgroundColor: Color, first: HeaderItem, second: HeaderItem, body: BodyItem) {
    // Written during the header column's measure pass and read as the lower bound of the offset.
    // While it is still 0, the offset stays pinned at 0.
    var headersHeight by remember { mutableIntStateOf(0) }
    // Stored in pixels: 0 means the headers are fully shown, and -headersHeight means they are
    // fully hidden.
    var offset by remember { mutableFloatStateOf(0f) }
    val connection = remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Only an upward (negative y) scroll is taken here, before the list sees it.
                if (available.y >= 0) return Offset.Zero
                val before = offset
                // Returns only the part that was consumed. With headers 200 high, an offset of
                // -150 and a drag of -80, the offset becomes -200, this returns -50, and the
                // remaining -30 scrolls the list.
                offset = (offset + available.y).coerceIn(-headersHeight.toFloat(), 0f)
                return Offset(0f, offset - before)
            }

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                // A positive value left over after the list means the list could not scroll
                // further down, so that remainder reveals the headers.
                if (available.y <= 0) return Offset.Zero
                val before = offset
                offset = (offset + available.y).coerceIn(-headersHeight.toFloat(), 0f)
                return Offset(0f, offset - before)
            }
        }
    }
    Column((modifier ?: Modifier).fillMaxSize().background(backgroundColor).nestedScroll(connection)) {
        Column(
            Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                headersHeight = placeable.height
                // The header column reports a height reduced by the offset (200 + -150 = 50) and
                // is placed shifted up by the same amount.
                val shown = (placeable.height + offset.roundToInt()).coerceAtLeast(0)
                layout(placeable.width, shown) { placeable.place(0, offset.roundToInt()) }
            }
        ) {
            key(first.key) { first.content() }
            key(second.key) { second.content() }
        }
        // The weight gives the body all the remaining height, so the body grows as the headers
        // shrink.
        Box(Modifier.weight(1f)) { body.content() }
    }
}
