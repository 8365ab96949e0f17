/*
 * Shows a TV dialog that lists SDK entries beside a detail pane, with letter-range filter buttons,
 * a button that opens a filter dialog, and accept, reject, confirm and close controls driven by
 * remote key presses. onCreateView reads stored vendor-list settings to decide whether the filter
 * icon shows. It then binds and styles the views from the shared static uiProperty, builds the
 * adapter over sdkListItems and opens the first entry's detail. Letter selections live in
 * selectedFilters and currentFilter and are pushed to the adapter. The adapter's filteredItems
 * result then decides between a placeholder row and the first entry's detail. onKey routes key
 * presses to consent saving, events, filtering or dismissal, while onFocusChange and
 * applyFocusStyle restyle controls and refresh accessibility labels as focus moves.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.c_2
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Event.OTEventListener
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.datautils.SdkListDataProvider
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvTextProvider
import com.lansano.otpublishers.headless.UI.TVUI.datautils.UiEventDetails
import com.lansano.otpublishers.headless.UI.TVUI.fragments.FragmentKeyListener
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.FilterIconProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.SdkListAdapter
import accessibility.AccessibilityUtils
import app.util7.AppUtils
import app.consent2.EmojiMetadataRepo
import flags.FeatureFlags
import app.util8.AppHelpers
import logging.LogHelper
import ui.sheet.SheetDialogFragment
import storage.OTSharedPreference
import animation.HashHelper
import views.ViewTagStore
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own key and focus listener for the controls wired in onCreateView, so onKey and
 * onFocusChange dispatch on the view id.
 */
class SdkListFragment : SheetDialogFragment(), View.OnKeyListener, View.OnFocusChangeListener {
    /**
     * Built in onCreateView only when both the host activity and uiProperty are present; it stays
     * null otherwise, and every use below is null-safe.
     */
    var sdkListAdapter: SdkListAdapter? = null
    lateinit var sdkList: RecyclerView
    lateinit var sdkListBack: ImageButton
    lateinit var sdkListTitle: TextView
    lateinit var btnSdkListAccept: Button
    lateinit var btnSdkListReject: Button
    lateinit var btnSdkListConfirm: Button
    /**
     * Replaced by a fresh instance on every showSdkDetail call.
     */
    var sdkDetailFragment: ConsentFragment? = null
    /**
     * Entry list handed by reference to the adapter at construction and to the filter dialog;
     * updateFilteredList replaces it. Whether it is empty also decides whether the filter icon
     * counts as active in isFilterActive.
     */
    var sdkListItems = ArrayList<Any>()
    lateinit var filterAlphabetAF: Button
    lateinit var filterAlphabetGL: Button
    lateinit var filterAlphabetMR: Button
    lateinit var filterAlphabetSZ: Button
    lateinit var sdkListFilter: ImageButton
    /**
     * Keys of the chosen letter ranges, each one of A_F, G_L, M_R or S_Z. onCreate sets it to an
     * empty list, and toggleAlphabetFilter pushes it to the adapter as its alphabet filters.
     */
    var selectedFilters:ArrayList<String>? = null
    /**
     * Most recently chosen range key; it falls back to A_F whenever no range is selected.
     */
    var currentFilter: String? = null
    lateinit var sdkMainLyt: RelativeLayout
    lateinit var pcButtonLyt: LinearLayout
    /**
     * Passed to each detail fragment and used when saving consent; consent saving is skipped while
     * it is null.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    var eventListener: OTEventListener? = null
    var currentActivity: FragmentActivity? = null
    /**
     * Kept in step with the current detail fragment's lifecycle: true while it is resumed, false
     * once paused. onKey reads it to decide whether a refresh goes to the detail pane or to the
     * list rows.
     */
    var detailVisible = false

    companion object {
        /**
         * Shared static styling read throughout this fragment and copied into the detail and
         * filter fragments' statics. It must be assigned before onCreateView, or the styling falls
         * back to defaults and no adapter is built.
         */
        @JvmField
        var uiProperty: DialogProperty? = null
    }

    /**
     * Parsed from stored UI data in onCreateView; supplies the title and the filter icon
     * visibility and is copied to the detail and filter fragments.
     */
    var sdkListProperty: PCUIProperty?=null
    lateinit var sdkCloseIcon: ImageButton
    /**
     * When set, sendEvent hands button presses to it instead of emitting the event directly.
     */
    var callback: TvMainFragment? = null

    lateinit var sdkCloseIconLabel: TextView
    lateinit var btnClose: Button
    lateinit var buttonDivider: View
    var filterVisibility = 0

    /**
     * Four focus bridge views that stay hidden unless the device is an accessibility TV; each gets
     * its own CollectorScope focus listener in onCreateView.
     */
    lateinit var focusRedirectorViewForRVItems: View
    lateinit var rightFocusRedirectorViewForDetailsPage: View
    lateinit var leftFocusRedirectorViewForDetailsPage: View
    lateinit var filterFocusRedirectorView: View

    /**
     * Reacts to two codes only: 24 refreshes the list rows and 22 moves focus to the confirm
     * button. Any other code is ignored.
     */
    override fun handleCallback(position: Int) {
        if (position == 24) sdkListAdapter?.notifyDataSetChanged()
        if (position == 22) btnSdkListConfirm.requestFocus()
    }

    /**
     * The eventSource string is used only on the fallback path; when a callback is present, only
     * buttonType is forwarded.
     */
    fun sendEvent(buttonType: Int, eventSource: String) {
        if (callback != null) {
            callback!!.handleCallback(buttonType)
        } else {
            c_2.q(
                getActivity(), sdk, eventListener, eventSource,
                UiEventDetails.build()
            )
        }
    }

