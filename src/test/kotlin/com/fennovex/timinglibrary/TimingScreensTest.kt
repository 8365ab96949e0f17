/*
 * Opens each screen from the timing view's menu and checks what it shows and which screen callback
 * fires. startWith loads one message into the host and registers a listener that appends a label
 * to screens. It then runs an optional hook, starts the view and waits for the event's short name
 * in the header. open clicks the menu and a button, settles, and returns the container's first
 * child, which is the screen just opened. Screens fill asynchronously, so assertions follow a
 * waitUntil.
 */
package com.fennovex.timinglibrary

import android.view.View
import com.fennovex.timinglibrary.TimingTestHost.giveTiming
import com.fennovex.timinglibrary.TimingTestHost.server
import com.fennovex.timinglibrary.TimingTestHost.settle
import com.fennovex.timinglibrary.TimingTestHost.showTimingView
import com.fennovex.timinglibrary.TimingTestHost.texts
import com.fennovex.timinglibrary.TimingTestHost.waitUntil
import com.fennovex.timinglibrary.analytics.TrackScreenListener
import com.fennovex.timinglibrary.databinding.ViewIntermediatesBinding
import com.fennovex.timinglibrary.ui.view.intermediates.IntermediatesView
import com.fennovex.timinglibrary.ui.view.standing.StandingView
import com.fennovex.timinglibrary.ui.view.timing.TimingView
import com.fennovex.timinglibrary.ui.view.weather.WeatherView
import com.fennovex.timinglibrary.ui.view.world.WorldStandingView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens that the timing view's menu opens, each fed by the stand-in timing server. */
@RunWith(RobolectricTestRunner::class)
class TimingScreensTest {
    @get:Rule val timing = TimingTestHost.TimingRule()
    private lateinit var view: TimingView
    private val screens = mutableListOf<String>()

    /**
     * beforeStart runs after the listener is set but before start, so a screen opened there is
     * already showing when data arrives.
     */
    private fun startWith(message: String, beforeStart: () -> Unit = {}) {
        giveTiming(message)
        view = showTimingView()
        view.setTrackScreenListener(object : TrackScreenListener {
            override fun trackIntermediates() { screens += "intermediates" }
            override fun trackWeather() { screens += "weather" }
            override fun trackWorldStanding() { screens += "world" }
            override fun trackLiveStanding(pixel: String, s: TimingView.TimingLiveStandingOptions.StandingType?,
                l: TimingView.TimingLiveStandingOptions.LapType, i: TimingView.TimingLiveStandingOptions.Intermediates,
                g: TimingView.TimingLiveStandingOptions.GapType?) { screens += "standing" }
        })
        beforeStart()
        TimingTestHost.start(view)
        // TST is the event short name from the EVENT fragment, so seeing it means the first
        // message has been handled.
        waitUntil { texts(view.binding.headerView).contains("TST") }
    }

    private fun open(button: View): View {
        // The header's menu is opened before the chosen menu button is clicked.
        view.binding.headerView.binding.menu.performClick()
        button.performClick()
        // settle lets the screen change finish before the container is read.
        settle()
        return view.binding.container.getChildAt(0)
    }

    @Test
    fun menuOpensTheWorldStanding() {
        startWith(TimingMessagesMore.practiceWithWorldStanding())
        // The cast fails the test if some other view ended up in the container.
        val world = open(view.binding.standingMenu.binding.menuButtonWorldstanding) as WorldStandingView
        val rows = world.binding.worldStandingRecyclerView
        waitUntil { rows.childCount == 3 }
        val shown = texts(rows)
        // Order follows the championship positions: rid 2, then 1, then 3.
        assertEquals(listOf("BRU", "ALB", "COS"), shown.filter { it in setOf("ALB", "BRU", "COS") })
        // points and gaps come in tenths
        assertTrue(shown.containsAll(listOf("25", "23.1", "18", "1.9", "7")))
        // Only the world screen is reported while this test runs.
        assertEquals(listOf("world"), screens)
    }

