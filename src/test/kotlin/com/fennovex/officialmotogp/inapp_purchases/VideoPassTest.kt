package com.fennovex.officialmotogp.inapp_purchases

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/** The video pass wall from the program's start, on the store stand-in (which sells nothing and holds no purchase). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPassTest {
    @Test
    fun theVideoPassWallShowsAnUnpaidUserWhatThePassGivesAndSubscribingAsksToSignIn() {
        AppStart().use { app ->
            app.open("inApp_video_pass")
            assertTrue(app.texts().toString(), app.waitForText("Subscribe"))
            assertTrue(app.texts().containsAll(listOf("Live", "On demand", "HD", "Already a subscriber? Log in")))
            // The store lists no product: no offer to buy.
            assertFalse(app.texts().toString(), app.texts().any { it == "MONTHLY" || it == "YEARLY" })
            app.save("video-pass")

            // Subscribing needs a signed-in user: the sign-in opens.
            app.click("Subscribe")
            assertTrue(app.waitFor { app.route()?.startsWith("sso_modal") == true })
        }
    }
}
