/*
 * Hosts the TV preference center: a list of consent groups on the left, a detail pane holding a
 * child PreferenceCenterFragment, and save, accept, reject, close and back controls driven by
 * remote keys. onCreateView binds the views and registers this fragment as their key and focus
 * listener. onViewCreated then either fetches consent data behind a progress bar or populates at
 * once. populateFields loads the dialog properties, styles the controls, builds the group list and
 * sets up accessibility. Selecting a group replaces the detail fragment, and key presses become
 * listener action codes, detail confirmations or a close of the consent UI.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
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
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.adapter.CallbackAccessibilityDelegate
import com.lansano.otpublishers.headless.UI.TVUI.adapter.TvGroupAdapter
import com.lansano.otpublishers.headless.UI.TVUI.datautils.TvDataUtils
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.cmp.api.CmpApiClient
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCDataModel

import androidx.core.view.ViewCompat
import com.lansano.otpublishers.headless.cmp.UiPropertyParser
import colors.ColorUtils
import config.CmpFlags
import storage.OTSharedPreference
import accessibility.AccessibilityAnnouncer
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import androidx.appcompat.view.ContextThemeWrapper

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * All six action controls share this instance as key and focus listener, so onKey and
 * onFocusChange tell them apart only by view id; a new control needs its own id branch in both.
 */
class TvPreferenceCenterFragment : Fragment(), View.OnKeyListener, View.OnFocusChangeListener {

    /**
     * Cached from activity in onCreate and null before that; populateFields and populateGroupList
     * do nothing further when it is null, while onCreateView dereferences it with !!.
     */
    var fragmentActivity: FragmentActivity? = null

    // UI components
    var groupAdapter: TvGroupAdapter? = null
    /**
     * Given a vertical LinearLayoutManager and fixed size in onCreateView, but the manager is only
     * set when the activity is attached at that time.
     */
    var groupList: RecyclerView? = null
    /**
     * Shown only when TalkBack is on; its focus is forwarded by
     * PreferenceCenterFocusForwardListener with index 1.
     */
    var focusBridgeRight: View? = null
    /**
     * Shown only when TalkBack is on; its focus is forwarded by
     * PreferenceCenterFocusForwardListener with index 2.
     */
    var focusBridgeLeft: View? = null
    var confirmButton: Button? = null
    var acceptButton: Button? = null
    var rejectButton: Button? = null
    var closeButton: Button? = null
    var closeIcon: ImageButton? = null
    var closeIconText: TextView? = null
    var backButton: ImageButton? = null
    var navigationTitle: TextView? = null
    var buttonDivider: View? = null
    var mainLayout: RelativeLayout? = null
    var buttonLayout: RelativeLayout? = null
    /**
     * Assigned in onCreateView, so populateFields must not run before the view exists or this
     * lateinit access throws.
     */
    lateinit var progressBar: LinearLayout

    /**
     * Replaced on every showGroupDetails call; onKey dereferences it with !! for the select key on
     * the three action buttons, so a group must already be shown.
     */
    var detailFragment: PreferenceCenterFragment? = null
    /**
     * Adapter position that focusGroupList returns focus to; selectGroup updates it, and
     * populateGroupList seeds the adapter from the saved argument instead.
     */
    var focusedPosition = 0
    /**
     * Receives numeric action codes; most onKey branches use !!, and only the plain back-key
     * branch tolerates a null listener.
     */
    var listener: TvMainFragment? = null

    /**
     * Set from cmpConfig.dialogProperty in populateFields and null until then, so focus changes
     * before population restyle with null properties.
     */
    var pcUIProperty: DialogProperty? = null

    // Data
    var cmpConfig: PCDataModel? = null
    /**
     * Passed to closeConsentUi and copied into each detail fragment with !!, so it must be set
     * before the first group is shown.
     */
    var eventListener: OTEventListener? = null
    /**
     * Created lazily in populateFields only when still null, so an instance injected earlier is
     * kept.
     */
    var sdk: OTPublishersHeadlessSDK? = null
    /**
     * Shown only under TalkBack; its focus is forwarded with index 0.
     */
    var focusRedirector: View? = null

