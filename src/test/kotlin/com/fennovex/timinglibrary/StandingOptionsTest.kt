/*
 * Checks that the standing's options change what its rows show, and that each choice reports
 * exactly once to its analytics listener. Setup feeds two messages and registers listeners that
 * append a label to heard. It then starts the view and waits for three rows. Each test clicks
 * controls by id and polls with waitUntil, because the rows refill asynchronously. Setup itself
 * fires none of the listeners, as the exact lists in each test show.
 */
package com.fennovex.timinglibrary

import android.view.View
import com.fennovex.timinglibrary.TimingTestHost.giveTiming
import com.fennovex.timinglibrary.TimingTestHost.showTimingView
import com.fennovex.timinglibrary.TimingTestHost.texts
import com.fennovex.timinglibrary.TimingTestHost.waitUntil
import com.fennovex.timinglibrary.analytics.TrackGapTypeListener
import com.fennovex.timinglibrary.analytics.TrackIntermediateTypeListener
import com.fennovex.timinglibrary.analytics.TrackLapTypeListener
import com.fennovex.timinglibrary.analytics.TrackStandingTypeListener
import com.fennovex.timinglibrary.ui.view.standing.StandingView
import com.fennovex.timinglibrary.ui.view.timing.TimingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The standing's choices: current or combined, lap, intermediates and gap, each heard by its analytics listener. */
@RunWith(RobolectricTestRunner::class)
class StandingOptionsTest {
    @get:Rule val timing = TimingTestHost.TimingRule()
    private lateinit var view: TimingView
    private lateinit var standing: StandingView
    /**
     * Labels in callback order; the standing labels keep the pixel argument, for example "combined
     * standing FP2", while the others drop it.
     */
    private val heard = mutableListOf<String>()

    /**
     * A linked practice session (its combined standing is on offer) with the combined order reversed;
     * Alba's last lap (4) reached 301.5 km/h and passed its second intermediate at 59.999 (28.765 in that sector).
     */
    private val linkedPractice = """{"refresh":1,${TimingMessages.EVENT},${TimingMessages.session(4, "FP2", linked = true)},""" +
        """"lap":[{"rid":1,"nl":4,"lt":955000,"pt":0,"avgs":160.5,"l":true,"b":false,"f":false,"cb":false,"cf":false,"bs":false,"be":false,"pq":false}],""" +
        """"topSpeed":[{"rid":1,"nl":4,"topSpeed":301.5,"pt":0,"l":true,"b":false,"f":false}],""" +
        """"sector":[{"rid":1,"ln":4,"sn":2,"t":287650,"lt":599990,"pl":true}],""" +
        """${TimingMessages.riders()},"standingCurrentPosition":[${TimingMessages.position(1, 1, 955000, 0, 0)},""" +
        """${TimingMessages.position(2, 2, 957340, 2340, 2340)},${TimingMessages.position(3, 3, 960000, 5000, 2660)}],""" +
        """"standingCombinedPosition":[${TimingMessages.position(1, 3, 950000, 0, 0)},""" +
        """${TimingMessages.position(2, 2, 951000, 1000, 1000)},${TimingMessages.position(3, 1, 952000, 2000, 1000)}]}"""

    @Before
    fun start() {
        // FP1 first, so the combined choice appears when the linked FP2 starts, with "current" checked already
        giveTiming(TimingMessages.practice(), linkedPractice)
        view = showTimingView()
        view.setTrackStandingTypeListener(object : TrackStandingTypeListener {
            override fun trackCurrentStanding(pixel: String) { heard += "current standing $pixel" }
            override fun trackCombinedStanding(pixel: String) { heard += "combined standing $pixel" }
        })
        view.setTrackLapTypeListener(object : TrackLapTypeListener {
            override fun trackCurrentLap(pixel: String) { heard += "current lap" }
            override fun trackBestLap(pixel: String) { heard += "best lap" }
            override fun trackLastLap(pixel: String) { heard += "last lap" }
        })
        view.setTrackIntermediateTypeListener(object : TrackIntermediateTypeListener {
            override fun trackSplit(pixel: String) { heard += "split" }
            override fun trackSector(pixel: String) { heard += "sector" }
            override fun trackAccumulated(pixel: String) { heard += "accumulated" }
        })
        view.setTrackGapTypeListener(object : TrackGapTypeListener {
            override fun trackGapFirst(pixel: String) { heard += "gap first" }
            override fun trackGapPrevious(pixel: String) { heard += "gap previous" }
        })
        TimingTestHost.start(view)
        // The container's first child is the standing, the screen shown once timing starts.
        standing = view.binding.container.getChildAt(0) as StandingView
        // Three rows means the three current positions are bound before any test clicks.
        waitUntil { standing.binding.standingRecyclerView.childCount == 3 }
    }

    /**
     * texts returns every text in the list, so it is filtered to the three names, which keeps
     * their display order.
     */
    private fun riders() = texts(standing.binding.standingRecyclerView).filter { it in setOf("Alba", "Bruno", "Costa") }

    private fun click(id: Int) = view.findViewById<View>(id).performClick()

    @Test
    fun combinedStandingReordersTheRiders() {
        // The current order follows rid 1, 2, 3 as listed in standingCurrentPosition.
        assertEquals(listOf("Alba", "Bruno", "Costa"), riders())
        click(R.id.fpCombinedRadioButton)
        // Combined positions put rid 3 first and rid 1 third, so the list reverses.
        waitUntil { riders() == listOf("Costa", "Bruno", "Alba") }
        // The pixel argument is the session short name FP2.
        assertEquals(listOf("combined standing FP2"), heard)
    }

    @Test
    fun lapGapAndIntermediateChoicesAreApplied() {
        // 301.5 is rider 1's top speed on lap 4, and it is not shown before the last-lap choice.
        assertTrue("301.5" !in texts(standing.binding.standingRecyclerView))
        click(R.id.lastLapRadioButton)
        // The last-lap view shows rider 1's lap 4 values: topSpeed 301.5 and the sector message's
        // lt of 599990 as 59.999.
        waitUntil { texts(standing.binding.standingRecyclerView).containsAll(listOf("301.5", "59.999")) }
        click(R.id.gapCell)
        // With gap to the previous rider chosen, rid 3's gp of 2660 shows as 0.266, on the same
        // scale as lt 599990 shown as 59.999.
        waitUntil { texts(standing.binding.standingRecyclerView).contains("0.266") }
        // The header's gap cell changes its label along with the values.
        assertEquals("Gap prev.", texts(standing.binding.fpHeaderView).first { it.startsWith("Gap") })

        click(R.id.sectorsButton)
        // The sectors button opens a popup; Robolectric's latestPopupWindow reaches its content so
        // the sector option can be clicked.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        popup.contentView.findViewById<View>(R.id.sectorsContainer).performClick()
        // Sector mode shows the sector time t 287650 as 28.765.
        waitUntil { texts(standing.binding.standingRecyclerView).contains("28.765") }
        // Each of the three choices is reported once, in the order clicked.
        assertEquals(listOf("last lap", "gap previous", "sector"), heard)
        assertTrue(texts(standing.binding.fpHeaderView).contains("Sector"))
    }
}
