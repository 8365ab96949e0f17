/*
 * Shows one consent group, read from a JSON object, as a sheet docked to the end of the screen.
 * The sheet holds the group's title and description, on and off consent cards, and buttons that
 * open partner, policy and SDK lists; groups flagged isIabGroup also get a subgroup list.
 * populateViews uses groupObject and uiModel to set the text, colors and which cards show, and
 * onFocusChange, applyOnTheme and applyOffTheme recolor the cards as D-pad focus moves. onKey and
 * the on/off selection methods flip checkboxes, write consent through sdk and record the kind of
 * change in selectedState. saveAndDismiss then reports selectedState, with the stored consent and
 * leg int status, to the listener of the adapter in subGroupHolder. sdk, groupObject and uiModel
 * must be set before the view is created, and subGroupHolder before the sheet closes, because each
 * is dereferenced with !!.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.b_2
import androidx.room.x_2
import colors.ColorParser
import com.bumptech.glide.c_2
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.adapter.SubGroupAdapter
import com.lansano.otpublishers.headless.cmp.ui.datamodels.GroupModel
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCDataModel
import com.lansano.otpublishers.headless.cmp.ui.tv.adapters.VendorListActionListener
import app.consent2.EmojiMetadataRepo
import app.memory.ObjectWrapper
import html.OTDialogUtils
import logging.ErrorLogger
import parsing.GroupModelParser
import ui.sheet.SheetDialogFragment
import views.ViewTagStore
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * Displays details of a TV CMP group along with its subgroups
 */