    companion object {
        /**
         * Replaces the view's whole accessibility delegate with one that runs onInvoke, so any
         * delegate set earlier is lost; null views are skipped so optional controls can be passed
         * directly.
         */
        fun setAccessibilityCallback(view: View?, onInvoke: () -> Any?) {
            if (view == null) return
            view.accessibilityDelegate = CallbackAccessibilityDelegate(onInvoke)
        }
    }

    /**
     * Returns a new array holding an info item built from the summary title and description, then
     * a partners-link item only when the vendor list link text is VISIBLE, then every raw group in
     * order. With three raw groups and a visible link the result has five entries: info at 0,
     * partners at 1, raw groups at 2 to 4.
     */
    private fun buildGroupList(rawGroups: JSONArray): JSONArray {
        val infoGroup = JSONObject()
        val groups = JSONArray()

        try {
            infoGroup.put("groupName", pcUIProperty!!.summaryTitleProperty.g as String?)
            infoGroup.put("groupDescription", pcUIProperty!!.summaryDescriptionProperty.g as String?)
            infoGroup.put("isAlertNotice", true)
            groups.put(infoGroup)

            // The partners item has an empty description and carries IS_PARTNERS_LINK, which marks
            // it apart from real consent groups.
            if ((pcUIProperty!!.vendorListLink.c as TextProperty).b == View.VISIBLE) {
                val partnersGroup = JSONObject().apply {
                    put(
                        "groupName",
                        (pcUIProperty?.vendorListLink?.c as TextProperty?)?.g as String?
                    )
                    put("groupDescription", "")
                    put("IS_PARTNERS_LINK", true)
                }
                groups.put(partnersGroup)
            }

            // Stored groups are appended after the prepended items and keep their relative order.
            for (i in 0 until rawGroups.length()) {
                groups.put(rawGroups.getJSONObject(i))
            }
        } catch (e: JSONException) {
            // On any JSON failure the partly built array is dropped and the raw groups come back
            // without the info or partners items.
            OTLogger.log(Log.ERROR, "OneTrust", "Exception while setting alert notice text, err : " + e.message)
            return rawGroups
        }

        return groups
    }


    /**
     * Clears the spinner and shows the main layout before checking the activity, so the spinner is
     * hidden even when nothing else can be filled. It is reached directly from onViewCreated or
     * through ViewLoadCallback after a fetch. Colours run first because they set the title text
     * that setupAccessibility later announces; populateGroupList also creates the first detail
     * fragment.
     */
    fun populateFields(view: View) {
        progressBar.visibility = View.GONE
        mainLayout?.visibility = View.VISIBLE

        if (fragmentActivity == null) {
            return
        }

        // Reloaded on every call, so a later call replaces the config and dialog properties the
        // detail fragments were given.
        cmpConfig = UiPropertyParser.getCmpConsentData(requireContext())
        pcUIProperty = cmpConfig?.dialogProperty
        val applicationContext = requireContext().applicationContext

        if (applicationContext != null && sdk == null) {
            sdk = OTPublishersHeadlessSDK(applicationContext)
        }

        // Only JSON and index errors are logged here; any other exception from styling or list
        // building reaches the caller.
        try {
            applySdkColors(pcUIProperty)
            populateGroupList()
            setupAccessibility()
        } catch (e: JSONException) {
            OTLogger.log(Log.ERROR, "TVPreferenceCenter", "JSON error while populating PC fields" + e.message)
        } catch (e: IndexOutOfBoundsException) {
            OTLogger.log(
                Log.ERROR,
                "TVPreferenceCenter",
                "error while populating PC list" + e.message
            )
        }
    }

