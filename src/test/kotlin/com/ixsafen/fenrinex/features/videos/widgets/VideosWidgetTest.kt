/*
 * Loads the videos grid from a labels source and checks which videos it keeps and how they are
 * reported. One of the three served videos has no file url. The test compares the delegate's
 * single load report, the grid's items and the labels parameter of the request with what that
 * response should give.
 */
package com.ixsafen.fenrinex.features.videos.widgets

import android.app.Activity
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import com.ixsafen.fenrinex.data_source.BlazeWidgetLabel
import com.ixsafen.fenrinex.delegates.BlazeWidgetDelegate
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType
import com.ixsafen.fenrinex.features.videos.models.ui.VideoModel
import com.ixsafen.fenrinex.features.videos.widgets.grid.BlazeVideosWidgetGridView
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
class VideosWidgetTest {
    private val server = StandInServer().start()

    @After
    fun tearDown() = server.close()

    @Test
    fun theGridListsTheVideosOfALabelThatHaveAFile() {
        freshSdk(server)
        initSdk(server)
        // v2 has no url; the expected count of 2 and the two titles show that the grid leaves it
        // out.
        server.give("/api/fenrinex/v1.3/videos", """{"result":[
            {"id":"v1","title":"Qualifying","url":"https://cdn.test/v1.mp4","thumbnails":[{"url":"https://cdn.test/v1.jpg"}]},
            {"id":"v2","title":"No file"},
            {"id":"v3","title":"Race","url":"https://cdn.test/v3.mp4"}]}""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val widget = BlazeVideosWidgetGridView(activity).also { activity.setContentView(it) }
        // Holds the last load report, and stays null until the delegate is called.
        var loaded: Triple<BlazePlayerType, Int, BlazeResult<Unit>>? = null

        widget.initWidget(
            BlazeWidgetLayout(columns = 2),
            BlazeDataSourceType.Labels(BlazeWidgetLabel.singleLabel("highlights")),
            "home-videos",
            delegate = object : BlazeWidgetDelegate {
                override fun onDataLoadComplete(playerType: BlazePlayerType, sourceId: String?, itemsCount: Int, result: BlazeResult<Unit>) {
                    loaded = Triple(playerType, itemsCount, result)
                }
            },
        )
        awaitMain { loaded != null }

        // Checks the player type, the item count and the load result in one comparison.
        assertEquals(Triple(BlazePlayerType.VIDEOS, 2, BlazeResult.Success(Unit)), loaded)
        val videos = widget.items.map { it as VideoModel }
        assertEquals(listOf("Qualifying", "Race"), videos.map { it.title })
        // The image comes from the url of the video's first thumbnail; v3 has no thumbnails and is
        // not checked.
        assertEquals("https://cdn.test/v1.jpg", videos[0].imageUrl)
        // The label becomes the labels query parameter of the last request.
        assertEquals("highlights", server.requests.last().requestUrl!!.queryParameter("labels"))
    }
}
