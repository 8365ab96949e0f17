package com.fennovex.officialmotogp.main

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.video_player.activity.OnDemandPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import testsupport.all
import testsupport.composeRoots
import testsupport.savePng
import testsupport.windows
import java.io.File
import java.time.Duration

/**
 * The program on a phone of 360 x 740 dp, followed by touch from its first screen: the consent banner, the tabs, the
 * cookie settings, the sign-in, a results filter and a home video's player. On each screen that the layouts build,
 * every control and text that shows must have a size, lie on the screen and get a touch at its centre (nothing covers
 * it); each screen is saved as target/phone-<name>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class PhoneWalkTest {
    @Test
    fun eachScreenFromTheStartIsUsableByTouch(): Unit = AppStart(consentAnswered = false).use { app ->
        val dp = app.activity.resources.displayMetrics.density
        app.server.give("/racing/v1/video-gateway/video/601/player-data",
            """{"video_info":{"title":"Pole lap onboard","video_nid":"601","access":"free"},"cdns":["${app.server.url}videos/601/master.m3u8"]}""")
        // The consent banner over the main screen; the SDK's TV screens answer the remote's select key.
        assertTrue(app.waitFor { app.consentScreens()?.bannerFragment?.view != null })
        val banner = app.consentScreens()!!.bannerFragment!!.requireView()
        checkControls("banner", banner)
        val accept = banner.findViewById<View>(R.id.btn_accept_TV)
        accept.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        accept.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(app.waitFor { app.consentScreens() == null })

        for (tab in listOf("VIDEOS", "RACING", "RESULTS", "MORE", "HOME")) {
            app.tap(tab)
            assertTrue("$tab: ${app.selectedTexts()}", app.waitFor(5_000) { tab in app.selectedTexts() })
            app.save("phone-${tab.lowercase()}")
        }

        // MORE -> Cookie settings: the preference centre, where a tapped group shows its details.
        app.tap("MORE")
        app.tap("Cookie settings")
        assertTrue(app.waitFor { app.consentScreens()?.preferenceCenterFragment?.view?.findViewById<ViewGroup>(R.id.tv_grp_list)?.childCount ?: 0 > 2 })
        val preferences = app.consentScreens()!!.preferenceCenterFragment!!
        checkControls("cookie-settings", preferences.requireView())
        val group = preferences.requireView().findViewById<ViewGroup>(R.id.tv_grp_list).getChildAt(2)
        touch(group.rootView, group.centre())
        assertTrue("a tapped group shows no details", app.waitFor { preferences.detailFragment?.view?.findViewById<View>(R.id.ot_tv_group_consent)?.isShown == true })
        app.consentScreens()!!.dismiss()

        // MORE -> Sign in, and RESULTS -> a filter's chip: their sheets, which a tap above them closes.
        app.tap("Sign in")
        assertTrue(app.texts().toString(), app.waitFor { app.node("Email") != null && app.node("Continue with Google") != null })
        touch(app.activity.window.decorView, 180 * dp to 100 * dp)
        assertTrue(app.waitFor { app.node("Email") == null })
        app.tap("RESULTS")
        app.tap("Grand Prix of Spain")
        assertTrue(app.texts().toString(), app.waitFor { app.node("EVENTS") != null })
        touch(app.activity.window.decorView, 180 * dp to 100 * dp)
        assertTrue(app.waitFor { app.node("EVENTS") == null })

        // HOME -> a video: the player, its controls over the video.
        app.tap("HOME")
        assertTrue(app.waitFor { app.node("Bagnaia takes pole in Jerez") != null })
        repeat(6) { if (app.node("Pole lap onboard")?.let { it.second.boundsInWindow.bottom < 600 } != true) drag(app.activity.window.decorView) }
        app.tap("Pole lap onboard")
        var opened: android.content.Intent? = null
        assertTrue(app.waitFor { shadowOf(app.activity).nextStartedActivity?.also { opened = it } != null })
        assertEquals(OnDemandPlayerActivity::class.java.name, opened!!.component?.className)
        val player = Robolectric.buildActivity(OnDemandPlayerActivity::class.java, opened).setup()
        val controls = player.get().window.decorView
        assertTrue(app.waitFor { controls.findViewById<TextView>(R.id.titleTextView)?.text?.toString() == "Pole lap onboard" })
        val controller = controls.findViewById<View>(R.id.exo_controller)
        assertTrue(controller.isShown)
        checkControls("player", controller)
        player.pause().stop().destroy()
    }

    /** Each control and text under [root] that shows: a size, on the screen, and a touch at its centre reaches it. */
    private fun checkControls(name: String, root: View) {
        val screen = root.resources.displayMetrics
        for (view in root.shown().filter { if (it is TextView) it.text.isNotEmpty() else it.isClickable || (it !is ViewGroup && it.id != View.NO_ID) }) {
            val label = "$name: ${root.resources.getResourceEntryName(view.id.takeIf { it != View.NO_ID } ?: root.id)} (${view.javaClass.simpleName})"
            val place = IntArray(2).also { view.getLocationOnScreen(it) }
            assertTrue("$label is ${view.width} x ${view.height} px", view.width > 0 && view.height > 0)
            assertTrue("$label at ${place.toList()} is off the screen",
                place[0] >= 0 && place[1] >= 0 && place[0] + view.width <= screen.widthPixels && place[1] + view.height <= screen.heightPixels)
            assertTrue("$label is covered: a touch at its centre doesn't reach it", reaches(view))
        }
        root.rootView.savePng(File("target/phone-$name.png"))
    }

    /** Whether a touch put down at the view's centre, on its window, reaches the view or a view inside it. */
    private fun reaches(view: View): Boolean {
        var reached = false
        val inside = listOf(view) + view.shown()
        // A disabled view takes a touch without telling its listener: enabled while the touch is put down.
        val disabled = inside.filterNot { it.isEnabled }.onEach { it.isEnabled = true }
        inside.forEach { it.setOnTouchListener { _, _ -> reached = true; false } }
        val (x, y) = view.centre()
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_CANCEL, x, y, 0))
        inside.forEach { it.setOnTouchListener(null) }
        disabled.forEach { it.isEnabled = false }
        return reached
    }

    /** The views inside this one that show. */
    private fun View.shown(): List<View> = if (this !is ViewGroup) emptyList() else
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility == View.VISIBLE }.flatMap { listOf(it) + it.shown() }

    private fun View.centre(): Pair<Float, Float> {
        val place = IntArray(2).also { getLocationInWindow(it) }
        return place[0] + width / 2f to place[1] + height / 2f
    }

    /** The node that shows [text] wholly on the screen, with its window's root view. */
    private fun AppStart.node(text: String): Pair<View, SemanticsNode>? {
        for (window in windows().reversed()) {
            for (root in composeRoots(window)) {
                val node = root.semanticsOwner.unmergedRootSemanticsNode.all().lastOrNull { node ->
                    text in node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } && node.boundsInWindow.height > 0 &&
                        node.boundsInWindow.bottom <= window.height && node.boundsInWindow.right <= window.width
                }
                if (node != null) return window to node
            }
        }
        return null
    }

    /** Taps the text [text] by touch at its centre, then lets the screen settle. */
    private fun AppStart.tap(text: String) {
        val (window, node) = checkNotNull(node(text)) { "\"$text\" is not on the screen: ${texts()}" }
        touch(window, node.boundsInWindow.center.x to node.boundsInWindow.center.y)
        waitFor(1_000) { false }
    }

    private fun touch(window: View, at: Pair<Float, Float>) {
        val time = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.first, at.second, 0))
        idle(50)
        window.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.first, at.second, 0))
        idle(50)
    }

    /** Drags the screen up by 200 dp, as a finger scrolls a list. */
    private fun drag(window: View) {
        val dp = window.resources.displayMetrics.density
        val start = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, 180 * dp, 500 * dp, 0))
        for (step in 1..10) {
            idle(10)
            window.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 10, MotionEvent.ACTION_MOVE, 180 * dp, (500 - 20 * step) * dp, 0))
        }
        window.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, 180 * dp, 300 * dp, 0))
        idle(500)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}
