/*
 * Exercises the in-app message overlay, from the server's answer to dismissal. showMessage has the
 * events answer carry an evg_mn message and waits for the view to be tagged on the decor view
 * under melvalor_in_app_message. It then idles past the fade-in. stats reads the stat values the
 * SDK reports back in the .cStat fields of later event batches. Tests drive the view with
 * synthetic touches or a button click. They then check that the view is detached, that the tag and
 * the store's current campaign are cleared, and that the expected stats and actions were sent.
 */
package melvalor.core

import com.selvario.pushsdk.awaitMain
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.fennovex.officialmotogp.R
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InAppMessageViewTest {

    /**
     * interaction and buttons go in as raw JSON for interactionMap and buttonMap; seconds becomes
     * animDuration, which the last test reads back in milliseconds.
     */
    private fun message(interaction: String, buttons: String = "{}", seconds: Double = 0.3) = """[{"campaignResponses": [
        {"campaignName": "Race day", "campaignId": "c9", "routingId": "Global", "experienceId": "x9",
         "experienceName": "Experience 9", "userGroup": "Default",
         "mobileUiMessages": [{"type": "evg_mn", "id": "m9", "targetName": "evg_mn",
            "title": {"text": "Race day"}, "body": {"text": "Lights out at 14:00"},
            "buttonMap": $buttons, "interactionMap": $interaction, "animDuration": $seconds}]}]}]"""

    /** Sends an event so that the server's answer brings the message, and waits until it has faded in. */
    private fun showMessage(melvalor: MelvalorHarness, answer: String): InAppMessageView {
        melvalor.awaitReady()
        server.give(MelvalorHarness.EVENTS, answer)
        melvalor.sdk.eventLogger.trackAction("Opened Videos")
        val decor = melvalor.activity.window.decorView
        // Polls until the SDK has tagged the decor view with the message view.
        awaitMain { decor.getTag(R.id.melvalor_in_app_message) != null }
        // The answer is emptied, so the stat and action events sent later bring no second message.
        server.give(MelvalorHarness.EVENTS, "[]")
        val view = decor.getTag(R.id.melvalor_in_app_message) as InAppMessageView
        // 400 ms covers the default animDuration of 0.3 s, so the fade-in has ended before alpha
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        return view
    }

    /**
     * Each .cStat value is a JSON array string whose second element holds the stat. Events without
     * one are skipped, and the result keeps send order across batches.
     */
    private fun stats(melvalor: MelvalorHarness) = melvalor.sentEvents().flatMap { batch ->
        (0 until batch.length()).map { batch.getJSONObject(it) }
    }.filter { it.has(".cStat") }.map { JSONArray(it.getString(".cStat")).getJSONObject(1).getString("stat") }

    /**
     * Collects text depth-first, so the order is title, body, then button texts as laid out.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Drags the message left in four moves of [step] pixels, 10 ms apart, and lets go. */
    private fun swipeLeft(view: InAppMessageView, step: Float) {
        // Every event shares this down time, as one gesture must; the at offsets give each event
        // its own event time.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) =
            view.contentLayout.dispatchTouchEvent(MotionEvent.obtain(down, down + at, action, x, 5f, 0))
        touch(MotionEvent.ACTION_DOWN, 200f, 0)
        // Each move goes to x = 200 − step × move. With step 40, the fourth move is at x 40, which
        // is 160 px left of the start after 40 ms.
        for (move in 1..4) touch(MotionEvent.ACTION_MOVE, 200f - step * move, 10L * move)
        // The finger lifts 5 ms after the last move, at the same x.
        touch(MotionEvent.ACTION_UP, 200f - step * 4, 45)
    }

    @Test
    fun anInAppMessageShowsFadesInAndASwipeLeftTakesItAway() {
        val melvalor = MelvalorHarness(server)
        val view = showMessage(melvalor, message("""{"swipeLeft": {"trackAction": "Swiped away"}}"""))
        assertEquals(listOf("Race day", "Lights out at 14:00"), texts(view))
        // Alpha 1 shows the fade-in has finished within the 400 ms that showMessage idled.
        assertEquals(1f, view.contentLayout.alpha)
        assertTrue(view.isEnabled)
        // Showing the message reports exactly one stat, i.
        awaitMain { stats(melvalor) == listOf("i") }

        swipeLeft(view, 40f)
        // One second of looper time lets the exit animation run to its end, so the view can be
        // removed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertNull(view.parent)
        assertNull(melvalor.activity.window.decorView.getTag(R.id.melvalor_in_app_message))
        assertNull(melvalor.sdk.campaignStore.current)
        // Dismissal adds the stat d and sends the swipeLeft trackAction as an ordinary event.
        awaitMain { stats(melvalor) == listOf("i", "d") && melvalor.sentEvents().any { it.toString().contains("Swiped away") } }
    }

    @Test
    fun aTapOnAButtonTracksTheClickTakesTheMessageAwayAndOpensItsLink() {
        val link = "https://example.org/race"
        val app = RuntimeEnvironment.getApplication()
        // Registers an activity for the link, so the ACTION_VIEW intent started by the button
        // resolves under Robolectric.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        val melvalor = MelvalorHarness(server)
        val view = showMessage(melvalor, message("{}", """{"0": {"text": "Watch", "tap": {"link": "$link"}}}"""))
        // contentLayout's third child holds the buttons, after title and body; its first child is
        // the Watch button from buttonMap key 0.
        val button = (view.contentLayout.getChildAt(2) as android.view.ViewGroup).getChildAt(0)
        assertEquals(listOf("Race day", "Lights out at 14:00", "Watch"), texts(view))

        button.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(view.parent)
        // nextStartedActivity takes the recorded intent, whose data must be the tap link.
        assertEquals(Uri.parse(link), shadowOf(app).nextStartedActivity.data)
        // The click adds c, which must come between i and d.
        awaitMain { stats(melvalor) == listOf("i", "c", "d") }
    }

    @Test
    fun aSlowSwipeTakesNoLongerThanTheMessagesAnimationTime() {
        val melvalor = MelvalorHarness(server)
        val view = showMessage(melvalor, message("""{"swipeLeft": {}}""", seconds = 0.1))
        // 10 px per 10 ms is 1000 px/s: the window would need well over 0.1 s to leave the screen.
        swipeLeft(view, 10f)
        // An animDuration of 0.1 s becomes 100 ms, and that caps the exit animation that the slow
        // drag would otherwise stretch.
        assertEquals(100L, view.animator.duration)
    }

    companion object {
        /**
         * One server serves every test in the class and is closed after the last one.
         */
        private val server = StandInServer().start()

        @AfterClass
        @JvmStatic
        fun tearDown() = server.close()
    }
}
