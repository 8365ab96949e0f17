package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import colors.ColorUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import org.json.JSONObject

/**
 * An IAB vendor's details beside the TV vendor list ([VendorListTvFragment.loadVendorDetail]): its
 * name and privacy notice, its consent card and, for a vendor that claims it, its legitimate
 * interest card. Selecting a card switches the choice, which goes to the SDK as a pending vendor
 * choice (saved with the list's confirm, accept or reject) and to the app's event listener
 * (15 consent, 16 legitimate interest).
 */
class VendorDetailTVFragment : Fragment(), View.OnKeyListener {
    var vendorListFragment: VendorListTvFragment? = null
    var sdk: OTPublishersHeadlessSDK? = null
    var vendorDetails: JSONObject? = null
    var eventListener: OTEventListener? = null
    lateinit var tvVendorName: TextView
    lateinit var tvPolicyUrl: TextView
    lateinit var tvPolicyLiUrl: TextView
    lateinit var consentCard: LinearLayout
    lateinit var legIntCard: LinearLayout
    lateinit var consentCheckbox: CheckBox
    lateinit var legIntCheckbox: CheckBox

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false).apply {
            tvVendorName = findViewById(R.id.vendor_name_tv)
            tvPolicyUrl = findViewById(R.id.vendors_privacy_notice_tv)
            tvPolicyLiUrl = findViewById(R.id.ot_vendors_privacy_li_notice_tv)
            consentCard = findViewById(R.id.tv_vd_card_consent)
            legIntCard = findViewById(R.id.tv_vd_card_li)
            consentCheckbox = findViewById(R.id.tv_vd_consent_cb)
            legIntCheckbox = findViewById(R.id.tv_vd_li_cb)
            findViewById<View>(R.id.vd_purpose_rv).visibility = View.GONE
            findViewById<View>(R.id.cookie_duration_RL).visibility = View.GONE
            pcProperty?.let { setBackgroundColor(ColorUtils.parseColor(Color.BLACK, it.backgroundColor)) }
            consentCard.setOnKeyListener(this@VendorDetailTVFragment)
            legIntCard.setOnKeyListener(this@VendorDetailTVFragment)
            refreshDetails()
            consentCheckbox.setOnCheckedChangeListener { _, checked -> onChoice(15, checked) }
            legIntCheckbox.setOnCheckedChangeListener { _, checked -> onChoice(16, checked) }
        }

    /** Shows the vendor's name, notice and its pending choices. */
    fun refreshDetails() {
        val vendor = vendorDetails
        if (vendor == null || vendor.has("IS_EMPTY_OBJECT") || vendor.length() == 0) {
            (view ?: tvVendorName.rootView).findViewById<View>(R.id.vd_linearLyt_tv).visibility = View.GONE
            return
        }
        tvVendorName.text = vendor.optString("name")
        tvPolicyUrl.text = vendor.optJSONObject("urls")?.optString("privacy") ?: vendor.optString("policyUrl")
        tvPolicyLiUrl.text = vendor.optJSONObject("urls")?.optString("legIntClaim").orEmpty()
        consentCheckbox.isChecked = vendor.optInt("consentStatus") == 1
        val legInt = vendor.optInt("legIntStatus", -1)
        legIntCard.visibility = if (legInt == -1) View.GONE else View.VISIBLE
        legIntCheckbox.isChecked = legInt == 1
    }

    private fun onChoice(type: Int, checked: Boolean) {
        val id = vendorDetails?.optString("id") ?: return
        if (type == 15) sdk?.updateVendorConsent("iab", id, checked) else sdk?.updateVendorLegitInterest("iab", id, checked)
        eventListener?.onEvent(UiEvent(type, 0).apply { vendorId = id; value = if (checked) 1 else 0; group = "iab" })
    }

    /** Focus on the first card shown, else the notice. */
    fun requestInitialFocus() {
        when {
            consentCard.visibility == View.VISIBLE -> consentCard.requestFocus()
            legIntCard.visibility == View.VISIBLE -> legIntCard.requestFocus()
            else -> tvPolicyUrl.requestFocus()
        }
    }

    /** Focus moved into the details from the list's buttons. */
    fun requestContentFocus() = requestInitialFocus()

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        when (TvStyleUtils.remoteKeyAction(keyCode, event)) {
            21 -> {
                val box = if (view.id == R.id.tv_vd_card_li) legIntCheckbox else consentCheckbox
                box.isChecked = !box.isChecked
                return true
            }
            22, 24 -> {
                vendorListFragment?.onListKeyEvent(TvStyleUtils.remoteKeyAction(keyCode, event))
                return true
            }
        }
        return false
    }

    companion object {
        /** The preference centre's UI data, shared by every instance (the list sets it). */
        var pcProperty: DialogProperty? = DialogProperty()
    }
}
