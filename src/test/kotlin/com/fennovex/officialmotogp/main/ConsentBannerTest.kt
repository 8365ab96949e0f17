package com.fennovex.officialmotogp.main

import android.view.KeyEvent
import android.widget.TextView
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.onboarding_data.datastore.OnboardingDataStoreRepository
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment
import consent.consentDataFetched
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import testsupport.savePng
import java.io.File

/** The consent banner from the program's start: asked over the main screen until the user answers it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsentBannerTest {
    @Test
    fun aFirstStartShowsTheBannerWhoseAcceptAllIsStoredAndAskedNoMore() {
        AppStart(consentAnswered = false).use { app ->
            // The sample banner over the main screen, with its title, text and buttons.
            var banner: TvMainFragment? = null
            assertTrue(app.waitFor {
                banner = app.consentScreens()
                banner?.bannerFragment?.view != null
            })
            val view = banner!!.bannerFragment!!.requireView()
            fun text(id: Int) = view.findViewById<TextView>(id).text.toString()
            assertEquals("We value your privacy", text(R.id.banner_title_tv))
            assertTrue(text(R.id.banner_desc_tv).isNotEmpty())
            assertEquals(listOf("Accept all", "Reject all", "Cookie settings"),
                listOf(R.id.btn_accept_TV, R.id.btn_reject_TV, R.id.btn_mp_TV).map { text(it) })
            // The banner as it shows, at the screen's size: target/consent-banner.png.
            banner!!.dialog!!.savePng(File("target/consent-banner.png"))

            // Accept all, with the remote's select key, gives every group's consent and stores the answer.
            val accept = view.findViewById<TextView>(R.id.btn_accept_TV)
            accept.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
            accept.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
            val sdk = OTPublishersHeadlessSDK(app.activity)
            val repository = OnboardingDataStoreRepository(app.activity)
            assertTrue(app.waitFor {
                listOf("C0001", "C0002", "C0003", "C0004").all { sdk.getConsentStatusForGroupId(it) == 1 } &&
                    runBlocking { repository.getPreferences().oneTrustShown } && app.consentScreens() == null
            })
        }
        // A second start on the same storage: the consent data is fetched again, and no banner.
        AppStart(consentAnswered = false).use { app ->
            assertTrue(app.waitFor { consentDataFetched.value })
            app.waitFor(2_000) { app.consentScreens() != null }
            assertNull(app.consentScreens())
        }
    }
}
