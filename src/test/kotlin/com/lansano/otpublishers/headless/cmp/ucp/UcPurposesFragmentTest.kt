/*
 * Drives the universal consent purposes screen from the kept data to a saved choice under
 * Robolectric. The SDK is started with ucPurposesData holding two purposes, the first carrying a
 * checkbox preference of two options. The fragment gets the SDK and is shown in an
 * AppCompat-themed FragmentActivity, and the main looper is idled after each step so transactions
 * and clicks take effect. Lists are measured and laid out by hand because rows are bound only
 * then. After the taps and save, the kept data is read back with
 * UiPropertyParser.loadUcpPurposesData.
 */
package com.lansano.otpublishers.headless.cmp.ucp

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.startedSdk
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.cmp.ucp.ui.fragments.UcPurposesFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class UcPurposesFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /**
     * Race news starts at 1 with option o1 at 1 and o2 at 0, and Offers at 0; otPoweredBy true is
     * what the visible logo check relies on.
     */
    private val data = """{"bannerData":{},"preferenceCenterData":{"groups":[]},"ucPurposesData":{
        "general":{"pageHeader":"Your preferences","cpOptionsTitle":"View options","otPoweredBy":true},
        "summary":{"title":{"text":"Newsletters"},"description":{"text":"Choose what we send you"}},
        "purposes":[
          {"id":"p1","label":"Race news","description":"News after each race","consentStatus":1,
           "customPreferences":[{"id":"cp1","name":"Topics","displayAs":"CHECKBOXES","options":[
             {"id":"o1","label":"MotoGP","consentStatus":1},{"id":"o2","label":"Moto2","consentStatus":0}]}]},
          {"id":"p2","label":"Offers","description":"","consentStatus":0}]}}"""

    /**
     * Binds the shared start helper to this test's context, server and data.
     */
    private fun startedSdk() = startedSdk(context, server, data)

    @Test
    fun theUniversalConsentPurposesShowAndTheChoicesAreSaved() {
        val sdk = startedSdk()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val screen = UcPurposesFragment().apply { this.sdk = sdk }
        screen.show(activity.supportFragmentManager, "OT_UC_PURPOSES")
        shadowOf(Looper.getMainLooper()).idle()

        val view = screen.requireView()
        assertEquals("Your preferences", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Newsletters", view.findViewById<TextView>(R.id.consent_preferences_title).text.toString())
        assertEquals("Choose what we send you", view.findViewById<TextView>(R.id.consent_preferences_description).text.toString())
        assertEquals(View.VISIBLE, view.findViewById<TextView>(R.id.view_powered_by_logo).visibility)
        val list = view.findViewById<RecyclerView>(R.id.consent_preferences_list)
        // measure(0, 0) passes unspecified specs; the 2000 px layout height is what lets both
        // purpose rows be bound.
        list.measure(0, 0); list.layout(0, 0, 800, 2000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf("Race news", "Offers"), rows.map { it.findViewById<TextView>(R.id.purpose_name).text.toString() })
        val raceNews = rows[0].findViewById<SwitchCompat>(R.id.purpose_toggle)
        val offers = rows[1].findViewById<SwitchCompat>(R.id.purpose_toggle)
        assertTrue(raceNews.isChecked)
        assertFalse(offers.isChecked)
        // A purpose's custom preference opens the sheet of its options.
        val preferences = rows[0].findViewById<RecyclerView>(R.id.consent_preferences_list_child)
        preferences.measure(0, 0); preferences.layout(0, 0, 800, 400)
        val topics = preferences.getChildAt(0)
        assertEquals("Topics", topics.findViewById<TextView>(R.id.item_title).text.toString())
        assertEquals("View options", topics.findViewById<TextView>(R.id.item_status).text.toString())
        // The option sheet is added to the purposes screen's child fragment manager, where the
        // next lookup finds it by tag.
        topics.findViewById<View>(R.id.main_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.childFragmentManager.findFragmentByTag("OT_CONSENT_PREF_OPTION_FRAGMENT_TAG")!!.requireView()
        assertEquals("Topics", sheet.findViewById<TextView>(R.id.uc_options_title).text.toString())
        val options = sheet.findViewById<RecyclerView>(R.id.uc_options_list)
        options.measure(0, 0); options.layout(0, 0, 800, 400)
        val boxes = (0 until options.childCount).map { options.getChildAt(it).findViewById<CheckBox>(R.id.multi_selection) }
        assertEquals(listOf("MotoGP", "Moto2"), boxes.map { it.text.toString() })
        assertEquals(listOf(true, false), boxes.map { it.isChecked })

        // Consent given to offers and Moto2, withdrawn from MotoGP news; then saved.
        offers.performClick()
        boxes[1].performClick()
        boxes[0].performClick()
        // Saving keeps the choices and dismisses the screen; the last assert accepts it either
        // still being removed or already detached.
        view.findViewById<View>(R.id.btn_save_consent_preferences).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Saved: the kept consent data now holds the choices, as the SDK's parser reads them.
        val saved = UiPropertyParser.loadUcpPurposesData(context).purposes
        // Statuses are kept as strings: both purposes now read 1, and the first purpose's options
        // o1 and o2 read 0 and 1.
        assertEquals(listOf("1", "1"), saved.map { it.consentStatus })
        assertEquals(listOf("0", "1"), saved[0].customPreferences[0].options.map { it.consentStatus })
        assertTrue(screen.isRemoving || !screen.isAdded)
    }
}
