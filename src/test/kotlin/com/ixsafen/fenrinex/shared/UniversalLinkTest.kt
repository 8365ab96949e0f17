package com.ixsafen.fenrinex.shared

import android.app.Activity
import android.widget.TextView
import com.fennovex.officialmotogp.R
import com.ixsafen.fenrinex.awaitMain
import com.ixsafen.fenrinex.features.stories.players.ui.StoriesPlayerActivity
import com.ixsafen.fenrinex.freshSdk
import com.ixsafen.fenrinex.initSdk
import com.ixsafen.fenrinex.shared.results.BlazeResult
import com.ixsafen.fenrinex.shared.results.ErrorReason
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UniversalLinkTest {
    private val server = StandInServer().start()
    private var opened: ActivityController<StoriesPlayerActivity>? = null

    @After
    fun tearDown() {
        opened?.destroy()
        server.close()
    }

    @Test
    fun aStoryLinkOpensTheStoryInItsPlayerAndAForeignLinkFails() {
        freshSdk(server)
        initSdk(server, """{"universalLinksConfiguration":{"shareDomain":"share.example.org",
            "validProtocols":["https"],"sharingPath":{"story":"/s/","moment":"m","video":"v"}}}""")
        server.give("/api/fenrinex/v1.3/stories", """{"result":[
            {"id":"s2","title":"Podium","pages":[{"id":"p2","url":"${server.url}media/p2.mp4"}]}]}""")
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()

        var result: BlazeResult<Unit>? = null
        FenriNex.handleUniversalLink("https://other.example.org/s/s2") { result = it }
        awaitMain { result != null }
        assertEquals(ErrorReason.FAILED_HANDLING_UNIVERSAL_LINK, (result as BlazeResult.Error).reason)
        assertNull(shadowOf(home).nextStartedActivity)

        result = null
        FenriNex.handleUniversalLink("https://share.example.org/s/s2") { result = it }
        awaitMain { result != null }
        assertEquals(BlazeResult.Success(Unit), result)
        assertEquals("s2", server.requests.single { it.path!!.startsWith("/api/fenrinex/v1.3/stories") }.requestUrl!!.queryParameter("ids"))
        opened = Robolectric.buildActivity(StoriesPlayerActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        assertEquals("Podium", opened!!.get().findViewById<TextView>(R.id.blaze_player_title).text.toString())
    }
}
