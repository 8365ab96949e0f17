package more

import android.view.KeyEvent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppStart
import testsupport.savePng
import java.io.File

/** Cookie settings from the program's start: the consent SDK, started by the main screen, opens its preference centre on the sample consent data. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CookieSettingsTest {
    @Test
    fun cookieSettingsShowsTheSampleGroupsAndAChoiceSavedThereIsTheGroupsConsent() = AppStart().use { app ->
        val sdk = OTPublishersHeadlessSDK(app.activity)
        app.chooseTab("MORE")
        // The main screen started the SDK when it was resumed; it fetched the sample consent data (Performance is off).
        assertTrue(app.waitFor { sdk.getConsentStatusForGroupId("C0002") == 0 })
        app.click("Cookie settings")

        // The SDK's preference centre over the main screen, its groups listed after its notice.
        var list: RecyclerView? = null
        fun rowNames(): List<String> = list!!.let { l ->
            l.measure(0, 0); l.layout(0, 0, 400, 800)
            (0 until l.childCount).map { l.getChildAt(it).findViewById<TextView>(R.id.tv_grp_name).text.toString() }
        }
        assertTrue(app.waitFor {
            list = app.consentScreens()?.preferenceCenterFragment?.view?.findViewById(R.id.tv_grp_list)
            list != null && "Performance" in rowNames()
        })
        assertEquals(listOf("Strictly necessary", "Performance", "Functional", "Targeting"), rowNames().drop(1))

        // Focus on the group shows its details, where its consent is switched on; the choices are confirmed.
        val preferences = app.consentScreens()!!.preferenceCenterFragment!!
        list!!.getChildAt(rowNames().indexOf("Performance")).requestFocus()
        assertTrue(app.waitFor { preferences.detailFragment?.view != null })
        val consent = preferences.detailFragment!!.requireView().findViewById<CheckBox>(R.id.ot_tv_group_consent)
        // The preference centre as it shows now, at the screen's size: target/cookie-settings.png.
        app.consentScreens()!!.dialog!!.savePng(File("target/cookie-settings.png"))
        consent.performClick()
        val confirm = preferences.requireView().findViewById<View>(R.id.tv_btn_confirm)
        confirm.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        confirm.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        assertTrue(app.waitFor { sdk.getConsentStatusForGroupId("C0002") == 1 })
    }
}
