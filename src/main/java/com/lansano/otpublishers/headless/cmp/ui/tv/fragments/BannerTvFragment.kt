/*
 * Shows a consent banner on a TV screen and drives it through remote-control focus and key events.
 * onCreateView inflates the layout and parses the banner settings into uiProperty. It then binds
 * the texts, logo, buttons, close control and QR code, and registers this fragment as key and
 * focus listener on the controls. onViewCreated finds the last and first visible detail views to
 * set down-focus and announce the title. Afterwards onFocusChange restyles each control and
 * records focusedButtonId, while onKey passes qualifying presses to listener. Visibilities must be
 * bound before initial focus is requested and focus links are computed, because both read them.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import accessibility.AccessibilityAnnouncer
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import colors.ColorUtils
import builders.StringBuilderUtils
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Internal.profile.ProfileManager
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTCustomConfigurator
import com.lansano.otpublishers.headless.Public.DataModel.OTProxyType
import com.lansano.otpublishers.headless.UI.TVUI.fragments.TvViewAccessibilityDelegate
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UiPropertyText
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.qrcode.OTQRCodeUtils
import config.CmpFlags
import dialogs.OTDialogUtils
import com.lansano.otpublishers.headless.UI.Helper.OTImageLoader
import parsing.ConsentUiHelper
import storage.OTSharedPreference
import prefutils.PreferenceUtils
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.ViewCompat
import java.net.MalformedURLException
import java.net.URL
import java.util.ArrayList

/**
 * One instance listens for keys and focus changes on many views at once, so both callbacks branch
 * on the view id rather than holding per-view state.
 */
class BannerTvFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {
    lateinit var buttonLayoutBottom: LinearLayout
    lateinit var buttonLayoutRight: LinearLayout
    lateinit var closeLayout: LinearLayout
    lateinit var iabTitle: TextView
    lateinit var iabDesc: TextView
    lateinit var bannerClose: ImageButton
    lateinit var bannerLogo: ImageView
    lateinit var bannerDescAfterTitle: TextView
    lateinit var bannerDescAfterDesc: TextView
    lateinit var bannerDescAfterDpd: TextView
    lateinit var closeIconText: TextView
    lateinit var vendorListLinkButton: Button
    lateinit var btnCloseText: Button
    lateinit var qrCodeImage: ImageView
    lateinit var qrCodeLayout: LinearLayout
    lateinit var qrCodeText: TextView
    lateinit var detailScrollView: NestedScrollView
    lateinit var downFocusRedirector: View
    lateinit var rightFocusRedirector: View
    lateinit var movingFocusFromButton: View
    /**
     * Set by onViewCreated to the first visible TextView in focusableViews whose parent is
     * visible; stays null when there is none.
     */
    var firstVisibleView: TextView? = null
    lateinit var bannerTitle: TextView
    lateinit var progressBar: LinearLayout
    lateinit var bannerDesc: TextView
    /**
     * Captured in onCreate and again in onCreateView, and used with !! in several places, so those
     * steps need the fragment to be attached.
     */
    var hostActivity: FragmentActivity? = null
    lateinit var btnAcceptTV: Button
    /**
     * Receives the actions forwarded by onKey; while it is null, remote key presses on the buttons
     * do nothing.
     */
    var listener: TvMainFragment? = null
    lateinit var btnRejectTV: Button
    /**
     * Read from the "OT_TV_FOCUSED_BTN" argument. 0 selects requestInitialFocus; any other value
     * goes through requestSavedFocus, where only 1 and 2 move focus.
     */
    var focusedButtonArg: Int = 0
    lateinit var btnManagePrefTV: Button
    /**
     * Set true only when initial focus falls to a close control, and false when no control is
     * shown at all; a focused button leaves it as it was.
     */
    var autoFocusEnabled = false
    /** Whether a close control (icon or text) can take focus, as the focus set-up found it. */
    var closeFocused = false
    lateinit var bannerBackground: RelativeLayout
    var otConfig: OTConfiguration? = null
    /**
     * True when the parsed layout is "bottom". It moves the buttons into the bottom row and
     * changes how right and down focus links are set.
     */
    var bottomButtonsLayout = false
    /**
     * Last button that gained focus, numbered 1 accept, 2 reject, 3 manage preferences, 4 vendor
     * list. This matches the numbering of focusButton, so passing it back there restores that
     * focus.
     */
    var focusedButtonId: Int = 0
    var accessibilityUtils: AccessibilityAnnouncer? = null
    /**
     * Set when a saved focus of 1 sends focus to the manage-preferences button.
     */
    var manageFocused = false
    var focusOnStart = true
    /**
     * Detail-pane views in screen order: scroll view, text after title, description, text after
     * description, IAB title, IAB description, text after DPD. onViewCreated scans this order from
     * both ends, so inserting a view changes which one becomes first or last.
     */
    val focusableViews = ArrayList<View?>()
    /**
     * Replaced in onCreateView by the parser's result; every binding step and focus callback reads
     * its properties from here.
     */
    var uiProperty: UiPropertyText? = UiPropertyText()

    /**
     * 0 goes through requestInitialFocus, so it may focus the first visible action button instead
     * of a close control. Values outside 0 to 4 do nothing.
     */
    fun focusButton(focusButton: Int) {
        when (focusButton) {
            0 -> uiProperty?.closeButton?.let { requestInitialFocus(it) }
            1 -> btnAcceptTV.requestFocus()
            2 -> btnRejectTV.requestFocus()
            3 -> btnManagePrefTV.requestFocus()
            4 -> vendorListLinkButton.requestFocus()
        }
    }