    /**
     * Styles the layouts, the three action buttons, the back and close icons, the title and the
     * close text button from the dialog properties; it needs pcUIProperty and every bound control
     * to be non-null.
     */
    private fun applySdkColors(pcUIProperty: DialogProperty?) {
        // White is the fallback when no background colour is configured; the same value later
        // serves as the background for the close button's link style.
        val backgroundColorHex = pcUIProperty?.backgroundColor ?: "#FFFFFF"
        mainLayout?.setBackgroundColor(Color.parseColor(backgroundColorHex))
        buttonLayout?.setBackgroundColor(Color.parseColor(backgroundColorHex))
        groupList?.setBackgroundColor(Color.parseColor(pcUIProperty?.menuProperty?.color))


        val closeCfg = pcUIProperty?.closeButton
        val focusBg = pcUIProperty?.savePreferencesButton

        TvStyleUtils.applyButtonProperty(pcUIProperty!!.savePreferencesButton, confirmButton!!)
        TvStyleUtils.applyButtonProperty(pcUIProperty.acceptAllButton, acceptButton!!)
        TvStyleUtils.applyButtonProperty(pcUIProperty.rejectAllButton, rejectButton!!)
        // Runs after the three buttons are styled so the divider logic reads their current
        // visibility.
        updateDivider(confirmButton!!, acceptButton!!, rejectButton!!)

        // Both icons start in the unfocused style, with the save-preferences button property
        // supplying the focus styling used later by onFocusChange.
        applyButtonStyle(backButton!!, false, focusBg)
        applyButtonStyle(closeIcon!!, false, focusBg)
        backButton!!.visibility = View.VISIBLE
        backButton!!.contentDescription = pcUIProperty.backButton.voiceOverText
        // The close icon and its text label share the configured icon visibility.
        closeIcon!!.visibility = closeCfg?.iconProperty?.visibility!!
        closeIconText!!.visibility = closeCfg!!.iconProperty.visibility

        val closeBtnDescription = closeCfg.iconProperty.voiceOverText

        // The label and content description are replaced only when the icon is visible and the
        // voice-over text is non-empty; otherwise they keep the layout's values.
        if (closeIcon!!.visibility == View.VISIBLE && !OTInternalUtils.isNullOrEmpty(closeBtnDescription)) {
            closeIcon!!.contentDescription =
                closeBtnDescription // Set close button content description
            closeIconText!!.text =
                closeBtnDescription // Set close button text to be displayed on UI
        }

        // Text colour for the close label and title: the summary description's e value when
        // non-empty, otherwise grey #808080; applyButtonStyle uses the same rule.
        val color = if (!(pcUIProperty.summaryDescriptionProperty.e as String?).isNullOrEmpty()) {
            pcUIProperty.summaryDescriptionProperty.e as String?
        } else {
            "#808080"
        }

        closeIconText!!.setTextColor(Color.parseColor(color))


        // Falls back to a fixed English title when the header title is null or empty.
        val title =
            if (!OTInternalUtils.isNullOrEmpty(pcUIProperty.headerTitleProperty.g as String?)) pcUIProperty.headerTitleProperty.g as String? else "Preference Center - Categories"

        if (!OTInternalUtils.isNullOrEmpty(title)) {
            navigationTitle!!.setTextColor(Color.parseColor(color))
            navigationTitle!!.visibility = View.VISIBLE
            navigationTitle!!.text = title
        }

        // The text close button is shown only when it has text; otherwise it keeps its layout
        // visibility. With showAsLink it is drawn as a link on the background colour, and
        // otherwise as a regular button.
        val closeButtonText = closeCfg.textButton.text
        if (!OTInternalUtils.isNullOrEmpty(closeButtonText)) {
            closeButton!!.text = closeButtonText
            closeButton!!.visibility = View.VISIBLE

            if (!closeCfg.showAsLink) {
                TvStyleUtils.applyButtonProperty(closeCfg.textButton, closeButton!!)
            } else {
                TvStyleUtils.styleAsLink(
                    closeButton!!,
                    closeCfg.textButton.textColor,
                    backgroundColorHex
                )
            }
        }
    }

    /**
     * The divider appears only when the first button is visible and at least one of the other two
     * is. Save visible, accept gone and reject visible gives a shown divider; save gone hides it
     * whatever the others are.
     */
    private fun updateDivider(button: Button, button1: Button, button2: Button) {
        if (button.visibility == View.VISIBLE) {
            if (button1.visibility == View.VISIBLE || button2.visibility == View.VISIBLE) {

                buttonDivider?.visibility = View.VISIBLE

                // Color.GRAY is the default that ColorUtils.parseColor receives alongside the
                // summary description colour.
                buttonDivider?.setBackgroundColor(ColorUtils.parseColor(
                    Color.GRAY,
                    pcUIProperty?.summaryDescriptionProperty?.e as String?
                ))

                return
            }
        }
        buttonDivider?.visibility = View.GONE
    }

