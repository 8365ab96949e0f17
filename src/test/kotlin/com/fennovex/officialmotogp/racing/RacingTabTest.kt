package com.fennovex.officialmotogp.racing

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** The racing tab from the program's start: the season's events to come, and the season's media events on its second tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RacingTabTest {
    @Test
    fun racingShowsTheSeasonsEvents() = AppStart().use { app ->
        app.chooseTab("RACING")
        assertTrue("no events to come: ${app.texts()}", app.waitForText("Grand Prix of Valencia"))
        app.save("racing")
        assertTrue("Grand Prix of Spain" in app.texts())
        app.click("SEASON")
        // The season's tab lists its media events month by month.
        assertTrue("the season's launch is not listed: ${app.texts()}", app.waitForText("Season Launch"))
        assertTrue("FEBRUARY 2026" in app.texts())
    }
}
