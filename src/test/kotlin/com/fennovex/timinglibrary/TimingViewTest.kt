/*
 * Checks that a started TimingView shows the session header and the standing from one practice
 * timing message. giveTiming must run before start, because start folds the queued payloads into
 * the DataInfo it waits for, and the socket sends them only after start releases them; the rule
 * runs the library's background work on the calling thread and stops the view afterwards.
 */
package com.fennovex.timinglibrary

import com.fennovex.timinglibrary.TimingTestHost.giveTiming
import com.fennovex.timinglibrary.TimingTestHost.showTimingView
import com.fennovex.timinglibrary.TimingTestHost.texts
import com.fennovex.timinglibrary.TimingTestHost.waitUntil
import com.fennovex.timinglibrary.ui.view.standing.StandingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimingViewTest {
    @get:Rule val timing = TimingTestHost.TimingRule()

    @Test
    fun startShowsTheSessionHeaderAndTheStanding() {
        giveTiming(TimingMessages.practice())
        val view = showTimingView()
        TimingTestHost.start(view)

        val header = view.binding.headerView
        waitUntil { texts(header).contains("FP1") }
        assertTrue(texts(header).containsAll(listOf("TST", "STARTED")))

        val rows = (view.binding.container.getChildAt(0) as StandingView).binding.standingRecyclerView
        // The row count of three and the names checked below are what this test expects
        // TimingMessages.practice to hold; the filter keeps only the names, so other texts in each
        // row don't affect the order check.
        waitUntil { rows.childCount == 3 }
        val shown = texts(rows)
        assertEquals(listOf("Alba", "Bruno", "Costa"), shown.filter { it in setOf("Alba", "Bruno", "Costa") })
        assertTrue(shown.contains("0.234"))
    }
}
