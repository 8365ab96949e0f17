/*
 * Hosts a consent flow for TV in a bottom-sheet dialog. Depending on displayMode, it puts either a
 * banner child fragment or the preference center into tv_main_lyt, and it opens vendor lists as
 * separate child dialogs. Child screens report button presses as integer states through
 * onActionClicked. Each state either starts a background consent save and dismisses, switches
 * screens, or steps back one screen. currentScreen records which screen is showing, and the close
 * state 23 reads it to choose which event to log and where to go back. eventListener, and sdk
 * unless an activity is attached, must be set before onCreate when the preference center opens
 * first.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.fennovex.officialmotogp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Event.UiEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.Public.OTUIDisplayReason.OTUIDisplayReason
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.TVUI.fragments.FragmentShowListener
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.Public.OTCallback
import com.lansano.otpublishers.headless.Public.Response.OTResponse
import dialogs.OTDialogUtils
import config.CmpFlags
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.HashMap

class TvMainFragment : BottomSheetDialogFragment() {
    
    /**
     * Read only in onCreate: 0 opens the banner first, and any other value opens the preference
     * center directly. The value is also copied into TvDataUtils.
     */
    var displayMode = 0
    var dialogUtils: OTDialogUtils? = null
    /**
     * Holds a companion constant or the bare values 3 and 6. The close branch of onActionClick
     * reads it to pick the event to log and the screen to return to.
     */
    var currentScreen = 0
    var bannerFragment: BannerTvFragment? = null
    var preferenceCenterFragment: TvPreferenceCenterFragment? = null
    /**
     * Handed to the banner only when onCreate creates it, so later changes do not reach an
     * existing banner.
     */
    var otConfiguration: OTConfiguration? = null
    var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    var bottomSheetLayout: FrameLayout? = null
    var bottomSheetDialog: BottomSheetDialog? = null
    var hostActivity: FragmentActivity? = null
    /**
     * Used with !! by showPreferenceCenter and saveConsent. When it is null, showVendorList shows
     * nothing.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    var eventListener: OTEventListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = getActivity()
        // Creates the SDK only when none was assigned before, so an instance set by the caller is
        // reused.
        if (hostActivity != null && sdk == null) {
            sdk = OTPublishersHeadlessSDK(requireContext())
        }
        OTThemeUtils.applySdkTheme(this, getActivity(), "OT_TV_CONTAINER")

        // Banner path: the banner becomes the first back-stack entry. A preference center opened
        // from it raises the count to 2, so closing it pops back to the banner instead of
        // dismissing.
        if (displayMode == 0) {
            currentScreen = SDK_BANNER_SCREEN
            bannerFragment = BannerTvFragment().also {
                it.arguments = Bundle().apply { putString("OTBannerTVFragment", "OT_BANNER") }
                it.listener = this
                it.otConfig = otConfiguration
            }

            childFragmentManager.beginTransaction().apply {
                // bannerFragment already has its arguments bundle here, so focus index 0 is stored
                // before the fragment is committed.
                setFocusedButton(0)
                replace(R.id.tv_main_lyt, bannerFragment!!)
                addToBackStack("OT_BANNER")
                commit()
            }
        } else {
            // Needs eventListener and sdk to be set already, because showPreferenceCenter
            // dereferences both with !!.
            showPreferenceCenter()
        }

        TvDataUtils.getInstance().displayMode = displayMode
    }

    /**
     * Writes the index into the banner's arguments bundle. With no banner, or a banner without
     * arguments, nothing happens, so the calls made on the preference-center-only path are no-ops.
     */
    fun setFocusedButton(focusedButton: Int) {
        bannerFragment?.let {
            if (it.arguments != null) {
                it.requireArguments().putInt("OT_TV_FOCUSED_BTN", focusedButton)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(FragmentShowListener(this@TvMainFragment, 28))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // onActionClick uses dialogUtils with !! on a close action, so clicks must arrive only
        // after onCreateView has run.
        dialogUtils = OTDialogUtils()
        val context: Context = requireContext()
        // The layout is the same either way; on TV devices it is inflated through an inflater
        // themed with the AppCompat light no-action-bar style.
        return if (OTInternalUtils.isTvDevice(context)) {
            OTThemeUtils.getThemedInflater(
                context,
                R.style.Theme_AppCompat_Light_NoActionBar,
                inflater
            ).inflate(R.layout.ot_pc_main_tvfragment, container, false)
        } else {
            inflater.inflate(R.layout.ot_pc_main_tvfragment, container, false)
        }
    }

    fun runAction(state: Int, action: String) {
        // The save runs on its own thread, and dismiss() does not wait for it to finish.
        Thread { saveConsent(action, state) }.start()
        dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Resizes the sheet again, since the display height it copied may differ after the change.
        setupFullHeight(bottomSheetDialog)
    }

    /**
     * Stretches the sheet view with the Material id design_bottom_sheet to the display's pixel
     * height, clears its background and expands it. If that view is not found, nothing changes. A
     * null instance is replaced by a new BottomSheetDialog only while an activity is attached.
     */
    fun setupFullHeight(instance: BottomSheetDialog?) {
        var instance = instance
        if (getActivity() != null && (instance == null)) {
            OTLogger.log(
                3, "OTTV",
                "setupFullHeight: null instance found, recreating bottomSheetDialog"
            )
            instance = BottomSheetDialog(requireActivity())
        }
        bottomSheetLayout = instance!!.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        if (bottomSheetLayout != null) {
            bottomSheetBehavior = BottomSheetBehavior.from<FrameLayout>(bottomSheetLayout!!)
            val bottomSheetLayoutParams = bottomSheetLayout!!.layoutParams
            val windowMetrics = DisplayMetrics()
            if (getActivity() != null) {
                (requireActivity().windowManager.defaultDisplay).getMetrics(windowMetrics)
            } else {
                OTLogger.log(
                    6, "OneTrust",
                    "TV: getActivity() returned null"
                )
            }
            // The display's full pixel height becomes the sheet height, e.g. 1080 on a 1920x1080
            // landscape screen.
            val height: Int = windowMetrics.heightPixels

            if (bottomSheetLayoutParams != null) {
                bottomSheetLayoutParams.height = height
            }
            bottomSheetLayout!!.layoutParams = bottomSheetLayoutParams
            bottomSheetLayout!!.setBackgroundColor(Color.TRANSPARENT)
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Turns a child screen's button state into work. Final actions call runAction with an event id
     * and a label: banner 11–13 and 16, preference center 14/21/22, vendor list 31–33 and SDK list
     * 41–43. For example, 12 saves "Banner - Reject All" and then logs event 4. States 15, 17 and
     * 18 switch screens, 23 steps back, and any other state does nothing.
     */
    private fun onActionClick(state: Int) {
        when {
            14 == state -> {
                runAction(10, "Preference Center - Confirm")
            }

            11 == state -> {
                runAction(3, "Banner - Allow All")
            }

            12 == state -> {
                runAction(4, "Banner - Reject All")
            }

            21 == state -> {
                runAction(8, "Preference Center - Allow All")
            }

            22 == state -> {
                runAction(9, "Preference Center - Reject All")
            }

            13 == state -> {
                runAction(2, "Banner - Close")
            }

            // Shares event 2 with Banner - Close; only the saved label differs.
            16 == state -> {
                runAction(2, "Banner - Continue Without Accepting")
            }

            15 == state -> {
                // Marks screen 3 before loading, so a later close logs event 13 and returns to the
                // banner id.
                currentScreen = 3
                setFocusedButton(2)
                loadConsentData(false)
            }

            17 == state -> {
                // 17 opens the IAB list and 18 the Google list. Both get screen ids that make a
                // close return to the preference-center id.
                currentScreen = SDK_ADDITIONAL_VENDOR_LIST_SCREEN
                showVendorList(null, false, false)
            }

            18 == state -> {
                currentScreen = SDK_VENDOR_LIST_SCREEN
                showVendorList(null, false, true)
            }

            32 == state -> {
                runAction(20, "VendorList - Reject All")
            }

            31 == state -> {
                runAction(19, "VendorList - Allow All")
            }

            33 == state -> {
                runAction(14, "VendorList - Confirm")
            }

            // Close/back. The checks are sequential, not else-if, so their order matters. The
            // preference-center check resets to the banner id before the vendor check runs, and
            // the vendor check sets the preference-center id only after that check has passed. One
            // close therefore moves back exactly one screen: on screen 4, only event 13 is logged
            // and currentScreen becomes 1.
            state == 23 -> {
                var closeLabel = "Preference Center - Close"
                // On the banner only event 2 is logged; the label then blocks both the pop and the
                // dismiss below, so the banner stays open.
                if (currentScreen == SDK_BANNER_SCREEN) {
                    dialogUtils!!.logEvent(UiEvent(2, 0), eventListener)
                    closeLabel = "Banner - Close"
                }
                if (currentScreen == PREF_CENTER_SCREEN) {
                    closeLabel = "Preference Center - Close"
                    dialogUtils!!.logEvent(UiEvent(6, 0), eventListener)
                    currentScreen = SDK_BANNER_SCREEN
                }
                if (currentScreen == 3) {
                    dialogUtils!!.logEvent(UiEvent(13, 0), eventListener)
                    currentScreen = SDK_BANNER_SCREEN
                }
                if (currentScreen == SDK_VENDOR_LIST_SCREEN || SDK_ADDITIONAL_VENDOR_LIST_SCREEN == currentScreen) {
                    dialogUtils!!.logEvent(UiEvent(13, 0), eventListener)
                    currentScreen = PREF_CENTER_SCREEN
                }
                if (currentScreen == 6) {
                    dialogUtils!!.logEvent(UiEvent(26, 0), eventListener)
                    currentScreen = PREF_CENTER_SCREEN
                }
                when {
                    "Banner - Close" != closeLabel -> {
                        // popBackStack is asynchronous, so the count read below still includes the
                        // entry being popped.
                        childFragmentManager.popBackStack()
                    }
                }
                when {
                    // Opened straight into the preference center, the count is 1, so event 17 is
                    // logged with "Preference Center - Close" and the dialog closes. When the
                    // preference center was opened from the banner, the count is 2, so only the
                    // pop happens and the banner shows again.
                    childFragmentManager.backStackEntryCount <= 1 && "Banner - Close" != closeLabel -> {
                        UiEvent(17, 0).let {
                            it.label = closeLabel

                            dialogUtils?.logEvent(it, eventListener)

                            dismiss()
                        }
                    }
                }
            }

            state == 42 -> {
                runAction(22, "SDKList - Reject All")
            }

            state == 41 -> {
                runAction(21, "SDKList - Allow All")
            }

            state == 43 -> {
                runAction(23, "SDKList - Confirm")
            }
        }
    }

    /**
     * Fetches consent data through [CmpApiClient] when [CmpFlags.isPcDataValid] holds.
     * Otherwise shows the preference center with display reason 210, or the vendor list.
     * @param ivlClicked whether the fallback shows the preference center instead of the vendor list.
     */
    fun loadConsentData(ivlClicked: Boolean) {
        val context = requireContext()
        // Fallback: opens the requested screen at once, with no fetch and no progress bar.
        if (!CmpFlags.isPcDataValid(context)) {
            if (ivlClicked) {
                val responseMessage = OTUIDisplayReason.getResponseMessage(210)
                val uiDisplayReason = OTUIDisplayReason(210, responseMessage)
                val event = UiEvent(5, 0)
                event.reason = uiDisplayReason
                dialogUtils?.logEvent(event, eventListener)
                showPreferenceCenter()
                // Only stores focus in the banner's bundle, so it does nothing when no banner
                // exists.
                setFocusedButton(1)
            } else {
                showVendorList(null, false, false)
            }
            return
        }

        val callback = object : OTCallback {
            // Only success moves on; on failure the user stays on the current screen with the
            // progress bar hidden.
            override fun onSuccess(otSuccessResponse: OTResponse) = showFetchedConsentData(ivlClicked)
            override fun onFailure(otErrorResponse: OTResponse) {
                bannerFragment?.hideProgressBar()
                OTLogger.log(6, "OTCMP", "Failed to fetch PC Data : $otErrorResponse")
            }
        }

        // Made visible before the fetch and hidden again by either callback.
        bannerFragment?.progressBar?.visibility = View.VISIBLE

        requireContext().let { context ->
            CmpApiClient(context).also {
                // viewLifecycleOwner throws if read before onCreateView or after onDestroyView, so
                // this must run while the view exists.
                it.fetchConsent(
                    context,
                    viewLifecycleOwner,
                    callback
                )
            }
        }
    }

    /**
     * Shows the vendor list fragment as a dialog, for IAB or Google vendors.
     * @param purposeFilterMap : Passed to the vendor list together with [isPurposeFilterEnabled] when not null.
     * @param isPurposeFilterEnabled : Whether [purposeFilterMap] should be used to filter vendors.
     * @param isGoogleType Whether to show Google vendors instead of IAB vendors.
     * */
    fun showVendorList(
        purposeFilterMap: HashMap<String, Any>?,
        isPurposeFilterEnabled: Boolean, isGoogleType: Boolean
    ) {
        // Logged before the sdk check, so the event is recorded even when no list is shown.
        dialogUtils?.logEvent(UiEvent(12, 0), eventListener)

        val otSdk = sdk
        val fragment: VendorListTvFragment? =
            if (otSdk != null) {
                VendorListTvFragment().apply {
                    arguments = Bundle().apply { putString("TV_PC_CONTENT", "OT_VENDOR_LIST") }
                    eventHandler = this@TvMainFragment.eventListener
                    callback = this@TvMainFragment
                    sdk = otSdk
                    vendorUtils = otSdk.otVendorUtils
                    // The filter flag is applied only together with a map; with a null map, both
                    // are left unset.
                    if (purposeFilterMap != null) {
                        this.isPurposeFilterEnabled = isPurposeFilterEnabled
                        this.purposeFilterMap = purposeFilterMap
                    }

                    // "google" replaces the "iab" default only when isGoogleType is true.
                    vendorType = "iab"
                    if (isGoogleType) {
                        vendorType = "google"
                    }
                }
            } else {
                null
            }

        if (fragment != null) {
            // Shown as its own dialog through the child fragment manager, not placed in
            // tv_main_lyt.
            fragment.show(childFragmentManager, "OT_VENDOR_LIST")
        }
    }


    /**
     * Shows the [TvPreferenceCenterFragment] in the main container.
     */
    fun showPreferenceCenter() {
        // Set before the commit, so a close that arrives afterwards is handled as a
        // preference-center close.
        currentScreen = PREF_CENTER_SCREEN
        val otEventListener = eventListener!!
        val otSdk = sdk!!
        preferenceCenterFragment = TvPreferenceCenterFragment().also {
            it.arguments = Bundle().apply { putString("TV_PC_CONTENT", "OT_PC") }
            it.eventListener = otEventListener
            it.listener = this
            it.sdk = otSdk
        }
        // Replaces whatever is in tv_main_lyt and adds an OT_PC back-stack entry, which the close
        // branch pops to return to the banner.
        childFragmentManager.beginTransaction()
            .replace(R.id.tv_main_lyt, preferenceCenterFragment!!)
            .addToBackStack("OT_PC")
            .commit()
    }


    /**
     * Public entry point for child screens into the private dispatch in onActionClick.
     */
    fun onActionClicked(i: Int) {
        onActionClick(i)
    }

    /**
     * The work of [runAction]'s thread: the SDK saves the user's answer ([action], e.g. "Banner -
     * Allow All"), then the listener hears event [state] and event 17 that carries the answer.
     */
    private fun saveConsent(action: String, state: Int) {
        OTLogger.log(4, "OneTrust", "Saving Consent on BG thread")
        // Throws on this background thread if sdk is null. Both events below are logged from this
        // thread, and only after the save returns.
        sdk!!.saveConsent(action)
        dialogUtils?.logEvent(UiEvent(state, 0), eventListener)
        dialogUtils?.logEvent(UiEvent(17, 0).apply { label = action }, eventListener)
    }

    /**
     * After [loadConsentData] fetched the consent data: the screen that it was asked for opens,
     * the preference centre (display reason 210) when [ivlClicked], else the vendor list.
     */
    private fun showFetchedConsentData(ivlClicked: Boolean) {
        // Posted to the UI thread so the fragment transactions and view changes run on the main
        // thread whatever thread delivers the callback. requireActivity throws if the fragment has
        // been detached by then.
        requireActivity().runOnUiThread {
            bannerFragment?.hideProgressBar()
            if (ivlClicked) {
                val event = UiEvent(5, 0)
                event.reason = OTUIDisplayReason(210, OTUIDisplayReason.getResponseMessage(210))
                dialogUtils?.logEvent(event, eventListener)
                showPreferenceCenter()
                // Same steps as the fallback in loadConsentData, run after the progress bar is
                // hidden.
                setFocusedButton(1)
            } else {
                showVendorList(null, false, false)
            }
        }
    }

    /**
     * Screen ids stored in currentScreen; the values 3 and 6 appear only as literals in
     * onActionClick.
     */
    companion object {
        private const val SDK_BANNER_SCREEN = 0
        private const val PREF_CENTER_SCREEN = 1
        private const val SDK_VENDOR_LIST_SCREEN = 4
        private const val SDK_ADDITIONAL_VENDOR_LIST_SCREEN = 5
    }
}