    /**
     * The catch also covers a call made before onCreateView, when the lateinit progressBar throws
     * UninitializedPropertyAccessException.
     */
    fun hideProgressBar() {
        try {
            progressBar.visibility = View.GONE
        } catch (ex: Exception) {
            OTLogger.log(Log.ERROR, "OTBannerTVFragment", "Error hiding progress bar: " + ex.message)
        }
    }

    fun applyTextProperty(textView: TextView?, textProperty: TextProperty?) {
        // A null property leaves the view exactly as it is; only a present property can show or
        // hide it.
        if (textProperty == null) return

        val text = textProperty.g as String?
        if (text.isNullOrEmpty()) {
            textView?.visibility = View.GONE
            return
        }
        textView?.visibility = View.VISIBLE
        // The colour comes from e, with gray when e is missing or cannot be parsed.
        textView?.setTextColor(ColorUtils.parseColor(Color.GRAY, textProperty.e as String?))
        val host = hostActivity
        // The text is applied only when both an activity and a view exist; otherwise the view is
        // shown but keeps its layout text.
        if (host != null && textView != null) {
            OTDialogUtils.applyText(host, textView, textProperty.g as String)
        }
    }

    fun requestInitialFocus(closeButtonProperty: PCUIProperty) {
        // Priority is accept, reject, manage preferences, close icon, close text. It is judged
        // from the parsed visibility values, not from the views, so it is meaningful only after
        // uiProperty has been parsed.
        if (uiProperty?.acceptAllButton?.visibility == View.VISIBLE) {
            btnAcceptTV.requestFocus()
        } else if (uiProperty?.rejectAllButton?.visibility == View.VISIBLE) {
            btnRejectTV.requestFocus()
        } else if (uiProperty?.showPreferencesButton?.visibility == View.VISIBLE) {
            btnManagePrefTV.requestFocus()
        } else if (closeButtonProperty.iconProperty.visibility == View.VISIBLE) {
            autoFocusEnabled = true
            bannerClose.requestFocus()
        } else if (closeButtonProperty.textButton.visibility == View.VISIBLE) {
            autoFocusEnabled = true
            btnCloseText.requestFocus()
        } else {
            // Nothing to focus, so no request is made and focus stays where the framework puts it.
            autoFocusEnabled = false
        }
    }

