/*
 * Runs the consent SDK's TV screens under Robolectric as the SDK itself opens them through
 * showBannerUI in a themed FragmentActivity. openBanner starts the SDK with banner, preference
 * centre and vendor data, finds the single TvMainFragment the call added and hooks an event
 * listener onto it. Tests then press buttons with remote key events, idle the main looper after
 * navigation, and wait for saves through the event list, since the container saves on another
 * thread. Each test covers one path: banner texts and focus, accept, reject, group consent, vendor
 * consent with range, filter and tab, and back navigation.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.BannerTvFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvMainFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorListFilterFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.VendorListTvFragment
import com.lansano.otpublishers.headless.startedSdk
import java.util.concurrent.CopyOnWriteArrayList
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

/** The consent SDK's TV screens as the SDK opens them: the banner in its container, the user's answer kept. */
@RunWith(RobolectricTestRunner::class)
class TvConsentCycleTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val server = StandInServer().start()
    /**
     * Copy-on-write because events come in from the container's saving thread while the test
     * thread polls them; each test gets a new list, as JUnit builds a new instance for each.
     */
    private val events = CopyOnWriteArrayList<UiEvent>()

    @After
    fun stop() = server.close()

    /**
     * Two groups, C0001 always active and C0002 inactive with a description; iab vendors 7 and 12,
     * where only 12 lists C0002 among its purposes, and g1 under google. Those ids drive the
     * filter, range and tab checks below.
     */
    private val data = """{"bannerData":{"bannerUIData":{
        "buttons":{"acceptAll":{"text":"Accept all","color":"#1F6FEB","textColor":"#FFFFFF"},
                   "rejectAll":{"text":"Reject all","color":"#1F6FEB","textColor":"#FFFFFF"},
                   "showPreferences":{"text":"Settings","textColor":"#1F6FEB"}},
        "general":{"backgroundColor":"#202020"},
        "summary":{"title":{"text":"We value your privacy","textColor":"#F0F0F0"},
                   "description":{"text":"We and our partners use cookies.","textColor":"#E0E0E0"}}}},
      "preferenceCenterData":{"groups":[{"groupId":"C0001","groupName":"Necessary","status":"always active"},
                                        {"groupId":"C0002","groupName":"Performance","groupDescription":"Counts visits.","status":"inactive"}],
        "pcUIData":{"general":{"backgroundColor":"#202020","consentText":"Consent"},
          "purposeTree":{"styling":{"headerTitle":{"text":"Your choices","textColor":"#E0E0E0","textColorDark":"#E0E0E0","textAlign":"left","fontSize":"18"}}},
          "summary":{"title":{"text":"Privacy preferences","textColor":"#F0F0F0"},"description":{"text":"Choose what we may do.","textColor":"#E0E0E0"}},
          "buttons":{"savePreferencesButton":${button("Confirm my choices")},"acceptAll":${button("Allow all")},"rejectAll":${button("Reject all")}},
          "menu":{"color":"#303030","textColor":"#FFFFFF","focusColor":"#FFFFFF","focusTextColor":"#000000"}}},
      "vendors":{"iab":{"7":{"name":"Vendor Seven","legIntStatus":1},"12":{"name":"Alpha Ads","purposes":[{"id":"C0002"}]}},
                 "google":{"g1":{"name":"Gamma Analytics","policyUrl":"https://gamma.example/privacy"}}}}"""

    /**
     * One preference-centre button's JSON, with equal plain and Dark colours so it looks the same
     * in either theme.
     */
    private fun button(text: String) =
        """{"text":"$text","color":"#1F6FEB","colorDark":"#1F6FEB","textColor":"#FFFFFF","textColorDark":"#FFFFFF","borderRadius":"4","fontSize":"16"}"""

    /** The TV container opened on its banner in a host activity by the SDK (showBannerUI), as the app asks for it. */
    private lateinit var main: TvMainFragment

    private fun openBanner(): Pair<OTPublishersHeadlessSDK, View> {
        val sdk = startedSdk(context, server, data)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme must be in place before setup creates the activity.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // showBannerUI adds the container itself; idling the main looper runs that transaction
        // before the fragments are searched.
        sdk.showBannerUI(activity)
        shadowOf(Looper.getMainLooper()).idle()
        // single fails the test if the call added no container or more than one.
        main = activity.supportFragmentManager.fragments.filterIsInstance<TvMainFragment>().single()
        // Hooked after the banner opened, so events from opening are not collected and each test
        // sees only those from its own presses.
        main.eventListener = OTEventListener { events.add(it) }
        return sdk to main.bannerFragment!!.requireView()
    }

    /** The remote's select key pressed and released on [button]. */
    private fun select(button: View) {
        // Both halves are sent because a view clicks on DPAD_CENTER only at the release that
        // follows a press.
        button.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        button.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
    }

    /** Waits for the consent that the container saves on its own thread. */
    private fun awaitSaved(label: String) {
        // Polls every 20 ms for up to 5000 ms, about 250 checks, before the assert reports the
        // missing label.
        val until = System.currentTimeMillis() + 5000
        // The label as well as type 17 is matched, so an event from another step cannot end the
        // wait early.
        while (events.none { it.type == 17 && it.label == label } && System.currentTimeMillis() < until) Thread.sleep(20)
        assertTrue("no consent saved as $label", events.any { it.type == 17 && it.label == label })
    }

    @Test
    fun theTvBannerShowsTheFetchedTextsAndButtons() {
        val (_, banner) = openBanner()
        assertEquals("We value your privacy", banner.findViewById<TextView>(R.id.banner_title_tv).text.toString())
        assertEquals("We and our partners use cookies.", banner.findViewById<TextView>(R.id.banner_desc_tv).text.toString())
        val accept = banner.findViewById<Button>(R.id.btn_accept_TV)
        assertEquals("Accept all", accept.text.toString())
        assertEquals(View.VISIBLE, banner.findViewById<Button>(R.id.btn_reject_TV).visibility)
        // The banner opens with the first button focused, for the remote.
        assertTrue(accept.isFocused)
    }

    @Test
    fun acceptingOnTheTvBannerKeepsEveryConsent() {
        val (sdk, banner) = openBanner()
        // The accept save runs off the main thread, so the test waits for its event rather than
        // idling the looper.
        select(banner.findViewById(R.id.btn_accept_TV))
        awaitSaved("Banner - Allow All")
        // C0002 was inactive in the data, so 1 shows the accept reached it.
        assertEquals(1, sdk.getConsentStatusForGroupId("C0002"))
        assertTrue(events.any { it.type == 3 })
    }

    @Test
    fun rejectingOnTheTvBannerWithdrawsAllButTheAlwaysActive() {
        val (sdk, banner) = openBanner()
        select(banner.findViewById(R.id.btn_reject_TV))
        awaitSaved("Banner - Reject All")
        // Reject withdraws C0002 but C0001 stays at 1 as always active.
        assertEquals(0, sdk.getConsentStatusForGroupId("C0002"))
        assertEquals(1, sdk.getConsentStatusForGroupId("C0001"))
        assertTrue(events.any { it.type == 4 })
    }

    @Test
    fun theTvBannerLeadsToThePreferenceCentreWhereAGroupsConsentIsChosenAndConfirmed() {
        val (sdk, banner) = openBanner()
        select(banner.findViewById(R.id.btn_mp_TV))
        shadowOf(Looper.getMainLooper()).idle()
        // The preference centre opens in the same container once the looper idles.
        val pc = main.preferenceCenterFragment!!.requireView()
        assertEquals("Your choices", pc.findViewById<TextView>(R.id.ot_tv_pc_navigation_layer_title).text.toString())
        val list = pc.findViewById<RecyclerView>(R.id.tv_grp_list)
        // The 400 by 800 px layout leaves room for the notice row and both group rows, so all
        // three are bound.
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // The notice first, then the groups.
        assertEquals(listOf("Privacy preferences", "Necessary", "Performance"),
            rows.map { it.findViewById<TextView>(R.id.tv_grp_name).text.toString() })

        // Focus on a group shows its details; its consent is switched there.
        rows[2].requestFocus()
        // Idling runs the detail fragment's transaction so detailFragment has a view to read.
        shadowOf(Looper.getMainLooper()).idle()
        val details = main.preferenceCenterFragment!!.detailFragment!!.requireView()
        assertEquals("Counts visits.", details.findViewById<TextView>(R.id.ot_tv_group_desc).text.toString())
        val consent = details.findViewById<CheckBox>(R.id.ot_tv_group_consent)
        assertFalse(consent.isChecked)
        // The click changes only the pending choice; the confirm below saves it on the container's
        // thread, hence the wait by label.
        consent.performClick()

        select(pc.findViewById(R.id.tv_btn_confirm))
        awaitSaved("Preference Center - Confirm")
        assertEquals(1, sdk.getConsentStatusForGroupId("C0002"))
    }

    @Test
    fun theTvBannersVendorListLinkOpensTheVendorListWhereAVendorsConsentIsChosenAndConfirmed() {
        val (sdk, banner) = openBanner()
        select(banner.findViewById(R.id.btn_VL_link_TV))
        shadowOf(Looper.getMainLooper()).idle()
        // The vendor list is a child of the container, found under the tag OT_VENDOR_LIST.
        val vendorList = main.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST") as VendorListTvFragment
        val list = vendorList.requireView().findViewById<RecyclerView>(R.id.tv_grp_list)
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        // Rows keep the data's order, 7 then 12, rather than sorting by name.
        assertEquals(listOf("Vendor Seven", "Alpha Ads"),
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_grp_name).text.toString() })
        assertTrue(events.any { it.type == 12 })

        // The first vendor's details show beside the list; selecting its consent card switches it on.
        val details = vendorList.vendorDetailTVFragment.requireView()
        assertEquals("Vendor Seven", details.findViewById<TextView>(R.id.vendor_name_tv).text.toString())
        val consentCard = details.findViewById<View>(R.id.tv_vd_card_consent)
        // The card takes focus as a remote would move it there; the key events are then sent to
        // the card itself.
        consentCard.requestFocus()
        select(consentCard)
        assertTrue(details.findViewById<CheckBox>(R.id.tv_vd_consent_cb).isChecked)
        // The tap reports vendor 7 with value 1 at once, before any save.
        assertTrue(events.any { it.type == 15 && it.vendorId == "7" && it.value == 1 })

        // Vendor 12 was never touched, so after the confirm it keeps 0 while 7 is kept at 1.
        select(vendorList.requireView().findViewById(R.id.tv_btn_vl_confirm))
        awaitSaved("VendorList - Confirm")
        assertEquals(1, sdk.getVendorListUI("iab")!!.getJSONObject("7").getInt("consentStatus"))
        assertEquals(0, sdk.getVendorListUI("iab")!!.getJSONObject("12").getInt("consentStatus"))
    }

    /** The texts of [list]'s rows, laid out as the screen would. */
    private fun rowNames(list: RecyclerView): List<String> {
        // Laid out again on each call, so rows rebound after a range, filter or tab change are
        // read fresh.
        list.measure(0, 0); list.layout(0, 0, 400, 800)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_grp_name).text.toString() }
    }

    @Test
    fun theTvVendorListNarrowsToTheChosenAlphabetRangeAndPurposesAndItsTabShowsTheGoogleVendors() {
        val (_, banner) = openBanner()
        select(banner.findViewById(R.id.btn_VL_link_TV))
        shadowOf(Looper.getMainLooper()).idle()
        val vendorList = main.childFragmentManager.findFragmentByTag("OT_VENDOR_LIST") as VendorListTvFragment
        val view = vendorList.requireView()
        val vendors = view.findViewById<RecyclerView>(R.id.tv_grp_list)

        // The range S-Z keeps the vendors named from S to Z; choosing it again lifts it.
        val rangeSZ = view.findViewById<Button>(R.id.ot_tv_alphabet_s_z)
        // Vendor Seven is the only name starting from S to Z; Alpha Ads falls outside.
        select(rangeSZ)
        assertEquals(listOf("Vendor Seven"), rowNames(vendors))
        select(rangeSZ)
        assertEquals(listOf("Vendor Seven", "Alpha Ads"), rowNames(vendors))

        // The filter sheet lists the purpose groups; the chosen one, applied, keeps the vendors that serve it.
        select(view.findViewById(R.id.ot_vl_tv_filter))
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = vendorList.childFragmentManager.findFragmentByTag("OT_VENDOR_FILTER") as TvVendorListFilterFragment
        val purposes = sheet.requireView().findViewById<RecyclerView>(R.id.ot_tv_filter_list)
        assertEquals(listOf("Necessary", "Performance"), rowNames(purposes))
        // Row 1 is Performance, C0002, which only Alpha Ads lists, so applying it leaves that
        // vendor alone.
        purposes.getChildAt(1).requestFocus()
        select(purposes.getChildAt(1))
        select(sheet.requireView().findViewById(R.id.ot_tv_filter_apply))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Alpha Ads"), rowNames(vendors))
        // The details follow the first vendor of the narrowed list.
        assertEquals("Alpha Ads", vendorList.vendorDetailTVFragment.requireView().findViewById<TextView>(R.id.vendor_name_tv).text.toString())

        // The domain has Google vendors: the tab switches to them, with no purpose filter, and the first one's details show.
        val tab = view.findViewById<Button>(R.id.tv_iab_tab)
        assertEquals(View.VISIBLE, tab.visibility)
        select(tab)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Gamma Analytics"), rowNames(vendors))
        assertEquals(View.GONE, view.findViewById<View>(R.id.ot_vl_tv_filter).visibility)
        assertEquals("Gamma Analytics", vendorList.googleVendorDetailTVFragment.requireView().findViewById<TextView>(R.id.vendor_name_tv).text.toString())
    }

    @Test
    fun backFromThePreferenceCentreReturnsToTheTvBanner() {
        val (_, banner) = openBanner()
        select(banner.findViewById(R.id.btn_mp_TV))
        shadowOf(Looper.getMainLooper()).idle()
        // ot_pc_tv_back is the preference centre's own back button, pressed with the remote keys
        // like the others.
        select(main.preferenceCenterFragment!!.requireView().findViewById(R.id.ot_pc_tv_back))
        shadowOf(Looper.getMainLooper()).idle()
        // tv_main_lyt holds the banner fragment again once the looper has idled.
        assertTrue(main.childFragmentManager.findFragmentById(R.id.tv_main_lyt) is BannerTvFragment)
        assertTrue(events.any { it.type == 6 })
    }
}
