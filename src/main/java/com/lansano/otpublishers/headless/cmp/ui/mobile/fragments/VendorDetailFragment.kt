/*
 * Shows one IAB vendor's details in a bottom sheet: name, policy links, consent and
 * legitimate-interest toggles, purpose and feature lists, data retention, cookie lifespan and a
 * device-storage disclosure requested over the network. onCreateView parses the theme and vendor
 * labels, inflates the layout, binds every view, wires the listeners and then calls
 * bindVendorDetails inside a try/catch. bindVendorDetails styles the views from uiProperty, reads
 * the vendor id from the fragment arguments, fetches that vendor's JSON from headlessSdk and fills
 * or hides each section. onResume later reads the toggle states from the same stored vendorDetails
 * JSON, so it shows nothing until bindVendorDetails has run. The URLs saved during binding are
 * what onClick opens.
 */
package com.lansano.otpublishers.headless.cmp.ui.mobile.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.GlobalLinkTheme
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Helper.JsonUtils
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Network.NetworkUtils
import com.lansano.otpublishers.headless.Internal.Network.VendorDetailsApi
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.DataModel.OTProfileSyncParams
import com.lansano.otpublishers.headless.Public.DataModel.OTSdkParams
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.fragments.FragmentShowListener
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailsProperty
import com.lansano.otpublishers.headless.UI.adapter.VendorDetailAdapter
import com.lansano.otpublishers.headless.UI.extensions.ClickActionDelegate
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCDataModel
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailsDataModel as VendorData
import prefutils.PreferenceUtils
import config.CmpFlags
import dialogs.OTDialogUtils
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import parsing.ConsentUiHelper
import com.lansano.otpublishers.headless.Internal.Helper.UxThemeParser
import okhttp3.OkHttpClient
import org.json.JSONObject
import storage.OTSharedPreference
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.core.view.ViewCompat

/**
 * Bottom-sheet fragment that is also the click listener for the back button and both policy links;
 * onClick tells them apart by view id.
 */
class VendorDetailFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Localized labels and flags for this screen, assigned in onCreateView from UiPropertyParser;
     * the section titles, lifespan texts and retention wording all come from here.
     */
    var vendorData: VendorData? = null
    /**
     * Only its dialogProperty is read, for the vendor-name color and the powered-by logo. Nothing
     * shown here assigns it, so while it is null the color override is skipped and null is passed
     * to the logo helper.
     */
    var pcDataModel: PCDataModel? = null
    lateinit var vendorNameText: TextView
    lateinit var policyUrlText: TextView
    lateinit var liPolicyUrlText: TextView
    lateinit var purposeTitleText: TextView
    lateinit var declarationTitleText: TextView
    lateinit var retentionTitleText: TextView
    lateinit var standardRetentionDetailText: TextView
    lateinit var liPurposeTitleText: TextView
    lateinit var featureTitleText: TextView
    lateinit var spPurposeTitleText: TextView
    lateinit var spFeatureTitleText: TextView
    lateinit var consentSwitchTitleText: TextView
    lateinit var legIntSwitchTitleText: TextView

    lateinit var cookieLifespanLabelText: TextView
    lateinit var cookieLifespanValueText: TextView
    lateinit var cookieLifespanDescText: TextView

    lateinit var disclosureTitleText: TextView
    lateinit var domainUsedTitleText: TextView

    lateinit var domainsRecyclerView: RecyclerView
    lateinit var disclosureLayout: RelativeLayout

    lateinit var bottomSheetDialog: BottomSheetDialog
    lateinit var vendorDetailBackButton: ImageView
    /**
     * Created in onCreate only when the caller has not already supplied one and an activity is
     * attached; bindVendorDetails fetches the vendor JSON through it.
     */
    var headlessSdk: OTPublishersHeadlessSDK? = null
    /**
     * Vendor JSON returned by headlessSdk for vendorId. bindVendorDetails fills it and onResume
     * reads it, so while it is null the sections stay unfilled and the toggles keep their layout
     * defaults.
     */
    var vendorDetails: JSONObject? = null
    lateinit var vdConsentToggle: SwitchCompat
    lateinit var vdLegIntToggle: SwitchCompat
    lateinit var purposeRecyclerView: RecyclerView
    lateinit var declarationRecyclerView: RecyclerView
    lateinit var liPurposeRecyclerView: RecyclerView
    lateinit var featureRecyclerView: RecyclerView
    lateinit var spFeatureRecyclerView: RecyclerView
    lateinit var spPurposeRecyclerView: RecyclerView
    lateinit var disclosureRecyclerView: RecyclerView
    lateinit var vendorDetailHeader: RelativeLayout
    lateinit var vendorDetailContent: RelativeLayout
    lateinit var vdLinearLayout: LinearLayout
    lateinit var scrollablePurposes: LinearLayout
    /**
     * Read from the "vendorId" argument; an empty string is passed to the SDK when the argument is
     * missing.
     */
    var vendorId: String? = null

    /**
     * Hidden together with the consent toggle and its title when the vendor has no usable consent
     * status.
     */
    lateinit var consentView: View
    /**
     * Hidden together with the legitimate-interest toggle and its title when that status is
     * neither 0 nor 1.
     */
    lateinit var listView: View
    /**
     * Text color for the list adapters, taken from descriptionProperty; when it is empty the
     * adapters get "#000000".
     */
    var purposeColor: String? = null
    /**
     * Toggle colors copied from uiProperty in onCreateView and applied in onResume: the active
     * color for status 1, the inactive color for status 0.
     */
    var consentActiveColor: String? = null
    var consentInactiveColor: String? = null
    var headerColor: String? = null
    /**
     * Merged vendor-details theme from onCreateView; every styling step in bindVendorDetails reads
     * it.
     */
    var uiProperty: VendorDetailsProperty? = null
    var otConfiguration: OTConfiguration? = null
    var globalLinkTheme: GlobalLinkTheme? = null
    /**
     * Created in onCreateView. The toggle-color and resize helpers are static, so this instance
     * only gates them: they do nothing until the view exists.
     */
    var uiUtils: OTDialogUtils? = null

    var eventListener: OTEventListener? = null

    lateinit var otPoweredByLogo: TextView

    /**
     * Set during binding from urls.privacy and opened by onClick; before binding it is null and a
     * tap does nothing.
     */
    var privacyPolicyUrl: String? = null
    /**
     * Set during binding from urls.legIntClaim and opened by onClick when the legitimate-interest
     * link is tapped.
     */
    var legIntClaimUrl: String? = null

    /**
     * Applies one TextProperty to a TextView: the text, an optional color, a typeface, an optional
     * size and a content description. The typeface is resolved in this order: the configured
     * typeface map entry for typeFaceKey, when the key is non-empty and otConfiguration exists;
     * otherwise a typeface built from fontName with the resolved style; otherwise the view's
     * current typeface with that style. Color.parseColor throws IllegalArgumentException on a
     * malformed color and toFloat throws NumberFormatException on a non-numeric size. Both end
     * bindVendorDetails early, and onCreateView's catch logs the error.
     */
    fun applyTextStyle(textView: TextView, property: TextProperty) {
        textView.text = property.g as String?
        if (!(property.e as String?).isNullOrEmpty()) {
            textView.setTextColor(Color.parseColor(property.e as String))
        }
        // This is a hard cast: anything other than a FontProperty throws ClassCastException before
        // any font is applied.
        val fontProperty = property.c as FontProperty
        var typeface: Typeface? = null
        val config = otConfiguration
        val fontFamily = fontProperty.typeFaceKey
        typeface = if (!OTInternalUtils.isNullOrEmpty(fontFamily) && config != null) {
            config.getOtTypeFaceMap(fontFamily)
        } else {
            null
        }
        if (typeface != null) {
            textView.typeface = typeface
        } else {
            // The style is worked out before the branch so that the same style applies whether
            // fontName builds a new typeface or the existing one is reused.
            val style = FontProperty.resolveFontStyle(textView, fontProperty.fontStyle)
            if (!OTInternalUtils.isNullOrEmpty(fontProperty.fontName)) {
                textView.typeface = Typeface.create(fontProperty.fontName, style)
            } else {
                textView.setTypeface(textView.typeface, style)
            }
        }
        // A null or empty size leaves the layout's size alone. "14" becomes 14f, which the
        // TextView.textSize setter takes as scaled pixels.
        fontProperty.fontSize?.takeIf { it.isNotEmpty() }?.let {
            textView.textSize = it.toFloat()
        }
        OTDialogUtils.setContentDescription(textView, property.d)
    }

    /**
     * Fills the whole screen in a fixed order: styling from uiProperty, accessibility labels, the
     * vendor JSON and its URLs, lifespan, the disclosure request, the list sections, retention and
     * finally the powered-by logo. Any JSON, parse or cast error stops the method at that point
     * and leaves the later steps undone; onCreateView catches and logs it.
     */
    fun bindVendorDetails() {
        uiProperty?.let { property ->
            applyTextStyle(vendorNameText, property.titleProperty)
            // Runs after the title style, so a non-empty item-title color from pcDataModel
            // overrides the color that applyTextStyle just set on the vendor name.
            pcDataModel?.dialogProperty?.itemTitleProperty?.let {
                if (!(it.e as String?).isNullOrEmpty()) {
                    vendorNameText.setTextColor(Color.parseColor(it.e as String))
                }
            }
            // Apply styling from the UI property's text properties
            applyTextStyle(consentSwitchTitleText, property.consentToggleProperty)
            applyTextStyle(legIntSwitchTitleText, property.legitInterestToggleProperty)

            val privacyLinkProperty = property.linkProperty
            // Both links get the same style from the link property, cast to TextProperty; the cast
            // throws if it holds any other type.
            applyTextStyle(policyUrlText, privacyLinkProperty.c as TextProperty)
            applyTextStyle(liPolicyUrlText, privacyLinkProperty.c as TextProperty)
            // Every section heading shares detailsProperty, and the lifespan value, lifespan
            // description and retention detail below share descriptionProperty, so changing one of
            // these properties restyles the whole group.
            applyTextStyle(purposeTitleText, property.detailsProperty)
            applyTextStyle(declarationTitleText, property.detailsProperty)
            applyTextStyle(retentionTitleText, property.detailsProperty)
            applyTextStyle(liPurposeTitleText, property.detailsProperty)
            applyTextStyle(spPurposeTitleText, property.detailsProperty)
            applyTextStyle(spFeatureTitleText, property.detailsProperty)
            applyTextStyle(featureTitleText, property.detailsProperty)
            applyTextStyle(cookieLifespanLabelText, property.detailsProperty)
            applyTextStyle(disclosureTitleText, property.detailsProperty)
            applyTextStyle(domainUsedTitleText, property.detailsProperty)
            applyTextStyle(cookieLifespanValueText, property.descriptionProperty)
            applyTextStyle(cookieLifespanDescText, property.descriptionProperty)
            applyTextStyle(standardRetentionDetailText, property.descriptionProperty)


            // The background color and back-button tint are read up front and applied after the
            // link underlines.
            val savedBackgroundColor = property.backgroundColor
            val backButtonColorFilter = property.backButton.color

            // The underline is only ever added, never cleared. With globalLinkTheme present it is
            // added only when linkProperty.b is true. With no globalLinkTheme both links are always
            // underlined.
            globalLinkTheme?.let { linkProperty ->
                if (linkProperty.b) {
                    policyUrlText.paintFlags =
                        policyUrlText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    liPolicyUrlText.paintFlags =
                        liPolicyUrlText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
            } ?: run {
                // Default behavior when linkProperty is null (show underline)
                policyUrlText.paintFlags = policyUrlText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                liPolicyUrlText.paintFlags =
                    liPolicyUrlText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            }


            // One color is applied to the content, header, scroll area and toggle container so the
            // sheet looks uniform; a malformed value throws from parseColor.
            if (!savedBackgroundColor.isNullOrEmpty()) {
                vendorDetailContent.setBackgroundColor(Color.parseColor(savedBackgroundColor))
                vendorDetailHeader.setBackgroundColor(Color.parseColor(savedBackgroundColor))
                scrollablePurposes.setBackgroundColor(Color.parseColor(savedBackgroundColor))
                vdLinearLayout.setBackgroundColor(Color.parseColor(savedBackgroundColor))
            }

            // SRC_IN recolors only the icon's opaque pixels, so the back arrow keeps its shape and
            // takes the configured color.
            if (!backButtonColorFilter.isNullOrEmpty()) {
                vendorDetailBackButton.setColorFilter(
                    Color.parseColor(backButtonColorFilter),
                    PorterDuff.Mode.SRC_IN
                )
            }
        }

        // Each toggle's spoken description is the same string that applyTextStyle placed on its
        // title.
        vdConsentToggle.contentDescription = uiProperty?.consentToggleProperty?.g as String?

        vdLegIntToggle.contentDescription = uiProperty?.legitInterestToggleProperty?.g as String?

        policyUrlText.text = vendorData?.vendorsPolicyText
        // Both links share the same accessibility action label; when linkProperty is missing, an
        // empty string is passed instead.
        ViewCompat.setAccessibilityDelegate(
            policyUrlText,
            ClickActionDelegate(uiProperty?.linkProperty?.d as String? ?: "", 1)
        )
        liPolicyUrlText.text = vendorData?.legIntClaimPolicyText
        ViewCompat.setAccessibilityDelegate(
            liPolicyUrlText,
            ClickActionDelegate(uiProperty?.linkProperty?.d as String? ?: "", 1)
        )

        vendorDetailBackButton.contentDescription = uiProperty?.backButton?.voiceOverText

        // Without arguments the whole vendor section is skipped, but the powered-by logo below is
        // still applied.
        if (arguments != null) {
            vendorId = arguments?.getString("vendorId")
            vendorDetails = headlessSdk?.getVendorDetails("iab", vendorId ?: "")

            if (vendorDetails != null) {
                // getString throws JSONException when "name" is absent, which skips every section
                // below.
                val vendorName = vendorDetails!!.getString("name")
                val dataRetention = vendorDetails?.optJSONObject("dataRetention")
                vendorNameText.text = vendorName
                ViewCompat.setAccessibilityHeading(vendorNameText, true)

                // Extra label views naming the vendor are added next to each switch only when
                // accessibility is enabled and the name is non-empty.
                if (!vendorName.isNullOrEmpty() && OTDialogUtils.isAccessibilityEnabled(requireContext())) {
                    // content description for the consent switch row
                    OTDialogUtils.addLabelView(requireContext(), vendorName, vdLinearLayout, R.id.VD_consent_switch)
                    // content description for the legitimate interest switch row
                    OTDialogUtils.addLabelView(requireContext(), vendorName, vdLinearLayout, R.id.VD_LI_switch)
                }


                val urlsObject = vendorDetails?.optJSONObject("urls")
                // Missing or empty "urls" gives an empty link, which hides the privacy-notice
                // text. privacyPolicyUrl is then empty rather than null.
                val privacyLink =
                    if (!JsonUtils.isNullOrEmpty(urlsObject)) urlsObject?.optString("privacy") ?: ""
                    else ""
                privacyPolicyUrl = privacyLink
                if (OTInternalUtils.isNullOrEmpty(privacyLink)) {
                    policyUrlText.visibility = View.GONE
                }

                // The legitimate-interest link is only ever made visible here, when legIntClaim is
                // non-empty; this branch never hides it.
                val li = vendorDetails?.optJSONObject("urls")
                val legInt = if (!JsonUtils.isNullOrEmpty(li)) li?.optString("legIntClaim") ?: ""
                    else ""
                legIntClaimUrl = legInt

                if (!OTInternalUtils.isNullOrEmpty(legInt)) {
                    liPolicyUrlText.visibility = View.VISIBLE
                }

                // The label gets a trailing colon, so a lifespan label "X" is shown as "X:".
                cookieLifespanLabelText.text = String.format("%s:", vendorData?.lifespan)
                cookieLifespanDescText.text = vendorData?.nonCookieUsageText
                cookieLifespanDescText.text = vendorData?.nonCookieUsageText

                vendorDetails?.let {
                    vendorData?.let { vendorData ->
                        val cookieMaxAgeSeconds = vendorDetails!!.optLong("cookieMaxAgeSeconds")
                        cookieLifespanValueText.text =
                            CmpFlags.formatVendorDuration(cookieMaxAgeSeconds, vendorData)
                    }
                }

                // The disclosure request is only set up when the vendor JSON has a
                // deviceStorageDisclosureUrl; otherwise the else branch hides the whole disclosure
                // block.
                if (vendorDetails != null && vendorDetails!!.has("deviceStorageDisclosureUrl")) {
                    disclosureTitleText.visibility = View.GONE
                    disclosureTitleText.text =
                        String.format("%s:", vendorData?.disclosureTitle)

                    val disclosureUrl = vendorDetails?.getString("deviceStorageDisclosureUrl")
                    val ctx = requireContext()

                    // Switch to the active profile's preferences when multi-profile is enabled
                    var sharedPreferences: SharedPreferences = ctx.getSharedPreferences(
                        "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                        Context.MODE_PRIVATE
                    )
                    // Picks the preferences to read from. If the CMP flow is on and the CMP
                    // store's OT_ENABLE_MULTI_PROFILE flag is set, a ProfilePreferences built with
                    // 0 is used. Failing that, the CMP or OTT store, chosen by useCmpFlow, is
                    // checked for the same flag and a ProfilePreferences built with 1 is used. If
                    // neither flag is set, the default user file opened above is kept.
                    var cmpProfilePreferences: SharedPreferences? = null
                    var profilePreferences: SharedPreferences? = null
                    var enableMultiProfile = false
                    if (CmpFlags.useCmpFlow) {
                        val otPreferences = OTSharedPreference(
                            ctx,
                            ".OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        ).sharedPreferences
                        if (PreferenceUtils.readBoolean(false, otPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            // The active profile id is read from the default user file; when it is
                            // absent, an empty string is passed to ProfilePreferences.
                            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.log(
                                3, "OTCMP",
                                "activeprofileId = " + activeProfileId
                            )
                            cmpProfilePreferences = ProfilePreferences(ctx, sharedPreferences, activeProfileId, 0)
                            enableMultiProfile = true
                        }
                    }
                    if (!enableMultiProfile) {
                        val otPreferences = (if (CmpFlags.useCmpFlow) {
                            OTSharedPreference(ctx, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                        } else {
                            OTSharedPreference(ctx, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                        }).sharedPreferences
                        if (PreferenceUtils.readBoolean(false, otPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                            val activeProfileId = sharedPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            profilePreferences = ProfilePreferences(ctx, sharedPreferences, activeProfileId, 1)
                            enableMultiProfile = true
                        }
                    }
                    // Each holder is non-null here because it is assigned in the same block that
                    // sets enableMultiProfile, and the useCmpFlow check picks the block that
                    // actually ran.
                    if (CmpFlags.useCmpFlow && enableMultiProfile) {
                        sharedPreferences = cmpProfilePreferences!!
                    } else if (enableMultiProfile) {
                        sharedPreferences = profilePreferences!!
                    }

                    // An empty or missing cached purpose list becomes an empty JSONObject; a
                    // malformed string throws JSONException from the constructor.
                    val purposeObjectString =
                        sharedPreferences.getString("OT_CMP_PURPOSE_LIST_FOR_VENDOR_DETAILS", "")

                    val purposeListObject = if (purposeObjectString.isNullOrEmpty()) {
                        JSONObject()
                    } else {
                        JSONObject(purposeObjectString)
                    }
                    // Only the "purposes" object is handed to the disclosure callback; it is empty
                    // when the key is missing.
                    val purposesObject = if (purposeListObject.has("purposes")) {
                        purposeListObject.getJSONObject("purposes")
                    } else {
                        JSONObject()
                    }

                    // An empty disclosure URL skips the request; the disclosure block keeps
                    // whatever state it has at this point.
                    if (!disclosureUrl.isNullOrEmpty()) {
                        // The callback receives the fragment and the purpose map so it can fill
                        // the disclosure views once the response arrives.
                        val disclosureCallback = DisclosureCallback(this, purposesObject)
                        val requestContext = requireContext()

                        // Runs the same profile selection as above again, against a fresh Context
                        // lookup, to pick the preferences for the request.
                        var requestPreferences: SharedPreferences = requestContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                        var requestCmpProfilePreferences: SharedPreferences? = null
                        var requestProfilePreferences: SharedPreferences? = null
                        var requestMultiProfile = false
                        if (CmpFlags.useCmpFlow) {
                            val otPreferences = OTSharedPreference(
                                requestContext,
                                ".OT_CMP_DEFAULT_USER",
                                Context.MODE_PRIVATE
                            ).sharedPreferences
                            if (PreferenceUtils.readBoolean(false, otPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                                val activeProfileId = requestPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId)
                                requestCmpProfilePreferences =
                                    ProfilePreferences(requestContext, requestPreferences, activeProfileId, 0)
                                requestMultiProfile = true
                            }
                        }
                        if (!requestMultiProfile) {
                            val otPreferences = (if (CmpFlags.useCmpFlow) {
                                OTSharedPreference(requestContext, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                            } else {
                                OTSharedPreference(requestContext, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                            }).sharedPreferences
                            if (PreferenceUtils.readBoolean(false, otPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                                val activeProfileId = requestPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                requestProfilePreferences =
                                    ProfilePreferences(requestContext, requestPreferences, activeProfileId, 1)
                                requestMultiProfile = true
                            }
                        }
                        if (CmpFlags.useCmpFlow && requestMultiProfile) {
                            requestPreferences = requestCmpProfilePreferences!!
                        } else if (requestMultiProfile) {
                            requestPreferences = requestProfilePreferences!!
                        }

                        // Read the SDK request parameters
                        val params: OTSdkParams = OTInternalUtils.getSDKParams(requestContext)
                        requestPreferences.getString("OTT_BLOBLOCATION", "")!!
                        requestPreferences.getString("OTT_DOMAIN", "")!!
                        requestPreferences.getString("OTT_LANG_CODE", "")!!
                        CmpFlags.loadSettings(requestContext)
                        NetworkUtils.getSDKVersion(
                            requestContext.getString(R.string.ot_sdk_version_name),
                            params
                        )
                        params.getOTCountryCode()
                        params.getOTRegionCode()
                        requestPreferences.getString("OT_CMP_OT_CONSENT_STR", "")
                        val gppString = requestPreferences.getString("IABGPP_2_String", "")
                        if (gppString.isNullOrEmpty()) {
                            requestPreferences.getString("IABTCF_TCString", "")
                        }
                        requestPreferences.getString("IABGPP_HDR_GppString", "")
                        requestPreferences.getString("IABTCF_AddtlConsent", "")
                        val otProfileSyncParams: OTProfileSyncParams? = params.getOtProfileSyncParams()
                        if (otProfileSyncParams != null) {
                            if (!otProfileSyncParams.getSyncProfileAuth().isNullOrEmpty()) {
                                otProfileSyncParams.getSyncProfileAuth()
                            }
                            if (!otProfileSyncParams.getIdentifier().isNullOrEmpty()) {
                                otProfileSyncParams.getIdentifier()
                            }
                            if (!otProfileSyncParams.getIdentifierType().isNullOrEmpty()) {
                                otProfileSyncParams.getIdentifierType()
                            }
                        }
                        // Logs when no profile-sync params exist or syncProfile is empty or not
                        // "true"; String.toBoolean is true only for "true", ignoring case.
                        if (otProfileSyncParams == null ||
                            otProfileSyncParams.getSyncProfile().isNullOrEmpty() ||
                            !otProfileSyncParams.getSyncProfile().toBoolean()
                        ) {
                            OTLogger.log(
                                4, "NetworkRequestHandler",
                                "OT Profile Sync params not set, sending syncProfile false."
                            )
                        }
                        if (!params.getUCPurposeFlowEnabled().isNullOrEmpty()) {
                            params.getUCPurposeFlowEnabled().toBoolean()
                        }

                        var headerPreferences: SharedPreferences = requestContext.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                        var headerCmpProfilePreferences: SharedPreferences? = null
                        var headerProfilePreferences: SharedPreferences? = null
                        var headerMultiProfile = false
                        if (CmpFlags.useCmpFlow) {
                            val otPreferences = OTSharedPreference(
                                requestContext,
                                ".OT_CMP_DEFAULT_USER",
                                Context.MODE_PRIVATE
                            ).sharedPreferences
                            if (PreferenceUtils.readBoolean(false, otPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                                val activeProfileId = headerPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                OTLogger.log(3, "OTCMP", "activeprofileId = " + activeProfileId)
                                headerCmpProfilePreferences =
                                    ProfilePreferences(requestContext, headerPreferences, activeProfileId, 0)
                                headerMultiProfile = true
                            }
                        }
                        if (!headerMultiProfile) {
                            val otPreferences = (if (CmpFlags.useCmpFlow) {
                                OTSharedPreference(requestContext, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                            } else {
                                OTSharedPreference(requestContext, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)
                            }).sharedPreferences
                            if (PreferenceUtils.readBoolean(false, otPreferences, "OT_ENABLE_MULTI_PROFILE")) {
                                val activeProfileId = headerPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                                headerProfilePreferences =
                                    ProfilePreferences(requestContext, headerPreferences, activeProfileId, 1)
                                headerMultiProfile = true
                            }
                        }
                        if (CmpFlags.useCmpFlow && headerMultiProfile) {
                            headerPreferences = headerCmpProfilePreferences!!
                        } else if (headerMultiProfile) {
                            headerPreferences = headerProfilePreferences!!
                        }
                        headerPreferences.getBoolean("OT_CMP_ADD_RENAME_HEADER", false)

                        val resultArray = arrayOfNulls<JSONObject>(1)
                        OTLogger.log(3, "OTCMP", "IAB Vendor Disclosure API called ")

                        // Fetch the vendor disclosure
                        val retrofit = Retrofit.Builder()
                            .baseUrl("https://mobile-data.onetrust.io")
                            .addConverterFactory(ScalarsConverterFactory.create())
                            .client(OkHttpClient.Builder().build())
                            .build()

                        // The scalars converter lets a String-typed response body be read as raw
                        // text, so the callback is the one that parses the JSON.
                        val vendorDetailsApi = retrofit.create(VendorDetailsApi::class.java)

                        // The disclosure URL from the vendor JSON is passed straight to the API
                        // call.
                        var vendorDisclosure = vendorDetailsApi.fetchVendorDetails(disclosureUrl)

                        // enqueue returns at once and the response arrives later through
                        // DisclosureCallback, so the rest of this method finishes before any
                        // disclosure data exists.
                        vendorDisclosure.enqueue(
                            disclosureCallback
                        )
                    }
                } else {
                    // Handle the case where deviceStorageDisclosureUrl is not available.
                    disclosureLayout.visibility = View.GONE
                }

                // Computed once here and shared by the purpose, legitimate-interest, feature and
                // special-feature lists.
                purposeColor = uiProperty?.descriptionProperty?.e as String?
                val textColor = purposeColor.takeUnless { it.isNullOrEmpty() } ?: "#000000"

                // getJSONArray throws JSONException when the key is absent, ending the method
                // before the remaining sections and the logo. A present but empty array leaves the
                // section at its layout default.
                if ((vendorDetails?.getJSONArray("purposes")?.length() ?: 0) > 0) {
                    purposeTitleText.visibility = View.VISIBLE
                    vendorData?.consentPurposes?.let {
                        purposeTitleText.text = it

                        ViewCompat.setAccessibilityHeading(purposeTitleText, true)
                    }
                    purposeRecyclerView.visibility = View.VISIBLE
                    // Nested scrolling is turned off so the list scrolls with the outer sheet
                    // instead of inside it.
                    purposeRecyclerView.layoutManager = LinearLayoutManager(context)
                    purposeRecyclerView.isNestedScrollingEnabled = false
                    // Per-purpose retention values and the days unit go only to the purpose and
                    // special-purpose adapters; the other lists get null for both.
                    val purposeDataRetention = if (dataRetention?.has("purposes") == true) {
                        dataRetention.getJSONObject("purposes")
                    } else {
                        null
                    }
                    val periodUnit = vendorData?.lifespanDays ?: ""
                    val purposeAdapter = VendorDetailAdapter(
                        vendorDetails!!.getJSONArray("purposes"), textColor, uiProperty, otConfiguration, purposeDataRetention, periodUnit,
                        1
                    )
                    purposeRecyclerView.adapter = purposeAdapter
                }

                // Legitimate-interest purposes follow the same pattern as purposes, but without
                // retention data.
                if ((vendorDetails?.getJSONArray("legIntPurposes")?.length() ?: 0) > 0) {
                    liPurposeTitleText.visibility = View.VISIBLE
                    vendorData?.legitimateInterestPurposesText?.let {
                        liPurposeTitleText.text = it

                        ViewCompat.setAccessibilityHeading(liPurposeTitleText, true)
                    }
                    liPurposeRecyclerView.visibility = View.VISIBLE
                    liPurposeRecyclerView.layoutManager = LinearLayoutManager(context)
                    liPurposeRecyclerView.isNestedScrollingEnabled = false
                    val legIntPurposeAdapter = VendorDetailAdapter(
                        vendorDetails!!.getJSONArray("legIntPurposes"), textColor, uiProperty, otConfiguration, null, null,
                        1
                    )
                    liPurposeRecyclerView.adapter = legIntPurposeAdapter
                }

                // Features list, shown only when the array is non-empty.
                if ((vendorDetails?.getJSONArray("features")?.length() ?: 0) > 0) {
                    featureTitleText.visibility = View.VISIBLE
                    vendorData?.features?.let {
                        featureTitleText.text = it

                        ViewCompat.setAccessibilityHeading(featureTitleText, true)
                    }
                    featureRecyclerView.visibility = View.VISIBLE
                    featureRecyclerView.layoutManager = LinearLayoutManager(context)
                    featureRecyclerView.isNestedScrollingEnabled = false
                    val featureAdapter = VendorDetailAdapter(
                        vendorDetails!!.getJSONArray("features"), textColor, uiProperty, otConfiguration, null, null,
                        1
                    )
                    featureRecyclerView.adapter = featureAdapter
                }

                // Special features list, shown only when the array is non-empty.
                if ((vendorDetails?.getJSONArray("specialFeatures")?.length() ?: 0) > 0) {
                    spFeatureTitleText.visibility = View.VISIBLE
                    vendorData?.specialFeatures?.let {
                        spFeatureTitleText.text = it

                        ViewCompat.setAccessibilityHeading(spFeatureTitleText, true)
                    }
                    spFeatureRecyclerView.visibility = View.VISIBLE
                    spFeatureRecyclerView.layoutManager = LinearLayoutManager(context)
                    spFeatureRecyclerView.isNestedScrollingEnabled = false
                    val spFeatureAdapter = VendorDetailAdapter(
                        vendorDetails!!.getJSONArray("specialFeatures"), textColor, uiProperty, otConfiguration, null, null,
                        1
                    )
                    spFeatureRecyclerView.adapter = spFeatureAdapter
                }

                // Special purposes also receive their own retention object from
                // dataRetention.specialPurposes.
                if ((vendorDetails?.getJSONArray("specialPurposes")?.length() ?: 0) > 0) {
                    spPurposeTitleText.visibility = View.VISIBLE
                    vendorData?.specialPurposes?.let {
                        spPurposeTitleText.text = it

                        ViewCompat.setAccessibilityHeading(spPurposeTitleText, true)
                    }
                    spPurposeRecyclerView.visibility = View.VISIBLE
                    spPurposeRecyclerView.layoutManager = LinearLayoutManager(context)
                    spPurposeRecyclerView.isNestedScrollingEnabled = false
                    val spPurposeDataRetention = if (dataRetention?.has("specialPurposes") == true) {
                        dataRetention.getJSONObject("specialPurposes")
                    } else {
                        null
                    }
                    val periodUnit = vendorData?.lifespanDays ?: ""
                    val spPurposeAdapter = VendorDetailAdapter(
                        vendorDetails!!.getJSONArray("specialPurposes"), textColor, uiProperty, otConfiguration, spPurposeDataRetention, periodUnit,
                        1
                    )
                    spPurposeRecyclerView.adapter = spPurposeAdapter
                }


                // Data declarations use the same color fallback as the other lists, but the
                // adapter is built with 0 instead of 1.
                if ((vendorDetails?.getJSONArray("dataDeclaration")?.length() ?: 0) > 0) {
                    declarationTitleText.text = vendorData?.dataDeclarationText
                    declarationTitleText.visibility = View.VISIBLE
                    ViewCompat.setAccessibilityHeading(declarationTitleText, true)

                    declarationRecyclerView.visibility = View.VISIBLE
                    declarationRecyclerView.layoutManager = LinearLayoutManager(context)
                    val color = purposeColor.takeUnless { it.isNullOrEmpty() } ?: "#000000"
                    val dataDeclarationAdapter = VendorDetailAdapter(
                        vendorDetails!!.getJSONArray("dataDeclaration"), color, uiProperty, otConfiguration, null, null,
                        0
                    )

                    declarationRecyclerView.adapter = dataDeclarationAdapter
                    declarationRecyclerView.isNestedScrollingEnabled = false
                }

                // The retention heading is filled only for IAB templates, and it is made visible
                // only when a usable standard retention exists.
                if (vendorData != null && vendorData!!.isIabTemplate) {
                    retentionTitleText.text = vendorData!!.dataRetentionText

                    ViewCompat.setAccessibilityHeading(retentionTitleText, true)

                    // stdRetention must be present and non-empty. toInt throws
                    // NumberFormatException for non-numeric text and a negative value keeps both
                    // views hidden. For example, with dataStdRetentionText "Standard retention",
                    // stdRetention "365" and lifespanDays "days", the detail reads "Standard
                    // retention (365 days)".
                    if (dataRetention != null && dataRetention.has("stdRetention") && !OTInternalUtils.isNullOrEmpty(
                            dataRetention.getString("stdRetention")
                        )
                    ) {
                        val stdRetention = dataRetention.getString("stdRetention")
                        if (!OTInternalUtils.isNullOrEmpty(stdRetention)) {
                            val intValue = stdRetention.toInt()
                            if (intValue >= 0) {
                                standardRetentionDetailText.visibility = View.VISIBLE
                                retentionTitleText.visibility = View.VISIBLE
                                val retentionBuilder = StringBuilder()
                                    .append(vendorData?.dataStdRetentionText)
                                    .append(" (")
                                    .append(stdRetention)
                                    .append(' ')
                                val standardRetentionDetail =
                                    retentionBuilder.append(vendorData?.lifespanDays).append(')').toString()
                                standardRetentionDetailText.text = standardRetentionDetail
                            }
                        }
                    }
                }
            }
        }

        //Apply powered by logo theme
        OTThemeUtils.applyPoweredByLogo(otPoweredByLogo, otConfiguration, pcDataModel?.dialogProperty)
    }

    /**
     * Routes taps by view id: the back button dismisses the sheet and the two links open their
     * saved URLs. A null URL, as before binding, does nothing.
     */
    override fun onClick(view: View) {
        val id = view.id

        if (id == R.id.vendor_detail_back) {
            dismiss()
        } else if (id == R.id.VD_vendors_privacy_notice) {
            privacyPolicyUrl?.let { OTInternalUtils.openUrl(requireContext(), it) }
        } else if (id == R.id.VD_vendors_li_privacy_notice) {
            legIntClaimUrl?.let { OTInternalUtils.openUrl(requireContext(), it) }
        }
    }

    /**
     * Re-sizes the sheet after rotation and similar changes, but only once onCreateView has
     * created uiUtils.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        uiUtils?.let {
            OTDialogUtils.resizeDialog(activity, bottomSheetDialog)
        }
    }

    /**
     * retainInstance keeps this fragment instance, and with it headlessSdk and vendorDetails,
     * across configuration changes. The SDK theme is applied here so that it is in place before
     * the views are inflated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true
        if (headlessSdk == null && activity != null) {
            headlessSdk = OTPublishersHeadlessSDK(requireActivity())
        }
        OTThemeUtils.applySdkTheme(this, activity, "OT_VENDOR_DETAILS")
    }

    /**
     * Adds a show listener to the default bottom-sheet dialog; the listener gets this fragment and
     * 24.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(FragmentShowListener(this, 24))
        return dialog
    }

    /**
     * Builds and binds the view. When the vendor data cannot be loaded it returns null, so the
     * sheet shows no content. A failure inside bindVendorDetails is logged, and the partly bound
     * layout is still returned.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        @StyleRes
        val themeResId = OTDialogUtils.getThemeResId(requireContext(), otConfiguration)
        val uxThemeParser = UxThemeParser(requireContext(), 12)
        globalLinkTheme =
            uxThemeParser.parseGlobalTheme()

        // The vendor-details theme from the UX parser is merged into the parsed vendor data's own
        // property, together with the global theme; the result becomes uiProperty.
        val vendorDetailsProperty = uxThemeParser.parseVendorDetailsTheme()
        val parsedVendorData = UiPropertyParser(themeResId, 1, requireContext())
            .loadVendorDetailsData()

        // Merge the vendor details and global theme properties into the vendor data's UI property
        parsedVendorData?.let {
            it.vendorDetailsProperty = UxThemeParser.mergeProperties(
                vendorDetailsProperty,
                it.vendorDetailsProperty,
                uxThemeParser.parseGlobalTheme()
            )
        }
        vendorData = parsedVendorData
        // vendorData is assigned before this null check, so it stays null when loading fails.
        val loadedVendorData = parsedVendorData ?: return null

        uiProperty = loadedVendorData.vendorDetailsProperty

        // On TV or tablet the layout is inflated with an AppCompat Light NoActionBar themed
        // inflater; phones use the inflater passed in.
        val inflatedLayout = if (OTInternalUtils.isTvOrTablet(requireContext())) {
            val themedInflater = OTThemeUtils.getThemedInflater(
                requireContext(),
                R.style.Theme_AppCompat_Light_NoActionBar,
                inflater
            )

            themedInflater.inflate(R.layout.ot_vendors_details_fragment, container, false)
        } else {
            inflater.inflate(R.layout.ot_vendors_details_fragment, container, false)
        }

        // Every lateinit view is bound here, before bindVendorDetails and onResume touch them;
        // reading one earlier throws UninitializedPropertyAccessException.
        vendorNameText = inflatedLayout.findViewById<TextView>(R.id.VD_vendor_name)
        policyUrlText = inflatedLayout.findViewById<TextView>(R.id.VD_vendors_privacy_notice)
        liPolicyUrlText = inflatedLayout.findViewById<TextView>(R.id.VD_vendors_li_privacy_notice)
        vendorDetailHeader = inflatedLayout.findViewById<RelativeLayout>(R.id.vendor_detail_header)
        vendorDetailContent = inflatedLayout.findViewById<RelativeLayout>(R.id.vendor_detail_RL)
        val pageTitle: TextView = inflatedLayout.findViewById(R.id.VD_page_title)
        vendorDetailBackButton = inflatedLayout.findViewById<ImageView>(R.id.vendor_detail_back)
        vdConsentToggle = inflatedLayout.findViewById<SwitchCompat>(R.id.VD_consent_switch)
        vdLegIntToggle = inflatedLayout.findViewById<SwitchCompat>(R.id.VD_LI_switch)
        vdLinearLayout = inflatedLayout.findViewById<LinearLayout>(R.id.vd_linearLyt)
        consentSwitchTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_consent_title)
        legIntSwitchTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_LISwitch_title)
        consentView = inflatedLayout.findViewById(R.id.name_view)
        listView = inflatedLayout.findViewById(R.id.consent_title_view)
        purposeRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.vd_purpose_rv)
        declarationRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.vd_declaration_rv)
        liPurposeRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.vd_liPurpose_rv)
        featureRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.vd_feature_rv)
        spFeatureRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.vd_spFeature_rv)
        spPurposeRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.vd_SpPurpose_rv)
        purposeTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_purpose_title)
        declarationTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_declaration_title)
        retentionTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_retention_title)
        standardRetentionDetailText = inflatedLayout.findViewById<TextView>(R.id.VD_standard_retention_title)
        liPurposeTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_LIPurpose_title)
        featureTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_Feature_title)
        spFeatureTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_SpFeature_title)
        spPurposeTitleText = inflatedLayout.findViewById(R.id.VD_SpPurpose_title)
        cookieLifespanLabelText = inflatedLayout.findViewById(R.id.VD_lifespan_label)
        cookieLifespanValueText = inflatedLayout.findViewById(R.id.VD_lifespan_value)
        cookieLifespanDescText = inflatedLayout.findViewById(R.id.VD_lifespan_desc)
        disclosureLayout = inflatedLayout.findViewById(R.id.disclosure_RL)
        disclosureTitleText = inflatedLayout.findViewById(R.id.VD_disclosure_title)
        disclosureRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.VD_disclosure_rv)
        scrollablePurposes = inflatedLayout.findViewById<LinearLayout>(R.id.scrollable_content)
        otPoweredByLogo = inflatedLayout.findViewById<TextView>(R.id.view_powered_by_logo)
        domainUsedTitleText = inflatedLayout.findViewById<TextView>(R.id.VD_domain_used_title)
        domainsRecyclerView = inflatedLayout.findViewById<RecyclerView>(R.id.VD_domains_rv)

        // Applies the "VendorDetail" theme and the right-to-left setting from the vendor data to
        // the inflated tree.
        OTThemeUtils.applyTheme("VendorDetail", inflatedLayout, loadedVendorData.useRtl)

        uiUtils = OTDialogUtils()

        policyUrlText.setOnClickListener(this)
        liPolicyUrlText.setOnClickListener(this)
        vendorDetailBackButton.setOnClickListener(this)

        // Color values are cached here because onResume reads them each time it sets the toggles.
        headerColor = uiProperty?.backgroundColor
        consentActiveColor = uiProperty?.toggleActiveColor
        consentInactiveColor = uiProperty?.toggleInactiveColor

        // The consent toggle passes 0 and the legitimate-interest toggle passes 1. The change
        // listeners are attached before onResume sets isChecked, so a state change made there also
        // reaches them.
        vdConsentToggle.setOnCheckedChangeListener(VendorToggleListener(this, 0))
        vdLegIntToggle.setOnCheckedChangeListener(VendorToggleListener(this, 1))

        vdConsentToggle.setOnClickListener(VendorToggleClickListener(this, 0))
        vdLegIntToggle.setOnClickListener(VendorToggleClickListener(this, 1))

        // Binding runs inside a try so that malformed vendor JSON or theme values are logged
        // instead of stopping the view from being returned.
        try {
            bindVendorDetails()
        } catch (e: Exception) {
            ConsentUiHelper.logException(e, "Rendering Vendor detail UI with OT data failed - ", "VendorDetail")
        }
        return inflatedLayout
    }

    /**
     * Sets both toggles from vendorDetails on every resume. Status 1 checks the toggle and applies
     * the active color, 0 unchecks it and applies the inactive color, and any other value hides
     * the toggle, its title and its divider. With consentStatus 1 and legIntStatus -1, consent
     * shows checked and the legitimate-interest row disappears. A missing consentStatus throws
     * before the legitimate-interest toggle is touched, and the error is only logged.
     */
    override fun onResume() {
        super.onResume()
        val details = vendorDetails
        try {
            if (details != null) {
                val consentStatus = details.getInt("consentStatus")
                // A missing legIntStatus also throws from getInt, so both status keys must be
                // present for either toggle to update.
                val legIntStatus = vendorDetails?.getInt("legIntStatus")

                if (consentStatus == 1) {
                    vdConsentToggle.isChecked = true

                    uiUtils?.let {
                        OTDialogUtils.applyToggleColors(requireContext(), vdConsentToggle, headerColor, consentActiveColor)
                    }
                } else if (consentStatus == 0) {
                    vdConsentToggle.isChecked = false

                    uiUtils?.let {
                        OTDialogUtils.applyToggleColors(requireContext(), vdConsentToggle, headerColor, consentInactiveColor)
                    }
                } else {
                    vdConsentToggle.visibility = View.GONE
                    consentSwitchTitleText.visibility = View.GONE
                    consentView.visibility = View.GONE
                }

                if (legIntStatus == 1) {
                    vdLegIntToggle.isChecked = true

                    uiUtils?.let {
                        OTDialogUtils.applyToggleColors(requireContext(), vdLegIntToggle, headerColor, consentActiveColor)
                    }
                } else if (legIntStatus == 0) {
                    vdLegIntToggle.isChecked = false

                    uiUtils?.let {
                        OTDialogUtils.applyToggleColors(requireContext(), vdLegIntToggle, headerColor, consentInactiveColor)
                    }
                } else {
                    vdLegIntToggle.visibility = View.GONE
                    legIntSwitchTitleText.visibility = View.GONE
                    listView.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            OTLogger.log(Log.ERROR, "VendorDetail", "error while setting toggle values: $e")
        }
    }
}