    /**
     * The close icon uses the description text colour as its resting colour, gray when that colour
     * is missing or not a colour.
     */
    fun applyCloseIconStyle(
        isPressed: Boolean, buttonProperty: ButtonProperty
    ) {
        val disableBGColor: String? = uiProperty?.descriptionTextProperty?.e as String?
        if (isPressed) {
            // The focused style is applied only when both focus colours are set. Otherwise a
            // focused icon keeps its resting look.
            if (!OTInternalUtils.isNullOrEmpty(buttonProperty.focusColor)
                && !OTInternalUtils.isNullOrEmpty(buttonProperty.focusTextColor)
            ) {
                TvStyleUtils.styleIconButton(true, buttonProperty, bannerClose, disableBGColor)
            }
        } else {
            // Resting state also recolours the label under the icon with the same description
            // colour.
            TvStyleUtils.styleIconButton(false, buttonProperty, bannerClose, disableBGColor)
            closeIconText.setTextColor(ColorUtils.parseColor(Color.GRAY, disableBGColor))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained instance survives configuration changes, so onCreate runs once per instance
        // and onCreateView captures hostActivity again for each new activity.
        retainInstance = true
        hostActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // hostActivity is refreshed here for the current activity, and the theme wrapper and the
        // parser below both need it.
        hostActivity = activity
        // Throws if the fragment is not attached, since the theme wrapper, the parser and later
        // focus code all need the activity.
        val themedActivity = hostActivity!!
        // On TV devices the layout is inflated through an AppCompat light no-action-bar theme
        // wrapper; elsewhere the inflater's own theme is used.
        val view = if (OTInternalUtils.isTvDevice(themedActivity)) {
            inflater.cloneInContext(
                ContextThemeWrapper(themedActivity, R.style.Theme_AppCompat_Light_NoActionBar)
            ).inflate(R.layout.fragment_ot_tv_banner, container, false)
        } else {
            inflater.inflate(R.layout.fragment_ot_tv_banner, container, false)
        }
        // All later binding reads from this parsed result; the numeric arguments are passed
        // through as given.
        uiProperty = UiPropertyParser(22, 0, hostActivity!!).parseBannerUi(false)
        // Each detail view is appended to focusableViews right after lookup, so the list order
        // follows this sequence.
        detailScrollView = view.findViewById(R.id.banner_detail_pane_tv)
        focusableViews.add(detailScrollView)
        bannerDescAfterTitle = view.findViewById(R.id.banner_ad_after_title_tv)
        focusableViews.add(bannerDescAfterTitle)
        bannerDesc = view.findViewById(R.id.banner_desc_tv)
        focusableViews.add(bannerDesc)
        bannerDescAfterDesc = view.findViewById(R.id.banner_ad_after_desc_tv)
        focusableViews.add(bannerDescAfterDesc)
        iabTitle = view.findViewById(R.id.banner_iab_title_tv)
        focusableViews.add(iabTitle)
        iabDesc = view.findViewById(R.id.banner_iab_desc_tv)
        focusableViews.add(iabDesc)
        bannerDescAfterDpd = view.findViewById(R.id.banner_ad_after_dpd_tv)
        focusableViews.add(bannerDescAfterDpd)
        btnAcceptTV = view.findViewById(R.id.btn_accept_TV)
        btnRejectTV = view.findViewById(R.id.btn_reject_TV)
        btnManagePrefTV = view.findViewById(R.id.btn_mp_TV)
        bannerTitle = view.findViewById(R.id.banner_title_tv)
        bannerBackground = view.findViewById(R.id.ot_banner_main)
        bannerClose = view.findViewById(R.id.tv_close_banner)
        bannerLogo = view.findViewById(R.id.ot_tv_banner_logo)
        vendorListLinkButton = view.findViewById(R.id.btn_VL_link_TV)
        btnCloseText = view.findViewById(R.id.tv_close_banner_text)
        buttonLayoutBottom = view.findViewById(R.id.button_layout_bottom)
        buttonLayoutRight = view.findViewById(R.id.button_layout)
        qrCodeLayout = view.findViewById(R.id.tv_qr_code_banner)
        qrCodeImage = view.findViewById(R.id.qrcode_img_tv_banner)
        qrCodeText = view.findViewById(R.id.tv_qr_code_text_banner)
        closeLayout = view.findViewById(R.id.tv_close_frame)
        closeIconText = view.findViewById(R.id.ot_tv_close_icon_text)
        downFocusRedirector = view.findViewById(R.id.banner_detail_down_focus_redirector)
        rightFocusRedirector = view.findViewById(R.id.banner_accessibility_focus_bridge_right)
        movingFocusFromButton = view.findViewById(R.id.banner_accessibility_out_of_button)
        progressBar = view.findViewById(R.id.ot_progress_banner)
        // onKey acts only on the buttons and the close icon and text; for the other views here it
        // returns false, so the framework handles the key as usual.
        btnAcceptTV.setOnKeyListener(this)
        btnRejectTV.setOnKeyListener(this)
        btnManagePrefTV.setOnKeyListener(this)
        bannerClose.setOnKeyListener(this)
        vendorListLinkButton.setOnKeyListener(this)
        btnCloseText.setOnKeyListener(this)
        qrCodeImage.setOnKeyListener(this)
        qrCodeText.setOnKeyListener(this)
        detailScrollView.setOnKeyListener(this)
        closeLayout.setOnKeyListener(this)
        // Focus changes restyle the buttons and close controls and record focusedButtonId.
        closeLayout.onFocusChangeListener = this
        btnAcceptTV.onFocusChangeListener = this
        btnRejectTV.onFocusChangeListener = this
        btnManagePrefTV.onFocusChangeListener = this
        vendorListLinkButton.onFocusChangeListener = this
        btnCloseText.onFocusChangeListener = this
        bannerClose.onFocusChangeListener = this
        // The three redirect views get their own listeners, told apart by the second argument.
        downFocusRedirector.onFocusChangeListener = BannerFocusChangeListener(this, 0)
        rightFocusRedirector.onFocusChangeListener = BannerFocusChangeListener(this, 1)
        movingFocusFromButton.onFocusChangeListener = BannerFocusChangeListener(this, 2)
        // Without the argument focusedButtonArg stays 0, which later means initial focus rather
        // than saved focus.
        if (arguments != null && requireArguments().containsKey("OT_TV_FOCUSED_BTN")) {
            focusedButtonArg = requireArguments().getInt("OT_TV_FOCUSED_BTN")
        }
        accessibilityUtils = AccessibilityAnnouncer()

        // Case-insensitive, and a null layout compares false, so anything but "bottom" keeps the
        // right-hand button column.
        if (uiProperty?.layout.equals("bottom", ignoreCase = true)) {
            bottomButtonsLayout = true
            buttonLayoutBottom.visibility = View.VISIBLE
            // Weight 1 with MATCH_PARENT lets the three action buttons share the row equally, each
            // with a 12-pixel right margin. The vendor-list button gets the same weight but no
            // margin.
            val btnParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                setMargins(0, 0, 12, 0)
                gravity = Gravity.CENTER_VERTICAL
            }
            val vendorParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                weight = 1f
                setMargins(0, 0, 0, 0)
                gravity = Gravity.CENTER_VERTICAL
            }
            // A view can have only one parent, and addView throws if it already has one, so each
            // button is removed from the right column first.
            buttonLayoutRight.removeView(btnAcceptTV)
            buttonLayoutRight.removeView(btnRejectTV)
            buttonLayoutRight.removeView(btnManagePrefTV)
            buttonLayoutRight.removeView(vendorListLinkButton)
            buttonLayoutBottom.addView(btnAcceptTV, btnParams)
            buttonLayoutBottom.addView(btnRejectTV, btnParams)
            buttonLayoutBottom.addView(btnManagePrefTV, btnParams)
            buttonLayoutBottom.addView(vendorListLinkButton, vendorParams)
        } else {
            buttonLayoutBottom.visibility = View.GONE
            buttonLayoutRight.visibility = View.VISIBLE
        }
        // Each text is shown, hidden or left alone by applyTextProperty according to its property.
        applyTextProperty(bannerTitle, uiProperty?.titleTextProperty)
        applyTextProperty(bannerDesc, uiProperty?.descriptionTextProperty)
        applyTextProperty(iabTitle, uiProperty?.iabTitleTextProperty)
        applyTextProperty(iabDesc, uiProperty?.iabDescriptionTextProperty)

