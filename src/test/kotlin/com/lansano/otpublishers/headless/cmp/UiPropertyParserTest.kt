/*
 * Checks how UiPropertyParser reads the banner out of the kept consent data under Robolectric.
 * fetch serves a banner body and starts the SDK, which keeps it; parsers built afterwards read
 * that stored data, and the boolean given to parseBannerUi picks the plain or the Dark colour
 * keys.
 */
package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.view.View
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UiPropertyParserTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    private val banner = """{"bannerData":{"bannerUIData":{
        "buttons":{"acceptAll":{"text":"Accept all","color":"#1F6FEB","colorDark":"#0B3D91","textColor":"#FFFFFF"},
                   "showPreferences":{"text":"Settings","textColor":"#1F6FEB","textColorDark":"#9CC3FF"}},
        "general":{"backgroundColor":"#FFFFFF","backgroundColorDark":"#101010"},
        "summary":{"title":{"text":"We value your privacy","textColor":"#202020","textColorDark":"#F0F0F0"}}}}}"""

    /**
     * Fails the test unless the start succeeds, so the parser reads only fully kept data.
     */
    private fun fetch(body: String) {
        server.give("/consent/domain-1/en", body)
        val done = CompletableFuture<Boolean>()
        OTPublishersHeadlessSDK(context).startSDK(server.url, "domain-1", "en", null, object : OTCallback {
            override fun onSuccess(otSuccessResponse: OTResponse) { done.complete(true) }
            override fun onFailure(otErrorResponse: OTResponse) { done.complete(false) }
        })
        assertTrue(done.get(5, TimeUnit.SECONDS))
    }

    @Test
    fun theBannerOfTheFetchedConsentDataIsReadInTheThemesColours() {
        // Nothing is kept before the first fetch, so the parser gives null rather than defaults.
        assertNull(UiPropertyParser(22, 0, context).parseBannerUi(true))
        fetch(banner)

        // false takes the plain keys: acceptAll color #1F6FEB and general backgroundColor #FFFFFF.
        val light = UiPropertyParser(22, 0, context).parseBannerUi(false)!!
        assertEquals("Accept all", light.acceptAllButton.text)
        assertEquals("#1F6FEB", light.acceptAllButton.backgroundColor)
        assertEquals("We value your privacy", light.titleTextProperty.g)
        assertEquals("#FFFFFF", light.backgroundColor)
        // A button the data leaves out is hidden outside the fragments.
        assertEquals(View.GONE, light.rejectAllButton.visibility)

        // true takes the Dark keys: colorDark #0B3D91, backgroundColorDark #101010 and the title's
        // textColorDark #F0F0F0.
        val dark = UiPropertyParser(11, 0, context).parseBannerUi(true)!!
        assertEquals("#0B3D91", dark.acceptAllButton.backgroundColor)
        assertEquals("#F0F0F0", dark.titleTextProperty.e)
        assertEquals("#101010", dark.backgroundColor)
        // Inside a fragment the settings button takes its text colour as its border.
        assertEquals("#9CC3FF", dark.showPreferencesButton.borderColor)
    }
}
