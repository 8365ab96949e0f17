/*
 * Checks that a moments row widget with a trending recommendations data source loads the
 * recommended moments and reports the load to its delegate. The test sets up a fresh SDK on its
 * own server, serves two moments at the recommendations endpoint, and waits for onDataLoadComplete
 * before checking the result, the listed titles and the request.
 */
package com.ixsafen.fenrinex.features.moments.widgets

import android.app.Activity
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeRecommendationsType
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.moments.models.ui.MomentModel
import com.ixsafen.fenrinex.features.moments.widgets.row.BlazeMomentsWidgetRowView
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.style.widgets.BlazeWidgetLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class MomentsWidgetTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theRowListsTheTrendingMoments() {
        freshSdk(server)
        initSdk(server)
        server.give("/api/fenrinex/v1.3/moments/recommendations", """{"result":[{"id":"m1","title":"Overtake"},{"id":"m2","title":"Crash"}]}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeMomentsWidgetRowView(activity).also { activity.setContentView(it) }
        // Stays null until onDataLoadComplete sets it, and the wait below polls for that.
        var loaded: Pair<BlazePlayerType, BlazeResult<Unit>>? = null

        widget.initWidget(
            BlazeWidgetLayout(),
            BlazeDataSourceType.Recommendations(BlazeRecommendationsType.Trending()),
            "home-moments",
            delegate = object : BlazeWidgetDelegate {
                override fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) {
                    loaded = playerType to result
                }
            },
        )
        awaitMain { loaded != null }

        assertEquals(BlazePlayerType.MOMENTS to BlazeResult.Success(Unit), loaded)
        // Items keep the order they were served in, Overtake then Crash, and each is cast to
        // MomentModel to read its title.
        assertEquals(listOf("Overtake", "Crash"), widget.items.map { (it as MomentModel).title })
        // The last request the server saw is taken to be the recommendations call, where Trending
        // is sent as type=trending.
        assertEquals("trending", server.requests.last().requestUrl!!.queryParameter("type"))
    }
}
