/*
 * Drives the whole app from launch and reaches each screen by clicking visible texts. Each check
 * polls the screen until a condition on its texts holds, and puts the visible texts in the failure
 * message. Riders' names are the only proof of which category's data is on screen.
 */
package com.fennovex.officialmotogp.results_standings

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** From the program's start: the results tab's session results and the standings, each changed by its category filter. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultsTabTest {
    @Test
    fun resultsShowASessionsResultsAndTheStandingsAndAFilterChangesThem() = AppStart().use { app ->
        app.chooseTab("RESULTS")
        // Bagnaia is the MotoGP rider, so seeing him means the results opened on MotoGP.
        assertTrue("no results: ${app.texts()}", app.waitForText("Francesco Bagnaia"))
        app.save("results")
        // The category filter's sheet: Moto2's race instead of MotoGP's.
        app.click("MotoGP")
        // Clicking the current category's name opens its sheet, which is ready once "Moto2" is
        // listed.
        assertTrue("no filter sheet: ${app.texts()}", app.waitForText("Moto2"))
        app.click("Moto2")
        // The check needs the new rider shown and the old one gone, so a screen still showing both
        // lists does not pass.
        assertTrue("the results did not change: ${app.texts()}", app.waitFor { "Ana Rider" in app.texts() && "Francesco Bagnaia" !in app.texts() })

        app.click("STANDINGS")
        // Ana Rider must be gone, so the standings start on MotoGP rather than carrying over the
        // results tab's Moto2 choice.
        assertTrue("no standings: ${app.texts()}", app.waitFor { "Marc Marquez" in app.texts() && "Ana Rider" !in app.texts() })
        app.save("standings")
        // This opens the standings' own filter sheet, separate from the one used on the results
        // tab.
        app.click("MotoGP")
        assertTrue(app.waitForText("Moto2"))
        app.click("Moto2")
        assertTrue("the standings did not change: ${app.texts()}", app.waitFor { "Ana Rider" in app.texts() && "Marc Marquez" !in app.texts() })
    }
}