        // Banner Ad After property
        val afterContentPosition = uiProperty?.additionalDescriptionPlacement
        val afterContentProp = uiProperty?.additionalDescriptionTextProperty
        // The extra text is shown only when g is non-empty and f equals "true" ignoring case;
        // otherwise all three slots keep their layout visibility.
        if (afterContentProp != null
            && !OTInternalUtils.isNullOrEmpty(afterContentProp.g as String?)
            && true.toString().equals(afterContentProp.f as String?, ignoreCase = true)
        ) {
            // "AfterTitle" and "AfterDPD" pick their slots; any other placement, null included,
            // puts the text after the description.
            val adView = when (afterContentPosition) {
                "AfterTitle" -> {
                    bannerDescAfterTitle
                }
                "AfterDPD" -> {
                    bannerDescAfterDpd
                }
                else -> {
                    bannerDescAfterDesc
                }
            }
            adView.visibility = View.VISIBLE
            // Here e must hold a colour string that Color.parseColor accepts; a bad or null value
            // throws from onCreateView.
            adView.setTextColor(Color.parseColor(afterContentProp.e as String))
            hostActivity?.let {
                OTDialogUtils.applyText(
                    it, adView,
                    afterContentProp.g as String
                )
            }
        }
        // A local copy lets the compiler smart-cast away the null for the rest of this block.
        val bannerUiProperty = uiProperty
        if (bannerUiProperty != null) {
            val logoProperty = bannerUiProperty.logoProperty
            // The logo is bound unless it is switched off
            if (!false.toString().equals(logoProperty.show, ignoreCase = true)) {
                val context: Context? = hostActivity
                val loadOfflineData: Boolean
                // In CMP mode the offline flag comes straight from CmpFlags; otherwise it is read
                // from a preference store chosen below.
                if (CmpFlags.isCmpMode) {
                    loadOfflineData = CmpFlags.isOfflineDataEnabled(context)
                } else {
                    // The default user store; it is both the fallback source of the offline flag
                    // and the source of the active profile id.
                    val sharedPreferences = context!!.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", Context.MODE_PRIVATE
                    )
                    OTLogger.log(Log.ERROR, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
                    val cmpMode = CmpFlags.isCmpMode
                    var cmpProfilePreferences: SharedPreferences? = null
                    var ottProfilePreferences: SharedPreferences? = null
                    var multiProfileEnabled = false
                    var cmpProfileFound = false
                    // When multi-profile is on in the default-user store, the active profile id
                    // selects a ProfilePreferences store. The flags record that a profile store
                    // was found.
                    if (cmpMode) {
                        val defaultUserPreferences = (if (cmpMode) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                        else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).sharedPreferences
                        if (PreferenceUtils.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.log(Log.DEBUG, "OTCMP", "activeprofileId = $activeProfileId")
                            cmpProfilePreferences = ProfilePreferences(context, sharedPreferences, activeProfileId, 0)
                            multiProfileEnabled = true
                            cmpProfileFound = true
                        }
                    }
                    // Same check when no CMP profile store was resolved; the last
                    // ProfilePreferences argument differs from the branch above.
                    if (!cmpProfileFound) {
                        val defaultUserPreferences = (if (CmpFlags.isCmpMode) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                        else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).sharedPreferences
                        if (PreferenceUtils.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            ottProfilePreferences = ProfilePreferences(context, sharedPreferences, activeProfileId, 1)
                            multiProfileEnabled = true
                        }
                    }
                    // Opens the stores of the active profile
                    val cmpUserPreferences = context.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE
                    )
                    val cmpUserMode = CmpFlags.isCmpMode
                    var cmpUserResolved = false
                    // The profile store name is the OT_CMP_USER prefix followed by the profile's
                    // storage key. When the active id has no key, the default storage key is used
                    // instead.
                    if (cmpUserMode) {
                        val defaultUserPreferences = (if (cmpUserMode) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                        else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).sharedPreferences
                        if (PreferenceUtils.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            val profileName = StringBuilderUtils.logAndCreate(
                                Log.DEBUG, "activeprofileId = ", activeProfileId, "OTCMP",
                                "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                            )
                            val profileManager = ProfileManager(context)
                            val profileKey = profileManager.getProfileStorageKey(activeProfileId)
                            val profilePreferences = context.getSharedPreferences(
                                profileName.append(profileKey ?: profileManager.getDefaultProfileStorageKey()).toString(),
                                Context.MODE_PRIVATE
                            )
                            cmpUserPreferences.edit()
                            profilePreferences.edit()
                            cmpUserResolved = true
                        }
                    }
                    // Same name building with the OTT_USER_ prefix when the CMP step did not
                    // resolve a profile.
                    if (!cmpUserResolved) {
                        val defaultUserPreferences = (if (CmpFlags.isCmpMode) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", 0)
                        else OTSharedPreference(context, "OTT_DEFAULT_USER", 0)).sharedPreferences
                        if (PreferenceUtils.readBoolean(false, defaultUserPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            val profileName = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                            val profileManager = ProfileManager(context)
                            val profileKey = profileManager.getProfileStorageKey(activeProfileId)
                            val profilePreferences = context.getSharedPreferences(
                                profileName.append(profileKey ?: profileManager.getDefaultProfileStorageKey()).toString(),
                                Context.MODE_PRIVATE
                            )
                            cmpUserPreferences.edit()
                            profilePreferences.edit()
                        }
                    }
                    // Store choice: the CMP profile store when in CMP mode with multi-profile, the
                    // OTT profile store when only multi-profile is on, else the default store. For
                    // example, multi-profile off reads "OTT_LOAD_OFFLINE_DATA" from
                    // sharedPreferences, defaulting to false.
                    loadOfflineData = (if (CmpFlags.isCmpMode && multiProfileEnabled) cmpProfilePreferences
                    else if (multiProfileEnabled) ottProfilePreferences
                    else sharedPreferences)!!.getBoolean("OTT_LOAD_OFFLINE_DATA", false)
                }
                // With offline data the logo comes only from the configured pcLogo drawable; no
                // URL is loaded, and a missing pcLogo leaves the layout's image.
                if (loadOfflineData) {
                    if (this.otConfig != null && otConfig!!.pcLogo != null) {
                        bannerLogo.setImageDrawable(otConfig?.pcLogo)
                    }
                } else {
                    // Stays true unless offline data is enabled, in which case it becomes the
                    // current connectivity state.
                    var eligibleForProxy = true
                    //Checking if offline data exists
                    if (CmpFlags.isOfflineDataEnabled(hostActivity)) {
                        val networkContext: Context = hostActivity!!
                        val activeNetworkInfo: NetworkInfo? =
                            (networkContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                        // A null active network counts as not connected.
                        val isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
                        OTLogger.log(Log.INFO, "NWUtils", "isConnected = $isConnected")
                        eligibleForProxy = isConnected
                    }
                    // Offline and without a connection, the configured drawable stands in, just as
                    // in the offline-data case.
                    if (!eligibleForProxy) {
                        if (this.otConfig != null && otConfig!!.pcLogo != null) {
                            bannerLogo.setImageDrawable(otConfig!!.pcLogo)
                        }
                    } else {
                        val logoPath = bannerUiProperty.logoProperty.url
                        // A malformed logo URL yields null here, so the loader gets only the raw
                        // path, besides the ic_ot drawable and the "Banner" tag.
                        val bannerLogoUrl: String? = try {
                            OTCustomConfigurator.getProxyDomainURLString(OTProxyType.BannerLogo(URL(logoPath)))
                        } catch (e: MalformedURLException) {
                            OTLogger.log(
                                Log.ERROR,
                                "TV_BANNER",
                                "Error while fetching Banner Logo using proxy" + e.message
                            )
                            null
                        }
                        OTImageLoader.loadImage(
                            R.drawable.ic_ot,
                            bannerLogo,
                            bannerLogoUrl,
                            logoPath,
                            "Banner"
                        )
                    }
                }
            }
            // The same background colour paints the banner and the bottom row; an unparseable
            // value throws here.
            bannerBackground.setBackgroundColor(Color.parseColor(bannerUiProperty.backgroundColor))
            buttonLayoutBottom.setBackgroundColor(Color.parseColor(bannerUiProperty.backgroundColor))
            TvStyleUtils.applyButtonProperty(bannerUiProperty.acceptAllButton, btnAcceptTV)
            TvStyleUtils.applyButtonProperty(bannerUiProperty.rejectAllButton, btnRejectTV)
            TvStyleUtils.applyButtonProperty(bannerUiProperty.showPreferencesButton, btnManagePrefTV)
            TvStyleUtils.applyButtonProperty(bannerUiProperty.vendorListButton, vendorListLinkButton)

            // bindCloseIcon
            val closeButtonProperty: PCUIProperty = bannerUiProperty.closeButton
            // The close icon takes its focus colours from the accept-all button's property, styled
            // here in its resting state.
            applyCloseIconStyle(false, bannerUiProperty.acceptAllButton)
            val closeTextButtonProperty = closeButtonProperty.textButton
            // The close frame is shown when the text button is visible, the close button shows as
            // a link, or the icon is visible, and hidden otherwise.
            if ((closeTextButtonProperty != null && closeTextButtonProperty.visibility == View.VISIBLE)
                || closeButtonProperty.showAsLink
                || closeButtonProperty.iconProperty.visibility == View.VISIBLE
            ) {
                closeLayout.visibility = View.VISIBLE
            } else {
                closeLayout.visibility = View.GONE
            }
            // The icon's voice-over text serves as both the visible label and the content
            // description.
            closeIconText.text = closeButtonProperty.iconProperty.voiceOverText
            bannerClose.visibility = closeButtonProperty.iconProperty.visibility
            closeIconText.visibility = closeButtonProperty.iconProperty.visibility
            bannerClose.contentDescription = closeButtonProperty.iconProperty.voiceOverText
            // bind Close Button
            if (!OTInternalUtils.isNullOrEmpty(closeButtonProperty.textButton.text)) {
                btnCloseText.text = closeButtonProperty.textButton.text
                btnCloseText.visibility = View.VISIBLE
                // A plain close button is styled like the other buttons; as a link it is styled
                // from the text colour on the banner background.
                if (!closeButtonProperty.showAsLink) {
                    TvStyleUtils.applyButtonProperty(closeButtonProperty.textButton, btnCloseText)
                } else {
                    TvStyleUtils.styleAsLink(
                        btnCloseText,
                        closeButtonProperty.textButton.textColor,
                        bannerUiProperty.backgroundColor
                    )
                }
            }

            // Any failure while setting up the QR code is logged, and the rest of the banner
            // set-up still runs.
            try {
                val qrCodeUIProp: LinkProperty = bannerUiProperty.policyLinkProperty
                val qrCodeUrl = qrCodeUIProp.e as String?
                val qrCodePresent = (qrCodeUIProp.f as String?).toBoolean()
                        && !OTInternalUtils.isNullOrEmpty(qrCodeUrl)
                        && activity != null
                qrCodeLayout.visibility = if (qrCodePresent) View.VISIBLE else View.GONE
                if (qrCodePresent) {
                    val host = hostActivity
                    // With an accessibility manager available, the QR layout becomes focusable and
                    // important for accessibility, so a screen reader can reach it.
                    if (host != null && accessibilityUtils != null
                        && AccessibilityAnnouncer.getAccessibilityManager(host) != null
                    ) {
                        qrCodeLayout.isFocusable = true
                        qrCodeLayout.isFocusableInTouchMode = true
                        qrCodeLayout.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    }

                    // The right column is shown whenever the QR code is, also in the bottom layout
                    // where it otherwise stays as the layout set it.
                    buttonLayoutRight.visibility = View.VISIBLE
                    activity?.let {
                        OTQRCodeUtils.loadQrCode(
                            qrCodeUrl,
                            it,
                            bannerUiProperty.backgroundColor,
                            bannerUiProperty.descriptionTextProperty.e as String?,
                            qrCodeImage
                        )
                    }
                    // The label comes from c cast to TextProperty; a failed cast is caught by the
                    // surrounding catch.
                    val qrCodeLabel = (qrCodeUIProp.c as TextProperty).g as String?
                    if (qrCodeLabel != null && !OTInternalUtils.isNullOrEmpty(qrCodeLabel)) {
                        qrCodeText.text = qrCodeLabel
                    }
                    // The QR label reuses the description text colour; an empty colour leaves the
                    // layout colour.
                    val qrCodeTextColorHex = bannerUiProperty.descriptionTextProperty.e as String?
                    if (qrCodeTextColorHex != null && !OTInternalUtils.isNullOrEmpty(qrCodeTextColorHex)) {
                        qrCodeText.setTextColor(Color.parseColor(qrCodeTextColorHex))
                    }
                    // "<X>" in the aria label is replaced, ignoring case, by the label text. For
                    // example, "Scan <X>" with label "Privacy" gives "Scan Privacy".
                    val qrLabel = qrCodeText.text?.toString()
                    if (qrLabel != null) {
                        val contentDescription: String = bannerUiProperty.qrCodeAriaLabel
                        qrCodeLayout.contentDescription = contentDescription.replace(
                            "<X>", qrLabel, ignoreCase = true
                        )
                    }
                }
            } catch (ex: Exception) {
                ConsentUiHelper.logException(ex, "setQRCodeIfConfigured() : ", "TV_BANNER")
            }
            // 0 means a fresh banner, so the first visible control takes focus; otherwise the
            // saved choice is restored.
            if (focusedButtonArg == 0) {
                requestInitialFocus(closeButtonProperty)
            } else {
                requestSavedFocus()
            }
        }
        // Runs after onCreateView returns, on the UI thread's message queue, once the view is in
        // place.
        detailScrollView.post(TvBannerFocusTask(this, 0))
        val announcerActivity = hostActivity
        // When an accessibility manager is available, focus is requested once more, and both
        // titles are made screen-reader focusable.
        if (announcerActivity != null && accessibilityUtils != null
            && AccessibilityAnnouncer.getAccessibilityManager(announcerActivity) != null
        ) {
            if (focusedButtonArg == 0) {
                uiProperty?.closeButton?.let { requestInitialFocus(it) }
            } else {
                requestSavedFocus()
            }
            ViewCompat.setScreenReaderFocusable(iabTitle, true)
            ViewCompat.setScreenReaderFocusable(bannerTitle, true)
            if (bannerTitle.visibility == View.VISIBLE) {
                bannerTitle.isFocusableInTouchMode = true
                bannerTitle.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
        // Each button gets its own delegate, told apart by the second argument.
        btnManagePrefTV.accessibilityDelegate = BannerTvAccessibilityDelegate(this, 0)
        btnAcceptTV.accessibilityDelegate = BannerTvAccessibilityDelegate(this, 1)
        btnRejectTV.accessibilityDelegate = BannerTvAccessibilityDelegate(this, 2)
        vendorListLinkButton.accessibilityDelegate = BannerTvAccessibilityDelegate(this, 3)
        btnCloseText.accessibilityDelegate = BannerTvAccessibilityDelegate(this, 4)
        bannerClose.accessibilityDelegate = BannerTvAccessibilityDelegate(this, 5)
        // Left from the title stays on the title; right does too when no close control is shown.
        bannerTitle.nextFocusLeftId = bannerTitle.id
        if (!isCloseVisible()) {
            bannerTitle.nextFocusRightId = bannerTitle.id
        }
        // In the right-column layout every detail view sends right focus to the bridge view. In
        // the bottom layout it does so only when a close control is shown, or when accessibility
        // is available and the QR code is visible. Otherwise right focus stays on the view itself.
        for (focusView in focusableViews) {
            if (focusView != null) {
                if (!bottomButtonsLayout) {
                    focusView.nextFocusRightId = R.id.banner_accessibility_focus_bridge_right
                } else {
                    if (isCloseVisible()) {
                        focusView.nextFocusRightId = R.id.banner_accessibility_focus_bridge_right
                    } else {
                        val manager: AccessibilityManager? = if (accessibilityUtils != null) {
                            AccessibilityAnnouncer.getAccessibilityManager(hostActivity!!)
                        } else {
                            null
                        }
                        if (manager != null && isQrCodeVisible()) {
                            focusView.nextFocusRightId = R.id.banner_accessibility_focus_bridge_right
                        } else {
                            focusView.nextFocusRightId = focusView.id
                        }
                    }
                }
            }
        }
        // Left focus never leaves a detail view.
        for (focusView in focusableViews) {
            if (focusView != null) {
                focusView.nextFocusLeftId = focusView.id
            }
        }

        view.accessibilityDelegate = TvViewAccessibilityDelegate(1)
        return view
    }

    /**
     * Every branch is checked on its own, so a view id matches at most one. focusedButtonId
     * changes only on gaining focus, so losing focus keeps the last value.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (v.id == R.id.btn_accept_TV) {
            if (hasFocus) focusedButtonId = 1
            TvStyleUtils.styleButton(hasFocus, btnAcceptTV, uiProperty?.acceptAllButton)
        }
        if (v.id == R.id.btn_reject_TV) {
            if (hasFocus) focusedButtonId = 2
            TvStyleUtils.styleButton(hasFocus, btnRejectTV, uiProperty?.rejectAllButton)
        }
        if (v.id == R.id.btn_mp_TV) {
            if (hasFocus) focusedButtonId = 3
            TvStyleUtils.styleButton(hasFocus, btnManagePrefTV, uiProperty?.showPreferencesButton)
        }
        if (v.id == R.id.btn_VL_link_TV) {
            if (hasFocus) focusedButtonId = 4
            TvStyleUtils.styleButton(hasFocus, vendorListLinkButton, uiProperty?.vendorListButton)
        }

        if (v.id == R.id.tv_close_banner_text) {
            val closeButtonPropertyText = uiProperty?.closeButton?.textButton
            if (closeButtonPropertyText != null) {
                // Here the link flag is a string, so only "true" ignoring case selects link
                // styling.
                if (!closeButtonPropertyText.showAsLink.toBoolean()) {
                    TvStyleUtils.styleButton(hasFocus, btnCloseText, closeButtonPropertyText)
                } else {
                    TvStyleUtils.styleLinkButton(
                        hasFocus, btnCloseText, closeButtonPropertyText,
                        uiProperty?.closeButton?.textButton?.textColor,
                        uiProperty?.backgroundColor
                    )
                }
            }
        }
        // Like the resting style, the icon's focus style reads the accept-all button's colours.
        if (v.id == R.id.tv_close_banner) {
            uiProperty?.acceptAllButton?.let {
                applyCloseIconStyle(hasFocus, it)
            }
        }
    }

    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Each check acts only when TvStyleUtils.remoteKeyAction maps the key to 21; the number
        // passed to the listener tells the actions apart.
        if (view.id == R.id.btn_accept_TV && TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
            listener?.onActionClicked(11)
        }

        if (view.id == R.id.btn_reject_TV && TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
            listener?.onActionClicked(12)
        }

        if (view.id == R.id.btn_mp_TV && TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
            listener?.showPreferenceCenter()
        }

        if (view.id == R.id.tv_close_banner && TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
            listener?.onActionClicked(13)
        }

        if (view.id == R.id.tv_close_banner_text && TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
            listener?.onActionClicked(16)
        }

        if (view.id == R.id.btn_VL_link_TV && TvStyleUtils.remoteKeyAction(keyCode, event) == 21) {
            // Only the vendor-list press consumes the event; every other path returns false so the
            // framework still processes the key.
            listener?.onActionClicked(15)
            return true
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        try {
            val host = hostActivity
            // Speech is interrupted only when accessibility is enabled, so pausing cuts off any
            // announcement in progress.
            if (host != null && accessibilityUtils != null) {
                val manager = AccessibilityAnnouncer.getAccessibilityManager(host)
                if (manager != null && manager.isEnabled) {
                    manager.interrupt()
                }
            }
        } catch (ex: Exception) {
            OTLogger.log(Log.ERROR, "OTBannerTVFragment", "Error stopping accessibility reading: " + ex.message)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var lastVisibleView: View? = null

        // Backward scan for the last visible detail view whose parent is also visible; a hidden
        // parent sends the scan on to the previous entry. The !! requires every list entry to be
        // non-null.
        for (i in focusableViews.size downTo 1) {
            if (focusableViews[i - 1]!!.visibility == View.VISIBLE) {
                OTLogger.log(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentLocking the Focus to the last visible item $i"
                )
                OTLogger.log(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentLocking the Focus to the last visible item " + focusableViews[i - 1]?.javaClass?.name
                )
                lastVisibleView = focusableViews[i - 1]

                // A RecyclerView ends the scan without changing its links.
                if (lastVisibleView is RecyclerView) {
                    break
                } else {
                    val parent = lastVisibleView?.parent
                    if (parent is ViewGroup && parent.visibility != View.VISIBLE) {
                        lastVisibleView = null
                        continue
                    } else {
                        OTLogger.log(
                            Log.DEBUG,
                            "pcTvDownFocusLockedView",
                            "OTBannerTVFragmentLocked the Focus to the last visible item confirmed , view : " + lastVisibleView?.javaClass?.name
                        )
                        // For example, with the text after DPD gone and the IAB description
                        // visible, the IAB description gets the links. In the bottom layout, down
                        // and forward go to the redirector view; otherwise they stay on the view
                        // itself.
                        if (bottomButtonsLayout) {
                            lastVisibleView?.nextFocusDownId =
                                R.id.banner_detail_down_focus_redirector
                            lastVisibleView?.nextFocusForwardId =
                                R.id.banner_detail_down_focus_redirector
                        } else {
                            lastVisibleView?.nextFocusDownId = lastVisibleView?.id!!
                            lastVisibleView?.nextFocusForwardId = lastVisibleView?.id!!
                        }
                        break
                    }
                }
            }
        }

        // Forward scan that counts only TextViews, so the scroll view at index 0 is passed over.
        // The first with a visible parent becomes firstVisibleView.
        for (i in 0 until focusableViews.size) {
            if (focusableViews[i]!!.visibility == View.VISIBLE) {
                OTLogger.log(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentChecking the first visible item $i"
                )
                OTLogger.log(
                    Log.DEBUG,
                    "pcTvDownFocusLockedView",
                    "OTBannerTVFragmentChecking the first visible item " + focusableViews[i]?.javaClass?.name
                )
                lastVisibleView = focusableViews[i]
                if (lastVisibleView is TextView) {
                    val parent = lastVisibleView.parent
                    if (parent is ViewGroup && parent.visibility != View.VISIBLE) {
                        continue
                    } else {
                        OTLogger.log(
                            Log.DEBUG,
                            "pcTvDownFocusLockedView", "OTBannerTVFragmentFirst visible view , view : " + lastVisibleView.javaClass.name
                        )
                        firstVisibleView = lastVisibleView
                        break
                    }
                }
            }
        }
        // Only a fresh banner announces its title and description, joined as "Title. Description";
        // a restored focus stays silent.
        if (focusedButtonArg == 0) {
            hostActivity?.let {
                AccessibilityAnnouncer.announce(
                    it,
                    bannerTitle.text.toString() + ". " + uiProperty?.descriptionTextProperty?.g
                )
            }
        }
    }

    /** Focus to the first shown button of the row: accept, reject, manage preferences, vendor list. */
    fun focusFirstButton() {
        listOf(btnAcceptTV, btnRejectTV, btnManagePrefTV, vendorListLinkButton)
            .firstOrNull { it.visibility == View.VISIBLE }?.requestFocus()
    }

    /**
     * Reads the views' current visibility, so it is meaningful only after the close controls have
     * been bound in onCreateView.
     */
    fun isCloseVisible(): Boolean {
        return (btnCloseText.visibility == View.VISIBLE || bannerClose.visibility == View.VISIBLE)
    }

    /**
     * Like isCloseVisible, this reflects the QR set-up only after onCreateView has run.
     */
    fun isQrCodeVisible(): Boolean {
        return (qrCodeLayout.visibility == View.VISIBLE)
    }

    /**
     * Uses its own numbering, 1 manage preferences and 2 vendor list, which differs from
     * focusButton. Any other value requests no focus.
     */
    fun requestSavedFocus() {
        if (focusedButtonArg == 1) {
            manageFocused = true
            btnManagePrefTV.requestFocus()
        } else if (focusedButtonArg == 2) {
            vendorListLinkButton.requestFocus()
        }
    }

    companion object {
        /**
         * Keeps left/right focus on [button] when it is shown, else hands back [fallbackButton].
         */
        @JvmStatic
        fun lockHorizontalFocus(button: Button, fallbackButton: Button, moveOutOfButtons: Boolean): Button {
            if (button.visibility == View.VISIBLE) {
                // Left goes to the out-of-button bridge when moving out is wanted, else stays on
                // the button; right always stays on it.
                if (moveOutOfButtons) {
                    button.nextFocusLeftId = R.id.banner_accessibility_out_of_button
                } else {
                    button.nextFocusLeftId = button.id
                }
                button.nextFocusRightId = button.id
                return button
            }
            // A hidden button is left untouched, and the caller continues with the fallback.
            return fallbackButton
        }

        /**
         * Keeps vertical focus on a shown [button]; returns whether the left focus is locked.
         */
        @JvmStatic
        fun lockVerticalFocus(button: Button, leftLocked: Boolean): Boolean {
            // Up always goes to the out-of-button bridge, while down and forward stay on the
            // button.
            if (button.visibility == View.VISIBLE) {
                button.nextFocusUpId = R.id.banner_accessibility_out_of_button
                button.nextFocusDownId = button.id
                button.nextFocusForwardId = button.id
                // Left is locked only on the first shown button in a chain of calls. For example,
                // passing false for a hidden button returns false; the next shown one locks left
                // and returns true; later ones keep their left link.
                if (!leftLocked) {
                    button.nextFocusLeftId = button.id
                    return true
                }
            }
            return leftLocked
        }
    }
}