    /**
     * Flips one letter-range button, updates the selection state, then reapplies the filter
     * through the adapter. Example: with A_F and M_R chosen and M_R current, turning M_R off
     * leaves [A_F]. Since M_R is no longer in the list, currentFilter becomes the last remaining
     * key, A_F.
     */
    fun toggleAlphabetFilter(selectedButton: Button, filterKey: String) {
        selectedButton.isSelected = !selectedButton.isSelected
        if (!selectedButton.isSelected) {
            // Remove from selected filters
            selectedFilters?.remove(filterKey)
                applyFilterButtonStyle(
                    selectedButton,
                    false,
                    uiProperty?.confirmMyChoiceProperty?.backgroundColor,
                    uiProperty?.confirmMyChoiceProperty?.textColor
                )
            // Update currentFilter to last added, or "A_F" if empty
            currentFilter = if (selectedFilters!!.isEmpty()) {
                "A_F"
            } else if (currentFilter !in selectedFilters!!) {
                selectedFilters!![selectedFilters!!.size - 1]
            } else {
                currentFilter
            }
        } else {
            // Add to selected filters and update current
            currentFilter = filterKey
            // A key is added only when its button becomes selected and removed when it is
            // deselected, so toggling through this method does not add the same key twice in a
            // row.
            selectedFilters?.add(currentFilter!!)
                applyFilterButtonStyle(
                    selectedButton,
                    true,
                    uiProperty?.menuProperty?.selectedBackgroundColor as String?,
                    uiProperty?.menuProperty?.selectedTextColor as String?
                )
        }

        // Pushes the current selection to the adapter before asking it for the filtered rows.
        selectedFilters?.let { sdkListAdapter?.alphabetFilters = it }
        // Apply filtered list to adapter
        val purposeData = sdkListAdapter?.filteredItems()
        // An empty filter result gets a placeholder row and no detail pane. A non-empty one resets
        // the selection to the first row and opens that row's detail. With no adapter the result
        // is null, so no placeholder is added and no detail opens.
        if (purposeData != null && purposeData.isEmpty()) {
            addEmptyItem(purposeData)
        } else {
            sdkListAdapter?.selectedPosition = 0
            sdkListAdapter?.notifyDataSetChanged()
            if (purposeData != null && purposeData.isNotEmpty()) {
                showSdkDetail(purposeData[0] as JSONObject)
            }
        }
    }

    /**
     * A non-empty shape style on the confirm-button property sends every filter button down the
     * c_2.t path. Otherwise the flat colors are applied, and only when uiProperty is set.
     */
    fun applyFilterButtonStyle(button: Button, isSelected: Boolean, backgroundColor: String?, onBackgroundColor: String?) {
        if (uiProperty?.confirmMyChoiceProperty?.shapeStyle?.isNotEmpty() == true) {
            c_2.t(false, button, isSelected, uiProperty?.confirmMyChoiceProperty, uiProperty?.menuProperty)
        } else {
            uiProperty?.let { applyButtonColors(backgroundColor, onBackgroundColor, button, it) }
        }
    }

    /**
     * Does nothing unless both colors are given. Unparseable colors fall back to black for the
     * background and to gray for the text or icon tint.
     */
    fun applyButtonColors(
        backgroundColor: String?,
        onBackgroundColor: String?,
        view: View,
        uiProperty: DialogProperty
    ) {
        if (backgroundColor != null && onBackgroundColor != null) {
            view.background
                .setTint(AppUtils.parseColorOr(Color.BLACK, backgroundColor))
            if (view is Button) {
                view.setTextColor(AppUtils.parseColorOr(Color.GRAY, onBackgroundColor))
            } else if (view is ImageButton) {
                // For the filter icon, an active state (a non-empty entry list) overrides the tint
                // just applied with the menu's selected colors; menuProperty must then be
                // non-null.
                if (isFilterActive(view)) {
                    view.background.setTint(AppUtils.parseColorOr(Color.BLACK, uiProperty.menuProperty!!.selectedBackgroundColor as String?))
                    view.imageTintList = ColorStateList.valueOf(AppUtils.parseColorOr(Color.GRAY, uiProperty.menuProperty!!.selectedTextColor as String?))
                } else {
                    view.imageTintList = ColorStateList.valueOf(AppUtils.parseColorOr(Color.GRAY, onBackgroundColor))
                }
            }
        }
    }