    @Test
    fun aRaceNotStartedYetShowsTheChampionshipAsItStands() {
        // table gives places 1 to 3 to the rids in the order passed, with points 250, 240 and 230
        // and no gaps.
        fun table(vararg rids: Int) = rids.mapIndexed { i, rid -> """{"p":${i + 1},"id":$rid,"pt":${250 - 10 * i},"gf":0,"gp":0}""" }.joinToString(",")
        // the championship as it stands, and as the places on track would make it
        startWith("""{"refresh":1,${TimingMessages.EVENT},${TimingMessages.session(64, "RAC", "N")},${TimingMessages.riders()},""" +
            """"standingChampionshipRacersPosition":[${table(2, 1, 3)}],"standingChampionshipRacerAtTrackPosPosition":[${table(3, 1, 2)}]}""")
        val rows = (open(view.binding.standingMenu.binding.menuButtonWorldstanding) as WorldStandingView).binding.worldStandingRecyclerView
        waitUntil { rows.childCount == 3 }
        // For a race not yet started (status N) the order is the standing as it is, rids 2, 1, 3,
        // not the at-track table's 3, 1, 2.
        assertEquals(listOf("BRU", "ALB", "COS"), texts(rows).filter { it in setOf("ALB", "BRU", "COS") })
    }

    @Test
    fun intermediatesOutsideARaceCallBackToTheStanding() {
        startWith(TimingMessages.practice())
        val intermediates = open(view.binding.standingMenu.binding.menuButtonIntermediates) as IntermediatesView
        // A practice has no intermediates, so the view shows its no-data mask.
        waitUntil { ViewIntermediatesBinding.bind(intermediates).noDataMask.visibility == View.VISIBLE }
        // The mask's button switches the container back to the standing, which is reported as a
        // second screen.
        ViewIntermediatesBinding.bind(intermediates).buttonGoLiveStandings.performClick()
        assertTrue(view.binding.container.getChildAt(0) is StandingView)
        assertEquals(listOf("intermediates", "standing"), screens)
    }

    @Test
    fun raceIntermediatesListTheOrderAtEachIntermediate() {
        // the lists take the data that arrives while they are shown, once the menu has closed
        lateinit var intermediates: IntermediatesView
        startWith(TimingMessagesMore.race()) {
            // Opening it inside the hook means the view is showing when the race data arrives.
            intermediates = open(view.binding.standingMenu.binding.menuButtonIntermediates) as IntermediatesView
        }
        val ip1 = ViewIntermediatesBinding.bind(intermediates).standingIP1RecyclerView
        waitUntil { texts(ip1).contains("Alba") }
        val shown = texts(ip1)
        // At the first intermediate rid 3 leads rid 1, so its name must come before rid 1's.
        assertTrue(shown.indexOf("Costa") in 0 until shown.indexOf("Alba"))
        // rid 1's gap of 800 at the first intermediate shows as 0.080.
        assertTrue(shown.contains("0.080"))
    }

    @Test
    fun weatherShowsTheConditionsAndTheCircuitImage() {
        // The weather-images reply points back at the server for the circuit image, so a later
        // request for it shows the image was fetched.
        server.give("/timing-gateway/weather-images/TST",
            """{"track_png":"${server.url}images/track-TST.png","conditions":[{"name":"sun","main_background_url":"${server.url}images/sun.png"}]}""")
        startWith(TimingMessagesMore.practiceWithWeather())
        val weather = open(view.binding.standingMenu.binding.menuButtonWeather) as WeatherView
        waitUntil { texts(weather).contains("24ºC") }
        // Values from the weather fragment: partly-cloudy shows as Partly Cloudy, humidity 55 as
        // 55%, ground 38 as 38ºC, wind 12 as 12 km/h and direction 90 as E.
        assertTrue(texts(weather).containsAll(listOf("Partly Cloudy", "55%", "38ºC", "12 km/h", "E")))
        // (the view tracks its screen again two seconds after a session begins)
        assertEquals(listOf("weather"), screens)
        // The circuit image is requested from the track_png URL in the reply.
        waitUntil { server.requests.any { it.path == "/images/track-TST.png" } }
    }

    @Test
    fun officialMessagesAreShown() {
        startWith(TimingMessagesMore.practiceWithMessage())
        val messages = view.binding.messageView
        // The message's txt field appears as given.
        waitUntil { texts(messages).contains("TRACK LIMITS: RIDER 93 WARNED") }
        // The message view becomes visible once it holds a message.
        assertEquals(View.VISIBLE, messages.visibility)
    }
}
