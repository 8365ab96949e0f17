/*
 * Checks the mobile vendor details screen for vendor 7 of the iab list under Robolectric. The SDK
 * is started with that vendor and the vendor list's UI texts and colours. Before the fragment is
 * shown it receives the SDK, an event listener collecting UiEvents and a vendorId argument, and
 * the main looper is then idled to run the transaction. The test reads the texts, colours, purpose
 * lists and lifespan shown and taps both switches. It checks the events, then saves through the
 * SDK and reads the kept maps straight from shared preferences.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.startedSdk
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.mobile.fragments.VendorDetailFragment
import org.json.JSONObject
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
class VendorDetailFragmentTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /**
     * cookieMaxAgeSeconds 864000 is shown in days: 864000 / 86400 = 10, and 10 takes lifespanDays,
     * giving 10 days. legIntStatus 1 starts the legitimate-interest switch on, while the vendor
     * has no consent yet.
     */
    private val data = """{"bannerData":{},"preferenceCenterData":{"groups":[]},"vendors":{
        "iab":{"7":{"name":"Vendor Seven","urls":{"privacy":"https://vendor.example/privacy"},"cookieMaxAgeSeconds":864000,
          "legIntStatus":1,"purposes":[{"id":"1","name":"Store information"},{"id":"2","name":"Basic ads"}],
          "legIntPurposes":[{"id":"2","name":"Basic ads"}],"features":[],"specialFeatures":[],"specialPurposes":[],
          "dataDeclaration":[]}},
        "vendorListUIData":{"general":{"backgroundColor":"#FAFAFA","toggleActiveColor":"#1F6FEB"},
          "vendorDetailsUIData":{"title":{"text":"Vendor","textColor":"#202020"},
            "description":{"text":"Details","textColor":"#404040"},"consentToggleText":"Consent",
            "legitInterestToggleText":"Legitimate interest","consentPurposes":"Consent purposes",
            "legitimateInterestPurposesText":"Legitimate interest purposes","lifespan":"Lifespan",
            "lifespanDay":"day","lifespanDays":"days","vendorsPolicyText":"Privacy notice"}},
        "appConfig":{"templateType":"IAB2V2"}}}"""

    private fun startedSdk() = startedSdk(context, server, data)

    /**
     * Rows exist only after measure and layout; each row of these lists is a bare TextView, which
     * the cast relies on.
     */
    private fun texts(list: RecyclerView): List<String> {
        list.measure(0, 0); list.layout(0, 0, 800, 800)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun aVendorsDetailsShowAndItsConsentIsWithdrawnAndSaved() {
        val sdk = startedSdk()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java)
            .apply { get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar) }.setup().get()
        val events = mutableListOf<UiEvent>()
        val screen = VendorDetailFragment().apply {
            headlessSdk = sdk
            eventListener = com.lansano.otpublishers.headless.Internal.Event.OTEventListener { events += it }
            // vendorId 7 picks the vendor out of the iab entries.
            arguments = Bundle().apply { putString("vendorId", "7") }
        }
        screen.show(activity.supportFragmentManager, "OT_VENDOR_DETAILS")
        shadowOf(Looper.getMainLooper()).idle()

        val view = screen.requireView()
        val name = view.findViewById<TextView>(R.id.VD_vendor_name)
        assertEquals("Vendor Seven", name.text.toString())
        // The name's colour comes from vendorDetailsUIData's title textColor, compared as the
        // parsed int.
        assertEquals(Color.parseColor("#202020"), name.currentTextColor)
        assertEquals("Privacy notice", view.findViewById<TextView>(R.id.VD_vendors_privacy_notice).text.toString())
        assertEquals("Consent purposes", view.findViewById<TextView>(R.id.VD_purpose_title).text.toString())
        assertEquals(listOf("Store information", "Basic ads"), texts(view.findViewById(R.id.vd_purpose_rv)))
        assertEquals(listOf("Basic ads"), texts(view.findViewById(R.id.vd_liPurpose_rv)))
        // features is empty, so its list is hidden rather than shown empty.
        assertEquals(View.GONE, view.findViewById<View>(R.id.vd_feature_rv).visibility)
        assertEquals("10 days", view.findViewById<TextView>(R.id.VD_lifespan_value).text.toString())
        val consent = view.findViewById<SwitchCompat>(R.id.VD_consent_switch)
        val legitInterest = view.findViewById<SwitchCompat>(R.id.VD_LI_switch)
        assertFalse(consent.isChecked)
        assertTrue(legitInterest.isChecked)

        // Consent given, legitimate interest objected to; the preference centre's confirm saves them.
        consent.performClick()
        legitInterest.performClick()
        // One event a tap; the consent's names the vendor's group.
        assertEquals(listOf(15, 16), events.map { it.type })
        // Values are the switches' new states: consent off to on gives 1, legitimate interest on
        // to off gives 0.
        assertEquals(listOf(1, 0), events.map { it.value })
        assertEquals(listOf("iab", null), events.map { it.group })
        // The taps only change pending state; this save writes the maps read below.
        sdk.saveConsent("Preference Center - Confirm")

        val prefs = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
        // OT_CMP_ACTIVE_VL is keyed by vendor id alone, while OT_CMP_LI_STATUS_MAP keys by list
        // and id, as iab:7.
        assertEquals(1, JSONObject(prefs.getString("OT_CMP_ACTIVE_VL", null)!!).getInt("7"))
        assertEquals(0, JSONObject(prefs.getString("OT_CMP_LI_STATUS_MAP", null)!!).getInt("iab:7"))
    }
}
