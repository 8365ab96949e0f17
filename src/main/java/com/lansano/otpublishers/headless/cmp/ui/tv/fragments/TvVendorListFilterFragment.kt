/*
 * Shows a filter sheet docked to the right edge on TV, where the user picks consent groups to
 * narrow the vendor list, then hands the chosen map back to a VendorListTvFragment. onCreate
 * caches the activity and the sheet style. onCreateView reads the stored groups JSON from the
 * default or the active-profile preferences and builds a FilterAdapter over it. onStart sizes and
 * places the window, and onViewCreated adds accessibility hooks. Remote-key presses and focus
 * changes on the Clear, Apply and Back controls go through one onKey and one onFocusChange, which
 * branch on view id.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorUIProperty
import com.lansano.otpublishers.headless.UI.adapter.FilterAdapter
import com.lansano.otpublishers.headless.UI.TVUI.fragments.FragmentShowListener
import parsing.ConsentUiHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import storage.OTSharedPreference
import dialogs.OTDialogUtils
import accessibility.AccessibilityAnnouncer
import androidx.core.view.ViewCompat
import config.CmpFlags
import colors.ColorUtils
import listeners.LayoutChangeListener
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

/**
 * Registers itself as key and focus listener on Clear, Apply and Back, so each handler must check
 * the view id before acting.
 */