    /**
     * Used for both the close icon and the back button despite the parameter name; the icon colour
     * follows the summary description colour or grey #808080.
     */
    private fun applyButtonStyle(
        closeIcon: ImageView, hasFocus: Boolean, buttonProperty: ButtonProperty?
    ) {
        val color = if (!(pcUIProperty?.summaryDescriptionProperty?.e as String?).isNullOrEmpty()) {
            pcUIProperty?.summaryDescriptionProperty?.e as String?
        } else {
            "#808080"
        }
        TvStyleUtils.styleIconButton(hasFocus, buttonProperty, closeIcon, color)
    }

    /**
     * First, when the system accessibility manager is enabled, it marks the title as a heading and
     * sends one announcement made of the title, ". " and the summary description. Second, only
     * when TalkBack is detected, it attaches ActionInvoker callbacks with indices 0 to 5 to
     * accept, reject, confirm, close text, close icon and back, in that order.
     */
    private fun setupAccessibility() {
        // Announce the title and the accessibility text when accessibility is enabled
        val eventDispatcher = fragmentActivity?.let {
            (it.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager)
                .takeIf { manager -> manager.isEnabled }
        }


        // The announcement reads the title text, so it depends on applySdkColors having run first.
        if (eventDispatcher != null && navigationTitle != null) {
            val event = AccessibilityEvent.obtain()
            event.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            val contentDesc = StringBuilder()
            ViewCompat.setAccessibilityHeading(navigationTitle!!, true)
            contentDesc.append(navigationTitle!!.text)
            contentDesc.append(". ")
            contentDesc.append(pcUIProperty?.summaryDescriptionProperty?.g)

            event.contentDescription = contentDesc
            event.text.add(contentDesc)

            eventDispatcher.sendAccessibilityEvent(event)
        }


        val currentActivity = fragmentActivity
        // A separate TalkBack check from the manager test above, so the announcement can be sent
        // without the callbacks being attached.
        if (currentActivity != null && AccessibilityAnnouncer.isTalkBackEnabled(currentActivity)) {
            setAccessibilityCallback(acceptButton, ActionInvoker(0, this))
            setAccessibilityCallback(rejectButton, ActionInvoker(1, this))
            setAccessibilityCallback(confirmButton, ActionInvoker(2, this))
            setAccessibilityCallback(closeButton, ActionInvoker(3, this))
            setAccessibilityCallback(closeIcon, ActionInvoker(4, this))
            setAccessibilityCallback(backButton, ActionInvoker(5, this))
        }
    }

