/*
 * Checks that two TV detail sheets render from preference-centre data that the SDK has fetched and
 * stored. preferenceCentre starts the SDK against the test server with the JSON in data, reads the
 * stored preference-centre JSON back from shared preferences and parses it into a PCDataModel.
 * host builds a themed activity. The test then shows each sheet through that activity's fragment
 * manager, drains the main looper so the views exist, and reads texts, colours and the drawn QR
 * bitmap. The parsed model has to exist before either sheet is shown, because both sheets take
 * their styling from it.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.startedSdk
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCDataModel
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvIllustrationDetailFragment
import com.lansano.otpublishers.headless.cmp.ui.tv.fragments.TvVendorQrCodeFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class TvDetailScreensTest {
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new instance for each test, so each test gets its own server, and stop
     * closes it afterwards.
     */
    private val server = StandInServer().start()

    @After
    fun stop() = server.close()

    /**
     * pcUIData.general supplies the background, the illustrations title and the QR label template
     * with its <X> placeholder. purposeTree.styling.itemTitle's colour #F5F5F5 is the value that
     * later assertions expect on list rows and on QR pixels.
     */
    private val data = """{"bannerData":{},"preferenceCenterData":{"pcUIData":{
        "general":{"backgroundColor":"#202020","illustrationsTitleText":"Illustrations","qrCodeAriaLabel":"Scan <X>"},
        "purposeTree":{"styling":{"headerTitle":{"text":"Your choices","textColor":"#E0E0E0","textColorDark":"#E0E0E0",
          "textAlign":"left","fontSize":"18"},
          "itemTitle":{"textColor":"#F5F5F5","textColorDark":"#F5F5F5","textAlign":"left","fontSize":"16"}}}}}}"""

    /** The preference centre's data as the TV screens read it: fetched for a domain, kept, parsed. */
    private fun preferenceCentre(): PCDataModel {
        startedSdk(context, server, data)
        // The SDK keeps the fetched preference-centre JSON under this preferences file and key.
        // The !! fails the test at once if startedSdk stored nothing there.
        val kept = context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            .getString("OT_CMP_PC_DATA", null)!!
        // The parsed model carries both the general texts and the purpose-tree styling that the
        // two sheets read.
        return UiPropertyParser(22, 1, context).parsePreferenceCenterData(JSONObject(kept), false)
    }

    /** A TV screen's host: an activity in the AppCompat theme that the SDK's screens inflate with. */
    private fun host(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // The theme is set before setup runs onCreate, so it is already in place when the SDK's
        // layouts inflate inside this activity.
        controller.get().setTheme(R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    @Test
    fun aGroupsIllustrationsAndAVendorsQrCodeShowOnTv() {
        val pc = preferenceCentre()
        val activity = host()

        // The fragment takes its input through properties set before show: the parsed model for
        // styling, and a group JSON whose iabIllustrations array becomes the list rows.
        val illustrations = TvIllustrationDetailFragment().apply {
            pcDataUtils = pc
            group = JSONObject("""{"groupName":"Store information","iabIllustrations":["Cookies on this device","A profile of your visits"]}""")
        }
        illustrations.show(activity.supportFragmentManager, "OT_IAB_ILLUSTRATION_DETAILS_TAG")
        // show only commits a transaction; idling the main looper runs it, so requireView has a
        // view to return.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = illustrations.requireView()
        // The title comes from general.illustrationsTitleText, and the subtitle comes from the
        // group's groupName.
        assertEquals("Illustrations", sheet.findViewById<TextView>(R.id.tv_category_title).text.toString())
        assertEquals("Store information", sheet.findViewById<TextView>(R.id.subgroup_list_title).text.toString())
        val list = sheet.findViewById<RecyclerView>(R.id.tv_subgroup_list)
        // Measuring and laying out the list by hand at 800 by 600 makes it bind its rows, so
        // childCount counts the two illustrations.
        list.measure(0, 0); list.layout(0, 0, 800, 600)
        val rows = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_grp_name) }
        assertEquals(listOf("Cookies on this device", "A profile of your visits"), rows.map { it.text.toString() })
        // The row text colour comes from purposeTree itemTitle.textColor.
        assertEquals(Color.parseColor("#F5F5F5"), rows[0].currentTextColor)

        // The QR sheet reads its styling from a property on the class rather than on the instance,
        // so it is assigned before the fragment is created and shown.
        TvVendorQrCodeFragment.uiProperty = pc.dialogProperty
        val qr = TvVendorQrCodeFragment().apply { vendorTitle = "Vendor One"; qrCodeUrl = "https://vendor.example/privacy" }
        qr.show(activity.supportFragmentManager, "OT_QR")
        shadowOf(Looper.getMainLooper()).idle()
        val qrView = qr.requireView()
        assertEquals("Vendor One", qrView.findViewById<TextView>(R.id.ot_tv_qr_code_vendor_title).text.toString())
        // The content description is the qrCodeAriaLabel template with <X> replaced by the vendor
        // title, so "Scan <X>" becomes "Scan Vendor One".
        assertEquals("Scan Vendor One", qrView.findViewById<android.view.View>(R.id.ot_tv_qrcode_layout).contentDescription)
        val code = (qrView.findViewById<ImageView>(R.id.ot_tv_qr_code_vendor).drawable as BitmapDrawable).bitmap
        // The code is drawn in the text colour on the sheet's own (clear) background.
        val colours = (0 until code.width step 4).flatMap { x -> (0 until code.height step 4).map { y -> code.getPixel(x, y) } }.toSet()
        assertEquals(setOf(Color.parseColor("#F5F5F5"), Color.TRANSPARENT), colours)
    }
}
