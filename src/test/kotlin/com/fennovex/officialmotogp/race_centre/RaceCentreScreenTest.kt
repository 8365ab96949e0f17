package com.fennovex.officialmotogp.race_centre

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** From the program's start: following an event's live session opens its race centre on the sample answers' live stream, with its live timing's riders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RaceCentreScreenTest {
    @Test
    fun followingALiveSessionOpensTheRaceCentre() = AppStart().use { app ->
        app.chooseTab("RACING")
        assertTrue(app.waitForText("Grand Prix of Spain"))
        app.click("Grand Prix of Spain")
        assertTrue(app.waitForText("Follow live"))
        app.click("Follow live")
        assertTrue("the race centre did not open: ${app.texts()}", app.waitForText("RACE CENTRE"))
        // The event and its circuit from the sports server, the live stream, the session from the lite live timing.
        assertTrue(app.waitForText("Jerez"))
        app.save("race-centre")
        assertTrue("MotoGP Race" in app.texts())
        // The session's riders in the lite live timing's rows: the leader's lap time, the gap to the rider ahead,
        // and a rider a lap down in the race.
        val texts = app.texts()
        assertTrue(texts.toString(), listOf("Marquez", "1:38.245", "+0.412", "1 lap").all { it in texts })
    }
}