    /**
     * Starts with no range selected and A_F as the current key. The activity captured here gates
     * all the setup in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentActivity = getActivity()
        selectedFilters = arrayListOf()
        currentFilter = "A_F"
    }

    /**
     * Attaches a show listener and a dialog-level key listener, each built with this fragment, to
     * the dialog created by the base class.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 1))
        dialog.setOnKeyListener(
            FragmentKeyListener(
                this,
                29
            )
        )
        return dialog
    }

    /**
     * Without a host activity, only the bare layout is returned: no view fields are bound and no
     * adapter is built.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        currentActivity?.let { it ->
            val view = if (OTInternalUtils.useAppCompatTheme(it)) {
                val contextThemeWrapper =
                    ContextThemeWrapper(it, R.style.Theme_AppCompat_Light_NoActionBar)
                inflater.cloneInContext(contextThemeWrapper)
                    .inflate(R.layout.ot_sdk_list_tvfragment, container, false)
            } else {
                inflater.inflate(R.layout.ot_sdk_list_tvfragment, container, false)
            }


            // The parsed list properties are null when no UI data JSON is stored, and every later
            // read of sdkListProperty is null-safe.
            val otPCUIProperty = AppHelpers.getUiDataJson(it)
            sdkListProperty = if (otPCUIProperty != null) {
                UiPropertyParser(
                    22,
                    0,
                    it
                ).parse(otPCUIProperty)
            } else null
            val vendorListUIDataObject: JSONObject
            val vendorData = "OT_CMP_VENDOR_DATA"
            var defaultSharedPreferences: SharedPreferences =
                it.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0)
            var isMultiProfile = false


            // The multi-profile flag is read from a different preference store depending on the
            // CMP flow flag, and it defaults to false when absent.
            if (FeatureFlags.useCmpFlow) {
                isMultiProfile = HashHelper.readBoolean(
                    false,
                    OTSharedPreference(it, ".OT_CMP_DEFAULT_USER", 0).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            } else {
                isMultiProfile = HashHelper.readBoolean(
                    false,
                    OTSharedPreference(it, "OTT_DEFAULT_USER", 0).getPreferences(),
                    "OT_ENABLE_MULTI_PROFILE"
                )
            }
                // In multi-profile mode, the default preferences are wrapped for the active
                // profile (the id defaults to empty), so the vendor data below is read through
                // that wrapper. The last constructor argument differs between the two flows.
                if (FeatureFlags.useCmpFlow && isMultiProfile) {
                    val activeProfileId = defaultSharedPreferences.getString("OT_ACTIVE_PROFILE_ID","")
                    OTLogger.log(Log.DEBUG,"OTCMP","activeprofileId = $activeProfileId")
                    defaultSharedPreferences = ProfilePreferences(it,defaultSharedPreferences, activeProfileId, 0)
                } else if (isMultiProfile) {
                    defaultSharedPreferences = ProfilePreferences(it,defaultSharedPreferences, defaultSharedPreferences.getString("OT_ACTIVE_PROFILE_ID",""), 1)
                }

                // Null, empty or unparseable stored vendor data all yield an empty object, which
                // leaves the filter icon visible.
                val purposeUIDataString = defaultSharedPreferences
                    .getString(vendorData, "{}")
                vendorListUIDataObject = if (purposeUIDataString.isNullOrEmpty()) {
                    JSONObject()
                } else {
                    try {
                        JSONObject(purposeUIDataString)
                    } catch (ex: Exception) {
                        OTLogger.log(Log.ERROR, "OTCMP", "Error parsing Vendor json")
                        JSONObject()
                    }
                }

            val vendorListUIData = vendorListUIDataObject.optJSONObject("vendorListUIData")
            val generalList = vendorListUIData?.optJSONObject(
                "general"
            )
            // optBoolean yields false for a missing key, so a general object without
            // showFilterIcon also hides the icon. Only a missing vendorListUIData or general
            // object gives null and keeps the icon visible. Example: vendorListUIData holding an
            // empty general object hides it, while an empty root object shows it.
            val generalData = generalList?.optBoolean("showFilterIcon")
            var filterVisibility: Int = View.VISIBLE
            if (generalData == false) {
                filterVisibility = View.GONE
            }
            (sdkListProperty?.filterIconProperty as FilterIconProperty?)?.visibility = filterVisibility

            sdkList = view.findViewById(R.id.tv_sdk_list)
            // Tells the RecyclerView that its own size does not change with adapter content.
            sdkList.setHasFixedSize(true)
            sdkList.layoutManager =
                LinearLayoutManager(
                    getActivity()
                )

            sdkMainLyt = view.findViewById(R.id.tv_sdk_main_lyt)
            pcButtonLyt = view.findViewById(R.id.tv_btn_sdk_layout)
            sdkListBack = view.findViewById(R.id.ot_sdk_back)
            sdkListTitle = view.findViewById(R.id.tv_sdk_title)
            btnSdkListConfirm = view.findViewById(R.id.tv_btn_sdk_confirm)
            btnSdkListAccept = view.findViewById(R.id.tv_btn_sdk_accept)
            btnSdkListReject = view.findViewById(R.id.tv_btn_sdk_reject)
            sdkListFilter = view.findViewById(R.id.ot_sdk_tv_filter)

            filterAlphabetAF = view.findViewById(R.id.ot_tv_alphabet_a_f_sdk)
            filterAlphabetGL = view.findViewById(R.id.ot_tv_alphabet_g_l_sdk)
            filterAlphabetMR = view.findViewById(R.id.ot_tv_alphabet_m_r_sdk)
            filterAlphabetSZ = view.findViewById(R.id.ot_tv_alphabet_s_z_sdk)
            buttonDivider = view.findViewById(R.id.ot_sdk_button_div)

            btnClose = view.findViewById(R.id.ot_tv_sdk_close_button)
            sdkCloseIcon = view.findViewById(R.id.ot_tv_sdk_close)
            sdkCloseIconLabel = view.findViewById(R.id.ot_tv_close_icon_text)

            focusRedirectorViewForRVItems = view.findViewById(R.id.sdk_list_focus_redirector)
            rightFocusRedirectorViewForDetailsPage = view.findViewById(R.id.sdk_list_accessibility_focus_bridge_right)
            leftFocusRedirectorViewForDetailsPage = view.findViewById(R.id.sdk_list_accessibility_focus_bridge_left)
            filterFocusRedirectorView = view.findViewById(R.id.sdk_list_filter_accessibility_focus_bridge)

            // Focus order changes
            if (currentActivity?.let { AccessibilityUtils.isAccessibilityTV(it) } == true) {
                // On accessibility TVs the focus bridges are shown, and moving left from the three
                // action buttons goes to the right bridge instead of the default neighbor.
                focusRedirectorViewForRVItems.visibility = View.VISIBLE
                rightFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
                leftFocusRedirectorViewForDetailsPage.visibility = View.VISIBLE
                filterFocusRedirectorView.visibility = View.VISIBLE

                btnSdkListConfirm.nextFocusLeftId = R.id.sdk_list_accessibility_focus_bridge_right
                btnSdkListAccept.nextFocusLeftId = R.id.sdk_list_accessibility_focus_bridge_right
                btnSdkListReject.nextFocusLeftId = R.id.sdk_list_accessibility_focus_bridge_right
            }

            // The key and focus listener sets cover the same eleven controls: back, reject,
            // accept, confirm, the filter icon, the four letter buttons, the close button and the
            // close icon.
            sdkListBack.setOnKeyListener(this)
            btnSdkListReject.setOnKeyListener(this)
            btnSdkListAccept.setOnKeyListener(this)
            btnSdkListConfirm.setOnKeyListener(this)
            sdkListFilter.setOnKeyListener(this)
            filterAlphabetAF.setOnKeyListener(this)
            filterAlphabetGL.setOnKeyListener(this)
            filterAlphabetMR.setOnKeyListener(this)
            filterAlphabetSZ.setOnKeyListener(this)

            sdkListBack.onFocusChangeListener = this
            btnSdkListReject.onFocusChangeListener = this
            btnSdkListAccept.onFocusChangeListener = this
            btnSdkListConfirm.onFocusChangeListener = this
            sdkListFilter.onFocusChangeListener = this
            filterAlphabetAF.onFocusChangeListener = this
            filterAlphabetGL.onFocusChangeListener = this
            filterAlphabetMR.onFocusChangeListener = this
            filterAlphabetSZ.onFocusChangeListener = this

            btnClose.onFocusChangeListener = this
            btnClose.setOnKeyListener(this)
            sdkCloseIcon.setOnKeyListener(this)
            sdkCloseIcon.onFocusChangeListener = this

            // Each bridge gets its own CollectorScope instance, told apart by an index from 0 to
            // 3.
            focusRedirectorViewForRVItems.onFocusChangeListener = CollectorScope(this, 0)
            rightFocusRedirectorViewForDetailsPage.onFocusChangeListener = CollectorScope(this, 1)
            leftFocusRedirectorViewForDetailsPage.onFocusChangeListener = CollectorScope(this, 2)
            filterFocusRedirectorView.onFocusChangeListener = CollectorScope(this, 3)

            // Initialize ui elements
            val sdkListBackgroundColor: String? = sdkListProperty?.backgroundColor
            // The title property's color doubles as the color for the back and close icons, the
            // title, the divider and the close label.
            val sdkListTextColor = uiProperty?.titleTextProperty?.e as String?
            uiProperty?.let {
                val backgroundColor: String? = it.confirmMyChoiceProperty?.backgroundColor
                val onBackgroundColor: String? = it.confirmMyChoiceProperty?.textColor

                // The !! reads make onCreateView throw if uiProperty is set but lacks any of the
                // three action-button properties or the menu property.
                c_2.r(
                    it.confirmMyChoiceProperty!!,
                    btnSdkListConfirm
                )

                c_2.r(
                    it.acceptAllButtonProperty!!,
                    btnSdkListAccept
                )

                c_2.r(
                    it.rejectAllButtonProperty!!,
                    btnSdkListReject
                )

                val filterButtonConfig = it.confirmMyChoiceProperty!!
                val sdkProperty = it.menuProperty!!

                // The filter buttons share the confirm-button property: a non-empty shape style
                // picks the shaped path, otherwise flat colors are used. The filter icon's
                // starting state comes from isFilterActive, that is, whether the entry list is
                // non-empty.
                if (filterButtonConfig.shapeStyle?.isNotEmpty() == true) {
                    c_2.t(false, filterAlphabetAF, false, filterButtonConfig, sdkProperty)
                    c_2.t(false, filterAlphabetGL, false, filterButtonConfig, sdkProperty)
                    c_2.t(false, filterAlphabetMR, false, filterButtonConfig, sdkProperty)
                    c_2.t(false, filterAlphabetSZ, false, filterButtonConfig, sdkProperty)
                    c_2.t(false, sdkListFilter, isFilterActive(sdkListFilter), filterButtonConfig, sdkProperty)
                } else {
                    applyButtonColors(backgroundColor, onBackgroundColor, filterAlphabetAF, it)
                    applyButtonColors(backgroundColor, onBackgroundColor, filterAlphabetGL, it)
                    applyButtonColors(backgroundColor, onBackgroundColor, filterAlphabetMR, it)
                    applyButtonColors(backgroundColor, onBackgroundColor, filterAlphabetSZ, it)
                    applyButtonColors(backgroundColor, onBackgroundColor, sdkListFilter, it)
                }
                c_2.w(false, filterButtonConfig, sdkListBack, sdkListTextColor)
                c_2.w(false, filterButtonConfig, sdkCloseIcon, sdkListTextColor)
            }
            sdkListBack.contentDescription =
                uiProperty?.backButtonProperty?.label()
            // Missing or unparseable colors fall back to black backgrounds and gray text.
            sdkMainLyt.setBackgroundColor(AppUtils.parseColorOr(Color.BLACK, sdkListBackgroundColor))
            pcButtonLyt.setBackgroundColor(AppUtils.parseColorOr(Color.BLACK, sdkListBackgroundColor))
            sdkList.setBackgroundColor(
                AppUtils.parseColorOr(
                    Color.BLACK,
                    uiProperty?.menuProperty?.backgroundColor as String?
                )
            )
            sdkListTitle.setTextColor(AppUtils.parseColorOr(Color.GRAY, sdkListTextColor))
            buttonDivider.setBackgroundColor(AppUtils.parseColorOr(Color.GRAY, sdkListTextColor))

            val sdkCloseIconProperty = uiProperty?.closeProperty
            // The close icon stays hidden unless a close-icon property supplies a visibility, and
            // its label always takes the same visibility.
            sdkCloseIcon.visibility =
                sdkCloseIconProperty?.closeIcon?.visibility ?: View.GONE
            sdkCloseIconLabel.visibility = sdkCloseIcon.visibility

            val sdkCloseIconLabel: String? = sdkCloseIconProperty?.closeIcon?.label()
            // The label text and content description are replaced only when the icon is visible
            // and the label is non-empty; otherwise the layout's own text stays.
            if (sdkCloseIcon.visibility == View.VISIBLE && sdkCloseIconLabel?.isNotEmpty() == true) {
                sdkCloseIcon.contentDescription = sdkCloseIconLabel
                this.sdkCloseIconLabel.text = sdkCloseIconLabel
            }
            this.sdkCloseIconLabel.setTextColor(
                AppUtils.parseColorOr(
                    Color.GRAY,
                    sdkListTextColor
                )
            )

            val sdkCloseTextLabel: String? = sdkCloseIconProperty?.closeButton?.text
            // The close button keeps its layout visibility unless close text is configured.
            // showAsLink then picks link styling against the list background instead of button
            // styling.
            if (!OTInternalUtils.isNullOrEmpty(sdkCloseTextLabel)) {
                btnClose.text = sdkCloseTextLabel
                btnClose.visibility = View.VISIBLE

                if (sdkCloseIconProperty?.showAsLink == true) {
                    c_2.o(btnClose, sdkCloseIconProperty.closeButton?.textColor, sdkListBackgroundColor)
                } else {
                    sdkCloseIconProperty?.closeButton?.let { c_2.r(it, btnClose) }
                }
            }

            sdkListTitle.visibility = View.VISIBLE
            sdkListTitle.text = sdkListProperty?.title
            // Pressing up on the back button keeps focus on it.
            sdkListBack.nextFocusUpId = R.id.ot_sdk_back
            val hostActivity = currentActivity
            val pcProperty = uiProperty
            // The adapter receives sdkListItems by reference, together with this fragment and the
            // styling.
            sdkListAdapter = if (hostActivity != null && pcProperty != null) SdkListAdapter(
                hostActivity,
                this,
                sdkListItems,
                pcProperty
            ) else null

            val purposeList = sdkListAdapter?.filteredItems()
            sdkList.adapter = sdkListAdapter
            // 8 equals View.GONE, so the icon hides exactly when the stored vendor settings hid it
            // above. With no list properties, the icon is shown.
            if (8 == (sdkListProperty?.filterIconProperty as FilterIconProperty?)?.visibility) {
                sdkListFilter.visibility = View.GONE
            } else {
                sdkListFilter.visibility = View.VISIBLE
            }
            // The first filtered entry's detail opens at once; an empty or missing list opens
            // none.
            if (purposeList?.isNotEmpty() == true) {
                showSdkDetail(purposeList[0] as JSONObject)
            }
            return view
        }
        return inflater.inflate(R.layout.ot_sdk_list_tvfragment, container, false)
    }

    /**
     * Each view matches at most one id check. Everything except the close button is restyled only
     * while the confirm-button property exists. The filter controls go through applyFocusStyle, so
     * their selected look and accessibility labels follow focus.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {

        uiProperty?.confirmMyChoiceProperty?.let {
            if (v.id == R.id.tv_btn_sdk_confirm) {
                c_2.D(hasFocus, btnSdkListConfirm, it)
            }
            if (v.id == R.id.tv_btn_sdk_reject) {
                c_2.D(hasFocus, btnSdkListReject, it)
            }
            if (v.id == R.id.tv_btn_sdk_accept) {
                c_2.D(hasFocus, btnSdkListAccept, it)
            }
            if (v.id == R.id.ot_tv_alphabet_a_f_sdk) {
                applyFocusStyle(hasFocus, filterAlphabetAF, it)
            }
            if (v.id == R.id.ot_tv_alphabet_g_l_sdk) {
                applyFocusStyle(hasFocus, filterAlphabetGL, it)
            }
            if (v.id == R.id.ot_tv_alphabet_m_r_sdk) {
                applyFocusStyle(hasFocus, filterAlphabetMR, it)
            }
            if (v.id == R.id.ot_tv_alphabet_s_z_sdk) {
                applyFocusStyle(hasFocus, filterAlphabetSZ, it)
            }
            if (v.id == R.id.ot_sdk_tv_filter) {
                applyFocusStyle(hasFocus, sdkListFilter, it)
            }
            if (v.id == R.id.ot_sdk_back) {
                val linkColor = uiProperty?.titleTextProperty?.e as String?
                c_2.w(hasFocus, it, sdkListBack, linkColor)
            }
            if (v.id == R.id.ot_tv_sdk_close) {
                val linkColor = uiProperty?.titleTextProperty?.e as String?
                c_2.w(hasFocus, it, sdkCloseIcon, linkColor)
            }
        }

        // The close button is handled whatever the confirm-button property holds. Link styling
        // runs only when showAsLink is true and a close-button property exists; otherwise the
        // button path runs, even with a null property.
        if (v.id == R.id.ot_tv_sdk_close_button) {
            val buttonProperty = uiProperty?.closeProperty?.closeButton
            if (uiProperty != null && uiProperty?.closeProperty?.showAsLink == true) {
                if (buttonProperty != null) {
                    c_2.v(
                        hasFocus,
                        btnClose,
                        buttonProperty,
                        buttonProperty.effectiveTextColor(),
                        uiProperty?.backgroundColor
                    )
                }
            } else {
                c_2.D(hasFocus, btnClose, buttonProperty)
            }
        }
    }

    /**
     * Each branch needs both the view id and a given result from c_2.m. Branches that do not
     * return true fall through, and the method returns false, leaving the event unconsumed.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {

        if (view.id == R.id.ot_sdk_back && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Consent is saved from the shown entries, or from a freshly loaded list when none are
            // held, and only when an SDK instance is set. The back button is then removed from
            // accessibility before the dialog closes.
            val purposeList = if (sdkListItems.isNotEmpty()) sdkListItems else
                SdkListDataProvider.getInstance().loadSdkList(currentActivity)
            if (sdk != null) {
                EmojiMetadataRepo(requireContext()).saveConsent(
                    purposeList,
                    sdk!!
                )
            }
            sdkListBack.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            dismiss()
        }

        if (view.id == R.id.tv_btn_sdk_confirm && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Confirm saves consent the same way back does, then reports the confirm press instead
            // of dismissing.
            val purposeList = if (sdkListItems.isNotEmpty()) sdkListItems else
                SdkListDataProvider.getInstance().loadSdkList(currentActivity)
            if (sdk != null) {
                EmojiMetadataRepo(requireContext()).saveConsent(
                    purposeList,
                    sdk!!
                )
            }
            sendEvent(
                43,
                "SDKList - Confirm"
            )
        }

        // For the three action buttons, a result of 24 refreshes whichever pane is active: the
        // detail fragment while it is resumed, otherwise the list rows. The key is consumed.
        if (((view.id == R.id.tv_btn_sdk_accept) || view.id == R.id.tv_btn_sdk_reject
                    || view.id == R.id.tv_btn_sdk_confirm)
            && c_2.m(keyCode, keyEvent) == 24
        ) {
            if (detailVisible) {
                sdkDetailFragment?.handleCallback()
            } else sdkListAdapter?.notifyDataSetChanged()
            return true
        }

        if (view.id == R.id.tv_btn_sdk_accept && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Allow-all and reject-all only report the press; no consent is saved in this method.
            sendEvent(
                41,
                "SDKList - Allow All"
            )
        }
        if (view.id == R.id.tv_btn_sdk_reject && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            sendEvent(
                12,
                "SDKList - Reject All"
            )
        }

        if (view.id == R.id.ot_sdk_tv_filter && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Opens the filter dialog over the current entries.
            showFilterDialog()
        }

        if (view.id == R.id.ot_tv_alphabet_a_f_sdk && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // Each letter button toggles its own range key.
            toggleAlphabetFilter(filterAlphabetAF, "A_F")
        }

        if (view.id == R.id.ot_tv_alphabet_g_l_sdk && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            toggleAlphabetFilter(filterAlphabetGL, "G_L")
        }

        if (view.id == R.id.ot_tv_alphabet_m_r_sdk && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            toggleAlphabetFilter(filterAlphabetMR, "M_R")
        }

        if (view.id == R.id.ot_tv_alphabet_s_z_sdk && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            toggleAlphabetFilter(filterAlphabetSZ, "S_Z")
        }

        if (view.id == R.id.ot_tv_sdk_close_button && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // The close button emits its continue-without-accepting event directly, without going
            // through callback, and consumes the key.
            c_2.q(
                getActivity(),
                sdk,
                eventListener,
                "SDK_LIST_CONTINUE_WITHOUT_ACCEPTING",
                UiEventDetails.build()
            )
            return true
        }

        if (view.id == R.id.ot_tv_sdk_close && c_2.m(
                keyCode,
                keyEvent
            ) == 21
        ) {
            // The close icon emits its close event the same direct way and consumes the key.
            c_2.q(
                getActivity(),
                sdk,
                eventListener,
                "SDK_LIST_CLOSE",
                UiEventDetails.build()
            )

            return true
        }
        return false
    }

    /**
     * The dialog's window exists here, so it is made full width and height, anchored to the end
     * edge and given the right-dialog animation style. The background is set only when uiProperty
     * has a background color; that value passes through c_2.B, and an unparseable result gives
     * black.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            with(window) {
                val params = attributes
                params.gravity = Gravity.END
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                attributes = params
                setWindowAnimations(R.style.OTRightDialogAnimation)

                uiProperty?.backgroundColor?.let {
                    decorView.setBackgroundColor(AppUtils.parseColorOr(Color.BLACK, c_2.B(it)))
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If no accessibility manager is available, the return inside let exits onViewCreated
        // itself, so none of the setup below runs.
        val isScreenReaderDetected = currentActivity?.let {
            if (AccessibilityUtils.getAccessibilityManager(it) == null) return
            AccessibilityUtils.isScreenReaderDetected(it)
        } ?: false

        ViewTagStore.setHeading(sdkListTitle, true)

        // Filter buttons
        val filterButtonLabel = uiProperty?.alphabetFilterLabel ?: ""
        val selected = uiProperty?.selectedLabel ?: "Selected"
        // Each letter button's description is built from the shared filter label, its range key,
        // the selected word, and its current focus and active state.
        filterAlphabetAF.contentDescription = AccessibilityUtils.buildFilterAccessibilityLabel(filterButtonLabel, "A_F", selected, isScreenReaderDetected, filterAlphabetAF.isFocused, isFilterActive(filterAlphabetAF))
        filterAlphabetGL.contentDescription = AccessibilityUtils.buildFilterAccessibilityLabel(filterButtonLabel, "G_L", selected, isScreenReaderDetected, filterAlphabetGL.isFocused, isFilterActive(filterAlphabetGL))
        filterAlphabetMR.contentDescription = AccessibilityUtils.buildFilterAccessibilityLabel(filterButtonLabel, "M_R", selected, isScreenReaderDetected, filterAlphabetMR.isFocused, isFilterActive(filterAlphabetMR))
        filterAlphabetSZ.contentDescription = AccessibilityUtils.buildFilterAccessibilityLabel(filterButtonLabel, "S_Z", selected, isScreenReaderDetected, filterAlphabetSZ.isFocused, isFilterActive(filterAlphabetSZ))

        // Posted to the back button's message queue, so the runnable runs after this method has
        // returned, not during view creation.
        sdkListBack.post(BackButtonRunnable(this, 0))

        // Back Button
        sdkListBack.contentDescription = uiProperty?.backButtonProperty?.label()
        // Each control gets its own Circuit delegate, told apart by an index from 0 to 10, one per
        // control.
        sdkListBack.setAccessibilityDelegate(Circuit( this,10))

        // The filter icon's selected flag and description reflect whether the entry list is
        // non-empty.
        sdkListFilter.isSelected = isFilterActive(sdkListFilter)
        sdkListFilter.contentDescription = AccessibilityUtils.buildFilterIconAccessibilityLabel(uiProperty?.filterIconLabel ?: "", isScreenReaderDetected, sdkListFilter.isFocused, isFilterActive(sdkListFilter),selected)

        btnSdkListAccept.setAccessibilityDelegate(Circuit( this,2))
        btnSdkListReject.setAccessibilityDelegate(Circuit( this,3))
        btnSdkListConfirm.setAccessibilityDelegate(Circuit( this,4))

        btnClose.setAccessibilityDelegate(Circuit( this,5))
        sdkCloseIcon.setAccessibilityDelegate(Circuit( this,6))

        filterAlphabetAF.setAccessibilityDelegate(Circuit( this,7))
        filterAlphabetGL.setAccessibilityDelegate(Circuit( this,8))
        filterAlphabetMR.setAccessibilityDelegate(Circuit( this,9))
        filterAlphabetSZ.setAccessibilityDelegate(Circuit( this,0))
        sdkListFilter.setAccessibilityDelegate(Circuit( this,1))

        currentActivity?.let {
            // Announce the title on Amazon TV devices when accessibility is enabled
            val uiModeManager = it.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // The title and the title description are announced as one sentence joined by a
            // period. This happens only on TV-mode devices from the manufacturer matched below,
            // and only while accessibility is enabled.
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TV
                && Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
            ) {
                val accessibilityService =
                    it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
                if (accessibilityService.isEnabled) {
                    val event = AccessibilityEvent.obtain()
                    event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
                    val label = StringBuilder()
                    ViewTagStore.setHeading(sdkListTitle, true)
                    label.append(sdkListTitle.text).append(". ").append(uiProperty?.titleDescription)
                    event.contentDescription = label
                    event.text.add(label)
                    accessibilityService.sendAccessibilityEvent(event)
                }
            }
        }
    }

    /**
     * Builds a new detail fragment for the given entry on every call and swaps it into the detail
     * container. Because the replace is added to the back stack without a name, each call adds one
     * back-stack entry.
     */
    fun showSdkDetail(firstSDKDetail: JSONObject) {

        val listener = eventListener
        val otPublisherManager = sdk

        sdkDetailFragment =
            ConsentFragment()
                .apply {
                    arguments = Bundle().apply {
                        putString("FRAGMENT_TAG", "OT_SDK_DETAIL_FRAGMENT")
                    }
                    mainViewCallback = this@SdkListFragment
                    this.vendorItem = firstSDKDetail
                    this.eventListener = listener
                    this.sdk = otPublisherManager
                }
        // Copies this fragment's styling into the detail fragment's static fields on every call.
        ConsentFragment.uiProperty = uiProperty
        ConsentFragment.sdkListProperty = sdkListProperty

        // commit is asynchronous, so the observer registered next is already in place when the
        // fragment resumes and sees the ON_RESUME that sets detailVisible.
        childFragmentManager.beginTransaction().replace(
            R.id.ot_sdk_detail_container, sdkDetailFragment!!
        ).addToBackStack(null).commit()

        // ON_RESUME sets detailVisible and ON_PAUSE clears it; other lifecycle events leave it
        // unchanged.
        sdkDetailFragment?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) detailVisible = true
            else if (event == Lifecycle.Event.ON_PAUSE) detailVisible = false
        })
    }

    /**
     * Restyles a letter button or the filter icon after a focus change. With a screen reader on,
     * the description is rebuilt first, and for an ImageButton the active state is always read
     * from the filter icon. Focused views get the shaped path or the focused colors. Unfocused
     * views get the menu's selected colors when active, otherwise the button property's own
     * colors.
     */
    fun applyFocusStyle(hasFocus: Boolean, alertView: View,
                                buttonProperty: ButtonProperty) {

        currentActivity?.let { context ->
            if (AccessibilityUtils.isScreenReaderEnabled(context)) {
                if (alertView is Button) {
                    val filterButtonLabel = uiProperty?.alphabetFilterLabel ?: ""
                    val alphabetButtonName = (alertView as Button).text.toString()
                    val selected = isFilterActive(alertView)
                    val selectedLabel = uiProperty?.selectedLabel ?: "Selected"
                    alertView.contentDescription = AccessibilityUtils.buildFilterAccessibilityLabel( filterButtonLabel, alphabetButtonName, selectedLabel, true, hasFocus, selected)
                } else if (alertView is ImageButton) {
                    val selected = isFilterActive(sdkListFilter)
                    val selectedLabel = uiProperty?.selectedLabel ?: "Selected"
                    alertView.contentDescription = AccessibilityUtils.buildFilterIconAccessibilityLabel(uiProperty?.filterIconLabel ?: "", true,hasFocus, selected, selectedLabel)
                }
            }
        }

        if (hasFocus) {
            if (!OTInternalUtils.isNullOrEmpty(buttonProperty.shapeStyle)) {
                c_2.t(true, alertView, false, uiProperty?.confirmMyChoiceProperty, uiProperty?.menuProperty)
            } else if (!OTInternalUtils.isNullOrEmpty(buttonProperty.focusedBackgroundColor) && !OTInternalUtils.isNullOrEmpty(
                    buttonProperty.focusedTextColor
                )
            ) {
                // The focused colors go through Color.parseColor, which throws
                // IllegalArgumentException on a bad color string, unlike the fallback parser used
                // elsewhere. This branch runs only when both focused colors are non-empty.
                alertView.background?.setTint(Color.parseColor(buttonProperty.focusedBackgroundColor))

                if (alertView is Button) {
                    (alertView as Button).setTextColor(Color.parseColor(buttonProperty.focusedTextColor))
                } else if (alertView is ImageButton) {
                    (alertView as ImageButton).imageTintList = ColorStateList.valueOf(Color.parseColor(buttonProperty.focusedTextColor))
                }
            }
        } else {
            // Active unfocused views fall back to a green background and gray text when the menu's
            // selected colors are missing or unparseable.
            if (isFilterActive(alertView)) {
                if (!OTInternalUtils.isNullOrEmpty(buttonProperty.shapeStyle)) {
                    c_2.t(false, alertView, true, uiProperty?.confirmMyChoiceProperty, uiProperty?.menuProperty)
                } else {
                    alertView.background.setTint(
                        AppUtils.parseColorOr(Color.GREEN, uiProperty?.menuProperty?.selectedBackgroundColor as String?)
                    )
                    if (alertView is Button) {
                        (alertView as Button).setTextColor(AppUtils.parseColorOr( Color.GRAY, uiProperty?.menuProperty?.selectedTextColor as String?))
                    } else if (alertView is ImageButton) {
                        (alertView as ImageButton).imageTintList = ColorStateList.valueOf(AppUtils.parseColorOr(Color.GRAY, uiProperty?.menuProperty?.selectedTextColor as String?))
                    }
                }
            } else {
                if (!OTInternalUtils.isNullOrEmpty(buttonProperty.shapeStyle)) {
                    c_2.t(false, alertView, false, uiProperty?.confirmMyChoiceProperty, uiProperty?.menuProperty)
                } else {
                    // Inactive unfocused views use the button property's background and effective
                    // text color, with the same green and gray fallbacks.
                    alertView.background.setTint(AppUtils.parseColorOr( Color.GREEN, buttonProperty.backgroundColor))
                    if (alertView is Button) {
                        (alertView as Button).setTextColor(AppUtils.parseColorOr(Color.GRAY, buttonProperty.effectiveTextColor()))
                    } else if (alertView is ImageButton) {
                        (alertView as ImageButton).imageTintList = ColorStateList.valueOf(AppUtils.parseColorOr(Color.GRAY, buttonProperty.effectiveTextColor()))
                    }
                }
            }
        }
    }

    /**
     * A Button counts as active when any selected range key's first letter is a case-sensitive
     * prefix of its text. Example: with selectedFilters [G_L], a button whose text starts with G
     * is active, and one starting with A is not. Any other view is active when the entry list is
     * non-empty.
     */
    fun isFilterActive(view: View): Boolean {
        return if (view is Button) {
            listOf("A_F" to "A", "G_L" to "G", "M_R" to "M", "S_Z" to "S").any { (key, prefix) ->
                matchesAlphabetFilter(view, key, prefix)
            }
        } else {
            sdkListItems.isNotEmpty()
        }
    }

    /**
     * Returns false while selectedFilters is null.
     */
    fun matchesAlphabetFilter(btn: Button, filterKey: String, expectedPrefix: String): Boolean {
        return selectedFilters?.contains(filterKey) == true && btn.text.toString().startsWith(expectedPrefix, ignoreCase = false)
    }


    /**
     * Replaces the entries both here and in the adapter, then restyles the filter icon as
     * unfocused to match its new active state. It repeats the empty-or-first-detail handling used
     * by the letter filters, then refreshes the icon's selected flag and, with a screen reader on,
     * its description.
     */
    fun updateFilteredList(updatedPurposes: ArrayList<Any>) {
        sdkListItems = updatedPurposes
        sdkListAdapter?.purposeData =  updatedPurposes
        uiProperty?.confirmMyChoiceProperty?.let { applyFocusStyle(false, sdkListFilter, it) }

        val purposeList = sdkListAdapter?.filteredItems()
        if (purposeList != null && purposeList.isEmpty()) {
            addEmptyItem(purposeList)
        } else {
            sdkListAdapter?.selectedPosition = 0
            sdkListAdapter?.notifyDataSetChanged()
            if (purposeList != null && purposeList.isNotEmpty()) {
                showSdkDetail(purposeList[0] as JSONObject)
            }
        }
        sdkListFilter.isSelected = isFilterActive(sdkListFilter)

        currentActivity?.let {
            if (AccessibilityUtils.isScreenReaderEnabled(it)) {
                sdkListFilter.contentDescription = AccessibilityUtils.buildFilterIconAccessibilityLabel(
                    uiProperty?.filterIconLabel ?: "", true,
                    sdkListFilter.isFocused,
                    isFilterActive(sdkListFilter),
                    uiProperty?.selectedLabel ?: "Selected"
                )
            }
        }
    }

    /**
     * Appends a placeholder object to the given list, named with the configured empty-list text
     * and flagged IS_EMPTY_OBJECT, then resets the selection and refreshes the adapter. A JSON
     * error is logged, and the partly filled object is still appended.
     */
    fun addEmptyItem(items: ArrayList<Any>) {
        val emptyPurpose = JSONObject()
        try {
            emptyPurpose.put("name", TvTextProvider.getInstance().emptyListText)
            emptyPurpose.put("IS_EMPTY_OBJECT", true)
        } catch (e: JSONException) {
            LogHelper.logException("JSONException : ", e, Log.DEBUG, "TvSDKListFilter")
        }

        items.add(emptyPurpose)
        sdkListAdapter?.selectedPosition = 0
        sdkListAdapter?.notifyDataSetChanged()
    }

    /**
     * Passes the current entry list itself, not a copy, with this fragment as listener. The filter
     * fragment's statics are set from this fragment before it is shown on the child fragment
     * manager.
     */
    fun showFilterDialog() {
        val items: ArrayList<Any> = sdkListItems
        val f = VendorListFilterFragment()
        val bundle = Bundle()
        bundle.putString("TV_PC_CONTENT", "OT_SDK_FILTER")
        f.arguments = bundle
        f.filteredList = items
        f.listener = this
        VendorListFilterFragment.uiProperty = uiProperty
        VendorListFilterFragment.sdkListProperty = sdkListProperty
        f.show(this.childFragmentManager, "OT_VENDOR_FILTER")
    }
}