    // Focus may move away from the close controls and the back button unless
    // accessibility is enabled on an Amazon TV device
    private fun isFocusNavigationAllowed(): Boolean {
        // With no activity, navigation is disallowed. Otherwise it is blocked only when
        // accessibility is enabled, the UI mode is television and the manufacturer string matches;
        // accessibility off always allows it.
        val context: Context = fragmentActivity ?: return false
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        val isAmazonTvWithAccessibility = if (accessibilityManager.isEnabled) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION &&
                Build.MANUFACTURER.equals("Amazon", ignoreCase = true)
        } else {
            false
        }
        return !isAmazonTvWithAccessibility
    }

    /**
     * onCreateView relies on this cached activity with !!, so it must be set here first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fragmentActivity = activity
    }

    /**
     * Binds every view and wires listeners but loads no data; population starts in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val context = fragmentActivity!!
        var inflaterToUse = inflater

        // On TV devices the inflater is cloned with an AppCompat light no-action-bar theme, so the
        // layout inflates under that theme there and under the caller's theme elsewhere.
        if (OTInternalUtils.isTvDevice(context)) {
            val contextThemeWrapper: Context = ContextThemeWrapper(context, R.style.Theme_AppCompat_Light_NoActionBar)
            // clone the inflater using the themed context
            inflaterToUse = inflater.cloneInContext(contextThemeWrapper)
        }
        val rootView = inflaterToUse.inflate(
            R.layout.fragment_ot_tv_pc, container, false
        )
        groupList = rootView.findViewById(R.id.tv_grp_list)


        if (groupList != null) {
            groupList!!.setHasFixedSize(true)
            if (activity != null) {
                val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                groupList!!.layoutManager = layoutManager
            }
        }

        confirmButton = rootView.findViewById(R.id.tv_btn_confirm)
        acceptButton = rootView.findViewById(R.id.tv_btn_accept_pc)
        rejectButton = rootView.findViewById(R.id.tv_btn_reject_pc)
        closeButton = rootView.findViewById(R.id.ot_tv_pc_close_button)
        mainLayout = rootView.findViewById(R.id.ot_pc_main)
        buttonLayout = rootView.findViewById(R.id.tv_btn_layout)
        closeIcon = rootView.findViewById(R.id.ot_tv_pc_close)
        closeIconText = rootView.findViewById(R.id.ot_tv_close_icon_text)


        backButton = rootView.findViewById(R.id.ot_pc_tv_back)
        navigationTitle = rootView.findViewById(R.id.ot_tv_pc_navigation_layer_title)
        buttonDivider = rootView.findViewById(R.id.ot_pc_button_div)

        // Focus redirecting views, shown when TalkBack is enabled
        focusRedirector = rootView.findViewById(R.id.pc_focus_redirector)
        focusBridgeRight = rootView.findViewById(R.id.accessibility_focus_bridge_right)
        focusBridgeLeft = rootView.findViewById(R.id.accessibility_focus_bridge_left)
        progressBar = rootView.findViewById(R.id.ot_progress_pc)

        val currentActivity = fragmentActivity
        // Under TalkBack the redirect views become visible, and moving left from any of the three
        // action buttons lands on the right bridge instead of the default target.
        if (currentActivity != null && AccessibilityAnnouncer.isTalkBackEnabled(currentActivity)) {
            focusRedirector?.visibility = View.VISIBLE
            focusBridgeRight?.visibility = View.VISIBLE
            focusBridgeLeft?.visibility = View.VISIBLE
            acceptButton?.nextFocusLeftId = R.id.accessibility_focus_bridge_right
            rejectButton?.nextFocusLeftId = R.id.accessibility_focus_bridge_right
            confirmButton?.nextFocusLeftId = R.id.accessibility_focus_bridge_right
        }

        // listeners
        confirmButton!!.setOnKeyListener(this)
        acceptButton!!.setOnKeyListener(this)
        rejectButton!!.setOnKeyListener(this)
        closeButton!!.setOnKeyListener(this)
        closeIcon!!.setOnKeyListener(this)
        backButton!!.setOnKeyListener(this)
        confirmButton!!.onFocusChangeListener = this
        acceptButton!!.onFocusChangeListener = this
        rejectButton!!.onFocusChangeListener = this
        closeButton!!.onFocusChangeListener = this
        closeIcon!!.onFocusChangeListener = this
        backButton!!.onFocusChangeListener = this

        // Each forwarder gets its own index so one listener class can tell the redirector and the
        // two bridges apart.
        focusRedirector?.setOnFocusChangeListener(PreferenceCenterFocusForwardListener(this, 0))
        focusBridgeRight?.setOnFocusChangeListener(PreferenceCenterFocusForwardListener(this, 1))
        focusBridgeLeft?.setOnFocusChangeListener(PreferenceCenterFocusForwardListener(this, 2))
        return rootView
    }


    /**
     * Restyles whichever control changed focus. The close text button uses link styling only when
     * showAsLink is set and it has a button property; otherwise it uses button styling. The close
     * icon and back button are restyled only when a save-preferences property exists.
     */
    override fun onFocusChange(
        v: View, hasFocus: Boolean
    ) {
        if (v.id == R.id.tv_btn_confirm) {
            TvStyleUtils.styleButton(
                hasFocus,
                confirmButton,
                pcUIProperty?.savePreferencesButton
            )
        }
        if (v.id == R.id.tv_btn_reject_pc) {
            TvStyleUtils.styleButton(
                hasFocus,
                rejectButton,
                pcUIProperty?.rejectAllButton
            )
        }
        if (v.id == R.id.tv_btn_accept_pc) {
            TvStyleUtils.styleButton(
                hasFocus,
                acceptButton,
                pcUIProperty?.acceptAllButton
            )
        }
        if (v.id == R.id.ot_tv_pc_close_button) {
            val closeCfg = pcUIProperty?.closeButton
            val buttonProperty = closeCfg?.textButton
            if (pcUIProperty?.closeButton != null && pcUIProperty!!.closeButton.showAsLink) {
                if (buttonProperty != null) {
                    TvStyleUtils.styleLinkButton(
                        hasFocus,
                        closeButton!!,
                        buttonProperty,
                        buttonProperty.textColor,
                        pcUIProperty?.backgroundColor
                    )
                }
            } else TvStyleUtils.styleButton(hasFocus, closeButton, buttonProperty)
        }

        if (v.id == R.id.ot_tv_pc_close) {
            pcUIProperty?.savePreferencesButton?.let { applyButtonStyle(closeIcon!!, hasFocus, it) }
        }
        if (v.id == R.id.ot_pc_tv_back) {
            pcUIProperty?.savePreferencesButton?.let { applyButtonStyle(backButton!!, hasFocus, it) }
        }
    }

    /**
     * Branches run top to bottom; those returning true consume the key, and the rest fall through,
     * so one press can fire more than one branch. For example, a back key release on any of the
     * six controls sends action 23 and then continues checking. Unmatched keys return false so
     * default focus navigation still happens.
     */
    override fun onKey(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (view.id == R.id.tv_btn_confirm
            && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 21
        ) {
            listener!!.onActionClicked(14)
        }

        // The select key on confirm, accept or reject all end in the detail fragment's
        // confirmSelection and consume the key.
        if (view.id == R.id.tv_btn_confirm && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 24) {
            detailFragment!!.confirmSelection()
            return true
        }

        if (view.id == R.id.tv_btn_accept_pc && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 24) {
            detailFragment!!.confirmSelection()
            return true
        }

        if (view.id == R.id.tv_btn_reject_pc && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 24) {
            detailFragment!!.confirmSelection()
            return true
        }

        // Remote action 21 maps to listener code 21 on accept and 22 on reject, while on confirm
        // it maps to 14.
        if (view.id == R.id.tv_btn_accept_pc && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 21) {
            listener!!.onActionClicked(21)
        }
        if (view.id == R.id.tv_btn_reject_pc && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 21) {
            listener!!.onActionClicked(22)
        }
        // Fires on the key release only, so the press and release of one back key send 23 once.
        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            listener?.onActionClicked(23)
        }
        // The close icon closes the consent UI with the PREFERENCE_CENTER_CLOSE event, and the
        // text close button uses the continue-without-accepting event; both pass
        // TvDataUtils.getDefaults().
        if (view.id == R.id.ot_tv_pc_close && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 21
        ) {
            TvStyleUtils.closeConsentUi(
                activity,
                sdk,
                eventListener,
                "PREFERENCE_CENTER_CLOSE",
                TvDataUtils.getDefaults()
            )
        }
        if (view.id == R.id.ot_tv_pc_close_button && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 21
        ) {
            TvStyleUtils.closeConsentUi(
                activity,
                sdk,
                eventListener,
                "PREFERENCE_CENTER_CONTINUE_WITHOUT_ACCEPTING",
                TvDataUtils.getDefaults()
            )
        }
        if (view.id == R.id.ot_pc_tv_back && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 21) {
            listener!!.onActionClicked(23)
        }
        // Remote action 26 on either close control moves focus to the confirm button.
        if ((view.id == R.id.ot_tv_pc_close || view.id == R.id.ot_tv_pc_close_button) && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 26) {
            confirmButton!!.requestFocus()
            return true
        }

        // When navigation is disallowed this branch is skipped, the key stays unconsumed and the
        // system's default focus search applies.
        if ((view.id == R.id.ot_tv_pc_close || view.id == R.id.ot_tv_pc_close_button)
            && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 24 && isFocusNavigationAllowed()
        ) {
            backButton!!.requestFocus()
            return true
        }

        // Remote action 22 from back moves focus to the first visible of the close icon, the close
        // text button and finally confirm.
        if (view.id == R.id.ot_pc_tv_back && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 22 && isFocusNavigationAllowed()) {
            if (closeIcon != null && closeIcon!!.visibility == View.VISIBLE) {
                closeIcon!!.requestFocus()
            }
            else{
                if (closeButton != null && closeButton!!.visibility == View.VISIBLE) {
                    closeButton!!.requestFocus()
                } else confirmButton!!.requestFocus()
            }
            return true
        }

        // Remote action 26 on back only rebinds the group list and consumes the key.
        if (view.id == R.id.ot_pc_tv_back && TvStyleUtils.remoteKeyAction(keyCode, keyEvent) == 26) {
            groupAdapter!!.notifyDataSetChanged()
            return true
        }
        return false
    }

    /**
     * When CmpFlags.isPcDataValid is true, the spinner is shown and consent is fetched with the
     * view lifecycle owner, and ViewLoadCallback populates afterwards. Otherwise the fields are
     * filled at once. Either way a DelayedFocusRunnable is posted to the back button, so it runs
     * on a later message-loop turn after this method returns.
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {

        if (CmpFlags.isPcDataValid(requireContext())) {
            val onDataLoaded = ViewLoadCallback(8, this, view)
            progressBar.visibility = View.VISIBLE
            mainLayout?.visibility = View.GONE

            val context = requireContext()
            val otPublisher = CmpApiClient(context)
            otPublisher.fetchConsent(
                context,
                viewLifecycleOwner,
                onDataLoaded
            )
        } else {
            progressBar.visibility = View.GONE
            mainLayout!!.visibility = View.VISIBLE
            populateFields(view)
        }
        super.onViewCreated(view, savedInstanceState)
        backButton!!.post(DelayedFocusRunnable(this, 0))
    }

    /**
     * Picks the preference store by flags: CMP flow plus the multi-profile flag gives a
     * ProfilePreferences in mode 0. The flag without CMP flow gives mode 1, and no flag leaves the
     * default store. Both profile variants use the active profile ID from the default store.
     */
    private fun populateGroupList() {
        val context = fragmentActivity
        if (null != context) {
            val sharedp = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            val useCmpFlow = CmpFlags.useCmpFlow
            var isProfileEnabled = true
            var profilePreferences: ProfilePreferences? = null
            var multiProfilePreferences: ProfilePreferences? = null

            // In this branch useCmpFlow is already true, so the flag is always read from the
            // .OT_CMP_DEFAULT_USER store here.
            if (useCmpFlow && java.lang.Boolean.parseBoolean(
                    (if (useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE))
                        .sharedPreferences
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val sdkProfileId = sharedp.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(
                    Log.DEBUG,
                    "OTCMP",
                    "activeprofileId = $sdkProfileId"
                )
                profilePreferences =
                    ProfilePreferences(
                        context,
                        sharedp,
                        sdkProfileId,
                        0
                    )
            } else if (java.lang.Boolean.parseBoolean(
                    (if (CmpFlags.useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE))
                        .sharedPreferences
                        .getString("OT_ENABLE_MULTI_PROFILE", false.toString())
                )
            ) {
                val sdkProfileId = sharedp.getString("OT_ACTIVE_PROFILE_ID", "")
                multiProfilePreferences =
                    ProfilePreferences(
                        context,
                        sharedp,
                        sdkProfileId,
                        1
                    )
            } else {
                isProfileEnabled = false
            }

            // get the profile preferences
            val selectedPreferences: SharedPreferences? =
                if (CmpFlags.useCmpFlow && isProfileEnabled) profilePreferences
                else if (isProfileEnabled) multiProfilePreferences
                else sharedp
            val activePreferences = selectedPreferences!!

            // Consent and legitimate interest status maps
            val consentStatusString =
                activePreferences.getString("OT_CMP_CONSENT_STATUS_MAP", null)
            val legIntPurposeString =
                activePreferences.getString("OT_CMP_LI_STATUS_MAP", null)

            // A malformed stored status map makes this constructor throw JSONException, which
            // populateFields catches, so the group list is not built.
            if (!(consentStatusString.isNullOrEmpty())) {
                JSONObject(consentStatusString)
            }

            if (!(legIntPurposeString.isNullOrEmpty())) {
                JSONObject(legIntPurposeString)
            }

            // Used when nothing is stored, so the list still holds the info item and possibly the
            // partners link.
            val rawGroups = JSONArray()
            // Stored groups
            val allGroups = activePreferences.getString("OT_CMP_PC_GROUPS", "")

            // Prepend the alert notice item
            val groups = buildGroupList(if (!allGroups.isNullOrEmpty()) JSONArray(allGroups) else rawGroups)
            // The list stays empty only when buildGroupList failed on an empty array; then no
            // adapter or detail fragment is created.
            if (groups.length() > 0) {
                val arguments = arguments
                // Restores the item saved by setFocusedItem in the arguments, or 0 on first
                // display.
                val focusPosition =
                    if (arguments != null && arguments.containsKey("OT_FOCUSED_PC_LIST_ITEM")) {
                        arguments.getInt("OT_FOCUSED_PC_LIST_ITEM")
                    } else {
                        0
                    }

                groupAdapter = TvGroupAdapter(context, groups, this, pcUIProperty!!).apply {
                    focusedPosition = focusPosition
                    selectedIndex = focusPosition
                }

                groupList?.adapter = groupAdapter
                if (groups.length() > 0) {
                    // The first entry, normally the info item, is shown in the detail pane
                    // regardless of the restored focus position.
                    showGroupDetails(groups.getJSONObject(0))
                }
            }
        }
    }

    /**
     * A null group is ignored. Otherwise a new detail fragment receives this fragment, the SDK,
     * the config, its dialog properties and the event listener, which must be non-null. It then
     * replaces the container content and is added to the back stack, so each shown group adds one
     * back-stack entry.
     */
    fun showGroupDetails(group: JSONObject?) {
        if (group != null) {
            detailFragment = PreferenceCenterFragment().apply {
                arguments = Bundle().apply { putString("GroupDetails", "GroupDetails") }
                val isExistingFragment =
                    this.groupDetails != null // Check if the fragment has been created before
                this.groupDetails = group
                if (isExistingFragment) {
                    this.reloadGroup() // Reload the fragment if it has been created before
                }
                eventListener = this@TvPreferenceCenterFragment.eventListener!!
                tvFragment = this@TvPreferenceCenterFragment
                sdk = this@TvPreferenceCenterFragment.sdk
                this.cmpConfig = this@TvPreferenceCenterFragment.cmpConfig
                uiProperty = cmpConfig?.dialogProperty

            }.also {
                this.detailFragment = it
                childFragmentManager.beginTransaction().apply {
                    replace(R.id.ot_pc_detail_container, it)
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }


    /**
     * Always reshows the details; selectedIndex and focusedPosition change only for a real
     * position (not -1) that differs from the current selection.
     */
    fun selectGroup(group: JSONObject?, position: Int) {
        showGroupDetails(group)
        if (position != -1
            && this.groupAdapter!!.selectedIndex != position
        ) {
            this.groupAdapter!!.selectedIndex = position
            focusedPosition = position
        }
    }

    /**
     * Each call adds another ResumeFocusObserver to the current detail fragment and replaces the
     * arguments with a bundle holding only the focused item, which populateGroupList reads when
     * the list is rebuilt.
     */
    fun setFocusedItem(focusedItem: Int) {
        detailFragment?.lifecycle?.addObserver(ResumeFocusObserver(this, 0))

        // Keep the focused item in the arguments
        val args = Bundle().apply { putInt("OT_FOCUSED_PC_LIST_ITEM", focusedItem) }
        arguments = args
    }

    /** Focus to the group that was focused last in the list (the first one at the start). */
    fun focusGroupList() {
        // Uses the bound view holder at focusedPosition, falling back to the first on-screen
        // child; when neither exists nothing is focused.
        val list = groupList ?: return
        (list.findViewHolderForAdapterPosition(focusedPosition)?.itemView ?: list.getChildAt(0))?.requestFocus()
    }

    /**
     * Code 24 rebinds the list, code 22 moves focus to confirm, and codes 18 and 17 are passed to
     * the listener unchanged; other codes do nothing.
     */
    fun handleDpadKey(keyCode: Int) {
        if (keyCode == 24) {
            groupAdapter!!.notifyDataSetChanged()
        }
        if (keyCode == 22) {
            confirmButton!!.requestFocus()
        }
        if (18 == keyCode) {
            listener!!.onActionClicked(18)
        }
        if (17 == keyCode) {
            listener!!.onActionClicked(17)
        }
    }

}
