/*
 * Shows a full-screen TV side dialog that lists vendors in one of two modes, "iab" or "google",
 * and shows the selected vendor's detail in a child container beside the list. onCreate resolves
 * the preference store for the active profile, parses the stored vendor JSON and builds the UI
 * properties. onCreateView binds and styles the controls, wires their key and focus listeners back
 * to this instance, and builds the adapter for the current vendorType. Remote key actions then
 * drive the consent buttons, the purpose filter dialog, the alphabet range filters and the tab
 * switch between the two lists. Filter state lives in selectedFilters, currentAlphabetFilter and
 * purposeFilterMap, and sdk and vendorUtils must be assigned before onCreateView, otherwise no
 * list is built.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.uiutils.OTVendorUtils
import com.lansano.otpublishers.headless.UI.TVUI.adapter.GoogleVendorAdapter
import com.lansano.otpublishers.headless.UI.TVUI.adapter.IabVendorAdapter
import com.lansano.otpublishers.headless.UI.TVUI.fragments.FragmentShowListener
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorUIProperty
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import prefutils.PreferenceUtils
import androidx.core.view.ViewCompat
import config.CmpFlags
import parsing.ConsentUiHelper
import org.json.JSONException
import org.json.JSONObject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import storage.OTSharedPreference
import androidx.appcompat.view.ContextThemeWrapper
import colors.ColorUtils
import java.util.Objects

/**
 * Implements the key, focus and item listener interfaces itself, so one instance receives events
 * from every control it registers and tells them apart by view id inside onKey and onFocusChange.
 */
