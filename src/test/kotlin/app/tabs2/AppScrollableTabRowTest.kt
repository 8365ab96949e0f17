/*
 * Renders `AppScrollableTabRow` in a `ComposeView` on a Robolectric activity, with three children
 * tagged by `TabLayoutId`. The test reads the `TabPosition` list that the row hands to its
 * indicator. From it, the test checks that text tabs are widened to a minimum width starting 16 dp
 * from the edge, and that the icon tab is square at the row's height.
 */
package app.tabs2

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.placeholder.Placeholder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.render

@RunWith(RobolectricTestRunner::class)
class AppScrollableTabRowTest {
    /**
     * `getTitle` throws, so the test fails if layout ever reads a header's title.
     */
    private val header = object : Header {
        override fun getTitle(): Placeholder = error("not read")
    }
    /**
     * The icon reports size 0 and colours 0, so its width can only come from the row's height.
     */
    private val icon = object : Sized {
        override fun size() = 0
        override fun selectedColor(composer: Composer) = 0L
        override fun unselectedColor(composer: Composer) = 0L
    }

    @Test
    fun textTabsTakeTheMinimumWidthFromTheEdgeAndIconTabsAreSquareAsHighAsTheRow() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A `RESUMED` lifecycle owner is set on the view tree so the composition runs.
        val screen = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        // The indicator lambda captures the measured positions each time it is called.
        var positions: List<TabPosition> = emptyList()
        val view = ComposeView(activity).apply {
            setViewTreeLifecycleOwner(screen)
            setContent {
                AppScrollableTabRow(
                    selectedTabIndex = 0,
                    containerColor = Color.White,
                    contentColor = Color.Black,
                    indicator = { positions = it },
                ) {
                    // This tab is 40 dp wide but gets position width 90, its minimum. At 48 dp it
                    // is the tallest child, so it sets the row height.
                    Box(Modifier.then(TabLayoutId(header)).size(40.dp, 48.dp))
                    // This box has no size of its own; its position width is 48, the row's height.
                    Box(Modifier.then(TabLayoutId(icon)))
                    Box(Modifier.then(TabLayoutId(header)).size(120.dp, 30.dp))
                }
            }
        }
        activity.setContentView(view)
        view.render()

        assertEquals(3, positions.size)
        // Worked through: the first tab starts at the 16 dp edge and spans 90, giving 16 + 90 =
        // 106. The icon spans 48, giving 106 + 48 = 154. The 120 dp tab is already above the
        // minimum, so it keeps its width. Rounding to whole dp keeps float noise out of the
        // comparison.
        assertEquals(listOf(16f, 106f, 154f), positions.map { Math.round(it.left.value).toFloat() })
        assertEquals(listOf(90f, 48f, 120f), positions.map { Math.round(it.width.value).toFloat() })
        // Each position carries the very object passed to `TabLayoutId`.
        assertSame(icon, positions[1].tab)
    }
}
