package com.fennovex.officialmotogp.race_centre

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.AppStart

/** From the program's start: following an event's live session opens its race centre. */
@RunWith(RobolectricTestRunner::class)
class RaceCentreScreenTest {
    @Test
    fun followingALiveSessionOpensTheRaceCentre() = AppStart().use { app ->
        app.chooseTab("RACING")
        assertTrue(app.waitForText("Grand Prix of Spain"))
        app.click("Grand Prix of Spain")
        assertTrue(app.waitForText("Follow live"))
        app.click("Follow live")
        assertTrue("the race centre did not open: ${app.texts()}", app.waitForText("RACE CENTRE"))
        // The event and its circuit from the sports server, the session from the lite live timing.
        assertTrue(app.waitForText("Jerez"))
        app.save("race-centre")
        assertTrue("MotoGP Race" in app.texts())
    }
}
