package com.fennovex.officialmotogp.main

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.render
import testsupport.savePng
import testsupport.texts
import java.io.File

/**
 * The program's start: Robolectric launches the Activity that the manifest names as the launcher (MAIN/LAUNCHER),
 * with the manifest's Application; the first screen's texts are printed and the screen is saved as
 * target/first-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchTest {
    @Test
    fun launcherShowsTheFirstScreen() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo
        println("Application: ${context.javaClass.name}; launcher: ${launcher.name}")

        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launcher.name) as Class<out Activity>
        val controller = Robolectric.buildActivity(activityClass, launch.setClassName(context, launcher.name)).setup()
        shadowOf(android.os.Looper.getMainLooper()).idle()

        val content = controller.get().findViewById<ViewGroup>(android.R.id.content)
        val view = content.getChildAt(0) as ComposeView
        view.render()
        val texts = view.texts()
        println("First screen texts:")
        texts.forEach { println("  $it") }
        val png = File("target/first-screen.png")
        view.savePng(png)
        println("First screen saved as ${png.path} (${view.width}x${view.height})")
        // The main screen's tab bar (app/tabs3) names its first tab.
        assertTrue("the first screen shows no HOME tab: $texts", "HOME" in texts)
    }
}
