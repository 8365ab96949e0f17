/*
 * Shows a bottom-sheet dialog that lists UC purposes from UiPropertyParser.loadUcpPurposesData.
 * The list is filled by a UcPurposesAdapter built on the SDK's UcpHandler. onCreate resolves the
 * SDK and its handler, and onCreateView inflates the layout, binds the views and styles the
 * header, description and save button. The save button stores consent through the SDK and then
 * dismisses; the close icon only dismisses. An OTUIListener result of 1 also closes the sheet.
 */
package com.lansano.otpublishers.headless.cmp.ucp.ui.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.lansano.otpublishers.headless.cmp.ucp.ui.adapters.UcPurposesAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.DataModels.UcpPurposesData
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.R.id as ViewIds
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils
import com.lansano.otpublishers.headless.Internal.Helper.UcpHandler
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.OTUIListener
import com.lansano.otpublishers.headless.UI.TVUI.fragments.FragmentShowListener
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import dialogs.OTDialogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UcPurposesFragment : BottomSheetDialogFragment(), View.OnClickListener, OTUIListener {

    lateinit var title: TextView
    /**
     * Filled in onCreateView and stays null until then; the header, visibility flags and adapter
     * all read from it.
     */
    var purposeData: UcpPurposesData? = null
    var uiHelper: OTDialogUtils? = null
    lateinit var mainText: TextView
    lateinit var mainInfoText: TextView
    lateinit var closeConsentPref: ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var headerDivider: View

    /**
     * onCreateView assigns this from the fragment's context, but onCreate runs earlier, so
     * onCreate sees it only if a caller set it beforehand.
     */
    var ctx: Context? = null
    /**
     * Must be non-null by the time the save button is clicked, because onClick dereferences it
     * with !!.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * When this is null, onCreateView sets no adapter, so the purpose list shows nothing.
     */
    var ucpHandler: UcpHandler? = null
    lateinit var saveConsentPreferences: Button
    lateinit var otPoweredByLogo: TextView

    /**
     * Only the save and close ids act; a click from any other view is ignored.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == ViewIds.btn_save_consent_preferences) {
            // Consent is saved before dismissing, so the choices are stored even though the sheet
            // closes right after.
            sdk!!.saveConsent("UC Preference Center - Confirm")
            dismiss()
            return
        }
        if (id == ViewIds.close_cp) {
            dismiss()
            return
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        uiHelper?.let {
            // uiHelper is created in onCreate, so a configuration change before then skips the
            // resize.
            OTDialogUtils.resizeDialog(activity, bottomSheetDialog)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its fields, such as sdk and ucpHandler, across configuration
        // changes instead of rebuilding them.
        retainInstance = true
        // A new SDK is built only when a context is present and no SDK was supplied; otherwise an
        // existing sdk is reused.
        if (ctx != null && sdk == null) {
            ctx?.let {
                sdk = OTPublishersHeadlessSDK(it)
            }
        }
        sdk?.let {
            ucpHandler = it.ucpHandler
        }
        uiHelper = OTDialogUtils()
        OTThemeUtils.applySdkTheme(this, activity, "OT_UC_PURPOSES")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
                .also { bottomSheetDialog ->
                    bottomSheetDialog.setOnShowListener(FragmentShowListener(this, 21))
                }
    }

    override fun onDialogResult(otResponseCode: Int) {
        // Only code 1 closes the sheet; every other code leaves it open.
        if (otResponseCode == 1) {
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        ctx = context
        // With no context, the elvis branch inflates a bare layout with no bindings or listeners.
        return ctx?.let { context ->
            val view = if (OTInternalUtils.isTvDevice(context)) OTThemeUtils.getThemedInflater(context, R.style.Theme_AppCompat_Light_NoActionBar, inflater).inflate(R.layout.fragment_ot_uc_purposes, container, false) else inflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)

            OTDialogUtils.initDialogUtils(context, null)
            recyclerView = view.findViewById(ViewIds.consent_preferences_list)
            recyclerView.setHasFixedSize(true)

            recyclerView.layoutManager = LinearLayoutManager(activity)

            title = view.findViewById(ViewIds.title)
            saveConsentPreferences = view.findViewById(ViewIds.btn_save_consent_preferences)
            mainText = view.findViewById(ViewIds.consent_preferences_title)
            mainInfoText = view.findViewById(ViewIds.consent_preferences_description)
            closeConsentPref = view.findViewById(ViewIds.close_cp)
            headerDivider = view.findViewById(ViewIds.header_rv_divider)
            closeConsentPref.setOnClickListener { dismiss() }

            otPoweredByLogo = view.findViewById(ViewIds.view_powered_by_logo)
                saveConsentPreferences.setOnClickListener(this)
                // Replaces the listener set above
                closeConsentPref.setOnClickListener(this)

                ctx?.let { ctx ->
                    purposeData = UiPropertyParser.loadUcpPurposesData(ctx)
                    // The !! requires the parser to return data; a null result throws here.
                    title.text = purposeData!!.pageHeader

                    title.setTextColor(Color.DKGRAY)
                    // The title is shown only when f reads "true" in any case, so "TRUE" shows it,
                    // while "false" or null hides it.
                    val mainTextInitProp = purposeData?.titleProperty as TextProperty?
                    mainText.visibility =
                        if (mainTextInitProp != null && "true".equals(mainTextInitProp.f as String?, ignoreCase = true)) View.VISIBLE else View.GONE
                    mainText.setTextColor(Color.DKGRAY)
                    uiHelper?.let { OTDialogUtils.applyText(ctx, mainText, mainTextInitProp?.g as String?) }

                    // Uses the same "true" check on f as the title, applied to the description
                    // property.
                    val mainInfoTextInitPP = purposeData?.descriptionProperty as TextProperty?
                    mainInfoText.visibility =
                        if (mainInfoTextInitPP != null && "true".equals(mainInfoTextInitPP.f as String?, ignoreCase = true)) View.VISIBLE else View.GONE
                    mainInfoText.setTextColor(Color.DKGRAY)
                    uiHelper?.let { OTDialogUtils.applyText(ctx, mainInfoText, mainInfoTextInitPP?.g as String?) }

                    // A null otPoweredBy counts as false, so the logo is hidden.
                    otPoweredByLogo.visibility = if (purposeData?.otPoweredBy == true) View.VISIBLE else View.GONE
                    otPoweredByLogo.text = requireContext().getString(R.string.ot_powered_by_one_trust)
                    if (purposeData != null) {
                        // The divider is hidden only for a non-null empty list; a null list leaves
                        // it visible.
                        val purposes = purposeData!!.purposes as ArrayList<*>?
                        if (purposes != null && purposes.isEmpty()) headerDivider.visibility = View.GONE
                    }

                    // The adapter receives this fragment as its listener, which routes results
                    // back to onDialogResult.
                    recyclerView.adapter = ucpHandler?.let {
                        UcPurposesAdapter(
                            ctx,
                            purposeData,
                            this,
                            it
                        )
                    }

                    // The button's tint, text color and label are fixed here and do not depend on
                    // purposeData.
                    saveConsentPreferences.background.setTint(
                        resources.getColor(R.color.colorPrimaryOT)
                    )
                    saveConsentPreferences.setTextColor(
                        resources.getColor(
                            R.color.whiteOT
                        )
                    )
                    saveConsentPreferences.text = "Save My Choices"
                }
            view
        } ?: run {
            // The fallback view has no recycler adapter or click handlers, so it can be closed
            // only from outside.
            inflater.inflate(R.layout.fragment_ot_uc_purposes, container, false)
        }
    }


}
