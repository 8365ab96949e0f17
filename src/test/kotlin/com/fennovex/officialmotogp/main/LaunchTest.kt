package com.fennovex.officialmotogp.main

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart

/**
 * The program's start (testsupport.AppStart): Robolectric launches the Activity that the manifest names as the
 * launcher (MAIN/LAUNCHER), with the manifest's Application, the app pointed at the stand-in server and its sample
 * answers; each tab is chosen in turn, its texts are printed and its screen is saved as target/<tab>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @Test
    fun launcherShowsEachTab() = AppStart().use { app ->
        println("Application: ${RuntimeEnvironment.getApplication().javaClass.name}; launcher: ${app.activity.javaClass.name}")
        // The main screen's tab bar (app/tabs3) names its first tab.
        assertTrue("the first screen shows no HOME tab: ${app.texts()}", "HOME" in app.texts())
        for (tab in listOf("HOME", "VIDEOS", "RACING", "RESULTS", "MORE")) {
            app.chooseTab(tab)
            app.waitFor(3_000) { false }
            println("$tab texts:")
            app.texts().forEach { println("  $it") }
            val png = app.save(tab.lowercase())
            println("$tab saved as ${png.path}")
        }
    }
}
