/*
 * Builds a TV detail pane for one vendor: it inflates the layout, loads vendor UI data, fills the
 * name, policy link and consent toggle from the vendorDetails JSON, and styles them from the
 * shared pcProperty. Key and focus callbacks from the consent card and policy link come back into
 * this fragment, which toggles consent, opens a QR-code dialog for the policy URL, or forwards
 * navigation codes to navigationListener. This fragment reads vendorDetails and navigationListener
 * but never assigns them, so they are taken as they stand when the view is built or a key arrives.
 * Colors are re-applied on every focus change, using the cardBackgroundColor saved while the view
 * was built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.fragments.CheckedChangeListener
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailsProperty
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailsDataModel as VendorData
import org.json.JSONObject
import android.content.res.ColorStateList
import androidx.core.widget.CompoundButtonCompat

class VendorDetailsTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

    lateinit var nestedScrollView: ScrollView
    lateinit var vendorDetailLyt: RelativeLayout
    lateinit var tvVendorName: TextView
    lateinit var tvPolicyUrl: Button
    /**
     * Captured in onCreate; when it is null, onCreateView inflates the bare layout and skips all
     * binding and listener setup.
     */
    private var context: Context? = null
    var otSdk: OTPublishersHeadlessSDK? = null
    /**
     * Read for name, consentStatus and policyUrl; a null or empty object hides the detail layout
     * in onCreateView.
     */
    var vendorDetails: JSONObject? = null
    lateinit var consentCard: LinearLayout
    lateinit var consentCheckbox: CheckBox
    lateinit var consentToggleLabel: TextView
    /**
     * Receives onListKeyEvent with 24 or 22 from onKey; when it is null those keys are still
     * consumed.
     */
    var navigationListener: VendorListTvFragment? = null
    var eventHandler: OTEventListener? = null
    /**
     * Expanded form of the UI background color, restored on the consent card when it loses focus.
     */
    var cardBackgroundColor: String? = null
    /**
     * Set to true just before a key press toggles the checkbox, and to false just before
     * onCreateView assigns the initial checked state.
     */
    var skipConsentChange = true
    /**
     * Holds every view found in onCreateView and is used only to redirect left and right D-pad
     * focus when accessibility is on.
     */
    val focusables = ArrayList<View?>()
    var vendorUiProperty: VendorDetailsProperty? = null
    var vendorData: VendorData? = null

    // Focuses the consent card when shown, otherwise the policy link if it has text.
    fun requestDefaultFocus() {
        if (consentCard.visibility == View.VISIBLE) {
            consentCard.requestFocus()
            return
        }
        // If the card is hidden and the link text is empty, focus is left where it is.
        if (!OTInternalUtils.isNullOrEmpty(tvPolicyUrl.text.toString())) {
            tvPolicyUrl.requestFocus()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = getContext()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Without a context nothing is bound, so the lateinit views stay unset.
        val ctx = context ?: return inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false)
        val elem = if (OTInternalUtils.isTvDevice(ctx)) {
            OTThemeUtils.getThemedInflater(ctx, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                .inflate(R.layout.ot_vendor_details_tv_fragment, container, false)
        } else {
            inflater.inflate(R.layout.ot_vendor_details_tv_fragment, container, false)
        }.apply {
            // Reloaded on every view creation, so vendorUiProperty reflects the data parsed this
            // time.
            vendorData = UiPropertyParser(22, 1, ctx)
                .loadVendorDetailsData()
            vendorUiProperty = vendorData?.vendorDetailsProperty

            tvVendorName = findViewById(R.id.vendor_name_tv)
            focusables.add(tvVendorName)
            tvPolicyUrl = findViewById(R.id.vendors_privacy_notice_tv)
            focusables.add(tvPolicyUrl)
            vendorDetailLyt = findViewById(R.id.vd_linearLyt_tv)
            focusables.add(vendorDetailLyt)
            consentCard = findViewById(R.id.tv_vd_card_consent)
            focusables.add(consentCard)
            consentToggleLabel = findViewById(R.id.vd_consent_label_tv)
            focusables.add(consentToggleLabel)
            consentCheckbox = findViewById(R.id.tv_vd_consent_cb)
            focusables.add(consentCheckbox)
            nestedScrollView = findViewById(R.id.bg_main)
            focusables.add(nestedScrollView)

            val context = this@VendorDetailsTvFragment.context
            if (context != null && AccessibilityAnnouncer.isAccessibilityEnabled(
                    context,
                )
            ) {
                // Every collected view shares the same right and left targets, so a sideways press
                // from anywhere in the pane lands on the same two ids.
                focusables.forEach {
                    it?.nextFocusRightId = R.id.tv_btn_vl_confirm
                }
                focusables.forEach {
                    it?.nextFocusLeftId = R.id.vl_focus_redirector
                }
            }
            // Listeners are attached before the initial checked state is assigned below, so that
            // assignment reaches the checkbox listener whenever it changes the state, e.g.
            // consentStatus 1 on a fresh unchecked box.
            consentCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this@VendorDetailsTvFragment, 4))
            consentCard.setOnKeyListener(this@VendorDetailsTvFragment)
            consentCard.onFocusChangeListener = this@VendorDetailsTvFragment
            tvPolicyUrl.setOnKeyListener(this@VendorDetailsTvFragment)
            tvPolicyUrl.onFocusChangeListener = this@VendorDetailsTvFragment

            // Hide not-needed items
            findViewById<View>(R.id.ot_vendors_privacy_li_notice_tv_layout).visibility = View.GONE
            findViewById<View>(R.id.tv_vd_card_li).visibility = View.GONE
            findViewById<View>(R.id.vd_purpose_rv).visibility = View.GONE
            findViewById<View>(R.id.cookie_duration_RL).visibility = View.GONE
            // Map D-pad Down to privacy URL when LI section is hidden
            tvPolicyUrl.nextFocusDownId = R.id.vendors_privacy_notice_tv
            // Map D-pad Up to consent card when LI section is hidden
            consentCard.nextFocusUpId = R.id.tv_vd_card_consent
            nestedScrollView.isSmoothScrollingEnabled = true
            tvVendorName.text = vendorDetails?.optString("name")
            tvPolicyUrl.text = vendorData?.vendorsPolicyText
            consentToggleLabel.text = vendorUiProperty?.consentToggleProperty?.g as String?
            consentCard.visibility = View.VISIBLE
            skipConsentChange = false
            // A null vendorDetails leaves it unchecked. A consentStatus of 1 means
            // checked; any other value or a missing key (optInt gives 0) leaves it unchecked.
            consentCheckbox.isChecked = vendorDetails?.optInt("consentStatus") == 1

            vendorUiProperty?.backgroundColor?.let { bgHex ->
                cardBackgroundColor = TvStyleUtils.expandShortColor(bgHex)
                vendorDetailLyt.setBackgroundColor(Color.parseColor(bgHex))
            }

            // pcProperty is the companion value shared by every instance; these colors apply only
            // when toggleActiveColor is non-empty.
            pcProperty?.let { uiProp ->
                uiProp.toggleActiveColor?.takeIf { it.isNotEmpty() }?.let { color ->
                    tvVendorName.setTextColor(Color.parseColor(color))
                    tvPolicyUrl.setTextColor(Color.parseColor(color))
                    applyConsentColors(color, cardBackgroundColor)
                    TvStyleUtils.styleButton(
                        false,
                        tvPolicyUrl,
                        uiProp.savePreferencesButton,
                    )
                }
            }

            // Elvis binds tighter than ||, so a null has() result counts as false; an empty {}
            // (length 0) or an object with the IS_EMPTY_OBJECT key hides the detail layout.
            if (vendorDetails == null || vendorDetails?.has("IS_EMPTY_OBJECT") ?: false || vendorDetails?.length() == 0) {
                OTLogger.log(3, "TV", "vendorDetails is empty")
                findViewById<View>(R.id.vd_linearLyt_tv).visibility = View.GONE
            }
        }
        return elem
    }

    /**
     * Tints the checkbox the same color in its checked and unchecked states, colors the label and
     * paints the card. A null or empty argument skips its part and leaves the previous color, and
     * a malformed string makes Color.parseColor throw IllegalArgumentException.
     */
    fun applyConsentColors(textColor: String?, bgColor: String?) {
        if (!textColor.isNullOrEmpty()) {
            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
            val colors = intArrayOf(Color.parseColor(textColor), Color.parseColor(textColor))
            CompoundButtonCompat.setButtonTintList(consentCheckbox, ColorStateList(states, colors))
            consentToggleLabel.setTextColor(Color.parseColor(textColor))
        }
        if (!bgColor.isNullOrEmpty()) {
            consentCard.setBackgroundColor(Color.parseColor(bgColor))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ctx = context
        if (ctx != null) {
            val am = ctx.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
            // The wiring below is skipped only when a context exists and accessibility is off;
            // with no context it still runs.
            if (!am.isEnabled) return
        }

        consentToggleLabel.labelFor = consentCheckbox.id
        tvPolicyUrl.accessibilityDelegate = ConsentAccessibilityDelegate(0, this)
        consentCard.accessibilityDelegate = ConsentAccessibilityDelegate(1, this)
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // This branch does not return, so after a toggle the later checks run, and none of them
        // match the same action code 21, so onKey returns false.
        if (view.id == R.id.tv_vd_card_consent) {
            if (TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
                skipConsentChange = true
                consentCheckbox.isChecked = !consentCheckbox.isChecked
            }
        }

        if (view.id == R.id.vendors_privacy_notice_tv) {
            if (TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
                // policyUrl becomes the QR target and vendorsPolicyText its title; the static
                // uiProperty is set from pcProperty before show.
                val vendorPrivacyPolicyUrl = vendorDetails?.optString("policyUrl")
                val vendorTitle = vendorData?.vendorsPolicyText
                val qrFragment = TvVendorQrCodeFragment().apply {
                    arguments = Bundle().apply {
                        putString("OTTVQrCode", "QRCode")
                    }
                    qrCodeUrl = vendorPrivacyPolicyUrl
                    this.vendorTitle = vendorTitle
                }
                TvVendorQrCodeFragment.uiProperty = pcProperty
                qrFragment.show(childFragmentManager, "QRCode")
                return true
            }
        }

        // A back release and remoteKeyAction 24 both forward 24, and each forwarding check
        // consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            navigationListener?.onListKeyEvent(24)
            return true
        }

        if (TvStyleUtils.remoteKeyAction(keyCode, event) == 24) {
            navigationListener?.onListKeyEvent(24)
            return true
        }
        if (TvStyleUtils.remoteKeyAction(keyCode, event) == 22) {
            navigationListener?.onListKeyEvent(22)
            return true
        }

        return false
    }

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val uiProp = pcProperty
        val btnProp = uiProp?.savePreferencesButton

        // When focused, the card takes the save-button focus colors; when unfocused, it returns to
        // toggleActiveColor and cardBackgroundColor, and any null or empty value there leaves that
        // part at its focused color.
        if (view.id == R.id.tv_vd_card_consent) {
            if (hasFocus) {
                applyConsentColors(btnProp?.focusTextColor, btnProp?.focusColor)
            } else {
                applyConsentColors(uiProp?.toggleActiveColor, cardBackgroundColor)
            }
        }

        if (view.id == R.id.vendors_privacy_notice_tv) {
            // The policy link's button styling follows focus, using the same save-button property.
            TvStyleUtils.styleButton(
                hasFocus,
                tvPolicyUrl,
                btnProp,
            )
        }
    }

    companion object {
        /**
         * Shared by all instances and handed to the QR dialog; it starts as a default
         * DialogProperty and, being a public var, can be replaced at any time.
         */
        var pcProperty: DialogProperty? = DialogProperty()
    }
}