class TvGroupDetailFragment : SheetDialogFragment(), VendorListActionListener, View.OnKeyListener,
    View.OnFocusChangeListener {

    //Context of the app
    var appContext: Context? = null
    /**
     * Shown in place of categoryDesc only when the group shows partners and has a non-blank
     * "descriptionLegal". It also takes key events so that a down press can be held on it.
     */
    var legalDescText: TextView? = null
    /**
     * Holds the consent and leg int status. It is read in onResume, populateViews,
     * updateConsentState and saveAndDismiss, and written in saveConsent; it must be non-null by
     * then, because most uses end in !!.
     */
    var sdk: OTPublishersHeadlessSDK? = null

    //ARGS
    var groupObject: JSONObject? = null
    var groupDetailLayout: LinearLayout? = null
    /**
     * Its payload must be a SubGroupAdapter whose listener is a VendorListActionListener.
     * saveAndDismiss casts both, so any other payload throws there.
     */
    var subGroupHolder: ObjectWrapper? = null
    /**
     * When true, populateViews skips building the subgroup adapter and falls through to hiding the
     * divider.
     */
    var adapterInitialized = false
    var subGroupAdapter: SubGroupAdapter? = null
    var divider: View? = null

    //Consent card UI
    var consentOnCard: LinearLayout? = null
    var consentOffCard: LinearLayout? = null
    var alwaysActiveStatus: TextView? = null
    var consentCheckBox: CheckBox? = null
    var legIntCheckBox: CheckBox? = null
    var consentOnCheckBox: CheckBox? = null
    var consentOffCheckBox: CheckBox? = null
    var backButton: ImageButton? = null
    /**
     * Change code that is handed to setItemState on close. It starts at 0 and is raised to 1 or 3
     * by the selection paths.
     */
    var selectedState = 0

    //Partners card UI
    var partnersCard: LinearLayout? = null
    var policyCard: LinearLayout? = null
    var partnersButton: Button? = null
    var categoryTitle: TextView? = null
    var policyLinkButton: Button? = null
    var categoryDesc: TextView? = null
    var sdkListCard: LinearLayout? = null
    var subgroupListTitle: TextView? = null
    var sdkListButton: Button? = null

    var statusOnText: TextView? = null
    var backgroundColor: String? = null
    var statusOffText: TextView? = null
    /**
     * Zero alpha in the leading byte makes this fully transparent, so an unfocused card shows the
     * sheet background behind it.
     */
    val transparentColor = "#00FFFFFF"
    var subgroupList: RecyclerView? = null
    var vendorCountText: TextView? = null
    /**
     * Source of every label, color and flag used here. onFocusChange, populateViews and onStart
     * dereference it, so it must be set before the view exists.
     */
    var uiModel: PCDataModel? = null
    var partnersArrow: ImageView? = null
    var policyArrow: ImageView? = null
    var sdkArrow: ImageView? = null
    var groupModel: GroupModel? = null
    /**
     * Starts true, and populateViews recomputes it. True selects toggle mode (consentCheckBox plus
     * legIntCheckBox); false selects on/off mode, where consentOnCheckBox and consentOffCheckBox
     * act as a radio pair.
     */
    var consentOnly: Boolean = true

    /**
     * Initialize Appcontext
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog, or the
        // right-slide sheet style would not apply.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.OTRightSlideSheetStyle
        )
        appContext = context
    }

    /**
     * Adds two listeners to the base dialog. The show listener puts initial focus on the back
     * button. The key listener sends Back through saveAndDismiss, so closing with the remote still
     * reports selectedState to the adapter's listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        dialog.setOnShowListener {
            // Focus is requested only once the dialog is showing, because the back button is not
            // attached to a window before then.
            backButton?.requestFocus()
        }

        dialog.setOnKeyListener { _: DialogInterface, keyCode: Int, event: KeyEvent? ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                saveAndDismiss()
                true
            } else false
        }
        return dialog
    }

    /**
     *  Inflates the group detail layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { // Creates layout from xml
        // Both branches inflate the same layout; the themed inflater is used only when
        // OTInternalUtils asks for it.
        val inflaterContext = requireContext()
        val rootView =
            if (OTInternalUtils.needsThemedInflater(inflaterContext)) {
                val themedInflater = OTThemeUtils.getThemedInflater(
                    inflaterContext, R.style.Theme_AppCompat_Light_NoActionBar, inflater
                )
                themedInflater.inflate(
                    R.layout.ot_pc_subgroupdetail_tv, container, false
                )
            } else {
                inflater.inflate(
                    R.layout.ot_pc_subgroupdetail_tv, container, false
                )
            }

        //update view
        categoryTitle = rootView.findViewById(R.id.tv_category_title)
        categoryDesc = rootView.findViewById(R.id.tv_category_desc)
        subgroupList = rootView.findViewById(R.id.tv_subgroup_list)
        subgroupListTitle = rootView.findViewById(R.id.subgroup_list_title)
        divider = rootView.findViewById(R.id.ot_grp_dtl_sg_div)
        groupDetailLayout = rootView.findViewById(R.id.tv_grp_detail_lyt)
        consentOnCard = rootView.findViewById(R.id.tv_sg_card_on)
        consentOffCard = rootView.findViewById(R.id.tv_sg_card_off)
        consentOnCheckBox = rootView.findViewById(R.id.tv_consent_on_sg_cb)
        consentOffCheckBox = rootView.findViewById(R.id.tv_consent_off_sg_cb)
        statusOnText = rootView.findViewById(R.id.group_status_on_tv)
        statusOffText = rootView.findViewById(R.id.group_status_off_tv)
        legalDescText = rootView.findViewById(R.id.ot_iab_legal_desc_tv)
        alwaysActiveStatus = rootView.findViewById(R.id.always_active_status_iab)
        consentCheckBox = rootView.findViewById(R.id.tv_consent_cb)
        legIntCheckBox = rootView.findViewById(R.id.tv_li_cb)
        backButton = rootView.findViewById(R.id.tv_sub_grp_back)
        vendorCountText = rootView.findViewById(R.id.sg_tv_vendor_count)

        // The list gets a vertical LinearLayoutManager, and its size is fixed, so adapter changes
        // do not resize the RecyclerView.
        subgroupList!!.setHasFixedSize(true)
        subgroupList!!.layoutManager =
            LinearLayoutManager(activity) //we are using linear layout to populate the fields
        // Cards and buttons send focus changes to onFocusChange, which recolors each of them by
        // matching the view id.
        consentOnCard!!.onFocusChangeListener = this
        consentOffCard!!.onFocusChangeListener = this
        // Back-button and legal-description keys go to onKey. The legal text uses this to hold
        // focus on a down press.
        backButton!!.setOnKeyListener(this)
        legalDescText!!.setOnKeyListener(this)
        backButton!!.onFocusChangeListener = this

        //partner arrow
        sdkListCard = rootView.findViewById(R.id.card_list_of_sdks_sg)
        sdkListButton = rootView.findViewById(R.id.list_of_sdks_sg_tv)
        partnersArrow = rootView.findViewById(R.id.ot_list_of_partners_arrow)
        policyArrow = rootView.findViewById(R.id.ot_list_of_policy_arrow)
        sdkArrow = rootView.findViewById(R.id.ot_sdk_list_arrow)
        // Any change to the leg int box sets selectedState to 3; updateConsentState restores the
        // previous value after syncing the box with the stored status.
        // saveAndDismiss passes selectedState to setItemState: 0 means nothing changed, 1 means
        // consent changed, 3 means leg int changed.
        legIntCheckBox!!.setOnCheckedChangeListener { _, _ ->
            selectedState = 3
        }

        partnersCard = rootView.findViewById(R.id.card_list_of_partners)
        partnersButton = rootView.findViewById(R.id.list_of_partners_tv)
        policyCard = rootView.findViewById(R.id.card_list_of_policy_link)
        policyLinkButton = rootView.findViewById(R.id.list_of_policy_link_tv)

        partnersButton!!.setOnKeyListener(this)
        partnersButton!!.onFocusChangeListener = this
        policyLinkButton!!.setOnKeyListener(this)
        policyLinkButton!!.onFocusChangeListener = this
        sdkListButton!!.setOnKeyListener(this)
        sdkListButton!!.onFocusChangeListener = this
        // The on and off cards take a ConsentCardKeyListener instead of this fragment's onKey; the
        // second argument, 0 or 1, tells the two cards apart.
        consentOnCard!!.setOnKeyListener(ConsentCardKeyListener(this, 0))
        consentOffCard!!.setOnKeyListener(ConsentCardKeyListener(this, 1))

        // A click on the back button takes the same save-and-close path as the Back key.
        backButton!!.setOnClickListener {
            saveAndDismiss()
        }

        //Populate the views with the group details
        populateViews()

        // When accessibility is off, the view is returned early and the headings, back label and
        // delegates below are never installed.
        val am = requireContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (!am.isEnabled) {
            return rootView
        }
        ViewTagStore.setAccessibilityHeading(categoryTitle!!, true)
        ViewTagStore.setAccessibilityHeading(subgroupListTitle!!, true)

        // The chain ends in !!, so the back button label must exist in uiModel whenever
        // accessibility is enabled.
        backButton!!.contentDescription = uiModel?.dialogProperty?.backButtonLabel?.getText()!!
        // The on card gets its delegate through ViewTagStore with index 0. The off card and the
        // three link buttons get ToggleAccessibilityDelegate with indices 0 to 3.
        ViewTagStore.setAccessibilityDelegate(consentOnCard!!, StatusAccessibilityDelegate(this, 0))
        consentOffCard!!.accessibilityDelegate = ToggleAccessibilityDelegate(this, 0)
        policyLinkButton!!.accessibilityDelegate = ToggleAccessibilityDelegate(this, 1)
        partnersButton!!.accessibilityDelegate = ToggleAccessibilityDelegate(this, 2)
        sdkListButton!!.accessibilityDelegate = ToggleAccessibilityDelegate(this, 3)
        return rootView
    }

    /**
     * Recolors the view whose focus changed, chosen by its id. A focused consent card takes the
     * button focus text and background colors, and an unfocused one takes the highlight color over
     * a transparent fill. The highlight falls back to "#696969" when highlightStyle.e is null or
     * empty. The three link buttons and the back button hand the focus flag and buttonProperty to
     * c_2. focusTextColor and focusBgColor must be non-null when a card gains focus.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val dialogData = uiModel!!.dialogProperty

        // focus highlight color and background color
        val highlightColorHex = if (!(dialogData.highlightStyle.e as String?).isNullOrEmpty()) {
            (dialogData.highlightStyle.e as String?)!!
        } else "#696969"

        // Unfocused background color
        val focusBgColor = transparentColor

        if (v.id == R.id.tv_sg_card_on) {
            if (hasFocus) {
                // Apply background color to notify users of a generic Tv on focus
                val focusTextColor = dialogData.buttonProperty.focusTextColor!!
                val focusBgColor = dialogData.buttonProperty.focusBgColor!!
                applyOnTheme(focusTextColor, focusBgColor)
            } else {
                applyOnTheme(highlightColorHex, focusBgColor)
            }
        }
        if (v.id == R.id.tv_sg_card_off) {
            if (hasFocus) {

                // Apply background color to notify users of a generic Tv on focus
                val focusTextColor = dialogData.buttonProperty.focusTextColor!!
                val focusBgColor = dialogData.buttonProperty.focusBgColor!!

                applyOffTheme(focusTextColor, focusBgColor)
            } else {
                applyOffTheme(highlightColorHex, focusBgColor)
            }
        }
        if (v.id == R.id.list_of_partners_tv) {
            //Update button background colour on focus change
            c_2.D(hasFocus, partnersButton, dialogData.buttonProperty)
        }
        if (v.id == R.id.list_of_policy_link_tv) {
            //Update button background colour on focus change
            c_2.D(hasFocus, policyLinkButton, dialogData.buttonProperty)
        }
        if (v.id == R.id.list_of_sdks_sg_tv) {
            //Update button background colour on focus change
            c_2.D(hasFocus, sdkListButton, dialogData.buttonProperty)
        }
        if (v.id == R.id.tv_sub_grp_back) {
            val backFilterColor = if (!(dialogData.highlightStyle.e as String?).isNullOrEmpty()) {
                (dialogData.highlightStyle.e as String?)!!
            } else "#696969"
            c_2.w(
                hasFocus,
                dialogData.buttonProperty,
                backButton!!,
                backFilterColor
            )
        }
    }

    /**
     * Handles keys for the views registered with this listener, acting when c_2.m maps the event
     * to a left press or when Back is released. Card handling depends on consentOnly. The partner,
     * policy and SDK buttons open their dialogs and consume the event. The back button and a Back
     * release both close through saveAndDismiss. A down press on the legal text is consumed so
     * focus stays there. Every other key returns false so that normal focus movement still
     * happens.
     */
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (!consentOnly) {
            // In on/off mode a card acts only while its own box is unchecked, so repeated presses
            // do not save again. Each switch saves consent, sets the opposite box and sets
            // selectedState to 1.
            if (view.id == R.id.tv_sg_card_on && c_2.m(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (consentOnCheckBox!!.isChecked.not()) {
                    saveConsent(true)
                    consentOnCheckBox!!.isChecked = true
                    consentOffCheckBox!!.isChecked = false
                    selectedState = 1
                }
            } else if (view.id == R.id.tv_sg_card_off && c_2.m(
                    keyCode,
                    event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                if (consentOffCheckBox!!.isChecked.not()) {
                    saveConsent(false)
                    consentOnCheckBox!!.isChecked = false
                    consentOffCheckBox!!.isChecked = true
                    selectedState = 1
                }
            }
            // Delegates are reinstalled on both status texts, and a content-change event is sent,
            // on every key that reaches on/off mode, whether or not anything changed.
            ViewTagStore.setAccessibilityDelegate(statusOnText!!, StatusAccessibilityDelegate(this, 1))
            ViewTagStore.setAccessibilityDelegate(statusOffText!!, StatusAccessibilityDelegate(this, 2))
            statusOnText!!.sendAccessibilityEvent(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        } else {
            if (view.id == R.id.tv_sg_card_on && c_2.m(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
                // Toggle mode flips the consent box and saves the new value directly.
                val newState = consentCheckBox!!.isChecked.not()
                consentCheckBox!!.isChecked = newState
                saveConsent(newState)
            } else if (view.id == R.id.tv_sg_card_off && c_2.m(
                    keyCode,
                    event
                ) == KeyEvent.KEYCODE_DPAD_LEFT
            ) {
                // Flipping the leg int box fires its change listener, which sets selectedState to
                // 3.
                legIntCheckBox!!.isChecked = legIntCheckBox!!.isChecked.not()
            }
        }
        // Opening a list returns true so the same key is not also used to move focus.
        if (view.id == R.id.list_of_partners_tv && c_2.m(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showVendorList()
            return true
        }
        if (view.id == R.id.list_of_policy_link_tv && c_2.m(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            showPolicyDialog()
            return true
        }

        if (view.id == R.id.tv_sub_grp_back && c_2.m(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            saveAndDismiss()
        }

        // Back release from any view with this listener closes the sheet; the key is not consumed
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            saveAndDismiss()
        }
        // Keep focus on the legal description when moving down
        if (view.id == R.id.ot_iab_legal_desc_tv && event.keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            return true
        }

        if (view.id == R.id.list_of_sdks_sg_tv && c_2.m(keyCode, event) == KeyEvent.KEYCODE_DPAD_LEFT) {
            // Return true to consume the event, showSdkList is a function that shows the SDK list
            showSdkList()
            return true
        }
        return false
    }

    /**
     * Re-syncs the checkboxes with the stored status each time the sheet resumes. In toggle mode,
     * updateConsentState sets both boxes, touching the leg int box only when groupObject has
     * "legIntStatus". In on/off mode, the on box is checked when stored consent is exactly 1;
     * otherwise the off box is checked. In both cases the opposite box is left untouched here.
     */
    override fun onResume() {
        super.onResume()
        // Read before the mode check, although only toggle mode uses it.
        val legitInterestStatus = sdk!!.getPurposeLegitInterestLocal(groupObject!!.optString("groupId"))
        val legIntVisibility = if (groupObject!!.has("legIntStatus")) VISIBLE else GONE
        if (consentOnly) {
            updateConsentState(legIntVisibility, legitInterestStatus)
            return
        }
        if (sdk!!.getPurposeConsentLocal(groupObject!!.optString("groupId")) == 1) {
            consentOnCheckBox!!.isChecked = true
            return
        }
        consentOffCheckBox!!.isChecked = true
    }

    /**
     * Docks the window to the end edge at full height with a fixed width, sets the slide
     * animation, and paints the decor with the dialog background color.
     * dialogProperty.backgroundColor must be non-null, because it ends in !!.
     */
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog!!.window
            if (window != null) {
                // Dock the dialog to the end of the screen with full height
                val attributes = window.attributes
                attributes.gravity = Gravity.END
                // The width comes from a dimension resource, so the sheet covers only part of the
                // screen and leaves the content behind it visible.
                attributes.width = resources.getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                attributes.height = WindowManager.LayoutParams.MATCH_PARENT
                window.attributes = attributes
                window.setWindowAnimations(R.style.OTRightDialogAnimation)
                window.decorView.setBackgroundColor(
                    Color.parseColor(c_2.B(uiModel?.dialogProperty?.backgroundColor!!))
                )
            }
        }
    }


    /**
     * Update UI with all required details from passed arguments
     */
    fun populateViews() {
        // Parsed on every call; later steps dereference showPartners with !!, so a null
        // groupObject fails here.
        groupModel = groupObject?.let { GroupModelParser.parse(it) }
        // Toggle mode applies when the model says so or when any consent-only label is present.
        // For example, hasConsentOnly false with a non-empty consentOnlyLabel still gives true.
        this.consentOnly = uiModel?.hasConsentOnly == true || uiModel?.pcProperty?.consentOnlyLabel.isNullOrEmpty().not()

        //group name
        OTDialogUtils.setTextWithHtml(requireContext(), categoryTitle!!, groupObject?.optString("groupName"))

        //Update status label text
        statusOnText!!.text = uiModel?.pcProperty?.statusOnLabel
        // These labels can be replaced further down in toggle mode.
        statusOffText!!.text = uiModel?.pcProperty?.statusOffLabel
        // Hide both descriptions, one of them is shown below
        legalDescText!!.visibility = GONE
        categoryDesc!!.visibility = GONE
        // The legal text wins only when partners are shown and "descriptionLegal" is non-blank.
        // Otherwise "groupDescription" fills categoryDesc, even if that is empty.
        if (groupModel?.showPartners!! && !OTInternalUtils.isBlank(groupObject!!.optString("descriptionLegal"))) {
            //make visible and set text for legal description
            legalDescText!!.visibility = VISIBLE
            OTDialogUtils.setTextWithHtml(
                requireContext(),
                legalDescText!!,
                groupObject?.optString("descriptionLegal")
            )

        } else {
            categoryDesc!!.visibility = VISIBLE
            OTDialogUtils.setTextWithHtml(
                requireContext(),
                categoryDesc!!,
                groupObject?.optString("groupDescription")
            )
        }

        // Set dynamic button name as per SDK JSON config
        partnersButton!!.text = ((uiModel?.pcProperty?.partnersConfig as x_2?)?.c as b_2?)?.g as String?
        policyLinkButton!!.text = ((uiModel?.pcProperty?.policyConfig as x_2?)?.c as b_2?)?.g as String?

        // Default is gone, so that if parameters are not enabled from SDK JSON,
        // card is not displayed
        partnersCard!!.visibility = GONE
        policyCard!!.visibility = GONE

        // A card needs both its flag and a non-empty button label, so an enabled card with no
        // configured label stays hidden.
        if (groupModel?.showPartners!! && !(((uiModel?.pcProperty?.partnersConfig as x_2?)?.c as b_2?)?.g as String?).isNullOrEmpty()) {
            // Show card if parameter is enabled from SDK JSON and dynamic button name is present
            partnersCard!!.visibility = VISIBLE
        }
        if (groupModel?.showPolicy!! && !(((uiModel?.pcProperty?.policyConfig as x_2?)?.c as b_2?)?.g as String?).isNullOrEmpty()) {
            // Show card if parameter is enabled from SDK JSON and dynamic button name is present
            policyCard!!.visibility = VISIBLE
        }

        // The back button is forced visible whatever the layout default is.
        backButton!!.visibility = VISIBLE
        // Set vendor count text
        try {
            val vendorsCountLinkedInfo =
                groupObject?.optString("vendorsLinkedInfo")
            // The vendor count line is shown only for a non-blank "vendorsLinkedInfo"; its color
            // comes from vendorCountStyle.e, which must be non-null.
            if (!OTInternalUtils.isBlank(vendorsCountLinkedInfo)) {
                OTDialogUtils.setTextWithHtml(
                    requireContext(), vendorCountText!!,
                    vendorsCountLinkedInfo
                )
                vendorCountText!!.visibility = VISIBLE
                vendorCountText!!.setTextColor(Color.parseColor((uiModel?.pcProperty?.vendorCountStyle?.e as String?)!!))
            } else {
                vendorCountText!!.visibility = GONE
            }
        } catch (e: JSONException) {
            ErrorLogger.log("json exception on vendor count calculation", e, Log.ERROR, "TVPCDetail")
        }

        //Extract data from detailModel
        val dialogData = uiModel!!.dialogProperty
        // Kept in a field and used just below for the detail layout background.
        backgroundColor = c_2.B(dialogData.backgroundColor!!)
        // Same gray fallback as onFocusChange, so the unfocused colors set here match what
        // onFocusChange restores.
        val highlightColorHex = if (!(dialogData.highlightStyle.e as String?).isNullOrEmpty()) {
            (dialogData.highlightStyle.e as String?)!!
        } else "#696969"

        //Color
        categoryDesc!!.setTextColor(Color.parseColor(highlightColorHex))
        categoryTitle!!.setTextColor(Color.parseColor(highlightColorHex))
        groupDetailLayout!!.setBackgroundColor(Color.parseColor(backgroundColor))
        divider!!.setBackgroundColor(Color.parseColor(highlightColorHex))
        subgroupListTitle!!.setTextColor(Color.parseColor(highlightColorHex))
        legalDescText!!.setTextColor(Color.parseColor(highlightColorHex))
        //Update button background colour (Highlight Button Style)
        c_2.D(false, partnersButton, dialogData.buttonProperty)
        c_2.D(false, policyLinkButton, dialogData.buttonProperty)
        c_2.D(false, sdkListButton, dialogData.buttonProperty)

        // Unfocused background color
        val focusBgColor = transparentColor

        // Sets the starting unfocused look for both cards; onFocusChange swaps to the focus colors
        // later.
        applyOnTheme(highlightColorHex, focusBgColor)
        applyOffTheme(highlightColorHex, focusBgColor)

        partnersArrow!!.drawable.setTint(Color.parseColor(highlightColorHex))
        sdkArrow!!.drawable.setTint(Color.parseColor(highlightColorHex))
        policyArrow!!.drawable.setTint(Color.parseColor(highlightColorHex))

        val backFilterColor = if (!(dialogData.highlightStyle.e as String?).isNullOrEmpty()) {
            (dialogData.highlightStyle.e as String?)!!
        } else "#696969"

        c_2.w(
            false,
            dialogData.buttonProperty,
            backButton!!,
            backFilterColor
        )
        //Set visibility
        val visibilityModel = groupModel!!
        // The on card shows for always-active groups or when consent-on is allowed. The off card
        // shows only when partners and leg int are both shown. For example, showPartners true,
        // showLegInt false and showConsentOn true leaves only the on card visible.
        val showConsentOn = visibilityModel.showConsentOn
        consentOnCard!!.visibility = GONE
        consentOffCard!!.visibility = GONE
        if (visibilityModel.showAlwaysActive || showConsentOn) {
            //Make Allow card visibility visible
            consentOnCard!!.visibility = VISIBLE
        }
        if (visibilityModel.showPartners) {
            if (showConsentOn) consentOnCard!!.visibility = VISIBLE

            if (visibilityModel.showLegInt)
                consentOffCard!!.visibility = VISIBLE
        }

        // Down from the back button goes to the on card when it is visible, and to the description
        // otherwise, so focus never lands on a hidden view.
        if (consentOnCard!!.visibility == VISIBLE) {
            backButton!!.nextFocusDownId = R.id.tv_sg_card_on
        } else {
            backButton!!.nextFocusDownId = R.id.tv_category_desc
        }

        val cardModel = groupModel!!
        if (cardModel.showPartners && !(((uiModel?.pcProperty?.partnersConfig as x_2?)?.c as b_2?)?.g as String?).isNullOrEmpty()) {
            // Show card if parameter is enabled from SDK JSON and dynamic button name is present
            partnersCard!!.visibility = VISIBLE
        }

        if (cardModel.showPolicy && !(((uiModel?.pcProperty?.policyConfig as x_2?)?.c as b_2?)?.g as String?).isNullOrEmpty()) {
            policyCard!!.visibility = VISIBLE
        }

        // The SDK card needs both the card flag and an SDK list on the group.
        sdkListCard!!.visibility = if (cardModel.showSdkCard && cardModel.hasSdkList) VISIBLE else GONE
        sdkListButton!!.text = ((uiModel?.pcProperty?.sdkConfig as x_2?)?.c as b_2?)?.g as String?

        // Show the always active label, or set up the consent-only toggles
        val stateModel = groupModel
        // Always-active groups show a label instead of toggles. A blank label leaves the status
        // view with its layout visibility, and no checkbox setup runs.
        if (stateModel != null && stateModel.showAlwaysActive) {
            val detailModel = uiModel?.dialogProperty!!
            val labelText = detailModel.alwaysActiveStyle.g as String?
            if (!OTInternalUtils.isBlank(labelText)) {
                alwaysActiveStatus!!.visibility = VISIBLE
                alwaysActiveStatus!!.text = labelText
                alwaysActiveStatus!!.setTextColor(
                    ColorParser.parseColorOr(
                        Color.GRAY,
                        detailModel.highlightStyle.e as String?
                    )
                )
            }
        } else {
            // Reaching this branch with a null groupModel throws; the showPartners checks above
            // would already have failed first in that case.
            val consentModel = stateModel!!
            if (consentOnly) {
                //hide consent checkboxes
                consentOnCheckBox!!.visibility = GONE
                consentOffCheckBox!!.visibility = GONE
                // Partner groups use statusOnValue; other groups use the consent-only label as the
                // on-card text.
                if (consentModel.showPartners) {
                    statusOnText!!.text = uiModel?.statusOnValue
                } else {
                    statusOnText!!.text = uiModel?.pcProperty?.consentOnlyLabel
                }
                statusOffText!!.text = uiModel!!.statusOffValue

                val legitInterestStatus =
                    sdk!!.getPurposeLegitInterestLocal(groupObject!!.optString("groupId"))
                // Replaces the off-card visibility set above. The leg int views appear only when
                // showLegInt is true and the JSON carries "legIntStatus".
                val visibilityFlag =
                    if (consentModel.showLegInt && groupObject!!.has("legIntStatus")) VISIBLE else GONE
                consentOffCard!!.visibility = visibilityFlag
                legIntCheckBox!!.visibility = visibilityFlag
                consentCheckBox!!.visibility = VISIBLE

                // Runs after the listener is attached in onCreateView; updateConsentState keeps
                // selectedState at its previous value while the leg int box is set.
                updateConsentState(visibilityFlag, legitInterestStatus)
            }
        }
        // Hidden by default; only the subgroup branch below shows it.
        subgroupListTitle!!.visibility = GONE

        divider!!.visibility = partnersCard!!.visibility
        divider!!.visibility = policyCard!!.visibility

        if (!adapterInitialized) {
            // Only IAB groups get the subgroup list. "children" must exist, or requireNonNull
            // throws.
            if (uiModel != null && (uiModel?.groupInfo != null && uiModel?.groupInfo?.isIabGroup == true)) {
                val child =
                    Objects.requireNonNull(groupObject!!.optJSONArray("children"))
                subGroupAdapter =
                    SubGroupAdapter(
                        child,
                        requireContext(),
                        sdk!!,
                        this,
                        uiModel!!
                    )
                subgroupList!!.adapter = subGroupAdapter
                subgroupListTitle!!.text = uiModel?.pcProperty?.subgroupTitle
                subgroupListTitle!!.visibility = VISIBLE
                // With a subgroup list, the divider follows the off card, and the return skips the
                // final hide.
                divider!!.visibility = consentOffCard!!.visibility
                return

            }
        }
        divider!!.visibility = GONE
    }

    /**
     * Opens the policy detail under the tag "right_docked_dialog" unless a fragment with that tag
     * is already added, so repeated presses do not stack dialogs. Nothing opens when groupObject
     * is null. The group and uiModel are set on the new fragment before show.
     */
    fun showPolicyDialog() {
        val transaction = this.childFragmentManager
        val existingFragment = transaction.findFragmentByTag("right_docked_dialog")

        if (existingFragment == null || !existingFragment.isAdded) {
            // Initialize and show your Dialog
            val dialogPolicy = groupObject?.let { group ->
                val fragment = TvIllustrationDetailFragment()
                val args = Bundle()
                args.putString("TVIllustration", "GroupDetails")
                fragment.arguments = args
                val hadGroup = fragment.groupObject != null
                fragment.groupObject = group
                // refreshViews runs only if the new fragment already held a group before this
                // assignment.
                if (hadGroup) {
                    fragment.refreshViews()
                }
                fragment
            }
            dialogPolicy?.pcDataUtils = uiModel
            dialogPolicy?.show(transaction, "right_docked_dialog")
        }
    }

    /**
     * Opens the SDK list filtered by this group's id alone, with no listeners attached. Nothing
     * opens when sdk is null.
     */
    fun showSdkList() {
        val sdkList = ArrayList<String>()

        val groupId = groupObject?.let { it.optString("groupId") }
        groupId?.let { sdkList.add(it) }

        var sdkListFragment: SdkListFragment? = null

        sdkListFragment = sdk?.let {
            val fragment = SdkListFragment()
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_SDK_LIST")
            fragment.arguments = args
            fragment.listener = null
            fragment.sdkListItems = sdkList
            fragment.sdk = it
            fragment.eventListener = null
            fragment
        }
        // Set through the class, so the value is shared by all SdkListFragment instances and is
        // assigned even when no fragment was created.
        SdkListFragment.uiProperty = uiModel?.dialogProperty

        sdkListFragment?.show(
            childFragmentManager,
            SDK_LIST_FRAGMENT_TAG
        )
    }

    /**
     * Opens the IAB vendor list filtered to this group. The map holds one entry from the group id
     * to its "type". Because optString returns a string rather than null, the entry is added
     * whenever groupObject is non-null. Nothing opens when sdk is null.
     */
    fun showVendorList() {
        var vendorListFragment: DialogFragment? = null
        val filterMap: HashMap<String, String> = HashMap()

        val groupId = groupObject?.let { it.optString("groupId") }
        val groupType = groupObject?.let { it.optString("type") }
        if (groupId != null && groupType != null)
            filterMap[groupId] = groupType

        vendorListFragment = sdk?.let {
            val fragment = VendorListTvFragment()
            val args = Bundle()
            args.putString("TV_PC_CONTENT", "OT_VENDOR_LIST")
            fragment.arguments = args
            fragment.listener = null
            fragment.eventHandler = null
            fragment.sdk = it
            fragment.vendorUtils = it.getOtVendorUtils()
            fragment.showIabVendor = true
            fragment.purposeFilterMap = filterMap
            fragment.vendorType = "iab"
            fragment
        }

        vendorListFragment?.show(
            childFragmentManager,
            VENDOR_LIST_DIALOG_TAG
        )
    }


    /**
     * Updates the leg int checkbox when it is visible, and the consent checkbox from the stored purpose consent
     * @param liVisibility visibility of the leg int views
     * @param liStatus stored leg int status
     */
    fun updateConsentState(liVisibility: Int, liStatus: Int) {
        // Setting the box fires the change listener, which writes 3, so the earlier value is
        // restored. For example, with selectedState 0, liStatus 1 and the box unchecked, the
        // listener sets 3 and this line puts 0 back.
        if (liVisibility == VISIBLE) {
            val previousState = selectedState
            legIntCheckBox!!.isChecked = liStatus == 1
            selectedState = previousState
        }
        // The box is checked only for a stored status of exactly 1; a null sdk leaves it
        // unchecked.
        val consentStatus = sdk?.getPurposeConsentLocal(groupObject!!.optString("groupId"))
        consentCheckBox!!.isChecked = consentStatus == 1
    }

    /**
     * Saves the consent for the group.
     * [isConsentOn] consent status.
     */
    fun saveConsent(isConsentOn: Boolean) {
        // Writes the purpose consent through sdk and logs a fixed message first on every call.
        val groupId = groupObject!!.optString("groupId")
        OTLogger.log(
            Log.ERROR,
            "OneTrust",
            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
        )
        sdk!!.updatePurposeConsent(groupId, isConsentOn)
        // Groups whose "isIabPurpose" is missing or false are treated as custom and also passed to
        // EmojiMetadataRepo.updateConsent with the same value.
        val isCustomGrp = !groupObject!!.optBoolean("isIabPurpose")
        if (isCustomGrp) {
            EmojiMetadataRepo(requireContext())
                .updateConsent(
                    groupId,
                    sdk!!,
                    isConsentOn
                )
        }
    }

    /**
     * Reports the stored consent and leg int status, not the checkbox states, together with
     * selectedState, and only then dismisses. Casting failures on subGroupHolder throw before
     * dismiss, so the sheet stays open.
     */
    fun saveAndDismiss() {
        val isConsentOn = sdk!!.getPurposeConsentLocal(groupObject!!.optString("groupId")) == 1
        val isLegitIntOn =
            sdk!!.getPurposeLegitInterestLocal(groupObject!!.optString("groupId")) == 1
        ((subGroupHolder!!.payload as SubGroupAdapter).listener as VendorListActionListener).setItemState(
            selectedState,
            isConsentOn,
            isLegitIntOn
        )
        dismiss()
    }

    /**
     * Handles a selection of the consent-off card
     */
    fun onConsentOffSelected() {
        // Toggle mode flips the leg int box, and its listener sets selectedState to 3. On/off mode
        // acts only if the off box is unchecked, then saves false and switches the pair.
        if (consentOnly) {
            val button = legIntCheckBox
            if (button != null) {
                button.isChecked = !button.isChecked
            }
        } else {
            val button = consentOffCheckBox
            if (button != null && !button.isChecked) {
                saveConsent(false)
                consentOnCheckBox?.isChecked = false
                button.isChecked = true
                selectedState = 1
            }
        }
    }

    /**
     * Handles a selection of the consent-on card
     */
    fun onConsentOnSelected() {
        // Toggle mode flips and saves consent on every call. On/off mode acts only when the on box
        // is unchecked.
        if (consentOnly) {
            val newState = !consentCheckBox!!.isChecked
            consentCheckBox!!.isChecked = newState
            saveConsent(newState)
            // A prior leg int change is kept. For example, selectedState 3 stays 3, while 0 or 1
            // becomes 1.
            selectedState = if (selectedState > 1) 3 else 1
            return
        }
        val button = consentOnCheckBox
        if (button != null && !button.isChecked) {
            saveConsent(true)
            button.isChecked = true
            consentOffCheckBox?.isChecked = false
            selectedState = 1
        }
    }


    /**
     * Updating vendor/purpose state(toggle/checkbox)
     */
    override fun setItemState(position: Int, isEnabled: Boolean, isChecked: Boolean) {
    }


    override fun clearSelection() {
        //do nothing
    }

    override fun selectItem(position: Int) {
        //do nothing
    }

    /**
     * Tints consentOnCheckBox and consentCheckBox with colorHex in both checked and unchecked
     * states, so only the box shape shows the state. It also colors the always-active and
     * on-status texts and fills the on card with bgColorHex. colorHex must be a color string that
     * Color.parseColor accepts.
     */
    fun applyOnTheme(colorHex: String, bgColorHex: String?) {
        // checked state is used to decide if the checkbox is checked or not
        consentOnCheckBox!!.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(Color.parseColor(colorHex), Color.parseColor(colorHex)),
        )

        consentCheckBox!!.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(Color.parseColor(colorHex), Color.parseColor(colorHex))
        )

        alwaysActiveStatus!!.setTextColor(Color.parseColor(colorHex))
        statusOnText!!.setTextColor(Color.parseColor(colorHex))

        consentOnCard!!.setBackgroundColor(Color.parseColor(bgColorHex))

        c_2.p(statusOnText!!, colorHex)
    }

    /**
     * Off-card counterpart of applyOnTheme. It tints consentOffCheckBox and legIntCheckBox, colors
     * the off-status text and fills the off card.
     */
    fun applyOffTheme(colorHex: String, bgColorHex: String?) {
        // checked state is used to decide if the checkbox is checked or not
        consentOffCheckBox!!.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(Color.parseColor(colorHex), Color.parseColor(colorHex)),
        )

        legIntCheckBox!!.buttonTintList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf()
            ),
            intArrayOf(Color.parseColor(colorHex), Color.parseColor(colorHex))
        )

        statusOffText!!.setTextColor(Color.parseColor(colorHex))

        consentOffCard!!.setBackgroundColor(Color.parseColor(bgColorHex))

        c_2.p(statusOffText!!, colorHex)
    }

    companion object {

        /**
         * Tags used with childFragmentManager when the vendor and SDK list dialogs are shown.
         */
        private const val VENDOR_LIST_DIALOG_TAG = "OT_VENDOR_LIST"
        private const val SDK_LIST_FRAGMENT_TAG = "OT_SDK_LIST"
    }

}