class VendorListTvFragment : BottomSheetDialogFragment(), View.OnKeyListener,
    OTVendorUtils.ItemListener, View.OnFocusChangeListener {

    /**
     * Separator beside the accept and reject buttons; onCreateView hides it when both of those
     * buttons are GONE and shows it otherwise.
     */
    lateinit var buttonDivider: View

    // Separator next to the vendor tab button.
    lateinit var tabButtonDivider: View
    lateinit var vlTitle: TextView
    /**
     * Holds either an IabVendorAdapter or a GoogleVendorAdapter, replaced each time
     * setupIabVendorList or setupGoogleVendorList runs.
     */
    lateinit var vendorList: RecyclerView
    /**
     * Holds the hosting activity, assigned in onCreate; later reads of context in this class,
     * including theme wrapping, preferences and system services, go through this field.
     */
    private lateinit var context: FragmentActivity
    lateinit var vlMainLyt: RelativeLayout
    lateinit var pcButtonLyt: LinearLayout
    lateinit var vlBack: ImageView
    lateinit var btnVlConfirm: Button
    lateinit var btnVlAccept: Button
    lateinit var btnVlReject: Button
    lateinit var btnClose: Button
    lateinit var buttonTab: Button
    lateinit var filterAlphabetAF: Button
    lateinit var filterAlphabetGL: Button
    lateinit var filterAlphabetMR: Button
    lateinit var filterAlphabetSZ: Button
    lateinit var vlFilter: ImageButton
    lateinit var vlCloseIcon: ImageButton
    lateinit var vlCloseIconLabel: TextView
    /**
     * When null, both list setup methods return at once, leaving the RecyclerView without an
     * adapter and no detail loaded.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    var iabVendorAdapter: IabVendorAdapter? = null
    var googleVendorAdapter: GoogleVendorAdapter? = null
    lateinit var vendorDetailTVFragment: VendorDetailTVFragment
    lateinit var googleVendorDetailTVFragment: VendorDetailsTvFragment
    var eventHandler: OTEventListener? = null
    /**
     * Range keys currently toggled on, such as A_F and M_R; it is handed to the active adapter
     * after every alphabet filter click and is cleared by resetFilters.
     */
    var selectedFilters: ArrayList<String>? = null
    /**
     * Range whose button requestFilterFocus focuses; starts at A_F and is moved by
     * onAlphabetFilterClick as ranges are selected or removed.
     */
    var currentAlphabetFilter: String? = null
    var callback: TvMainFragment? = null
    /**
     * Either "iab" or "google"; most checks compare it case-insensitively, and toggleVendorTab
     * flips it before rebuilding the list.
     */
    var vendorType = VENDOR_TYPE
    var vendorUtils: OTVendorUtils? = null
    var dataUtils: TvDataUtils? = null
    var vendorListProperty: VendorUIProperty? = null
    /**
     * When true, loadFirstVendor narrows the IAB list through getVendorsByPurpose, and the flag is
     * also passed to IabVendorAdapter.
     */
    var isPurposeFilterEnabled: Boolean = false
    var pcProperty: DialogProperty? = null
    /**
     * Purpose filter selection handed to the filter dialog and to IabVendorAdapter; a non-empty
     * map is what makes the filter icon count as selected in isFilterSelected.
     */
    var purposeFilterMap: HashMap<String, Any>? = HashMap()
    /**
     * Index most recently passed to loadVendorDetail; it is stored even when the vendor id is
     * empty and nothing is loaded.
     */
    var selectedIndex: Int = 0
    /**
     * While true, key action 24 on the accept, reject or confirm button moves focus into the
     * detail fragment instead of refreshing the list.
     */
    var isDetailShowing = false
    /**
     * These four bridge views are made visible only when AccessibilityAnnouncer.isTalkBackEnabled
     * returns true, and their focus changes are handled by FocusForwardListener.
     */
    lateinit var focusRedirectorViewForRVItems: View
    lateinit var rightFocusRedirectorViewForDetailsPage: View
    lateinit var leftFocusRedirectorViewForDetailsPage: View
    lateinit var filterFocusRedirectorView: View


    /**
     * VENDOR_TYPE serves both as the default vendorType and as the list key passed to the SDK; the
     * four range keys are what selectedFilters stores and what isAlphabetSelected checks against a
     * button's leading letter.
     */
    companion object {
        private const val VENDOR_TYPE = "iab"
        private const val ALPHABET_A_TO_F = "A_F"
        private const val ALPHABET_G_TO_L = "G_L"
        private const val ALPHABET_M_TO_R = "M_R"
        private const val ALPHABET_S_TO_Z = "S_Z"
    }

    /**
     * Runs before onCreateView and prepares the data it styles with: pcProperty,
     * vendorListProperty, dataUtils and a fresh alphabet filter state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentActivity = activity
        if (fragmentActivity != null) {
            context = fragmentActivity
        } else {
            dismiss()
        }
        // If no consent data is available pcProperty stays null, and onCreateView then skips its
        // color and button styling.
        pcProperty = UiPropertyParser.getCmpConsentData(context)?.dialogProperty

        val pcData = UiPropertyParser.getCmpPcData(context)

        // Use the active profile's preferences when multi-profile is enabled.
        val oTCMPSharedPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
        )
        // At most one of these is assigned, by the matching branch below, and isMultiProfile
        // records whether either was.
        var cmpProfilePreferences: SharedPreferences? = null
        var ottProfilePreferences: SharedPreferences? = null
        var isMultiProfile = true
        // The multi-profile flag is read from the store named by CmpFlags.isCmpMode. In CMP mode
        // with the flag on, the profile store is built with mode 0; outside CMP mode with the flag
        // on it is built with mode 1; both wrap the CMP default store. With the flag off, the
        // default store itself is used.
        if (CmpFlags.isCmpMode && PreferenceUtils.readBoolean(
                false,
                OTSharedPreference(
                    context,
                    if (CmpFlags.isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    0
                ).sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = oTCMPSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
            cmpProfilePreferences = ProfilePreferences(context, oTCMPSharedPreferences, activeProfileId, 0)
        } else if (PreferenceUtils.readBoolean(
                false,
                OTSharedPreference(
                    context,
                    if (CmpFlags.isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                    0
                ).sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = oTCMPSharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            ottProfilePreferences = ProfilePreferences(context, oTCMPSharedPreferences, activeProfileId, 1)
        } else {
            isMultiProfile = false
        }
        // The non-null assertions hold because isMultiProfile stays true only when the branch
        // above assigned the matching profile variable.
        val sharedPref: SharedPreferences = if (CmpFlags.isCmpMode && isMultiProfile) {
            cmpProfilePreferences!!
        } else if (isMultiProfile) {
            ottProfilePreferences!!
        } else {
            oTCMPSharedPreferences
        }
        // A missing key yields "{}"; a stored null or empty string also ends as an empty
        // JSONObject, and malformed JSON is logged and replaced by an empty object, so parsing
        // never throws out of onCreate.
        val vendorData = sharedPref.getString(
            "OT_CMP_VENDOR_DATA", "{}"
        )
        val vendorDataJSON: JSONObject
        vendorDataJSON = if (!vendorData.isNullOrEmpty()) try {
            JSONObject(vendorData)
        } catch (e: Exception) {
            OTLogger.log(6, "OTCMP", "Error parsing Vendor json")
            JSONObject()
        }
        else {
            JSONObject()
        }

        // vendorListProperty stays null when there is no preference center data, which skips all
        // styling in onCreateView and leaves the filter icon visibility at its VISIBLE fallback in
        // setupIabVendorList.
        vendorListProperty = pcData?.let { UiPropertyParser(
            22,
            0,
            context
        ).parsePreferenceCenterUi(it, vendorDataJSON, false) }
        // Shared utility instance later passed to TvStyleUtils.closeConsentUi when the consent UI
        // is closed from this screen.
        dataUtils = TvDataUtils.getInstance()
        selectedFilters = ArrayList()
        // Each creation starts with no alphabet range selected and focus targeting the A_F button.
        currentAlphabetFilter = ALPHABET_A_TO_F
    }

    /**
     * Attaches a show listener and a back-key listener to the dialog before it is returned; the
     * integer arguments select their behaviour inside those classes.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(FragmentShowListener(this, 4))
        dialog.setOnKeyListener(BackKeyListener(this, 2))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On a TV device the inflater is cloned with an AppCompat light, no-action-bar theme so
        // the inflated widgets resolve their attributes from that theme; elsewhere the fragment's
        // own inflater is used.
        val contextToUse = if (OTInternalUtils.isTvDevice(context)) {
            val contextThemeWrapper: Context =
                ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar)
            inflater.cloneInContext(contextThemeWrapper)
        } else {
            inflater
        }

        val view = contextToUse.inflate(R.layout.ot_vendor_list_tvfragment, container, false)

        vendorList = view.findViewById(R.id.tv_grp_list)
        // Declares that adapter content changes do not alter the RecyclerView's own size, which
        // lets it skip relayout of itself on item updates.
        vendorList.setHasFixedSize(true)
        vendorList.layoutManager = LinearLayoutManager(activity)

        vlMainLyt = view.findViewById(R.id.tv_vl_main_lyt)
        pcButtonLyt = view.findViewById(R.id.tv_btn_vl_layout)
        vlBack = view.findViewById(R.id.ot_vl_back)

        vlTitle = view.findViewById(R.id.tv_vl_title)
        btnVlConfirm = view.findViewById(R.id.tv_btn_vl_confirm)
        btnVlAccept = view.findViewById(R.id.tv_btn_vl_accept)
        btnVlReject = view.findViewById(R.id.tv_btn_vl_reject)
        vlFilter = view.findViewById(R.id.ot_vl_tv_filter)
        filterAlphabetAF = view.findViewById(R.id.ot_tv_alphabet_a_f)
        filterAlphabetGL = view.findViewById(R.id.ot_tv_alphabet_g_l)
        filterAlphabetMR = view.findViewById(R.id.ot_tv_alphabet_m_r)
        filterAlphabetSZ = view.findViewById(R.id.ot_tv_alphabet_s_z)
        buttonTab = view.findViewById(R.id.tv_iab_tab)
        // Separators for the button area.
        buttonDivider = view.findViewById(R.id.ot_vl_button_div)
        tabButtonDivider = view.findViewById(R.id.ot_vl_tab_button_div)

        // "Continue without accepting" button and close icon.
        btnClose = view.findViewById(R.id.ot_tv_vl_close_button)
        vlCloseIcon = view.findViewById(R.id.ot_tv_vl_close)
        vlCloseIconLabel = view.findViewById(R.id.ot_tv_close_icon_text)
        focusRedirectorViewForRVItems = view.findViewById(R.id.vl_focus_redirector)
        leftFocusRedirectorViewForDetailsPage = view.findViewById(R.id.vl_accessibility_focus_bridge_left)
        rightFocusRedirectorViewForDetailsPage = view.findViewById(R.id.vl_accessibility_focus_bridge_right)
        filterFocusRedirectorView = view.findViewById(R.id.vl_list_filter_accessibility_focus_bridge)


        // The bridge views only take part in focus when the accessibility check passes; D-pad left
        // from the bottom buttons and the tab then lands on the right bridge instead of the
        // default neighbour.
        if(AccessibilityAnnouncer.isTalkBackEnabled(context)){
            focusRedirectorViewForRVItems.visibility = View.VISIBLE
            rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
            filterFocusRedirectorView.visibility = View.VISIBLE
            btnVlConfirm.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            btnVlAccept.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            btnVlReject.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
            buttonTab.nextFocusLeftId = R.id.vl_accessibility_focus_bridge_right
        }

        // Routes key events of these controls to onKey; the close button and close icon are added
        // further down.
        vlBack.setOnKeyListener(this)
        btnVlReject.setOnKeyListener(this)
        btnVlAccept.setOnKeyListener(this)
        btnVlConfirm.setOnKeyListener(this)
        vlFilter.setOnKeyListener(this)
        filterAlphabetAF.setOnKeyListener(this)
        filterAlphabetGL.setOnKeyListener(this)
        filterAlphabetMR.setOnKeyListener(this)
        filterAlphabetSZ.setOnKeyListener(this)
        buttonTab.setOnKeyListener(this)

        // Routes focus changes to onFocusChange, which restyles each control according to its view
        // id.
        vlBack.onFocusChangeListener = this
        btnVlReject.onFocusChangeListener = this
        btnVlAccept.onFocusChangeListener = this
        btnVlConfirm.onFocusChangeListener = this
        vlFilter.onFocusChangeListener = this
        filterAlphabetAF.onFocusChangeListener = this
        filterAlphabetGL.onFocusChangeListener = this
        filterAlphabetMR.onFocusChangeListener = this
        filterAlphabetSZ.onFocusChangeListener = this
        buttonTab.onFocusChangeListener = this
        btnClose.onFocusChangeListener = this
        btnClose.setOnKeyListener(this)
        vlCloseIcon.setOnKeyListener(this)
        vlCloseIcon.onFocusChangeListener = this
        // Each bridge view forwards focus through FocusForwardListener, distinguished by the
        // integer passed alongside this fragment.
        focusRedirectorViewForRVItems.onFocusChangeListener = FocusForwardListener(this, 0)
        rightFocusRedirectorViewForDetailsPage.onFocusChangeListener = FocusForwardListener(this, 1)
        leftFocusRedirectorViewForDetailsPage.onFocusChangeListener = FocusForwardListener(this, 2)
        filterFocusRedirectorView.onFocusChangeListener = FocusForwardListener(this, 3)


        // Styling runs only when both vendorListProperty and pcProperty exist; fab, the vendor
        // list background color, is applied to the main layout, the button layout and the
        // link-style close button.
        vendorListProperty?.let { vl ->
            val fab = vl.backgroundColor
            pcProperty?.let { pc ->
                val button = pc.savePreferencesButton
                // The confirm button's colors become the base colors of the alphabet filter
                // buttons and the filter icon.
                val bgFab = button.backgroundColor
                val txtFab = button.textColor
                TvStyleUtils.applyButtonProperty(button, btnVlConfirm)
                TvStyleUtils.applyButtonProperty(pc.acceptAllButton, btnVlAccept)
                TvStyleUtils.applyButtonProperty(pc.rejectAllButton, btnVlReject)
                // The tab button reuses the confirm button's style, the same style
                // setupIabVendorList and setupGoogleVendorList apply to it again.
                TvStyleUtils.applyButtonProperty(button, buttonTab)

                applyFilterButtonsStyle(pc,bgFab,txtFab)
                vlMainLyt.setBackgroundColor(ColorUtils.parseColor(Color.BLACK, fab))
                pcButtonLyt.setBackgroundColor(ColorUtils.parseColor(Color.BLACK, fab))
                vendorList.setBackgroundColor(
                    ColorUtils.parseColor(Color.BLACK, pc.menuProperty.color as String?)
                )
                val closeProperty = pc.closeButton
                // The header title color is reused for the title, both dividers, the back and
                // close icons and the close icon label, so one property drives all header chrome.
                val primaryTextHeaderColor =
                    pcProperty?.headerTitleProperty?.e as String?
                vlTitle.setTextColor(ColorUtils.parseColor(Color.GRAY, primaryTextHeaderColor))

                buttonDivider.setBackgroundColor(
                    ColorUtils.parseColor(Color.GRAY, primaryTextHeaderColor)
                )
                tabButtonDivider.setBackgroundColor(
                    ColorUtils.parseColor(Color.GRAY, primaryTextHeaderColor)
                )

                TvStyleUtils.styleIconButton(
                    false, button, vlCloseIcon, primaryTextHeaderColor
                )
                // The label follows the icon's visibility; its text and the icon's content
                // description are set only when the icon is visible and has non-empty voice-over
                // text.
                vlCloseIcon.visibility = closeProperty.iconProperty.visibility
                vlCloseIconLabel.visibility = vlCloseIcon.visibility

                val closeIconLabel =
                    closeProperty.iconProperty.voiceOverText.orEmpty()
                if (vlCloseIcon.visibility == View.VISIBLE && closeIconLabel.isNotEmpty()) {
                    vlCloseIcon.contentDescription = closeIconLabel
                    vlCloseIconLabel.text = closeIconLabel
                }
                TvStyleUtils.styleIconButton(false, button, vlBack, primaryTextHeaderColor)
                vlBack.visibility = View.VISIBLE
                vlBack.contentDescription = pc.backButton.voiceOverText
                vlCloseIconLabel.setTextColor(ColorUtils.parseColor(Color.GRAY, primaryTextHeaderColor))

                // "Continue without accepting" button.
                val btnText = closeProperty.textButton.text
                // The text close button is shown only when its text is non-empty; showAsLink
                // decides between full button styling and link styling over the list background
                // color.
                if (!OTInternalUtils.isNullOrEmpty(btnText)) {
                    btnClose.text = btnText
                    btnClose.visibility = View.VISIBLE
                    if (!closeProperty.showAsLink) {

                        TvStyleUtils.applyButtonProperty(closeProperty.textButton, btnClose)
                    } else {
                        // Link-style close button.
                        TvStyleUtils.styleAsLink(btnClose, closeProperty.textButton.textColor, fab)
                    }
                }
            }
        }
        // JSONException thrown while building the list is caught below, and the view is still
        // returned with whatever was populated before the failure.
        try {
            // Hide the button divider only when both accept and reject buttons are hidden.
            vlTitle.visibility = View.VISIBLE
            if (btnVlAccept.visibility == View.GONE) {
                if (btnVlReject.visibility == View.GONE) {
                    buttonDivider.visibility = View.GONE
                } else {
                    buttonDivider.visibility = View.VISIBLE
                }
            } else {
                buttonDivider.visibility = View.VISIBLE
            }

            // Resolve the preferences of the active profile when multi-profile is enabled.
            val ottDefaultPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
            )
            OTLogger.log(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            var cmpProfilePreferences: SharedPreferences? = null
            var ottProfilePreferences: SharedPreferences? = null
            val isMultiProfile: Boolean
            // Unlike onCreate, this block parses the flag from a stored string, and its
            // non-multi-profile fallback is the OTT default store rather than the CMP default
            // store used for the vendor data.
            if (CmpFlags.isCmpMode && java.lang.Boolean.parseBoolean(
                    OTSharedPreference(
                        context,
                        if (CmpFlags.isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                        0
                    ).sharedPreferences.getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val activeProfileId = ottDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
                cmpProfilePreferences = ProfilePreferences(context, ottDefaultPreferences, activeProfileId, 0)
                isMultiProfile = true
            } else if (java.lang.Boolean.parseBoolean(
                    OTSharedPreference(
                        context,
                        if (CmpFlags.isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                        0
                    ).sharedPreferences.getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val activeProfileId = ottDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                ottProfilePreferences = ProfilePreferences(context, ottDefaultPreferences, activeProfileId, 1)
                isMultiProfile = true
            } else {
                isMultiProfile = false
            }

            // Open editors on the default and the active profile's preferences.
            val cmpDefaultPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
            )
            if (CmpFlags.isCmpMode && java.lang.Boolean.parseBoolean(
                    OTSharedPreference(
                        context,
                        if (CmpFlags.isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                        0
                    ).sharedPreferences.getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
                val profileManager = ProfileManager(context)
                val storageName = profileManager.getProfileStorageKey(activeProfileId)
                val profileUserPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OT_CMP_USER." +
                        (storageName ?: profileManager.getDefaultProfileStorageKey()), 0
                )
                cmpDefaultPreferences.edit()
                profileUserPreferences.edit()
            } else if (java.lang.Boolean.parseBoolean(
                    OTSharedPreference(
                        context,
                        if (CmpFlags.isCmpMode) ".OT_CMP_DEFAULT_USER" else "OTT_DEFAULT_USER",
                        0
                    ).sharedPreferences.getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                val profileManager = ProfileManager(context)
                val storageName = profileManager.getProfileStorageKey(activeProfileId)
                val profileUserPreferences = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preference.OTT_USER_" +
                        (storageName ?: profileManager.getDefaultProfileStorageKey()), 0
                )
                cmpDefaultPreferences.edit()
                profileUserPreferences.edit()
            }

            // Chooses the store for the Google vendors flag; the non-null assertions hold for the
            // same reason as in onCreate, since isMultiProfile is true only when a profile store
            // was built.
            val vendorPreferences: SharedPreferences = if (CmpFlags.isCmpMode && isMultiProfile) {
                cmpProfilePreferences!!
            } else if (isMultiProfile) {
                ottProfilePreferences!!
            } else {
                ottDefaultPreferences
            }
            // The tab to the Google list, with its divider, appears only when
            // OT_GOOGLE_VENDORS_ENABLED_STATE is true; a missing key hides both.
            if (vendorPreferences.getBoolean("OT_GOOGLE_VENDORS_ENABLED_STATE", false)) {
                buttonTab.visibility = View.VISIBLE
                tabButtonDivider.visibility = View.VISIBLE
            } else {
                buttonTab.visibility = View.GONE
                tabButtonDivider.visibility = View.GONE
            }
            // Pointing up-focus at itself keeps a D-pad up press on the back arrow from leaving
            // it.
            vlBack.nextFocusUpId = R.id.ot_vl_back

            // vendorType is "iab" by default, so a fresh fragment builds the IAB list unless
            // vendorType was changed before the view was created.
            if ("iab".equals(vendorType, ignoreCase = true)) {
                setupIabVendorList()
            }
            if ("google".equals(vendorType, ignoreCase = true)) {
                setupGoogleVendorList()
            }

            return view
        } catch (e: JSONException) {
            ConsentUiHelper.logException(e, "error while populating VL fields", "TVVendorList")
            return view
        }
    }

    /**
     * Refreshes the list on action 24 and moves focus to the confirm button on action 22.
     */
    override fun onListKeyEvent(keyCode: Int) {
        if (keyCode == 24) {
            // Only the adapter matching the current vendorType is refreshed; a null adapter makes
            // the call a no-op.
            if ("iab".equals(vendorType, ignoreCase = true)) iabVendorAdapter?.notifyDataSetChanged()
            if ("google".equals(vendorType, ignoreCase = true)) googleVendorAdapter?.notifyDataSetChanged()
        }
        if (keyCode == 22) {
            btnVlConfirm.requestFocus()
        }
    }

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        // Each branch matches one view id; the bottom consent buttons use TvStyleUtils.styleButton
        // with their own properties.
        if (v.id == R.id.tv_btn_vl_confirm) {
            TvStyleUtils.styleButton(hasFocus, btnVlConfirm, pcProperty?.savePreferencesButton)
        }

        if (v.id == R.id.tv_btn_vl_reject) {
            TvStyleUtils.styleButton(hasFocus, btnVlReject, pcProperty?.rejectAllButton)
        }

        if (v.id == R.id.tv_btn_vl_accept) {
            TvStyleUtils.styleButton(hasFocus, btnVlAccept, pcProperty?.acceptAllButton)
        }

        // The alphabet filters and the filter icon go through applyFocusState, and only when the
        // confirm button property exists, so without it their style does not change on focus.
        if(v.id == R.id.ot_tv_alphabet_a_f) {
            pcProperty?.savePreferencesButton?.let { applyFocusState(hasFocus, filterAlphabetAF, it) }
        }
        if(v.id == R.id.ot_tv_alphabet_g_l) {
            pcProperty?.savePreferencesButton?.let { applyFocusState(hasFocus, filterAlphabetGL, it) }
        }
        if(v.id == R.id.ot_tv_alphabet_m_r) {
            pcProperty?.savePreferencesButton?.let { applyFocusState(hasFocus, filterAlphabetMR, it) }
        }
        if(v.id == R.id.ot_tv_alphabet_s_z) {
            pcProperty?.savePreferencesButton?.let { applyFocusState(hasFocus, filterAlphabetSZ, it) }
        }
        if(v.id == R.id.tv_iab_tab) {
            pcProperty?.savePreferencesButton?.let { TvStyleUtils.styleButton(hasFocus, buttonTab, it) }
        }

        if(v.id == R.id.ot_vl_tv_filter) {
            pcProperty?.savePreferencesButton?.let { applyFocusState(hasFocus,vlFilter,it) }
        }

        // Back arrow and close icon are tinted through styleIconButton with the header title
        // color, matching the styling applied in onCreateView.
        if (v.id == R.id.ot_vl_back) {
            pcProperty?.let { pc ->
                pc.savePreferencesButton?.let {
                    TvStyleUtils.styleIconButton(hasFocus, it, vlBack, pc.headerTitleProperty?.e as String?)
                }
            }
        }

        if(v.id == R.id.ot_tv_vl_close_button) {
            val pc = pcProperty
            val closeProperty = pc?.closeButton
            val closeButton = closeProperty?.textButton

            // Link styling needs a close property with showAsLink set; in every other case,
            // including a null pcProperty, styleButton is called with whatever close text button
            // was found, possibly null.
            if (pc != null && closeProperty != null && closeProperty.showAsLink) {
                if (closeButton != null) {
                    TvStyleUtils.styleLinkButton(
                        hasFocus,
                        btnClose,
                        closeButton,
                        closeButton.getTextColorIfSet(),
                        pcProperty?.backgroundColor
                    )
                }
            } else {
                TvStyleUtils.styleButton(hasFocus, btnClose, closeButton)
            }
        }

        if (v.id == R.id.ot_tv_vl_close) {
            pcProperty?.let { pc ->
                pc.savePreferencesButton?.let {
                    TvStyleUtils.styleIconButton(
                        hasFocus, it, vlCloseIcon,
                        pc.headerTitleProperty?.e as String?
                    )
                }
            }
        }


    }


    /**
     * Handles the key events.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Each action runs only when TvStyleUtils.remoteKeyAction maps the key to 21, and those branches return true to
        // consume the event. The alphabet filter and tab branches act but fall through to return
        // false.
        if (view.id == R.id.ot_vl_back && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // The back arrow is made unimportant for accessibility before the dialog is dismissed.
            vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            dismiss()
            return true
        }

        if (view.id == R.id.tv_btn_vl_confirm && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Confirm, accept and reject pass codes 33, 31 and 32 with a matching event label to
            // onConsentAction.
            onConsentAction(
                33, "VendorList - Confirm"
            )
            return true
        }

        // Handles key action 24 on the three bottom buttons. While a detail is showing, focus goes
        // into the IAB detail content or the Google detail default view; otherwise the current
        // adapter is refreshed. The event is consumed in both cases.
        if ((view.id == R.id.tv_btn_vl_accept || view.id == R.id.tv_btn_vl_reject || view.id == R.id.tv_btn_vl_confirm) && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 24
        ) {
            if (isDetailShowing) {
                if ("iab".equals(vendorType, ignoreCase = true)) {
                    vendorDetailTVFragment.requestContentFocus()
                }
                if ("google".equals(vendorType, ignoreCase = true)) {
                    googleVendorDetailTVFragment.requestDefaultFocus()
                    return true
                }
            } else {
                if ("iab".equals(vendorType, ignoreCase = true)) iabVendorAdapter?.notifyDataSetChanged()
                if ("google".equals(vendorType, ignoreCase = true)) googleVendorAdapter?.notifyDataSetChanged()
            }
            return true
        }

        if (view.id == R.id.tv_btn_vl_accept && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            onConsentAction(
                31, "VendorList - Allow All"
            )
            return true
        }

        if (view.id == R.id.tv_btn_vl_reject && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            onConsentAction(
                32, "VendorList - Reject All"
            )
            return true
        }

        if (view.id == R.id.ot_vl_tv_filter && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Opens the purpose filter dialog as a child of this fragment.
            showFilterDialog()
            return true
        }

        // Close button: continue without accepting.
        if (view.id == R.id.ot_tv_vl_close_button && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // The close text button and the close icon bypass onConsentAction and close the UI
            // directly, each with its own event label.
            TvStyleUtils.closeConsentUi(
                activity, sdk, eventHandler, "VENDOR_LIST_CONTINUE_WITHOUT_ACCEPTING", dataUtils
            )
            return true
        }

        if (view.id == R.id.ot_tv_vl_close && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            TvStyleUtils.closeConsentUi(
                activity, sdk, eventHandler, "VENDOR_LIST_CLOSE", dataUtils
            )
            return true
        }

        if (view.id == R.id.ot_tv_alphabet_a_f && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Toggles the A_F range and refreshes the list; the event is not consumed.
            onAlphabetFilterClick(filterAlphabetAF, ALPHABET_A_TO_F)
        }
        if (view.id == R.id.ot_tv_alphabet_g_l && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            onAlphabetFilterClick(filterAlphabetGL, ALPHABET_G_TO_L)

        }
        if (view.id == R.id.ot_tv_alphabet_m_r && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            onAlphabetFilterClick(filterAlphabetMR, ALPHABET_M_TO_R)
        }
        if (view.id == R.id.ot_tv_alphabet_s_z && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            onAlphabetFilterClick(filterAlphabetSZ, ALPHABET_S_TO_Z)
        }

        if (view.id == R.id.tv_iab_tab && TvStyleUtils.remoteKeyAction(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Switches between the IAB and Google lists and rebuilds the adapter and filter
            // styling.
            toggleVendorTab()
        }
        return false
    }

    override fun onItemClick(vendorMode: String, z: Boolean) {
        // No action needed here.
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val params = window.attributes
                // The dialog fills the window, is aligned to the end edge and slides in from the
                // right. The decor background changes only when backgroundColor is set.
                params.gravity = Gravity.END
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = params
                window.setWindowAnimations(R.style.OTRightDialogAnimation)

                // The decor background is set only when pcProperty has a background color; the
                // value first passes through TvStyleUtils.expandShortColor and then
                // ColorUtils.parseColor with Color.BLACK.
                pcProperty?.backgroundColor?.let {
                    val backgroundColor =
                        TvStyleUtils.expandShortColor(it)
                    window.decorView.setBackgroundColor(
                        ColorUtils.parseColor(
                            Color.BLACK, backgroundColor
                        ))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All accessibility setup here runs only when
        // AccessibilityAnnouncer.enabledAccessibilityService returns non-null.
        if( AccessibilityAnnouncer.enabledAccessibilityService(context) != null ){
            ViewCompat.setAccessibilityHeading(vlTitle, true)
            // True when the device reports television UI mode and its manufacturer matches the
            // name compared here, ignoring case; the flag changes how the filter descriptions are
            // built.
            val isAmazonTv = (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon", true)

            // Content descriptions for the alphabet filters.
            val nameContentDescription = pcProperty?.alphabeticFilterAriaLabel
            // Falls back to the literal "Selected" when no selected aria label is configured.
            val selectValue = pcProperty?.selectedAriaLabel ?: "Selected"
            if ( nameContentDescription != null) {
                // Each range button's description combines the aria label, its range key, whether
                // it is focused and whether isFilterSelected reports it selected; nothing is set
                // when the aria label is missing.
                filterAlphabetAF.contentDescription = AccessibilityAnnouncer.buildAlphabetFilterDescription(
                    nameContentDescription, "A_F",selectValue, isAmazonTv, filterAlphabetAF.isFocused, isFilterSelected( filterAlphabetAF ))
                filterAlphabetGL.contentDescription = AccessibilityAnnouncer.buildAlphabetFilterDescription(
                    nameContentDescription, "G_L", selectValue,isAmazonTv, filterAlphabetGL.isFocused, isFilterSelected( filterAlphabetGL ))
                filterAlphabetMR.contentDescription = AccessibilityAnnouncer.buildAlphabetFilterDescription(
                    nameContentDescription, "M_R",selectValue, isAmazonTv,filterAlphabetMR.isFocused,isFilterSelected( filterAlphabetMR ))
                filterAlphabetSZ.contentDescription = AccessibilityAnnouncer.buildAlphabetFilterDescription(
                    nameContentDescription, "S_Z", selectValue,isAmazonTv, filterAlphabetSZ.isFocused, isFilterSelected( filterAlphabetSZ ))
            }

            val filterContentDescription =  pcProperty?.filterAriaLabel
            // The filter icon's description is null when no filter aria label is configured; its
            // selected state mirrors whether any purpose filter is active.
            vlFilter.contentDescription =  filterContentDescription?.let { AccessibilityAnnouncer.buildFilterDescription(it, isAmazonTv, vlFilter.isFocused, isFilterSelected(vlFilter), selectValue ) }

            vlFilter.isSelected = isFilterSelected(vlFilter)
            // Content accessibility for the back button.
            vlBack.post { vlBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES }
            vlBack.contentDescription = pcProperty?.backButton?.voiceOverText
            // Each control gets its own VendorListAccessibilityDelegate, distinguished by the
            // integer passed with this fragment.
            vlBack.accessibilityDelegate = VendorListAccessibilityDelegate(this,11)
            btnVlAccept.accessibilityDelegate = VendorListAccessibilityDelegate(this,4)
            btnVlReject.accessibilityDelegate = VendorListAccessibilityDelegate(this,5)
            btnVlConfirm.accessibilityDelegate = VendorListAccessibilityDelegate(this,6)
            btnClose.accessibilityDelegate = VendorListAccessibilityDelegate(this,7)
            vlCloseIcon.accessibilityDelegate = VendorListAccessibilityDelegate(this,8)
            buttonTab.accessibilityDelegate = VendorListAccessibilityDelegate(this,9)
            filterAlphabetAF.accessibilityDelegate = VendorListAccessibilityDelegate(this,10)
            filterAlphabetGL.accessibilityDelegate = VendorListAccessibilityDelegate(this,0)
            filterAlphabetMR.accessibilityDelegate = VendorListAccessibilityDelegate(this,1)
            filterAlphabetSZ.accessibilityDelegate = VendorListAccessibilityDelegate(this,2)
            vlFilter.accessibilityDelegate = VendorListAccessibilityDelegate(this,3)

            // Recomputes the same television-and-manufacturer check as isAmazonTv above.
            val isAmazonDevice = (context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon", true)

            if (isAmazonDevice) {
                val accessibilityManager =
                    context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityManager.isEnabled) {
                    // The announcement text is the title followed by the vendor list description,
                    // for example title "Vendors - IAB" and description "Choose vendors" give
                    // "Vendors - IAB. Choose vendors".
                    val event = AccessibilityEvent.obtain().apply {
                        eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                        ViewCompat.setAccessibilityHeading(vlTitle, true)
                        val vlContentDescription ="${vlTitle.text}. ${pcProperty?.vendorListDescription}"
                        contentDescription = vlContentDescription

                        text.add(vlContentDescription)
                    }
                    accessibilityManager.sendAccessibilityEvent(event)
                }
            }
        }
    }

    /*** Setup Iab vendor lists */
    fun setupIabVendorList() {
        // Returns without building anything when vendorUtils or sdk is null; otherwise it creates
        // the adapter with the purpose filter state, refreshes it, attaches it, sets the header
        // and tab text and loads the first vendor's detail.
        val utils = vendorUtils ?: return
        val localSdk = this.sdk ?: return
        iabVendorAdapter = IabVendorAdapter(
            utils,
            this, localSdk, isPurposeFilterEnabled, purposeFilterMap, context
        )
        iabVendorAdapter?.vendorUtils = utils
        iabVendorAdapter?.let {
            it.pcProperty = pcProperty
            it.refreshVendors()
        }
        vendorList.adapter = iabVendorAdapter
        // setup filter button
        val filterProperty = vendorListProperty?.filterIconProperty
        // The filter icon follows the configured filter icon visibility, and falls back to VISIBLE
        // when either property is missing.
        val filterVisibility = if (vendorListProperty != null && filterProperty != null) {
            filterProperty.visibility
        } else {
            View.VISIBLE
        }
        vlFilter.visibility = filterVisibility

        // Title is the page header and list title joined by " - ", for example "Vendor List" and
        // "IAB Vendors" give "Vendor List - IAB Vendors".
        vlTitle.text = String.format(
            "%s - %s", vendorListProperty?.pageHeaderTitle, vendorListProperty?.iabVendorsTitle
        )

        val otherListType: String? = vendorListProperty?.googleVendorsTitle
        // The tab is labelled with the other list's title, since pressing it switches to that
        // list.
        buttonTab.text = otherListType

        val primaryButton = pcProperty?.savePreferencesButton
        if (primaryButton != null) {
            TvStyleUtils.styleButton(false, buttonTab, primaryButton)
        }
        loadFirstVendor()
    }

    // Setup Google vendor lists
    fun setupGoogleVendorList() {
        // Same preconditions as setupIabVendorList; the Google list has no purpose filter, so the
        // filter icon is hidden.
        val utils = vendorUtils ?: return
        val localSdk = this.sdk ?: return
        googleVendorAdapter = GoogleVendorAdapter(
            utils, this, localSdk, context
        )
        googleVendorAdapter?.vendorUtils = utils
        googleVendorAdapter?.let {
            it.pcProperty = pcProperty
            it.refreshVendors()
        }
        vendorList.adapter = googleVendorAdapter

        vlFilter.visibility = View.GONE
        vlTitle.text = String.format(
            "%s - %s", vendorListProperty?.pageHeaderTitle, vendorListProperty?.googleVendorsTitle
        )
        buttonTab.text = vendorListProperty?.iabVendorsTitle

        val primaryButton = pcProperty?.savePreferencesButton
        if (primaryButton != null) {
            TvStyleUtils.styleButton(false, buttonTab, primaryButton)
        }

        // Loads the detail of the first key returned by names() from the Google vendor list; an
        // empty or null list leaves the detail pane unchanged.
        val vendorDetails: JSONObject? = sdk?.getVendorListUI("google")

        if (vendorDetails != null && vendorDetails.length() > 0) {
            loadVendorDetail(0, Objects.requireNonNull(vendorDetails.names())!!.getString(0))
        }
    }

    /**
     * Clears alphabet range selection and restores base colors on the four range buttons;
     * currentAlphabetFilter and purposeFilterMap are left as they are.
     */
    fun resetFilters() {
        selectedFilters?.clear()
        filterAlphabetSZ.isSelected = false
        filterAlphabetGL.isSelected = false
        filterAlphabetMR.isSelected = false
        filterAlphabetAF.isSelected = false

        pcProperty?.let { pc ->
            val bgColor = pc.savePreferencesButton.backgroundColor
            val txtColor = pc.savePreferencesButton.textColor

            // applyButtonColors does nothing when either color is null, so without configured
            // confirm colors the buttons keep their previous tint.
            applyButtonColors(bgColor, txtColor, filterAlphabetAF, pc)
            applyButtonColors(pc.savePreferencesButton.backgroundColor, pc.savePreferencesButton.textColor, filterAlphabetGL, pc)
            applyButtonColors(pc.savePreferencesButton.backgroundColor, pc.savePreferencesButton.textColor, filterAlphabetMR, pc)
            applyButtonColors(pc.savePreferencesButton.backgroundColor, pc.savePreferencesButton.textColor, filterAlphabetSZ, pc)
        }
    }

    fun showFilterDialog() {

        // The dialog receives this fragment as its callback and the current purpose filter map;
        // the two UI properties are set on the dialog class itself, so they are shared by every
        // instance of it.
        val filterDialog = TvVendorListFilterFragment().apply {

            val bundle = Bundle().apply { putString("TV_PC_CONTENT", "OT_VENDOR_FILTER") }
            arguments = bundle

            // Pass the callback, the selected purpose filters and the UI properties
            vendorListFragment = this@VendorListTvFragment
            selectedFilters = this@VendorListTvFragment.purposeFilterMap
            TvVendorListFilterFragment.filterUiProperty = vendorListProperty
            TvVendorListFilterFragment.uiProperty = pcProperty
        }
        filterDialog.show(childFragmentManager, "OT_VENDOR_FILTER")
    }


    /**
     * Handles alphabet filter button clicks.
     */
    fun onAlphabetFilterClick(
        clickedButton: Button, filterValue: String
    ) {
        // Toggles the clicked range. Deselecting removes its key, restyles it with the confirm
        // colors and repairs currentAlphabetFilter; selecting makes it current and applies the
        // active menu colors.
        clickedButton.isSelected = !clickedButton.isSelected
        if (!clickedButton.isSelected) {
            selectedFilters?.remove(filterValue)
            // Update the style based on the button's selection state
            val confirmProperty = pcProperty?.savePreferencesButton
            val txtColor = confirmProperty?.getTextColorIfSet()
            val bgColor = confirmProperty?.backgroundColor
            applyFilterButtonStyle( clickedButton, false,bgColor,txtColor )
            // With nothing left, currentAlphabetFilter returns to A_F; if the current range was
            // removed, the first remaining key takes over. For example, selected A_F and M_R with
            // M_R current: deselecting M_R leaves A_F, which becomes current.
            selectedFilters?.let {
                if (it.isEmpty()) {
                    currentAlphabetFilter = ALPHABET_A_TO_F
                } else if (!it.contains(currentAlphabetFilter) && it.isNotEmpty()) {
                    currentAlphabetFilter = it.first()
                }
            }

        } else {
            currentAlphabetFilter = filterValue
            selectedFilters?.add(filterValue)
            // Update the style based on the button's selection state
            val selectBgColor = pcProperty?.menuProperty?.activeColor as String?
            val  selectTextColor= pcProperty?.menuProperty?.activeTextColor as String?
            applyFilterButtonStyle( clickedButton, true,selectBgColor,selectTextColor )
        }
        // The filters are pushed only to the adapter for the current vendorType before it
        // recomputes its vendors.
        if (VENDOR_TYPE.equals(vendorType, ignoreCase = true)) {
            selectedFilters?.let { iabVendorAdapter?.selectedFilters = it }


            val vendors = iabVendorAdapter?.refreshVendors()
            // When the filtered list is empty, a placeholder row is appended, position 0 is
            // selected and loadVendorDetail runs with "0" as the vendor id.
            if (vendors != null && vendors.isEmpty()) {
                addEmptyFilterObject(vendors)
                iabVendorAdapter?.selectedPosition = 0
                iabVendorAdapter?.notifyDataSetChanged()
                loadVendorDetail(0, "0")
                return
            }
            iabVendorAdapter?.selectedPosition = 0
            iabVendorAdapter?.notifyDataSetChanged()
        } else if ("google".equals(vendorType, ignoreCase = true)) {
            selectedFilters?.let { googleVendorAdapter?.selectedFilters = it }

            val vendors = googleVendorAdapter?.refreshVendors()
            if (vendors != null && vendors.isEmpty()) {
                addEmptyFilterObject(vendors)
                googleVendorAdapter?.selectedPosition = 0
                googleVendorAdapter?.notifyDataSetChanged()
                loadVendorDetail(0, "0")
                return
            }
            googleVendorAdapter?.selectedPosition = 0
            googleVendorAdapter?.notifyDataSetChanged()
        }
    }

    fun applyFilterButtonStyle(button: Button, hasFocusState: Boolean,bgColor: String?, textColor: String?) {
        // A non-empty border radius on the confirm button switches styling to TvStyleUtils.styleFilterControl, so the colors
        // passed in are ignored.
        val borderRadius = pcProperty?.savePreferencesButton?.borderRadius
        if (borderRadius != null && borderRadius.isNotEmpty()) {
            TvStyleUtils.styleFilterControl(false,button, hasFocusState, pcProperty?.savePreferencesButton, pcProperty?.menuProperty)
            return
        }
        // Without a border radius, colors are applied only when pcProperty is set and both colors
        // are non-null.
        pcProperty?.let {
            applyButtonColors(bgColor, textColor, button, it)
        }
    }

    /**
     * Loads the details of the first vendor.
     */
    fun loadFirstVendor() {
        // Always queries the IAB list, narrowed by purposeFilterMap when the purpose filter is
        // enabled; a null or empty result loads nothing.
        val data = if (this.isPurposeFilterEnabled) {
            vendorUtils?.getVendorsByPurpose(purposeFilterMap ?: HashMap(), sdk?.getVendorListUI(
                VENDOR_TYPE))
        } else {
            sdk?.getVendorListUI(VENDOR_TYPE)
        }

        if (data != null && data.length() > 0) {
            // The first key returned by names() is used as the vendor id, with index 0.
            loadVendorDetail(0, Objects.requireNonNull(data.names())!!.getString(0))
        }
    }

    fun showDetailFragment(fragment: Fragment) {
        // Each call replaces the detail container and adds a back stack entry, so every loaded
        // detail becomes one entry.
        childFragmentManager.beginTransaction()
            .replace(R.id.ot_vl_detail_container, fragment)
            .addToBackStack(null)
            .commit()

        // A lifecycle observer is attached to each detail fragment shown, distinguished by the
        // integer passed with this fragment.
        fragment.lifecycle.addObserver(FragmentLifecycleObserver(this,4))
    }

    /**
     * Loads vendor detail fragment.
     */
    fun loadVendorDetail(index: Int, vendorId: String) {
        // selectedIndex is updated before the empty-id check, so an empty id still changes it
        // while loading nothing.
        selectedIndex = index
        if (OTInternalUtils.isNullOrEmpty(vendorId)) {
            return
        }

        if (VENDOR_TYPE.equals(vendorType, ignoreCase = true)) {


            // A failed lookup triggers reInitVendorArray before the details are fetched again
            // below.
            if (sdk?.getVendorDetails(VENDOR_TYPE, vendorId) == null) {
                sdk?.reInitVendorArray()
            }

            val localSdk = sdk ?: return
            val vendorDetailFragment = VendorDetailTVFragment()
            val bundle = Bundle()
            bundle.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS")
            vendorDetailFragment.arguments = bundle
            vendorDetailFragment.vendorListFragment = this
            vendorDetailFragment.sdk = localSdk
            // The IAB lookup converts the id with toInt, so a non-numeric id throws
            // NumberFormatException here.
            vendorDetailFragment.vendorDetails = localSdk.getVendorDetails(vendorId.toInt())
            vendorDetailFragment.eventListener = eventHandler
            // Stored so onKey, onVendorDetailOpened and onVendorDetailClosed can reach the current
            // IAB detail fragment.
            vendorDetailTVFragment = vendorDetailFragment
            pcProperty?.let {
                // pcProperty is set on the detail class itself, so it is shared by all its
                // instances.
                VendorDetailTVFragment.pcProperty = it
            }
            showDetailFragment(vendorDetailFragment)
        } else if ("google".equals(vendorType, ignoreCase = true)) {
            if (sdk?.getVendorDetails("google", vendorId) == null) {
                sdk?.reInitVendorArray()
            }

            val localSdk = this.sdk ?: return

            val googleDetailFragment = VendorDetailsTvFragment()
            val bundle = Bundle()
            bundle.putString("FRAGMENT_TAG", "OT_VENDOR_DETAILS")
            googleDetailFragment.arguments = bundle
            googleDetailFragment.navigationListener = this
            googleDetailFragment.otSdk = localSdk
            // The Google lookup keeps the id as a string, unlike the IAB branch.
            googleDetailFragment.vendorDetails = localSdk.getVendorDetails("google", vendorId)
            googleDetailFragment.eventHandler = eventHandler
            // Stored for the same callers as the IAB detail fragment.
            googleVendorDetailTVFragment = googleDetailFragment
            pcProperty?.let {
                VendorDetailsTvFragment.pcProperty = it
            }
            showDetailFragment(googleDetailFragment)
        }
    }

    /**
     * Handles consent actions.
     */
    fun onConsentAction(actionType: Int, eventDetails: String) {
        // Codes 33, 31 and 32 go to TvMainFragment when a callback is set. Without one, the event
        // label is passed to TvStyleUtils.closeConsentUi instead.
        val cb = callback
        if (cb != null) {
            cb.onActionClicked(actionType)
        } else {
            TvStyleUtils.closeConsentUi(
                activity, sdk, eventHandler, eventDetails, dataUtils
            )
        }
    }

    fun toggleVendorTab() {
        try {
            // Exact comparison with "iab" decides the current list, and anything else is treated
            // as "google", so "iab" switches to Google and vice versa.
            val currentVendor = if (VENDOR_TYPE == vendorType) VENDOR_TYPE else "google"
            if (currentVendor.equals("google", ignoreCase = true)) {
                vendorType = VENDOR_TYPE
                // Filters are reset before the new list is built, so the new adapter starts with
                // no alphabet range selected.
                resetFilters()
                setupIabVendorList()
                pcProperty?.let {
                    val pcButtonData = it.savePreferencesButton
                    // Restyles the tab and, through applyFilterButtonsStyle, the range buttons and
                    // filter icon with the confirm colors.
                    TvStyleUtils.styleButton(false, buttonTab, pcButtonData)
                    applyFilterButtonsStyle(it, pcButtonData.backgroundColor, pcButtonData.textColor)
                }
            } else if (currentVendor.equals(VENDOR_TYPE, ignoreCase = true)) {
                vendorType = "google"
                resetFilters()
                setupGoogleVendorList()


                pcProperty?.let {
                    val pcButtonData = it.savePreferencesButton
                    TvStyleUtils.styleButton(false, buttonTab, pcButtonData)
                    applyFilterButtonsStyle(it, pcButtonData.backgroundColor, pcButtonData.textColor)
                }

            }
        } catch (e: JSONException) {
            // A JSONException from either setup is logged, and vendorType keeps its new value even
            // if the list build stopped part way.
            ConsentUiHelper.logException(e, "onKey: error on setIABVendorData , ", "TVVendorList")
        }
    }

    fun requestFilterFocus() {
        // Focuses the button of the current range; any other value, including null, requests no
        // focus.
        when (currentAlphabetFilter) {
            ALPHABET_A_TO_F -> filterAlphabetAF.requestFocus()
            ALPHABET_G_TO_L -> filterAlphabetGL.requestFocus()
            ALPHABET_M_TO_R -> filterAlphabetMR.requestFocus()
            ALPHABET_S_TO_Z -> filterAlphabetSZ.requestFocus()
        }
    }

    fun onVendorDetailOpened(){
        // Requires the detail fragment for the current vendorType to have been loaded, since the
        // lateinit field is read here; it attaches an observer and clears focus from the bottom
        // buttons.
        isDetailShowing = true
        if ("iab".equals(vendorType, ignoreCase = true)) {
            vendorDetailTVFragment.lifecycle.addObserver(FragmentLifecycleObserver(this,2))
        }
        else if ("google".equals(vendorType,ignoreCase = true)) {
            googleVendorDetailTVFragment.lifecycle.addObserver(FragmentLifecycleObserver(this,3))
        }

        btnVlReject.clearFocus()
        btnVlAccept.clearFocus()
        btnVlConfirm.clearFocus()

    }

    fun onVendorDetailClosed(){
        // Attaches an observer with a different integer than onVendorDetailOpened, with the same
        // precondition and the same clearing of bottom-button focus.
        isDetailShowing = true
        if ("iab".equals(vendorType, ignoreCase = true)) {
            vendorDetailTVFragment.lifecycle.addObserver(FragmentLifecycleObserver(this,0))
        }
        else if ("google".equals(vendorType,ignoreCase = true)) {
            googleVendorDetailTVFragment.lifecycle.addObserver(FragmentLifecycleObserver(this,1))
        }

        btnVlReject.clearFocus()
        btnVlAccept.clearFocus()
        btnVlConfirm.clearFocus()
    }


    /**
     * A non-empty border radius routes every filter button through TvStyleUtils.styleFilterControl and ignores bgColor and
     * txtColor. Only the filter icon passes its real selected state there.
     */
    fun applyFilterButtonsStyle(pc: DialogProperty, bgColor: String?,txtColor:String?) {
        val button = pc.savePreferencesButton

        if (!button.borderRadius.isNullOrEmpty()) {
            TvStyleUtils.styleFilterControl(false,filterAlphabetAF, false, button, pc.menuProperty )
            TvStyleUtils.styleFilterControl(false,filterAlphabetGL, false, button, pc.menuProperty )
            TvStyleUtils.styleFilterControl(false,filterAlphabetMR, false, button, pc.menuProperty )
            TvStyleUtils.styleFilterControl(false,filterAlphabetSZ, false, button, pc.menuProperty )
            TvStyleUtils.styleFilterControl(false,vlFilter, isFilterSelected(vlFilter), button, pc.menuProperty )
        } else {
            // Without a border radius, the four range buttons get the given colors; the filter
            // icon goes through applyButtonColors too, which switches it to active colors when a
            // purpose filter is set.
            applyButtonColors(bgColor, txtColor, filterAlphabetAF, pc)
            applyButtonColors(bgColor, txtColor, filterAlphabetGL, pc)
            applyButtonColors(bgColor, txtColor, filterAlphabetMR, pc)
            applyButtonColors(bgColor, txtColor, filterAlphabetSZ, pc)
            applyButtonColors(bgColor, txtColor, vlFilter, pc)
        }
    }

    fun applyButtonColors(bgColor: String?, txtColor: String?, button: View, pc: DialogProperty) {
        // Nothing changes unless both colors are given; the background is tinted, then text color
        // is set on a Button or the icon tint on an ImageButton.
        if (bgColor != null && txtColor != null) {
            button.background.setTint(ColorUtils.parseColor(Color.BLACK, bgColor))

            if (button is Button) {
                val textColor = ColorUtils.parseColor(Color.GRAY, txtColor)

                button.setTextColor(textColor)

            }
            else if (button is ImageButton) {
                var iconColor: String? = txtColor
                // For the filter icon, an active purpose filter swaps in the menu's active text
                // and background colors over the given ones.
                if (isFilterSelected(button)) {
                    iconColor = pc.menuProperty.activeTextColor as String?
                    val  selectBgColor= pc.menuProperty.activeColor as String?
                    button.background.setTint(ColorUtils.parseColor(Color.BLACK, selectBgColor))
                }
                button.imageTintList = ColorStateList.valueOf(ColorUtils.parseColor(Color.GRAY, iconColor))
            }
        }
    }

    /**
     * When accessibility is enabled, the content description is rebuilt on every focus change
     * before colors are set. A focused view gets the focused colors. An unfocused view gets the
     * selection colors if selected, otherwise the base colors. A non-empty border radius hands
     * styling to TvStyleUtils.styleFilterControl instead.
     */
    fun applyFocusState(hasFocus: Boolean, button: View?, bn: ButtonProperty) {
        if (AccessibilityAnnouncer.isAccessibilityEnabled(context)) {
            if (button is Button) {
                val nameContentDescription = pcProperty?.alphabeticFilterAriaLabel
                button.contentDescription = if (nameContentDescription != null) {
                    val label = button.text.toString()
                    val isSelected = isFilterSelected(button)
                    val selectValue = pcProperty?.selectedAriaLabel ?: "Selected"
                    // The label is the button's own text, and the device flag is always passed as
                    // true here, unlike in onViewCreated.
                    AccessibilityAnnouncer.buildAlphabetFilterDescription(nameContentDescription, label, selectValue, true, hasFocus, isSelected)
                } else {
                    null
                }
            } else if (button is ImageButton) {
                val filterContentDescription = pcProperty?.filterAriaLabel
                button.contentDescription = if (filterContentDescription != null) {
                    // The icon's selected state always comes from vlFilter, whatever view was
                    // passed in.
                    val isSelected = isFilterSelected(vlFilter)
                    val selectValue = pcProperty?.selectedAriaLabel ?: "Selected"
                    AccessibilityAnnouncer.buildFilterDescription(filterContentDescription, true, hasFocus, isSelected, selectValue)
                } else {
                    null
                }
            }
        }

        if (hasFocus) {
            // A border radius hands focused styling to styleFilterControl, with the selected flag
            // passed as false.
            if (!OTInternalUtils.isNullOrEmpty(bn.borderRadius) && button != null) {
                TvStyleUtils.styleFilterControl(true,
                    button, false, pcProperty?.savePreferencesButton, pcProperty?.menuProperty)
                return
            }
            // Focus colors are applied only when both focus background and focus text colors are
            // set; otherwise the focused view keeps its current look.
            if (!OTInternalUtils.isNullOrEmpty(bn.focusColor) && !OTInternalUtils.isNullOrEmpty(bn.focusTextColor)) {
                button?.background?.setTint(ColorUtils.parseColor(Color.GREEN, bn.focusColor))

                if (button is Button) {
                    val txtColor = ColorUtils.parseColor(Color.GRAY, bn.focusTextColor)
                    button.setTextColor(txtColor)
                }
                else if (button is ImageButton) {
                    button.imageTintList = ColorStateList.valueOf(
                        ColorUtils.parseColor(
                            Color.GRAY, bn.focusTextColor
                        ))
                }
            }
        } else {
            if (button != null) {
                // An unfocused selected view takes the menu's active colors; an unfocused
                // unselected one returns to the button property's base colors.
                if (isFilterSelected(button)) {
                    if (!OTInternalUtils.isNullOrEmpty(bn.borderRadius)) {
                        TvStyleUtils.styleFilterControl(false,button,true, pcProperty?.savePreferencesButton, pcProperty?.menuProperty)
                        return
                    }
                    val selectBgColor = ColorUtils.parseColor(Color.GREEN, pcProperty?.menuProperty?.activeColor as String?)
                    button.background?.setTint(selectBgColor)
                    if (button is Button) {
                        val selectTextColor = ColorUtils.parseColor(Color.GRAY, pcProperty?.menuProperty?.activeTextColor as String?)
                        button.setTextColor(
                            selectTextColor
                        )
                    }
                    else if (button is ImageButton) {
                        val selectTextColor= ColorUtils.parseColor(Color.GRAY, pcProperty?.menuProperty?.activeTextColor as String?)
                        button.imageTintList = ColorStateList.valueOf(
                            selectTextColor
                        )
                    }
                } else {
                    if (!OTInternalUtils.isNullOrEmpty(bn.borderRadius)) {
                        TvStyleUtils.styleFilterControl(false,button, false, pcProperty?.savePreferencesButton, pcProperty?.menuProperty)
                        return
                    }
                    button.background?.setTint(ColorUtils.parseColor(Color.GREEN, bn.backgroundColor))
                    if (button is Button) {
                        val txtColor = ColorUtils.parseColor(Color.GRAY, bn.textColor)
                        button.setTextColor(txtColor)
                    }
                    else if (button is ImageButton) {
                        button.imageTintList = ColorStateList.valueOf(
                            ColorUtils.parseColor(
                                Color.GRAY, bn.textColor
                            ))
                    }
                }
            }
        }
    }

    fun isFilterSelected(button: View): Boolean {
        // Any non-Button view, meaning the filter icon, counts as selected when purposeFilterMap
        // is non-empty. A Button counts as selected when its range key is in selectedFilters and
        // its text starts with that range's first letter; for example, with G_L selected, a button
        // whose text starts with "G" is selected and one starting with "A" is not.
        if (button !is Button) {
            val map = purposeFilterMap
            return map != null && map.isNotEmpty()
        }
        return isAlphabetSelected(button, ALPHABET_A_TO_F, "A") ||
                isAlphabetSelected(button, ALPHABET_G_TO_L, "G") ||
                isAlphabetSelected(button, ALPHABET_M_TO_R, "M") ||
                isAlphabetSelected(button, ALPHABET_S_TO_Z, "S")
    }

    fun isAlphabetSelected(button: Button,index: String,indexMatchedText: String) : Boolean{
        // The letter match is case-sensitive, since startsWith is called with ignoreCase false.
        return selectedFilters != null && selectedFilters!!.contains(index) && button.text.toString().startsWith(indexMatchedText, false)
        }

    fun addEmptyFilterObject(vendorsList: ArrayList<in JSONObject>) {
        // Builds a placeholder row carrying the no-results text and the IS_EMPTY_OBJECT flag;
        // JSONObject.put with a null value removes the mapping, so a missing no-results text
        // leaves no name key.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("name", vendorListProperty?.searchBarProperty?.noResultsText)
            jsonObject.put("IS_EMPTY_OBJECT", true)
        } catch (e: JSONException) {
            ConsentUiHelper.logException(e, "JSONException : ", "TvSDKListFilter")
        }

        // The placeholder is appended even if a put failed, so an empty filtered list always ends
        // with one row.
        vendorsList.add(jsonObject)
    }


}