class TvVendorListFilterFragment : BottomSheetDialogFragment(), View.OnKeyListener,
    View.OnFocusChangeListener {
    private lateinit var filterTitle: TextView
    private lateinit var btnApply: Button
    private lateinit var btnClear: Button
    private lateinit var backIcon: ImageButton
    private lateinit var filterList: RecyclerView
    /**
     * The chosen filters, keyed by group. The map is passed to FilterAdapter when the list is
     * built, and to vendorListFragment and its adapter on Apply.
     */
    var selectedFilters: HashMap<String, Any>? = HashMap()
    var filterAdapter: FilterAdapter? = null
    /**
     * Set in onCreate from getActivity(). onCreateView, onKey and onViewCreated use this cached
     * value.
     */
    private var activity: FragmentActivity? = null
    var vendorListFragment: VendorListTvFragment? = null

    /**
     * Shared by every instance and read while the view is built and styled. Null values leave text
     * empty and fall back to the default colors passed to ColorUtils.parseColor.
     */
    companion object {
        var uiProperty: DialogProperty? = null
        var filterUiProperty: VendorUIProperty? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = getActivity()
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    /**
     * Hands show handling and dialog-level key handling to listener objects that receive this
     * fragment, so both are in place before the sheet appears.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        bottomSheetDialog.setOnShowListener(FragmentShowListener(this, 3))

        bottomSheetDialog.setOnKeyListener(BackKeyListener(this, 1))

        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // With no cached activity, the bare layout is returned, without binding views, styling or
        // building the list.
        val activity = this.activity ?: return inflater.inflate(
            R.layout.ot_tv_purpose_filter, container, false
        )

        @Suppress("NAME_SHADOWING")
        val inflater = if (OTInternalUtils.isTvDevice(activity)) {
            val contextThemeWrapper = ContextThemeWrapper(
                activity, R.style.Theme_AppCompat_Light_NoActionBar
            )
            inflater.cloneInContext(contextThemeWrapper)
        } else {
            inflater
        }

        val view = inflater.inflate(R.layout.ot_tv_purpose_filter, container, false)


        filterTitle = view.findViewById(R.id.ot_tv_filter_title)
        filterList = view.findViewById(R.id.ot_tv_filter_list)
        btnClear = view.findViewById(R.id.ot_tv_filter_clear)
        btnApply = view.findViewById(R.id.ot_tv_filter_apply)
        val filterLayout: LinearLayout = view.findViewById(R.id.ot_tv_filter_layout)
        filterLayout.setBackgroundColor(ColorUtils.parseColor(Color.BLACK, (uiProperty?.backgroundColor)))
        // Gives the title the initial focus, so the first remote press moves from it onto the
        // buttons.
        filterTitle.requestFocus()
        backIcon = view.findViewById(R.id.tv_vl_filter_back)

        btnApply.setOnKeyListener(this)
        btnClear.setOnKeyListener(this)
        btnApply.onFocusChangeListener = this
        btnClear.onFocusChangeListener = this
        backIcon.setOnKeyListener(this)
        backIcon.onFocusChangeListener = this

        // This value sets the title color here and is passed to styleIconButton for the back icon.
        // FilterAdapter also receives it, with "#000000" as the fallback.
        val titleTextColor = uiProperty?.headerTitleProperty?.e as String?
        val buttonProperty = uiProperty?.savePreferencesButton

        // Without a savePreferencesButton property, none of the three buttons is styled here, and
        // onFocusChange styles the back icon only when the property exists.
        if (buttonProperty != null)
            TvStyleUtils.styleButton(false, btnApply, buttonProperty)
        if (buttonProperty != null) {
            TvStyleUtils.styleButton(false, btnClear, buttonProperty)
        }
        filterTitle.setTextColor(ColorUtils.parseColor(Color.TRANSPARENT, (titleTextColor)))
        if (buttonProperty != null) {
            TvStyleUtils.styleIconButton(
                false,
                buttonProperty,
                backIcon,
                titleTextColor
            )
        }

        // Any exception while texts, preferences or groups are filled in is logged, and the view
        // is still returned. If the failure comes before filterList.adapter is set, the list is
        // shown with no rows.
        return try {
            btnClear.text = uiProperty?.filterClearText
            btnApply.text = filterUiProperty?.filterApplyButton?.text
            filterTitle.text = filterUiProperty?.filterVendorListTitle

            // Restores an empty map, so the adapter and the Apply path never start from null.
            if (selectedFilters == null) {
                selectedFilters = HashMap()
            }

            val defaultPreferences = activity.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var isMultiProfile = false
            var cmpProfilePreferences: SharedPreferences? = null
            var ottProfilePreferences: SharedPreferences? = null
            // When the CMP flow is on and the ".OT_CMP_DEFAULT_USER" store holds "true" for
            // OT_ENABLE_MULTI_PROFILE, profile preferences are built with mode 0. Otherwise the
            // CMP or OTT default store is checked for the same flag, and a match builds them with
            // mode 1.
            if (CmpFlags.useCmpFlow && java.lang.Boolean.parseBoolean(
                    OTSharedPreference(activity, ".OT_CMP_DEFAULT_USER", 0).sharedPreferences
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(3, "OTCMP", "activeprofileId = $profileId")
                cmpProfilePreferences = ProfilePreferences(activity, defaultPreferences, profileId, 0)
                isMultiProfile = true
            } else {
                val defaultUserPreference = if (CmpFlags.useCmpFlow) {
                    OTSharedPreference(activity, ".OT_CMP_DEFAULT_USER", 0)
                } else {
                    OTSharedPreference(activity, "OTT_DEFAULT_USER", 0)
                }
                if (java.lang.Boolean.parseBoolean(
                        defaultUserPreference.sharedPreferences
                            .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                    )
                ) {
                    val profileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    ottProfilePreferences = ProfilePreferences(activity, defaultPreferences, profileId, 1)
                    isMultiProfile = true
                }
            }

            // With multi-profile enabled, read from the active profile's preferences
            var preferences: SharedPreferences? = defaultPreferences
            // Example: CMP flow on with multi-profile gives cmpProfilePreferences, and CMP flow
            // off with multi-profile gives ottProfilePreferences. Without multi-profile, the
            // default preferences file opened above is used in either flow.
            if (CmpFlags.useCmpFlow && isMultiProfile) {
                preferences = cmpProfilePreferences
            } else if (isMultiProfile) {
                preferences = ottProfilePreferences
            }
            val consentPreferences = preferences!!

            val consentStatusMap = consentPreferences.getString("OT_CMP_CONSENT_STATUS_MAP", null)
            val liStatusMap = consentPreferences.getString("OT_CMP_LI_STATUS_MAP", null)
            // These parses only run when the strings are non-empty. A malformed value throws
            // JSONException, which the catch below logs.
            if (!consentStatusMap.isNullOrEmpty()) {
                JSONObject(consentStatusMap)
            }
            if (!liStatusMap.isNullOrEmpty()) {
                JSONObject(liStatusMap)
            }

            var groups = JSONArray()
            // A missing or empty OT_CMP_PC_GROUPS leaves an empty JSONArray, so the adapter gets
            // no groups and the list shows no rows.
            val groupsJson = consentPreferences.getString("OT_CMP_PC_GROUPS", "")
            if (!groupsJson.isNullOrEmpty()) {
                groups = JSONArray(groupsJson)
            }

            filterAdapter = FilterAdapter(
                OTDialogUtils.parseGroups(groups),
                uiProperty?.headerTitleProperty?.e as String? ?: "#000000",
                selectedFilters ?: HashMap(),
                this,
                uiProperty
            )
            filterList.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            filterList.adapter = filterAdapter
            view
        } catch (e: Exception) {
            ConsentUiHelper.logException(e, "error while populating VL fields", "TVVendorListFilter")
            view
        }
    }

    /**
     * Restyles each control for its focus state. Clear and Apply always go through styleButton,
     * while the back icon is restyled only when a savePreferencesButton property exists.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val purposeConsentUI = uiProperty
        val buttonProperty = purposeConsentUI?.savePreferencesButton
        if (v.id == R.id.ot_tv_filter_clear) {
            TvStyleUtils.styleButton(hasFocus, btnClear, buttonProperty)
        }
        if (v.id == R.id.ot_tv_filter_apply) {
            TvStyleUtils.styleButton(hasFocus, btnApply, buttonProperty)
        }
        if (v.id == R.id.tv_vl_filter_back) {
            if (buttonProperty != null)
                TvStyleUtils.styleIconButton(
                    hasFocus,
                    buttonProperty,
                    backIcon,
                    purposeConsentUI?.headerTitleProperty?.e as String?
                )
        }
    }

    /**
     * Returns true only when a control consumes the press. Any other key, or any other view,
     * returns false so normal focus navigation goes on.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (view.id == R.id.ot_tv_filter_clear) {
            val key = TvStyleUtils.remoteKeyAction(keyCode, keyEvent)

            // Clear gives the adapter and this fragment two new empty maps and redraws the list.
            // It then announces clearButtonAnnouncement when both the activity and the text exist.
            if (key == 21) {
                filterAdapter?.selectedFilters = HashMap()
                filterAdapter?.notifyDataSetChanged()
                selectedFilters = HashMap()
                activity?.let { act ->
                    uiProperty?.clearButtonAnnouncement?.let { announcement ->
                        AccessibilityAnnouncer.announce(act, announcement)
                    }
                }
                return true
            }
        }
        if (view.id == R.id.ot_tv_filter_apply) {
            val key = TvStyleUtils.remoteKeyAction(keyCode, keyEvent)
            if (key == 21) {
                // Apply the filter logic
                if (selectedFilters != null && vendorListFragment != null) {
                    vendorListFragment?.apply {
                        // The filter flag follows the map's size. For example, an empty map after
                        // Clear turns filtering off, and a map with one entry turns it on.
                        isPurposeFilterEnabled = this@TvVendorListFilterFragment.selectedFilters!!.isNotEmpty()
                        purposeFilterMap = this@TvVendorListFilterFragment.selectedFilters
                        pcProperty?.savePreferencesButton?.let { buttonProperty ->
                            applyFocusState(false, vlFilter, buttonProperty)
                        }
                        // The adapter gets the same flag and map, rebuilds its vendors and resets
                        // selectedPosition to 0 before the redraw, so the highlight starts on the
                        // first row.
                        iabVendorAdapter?.isPurposeFilterEnabled = this@TvVendorListFilterFragment.selectedFilters!!.isNotEmpty()
                        iabVendorAdapter?.purposeFilterMap = this@TvVendorListFilterFragment.selectedFilters
                        iabVendorAdapter?.refreshVendors()
                        iabVendorAdapter?.selectedPosition = 0
                        iabVendorAdapter?.notifyDataSetChanged()
                        // Marks the vendor list's filter button as selected according to
                        // isFilterSelected, after its focus styling was reset just above.
                        vlFilter.isSelected = isFilterSelected(vlFilter)
                        // A JSONException while loading the first vendor is only logged, so the
                        // dismiss below still runs.
                        try {
                            loadFirstVendor()
                        } catch (e: JSONException) {
                            ConsentUiHelper.logException(e, "error while setting first vendor detail,err ", "TVVendorList")
                        }
                    }
                }

                dismiss()
                return true
            }
        }
        // Back closes the sheet without touching the vendor list, so unapplied choices stay only
        // in this fragment.
        if (view.id == R.id.tv_vl_filter_back) {
            val key = TvStyleUtils.remoteKeyAction(keyCode, keyEvent)

            if (key == 21) {
                dismiss()
                return true
            }

        }
        return false
    }

    /**
     * Docks the dialog window at the END edge, with a width from ot_detail_dialog_width and full
     * height, and sets the right-side animation on each start.
     */
    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.apply {
                val params = this.attributes
                params.gravity = Gravity.END
                params.width =
                    resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                params.height = WindowManager.LayoutParams.MATCH_PARENT
                this.attributes = params
                this.setWindowAnimations(R.style.OTRightDialogAnimation)
                // The decor background is set only for a non-empty color. The value goes through
                // expandShortColor before Color.parseColor.
                filterUiProperty?.backgroundColor?.let { bgColor ->
                    if (bgColor.isNotEmpty()) {
                        this.decorView.setBackgroundColor(
                            Color.parseColor(
                                TvStyleUtils.expandShortColor(bgColor)
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actualActivity = this.activity
        // The accessibility setup runs only when an accessibility manager can be obtained.
        // Otherwise the controls keep no delegates, and the back icon gets no content description.
        if (actualActivity?.let { AccessibilityAnnouncer.getAccessibilityManager(it) } != null) {
            ViewCompat.setAccessibilityHeading(filterTitle, true)

            // Indices 0, 1 and 2 tell the delegates apart for Apply, Clear and Back. All three
            // share this fragment.
            btnApply.accessibilityDelegate = FilterAccessibilityDelegate(0, this)
            btnClear.accessibilityDelegate = FilterAccessibilityDelegate(1, this)
            backIcon.contentDescription = uiProperty?.backButton?.voiceOverText
            backIcon.accessibilityDelegate = FilterAccessibilityDelegate(2, this)

            val currentActivity = this.activity
            // The spoken text joins the current title with filterAriaLabel. It is only announced
            // when accessibility is turned on.
            if (currentActivity != null && AccessibilityAnnouncer.isAccessibilityEnabled(currentActivity)) {
                AccessibilityAnnouncer.announce(
                    currentActivity,
                    "${filterTitle.text}. ${uiProperty?.filterAriaLabel}",
                )
            }
        }

        // The layout listener is attached whether or not accessibility is present. It receives
        // this fragment and the value 4.
        filterList.addOnLayoutChangeListener(LayoutChangeListener(this, 4))
    }

}
