/*
 * Shows one illustration group on a TV as a full-height sheet docked to the right edge, with a
 * title, the group name, a back button and a list of the group's illustrations. The caller sets
 * group and pcDataUtils before the view is built. onCreateView binds the views and then calls
 * populateDetails, which reads both fields and skips each part whose source is null.
 * populateDetails styles the header from the dialog properties and passes the "iabIllustrations"
 * array to populateIllustrations, which fills the RecyclerView. Back, Escape and a click on the
 * back button each dismiss the sheet.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv.fragments

import android.app.Dialog
import android.app.UiModeManager
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovex.officialmotogp.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lansano.otpublishers.headless.Internal.Helper.JsonUtils
import com.lansano.otpublishers.headless.Internal.Helper.OTThemeUtils
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.UI.TVUI.adapter.TvAdapterListener
import com.lansano.otpublishers.headless.UI.TVUI.adapter.TvSubGroupAdapter
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCDataModel
import colors.ColorUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.UI.Helper.TvStyleUtils
import dialogs.OTDialogUtils
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import androidx.core.view.ViewCompat
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Serves as its own TvAdapterListener and as the focus listener of the back button, whose look
 * onFocusChange restyles.
 */
class TvIllustrationDetailFragment : BottomSheetDialogFragment(), TvAdapterListener, View.OnFocusChangeListener {
    lateinit var categoryName: TextView
    lateinit var categoryDesc: TextView
    lateinit var subGroupList: RecyclerView
    lateinit var groupDetailLayout: LinearLayout
    lateinit var subGroupBack: ImageButton
    /**
     * Group JSON read by populateDetails: "groupName" becomes the description text and
     * "iabIllustrations" fills the list. When it is null, both are skipped.
     */
    var group: JSONObject? = null
    /**
     * Supplies the title text and every color, font size and button property. When it is null, no
     * text, styling or list adapter is set.
     */
    var pcDataUtils: PCDataModel? = null

    /**
     * Must run after onCreateView has bound the lateinit views, or it throws
     * UninitializedPropertyAccessException. The steps run in the order text, back button, colors,
     * list, so the description color set by the list step is the one that stays.
     */
    fun populateDetails() {
        pcDataUtils?.run {
            val activeContext = requireContext()
            OTDialogUtils.setHyphenatedText(activeContext, categoryName, illustrationsTitleText)
            ViewCompat.setAccessibilityHeading(categoryName, true)
            group?.run {
                OTDialogUtils.setHyphenatedText(requireContext(), categoryDesc, optString("groupName"))
                ViewCompat.setAccessibilityHeading(categoryDesc, true)
            }
        }

        pcDataUtils?.run {
            subGroupBack.visibility = View.VISIBLE
            subGroupBack.contentDescription = dialogProperty.backButton.voiceOverText
        }

        pcDataUtils?.run {
            // The header color falls back to "#E8E8E8" when the item title color is null or empty.
            // For example, a null e gives "#E8E8E8", while "#333333" is kept as it is.
            val defaultFontColor = dialogProperty.itemTitleProperty.e as String?
            val headerFontColor = if (!defaultFontColor.isNullOrEmpty()) defaultFontColor else "#E8E8E8"
            val listBg = dialogProperty.backgroundColor

            val groupNameProp = dialogProperty.summaryTitleProperty
            val groupDescProp = dialogProperty.itemTitleProperty

            // Font sizes and colors come from the text properties; colors fall back to the header color
            ((groupNameProp.c as FontProperty).fontSize as String?)
                ?.takeUnless { OTInternalUtils.isNullOrEmpty(it) }
                ?.let { categoryName.textSize = it.toFloat() }
            ((groupDescProp.c as FontProperty).fontSize as String?)
                ?.takeUnless { OTInternalUtils.isNullOrEmpty(it) }
                ?.let { categoryDesc.textSize = it.toFloat() }

            // Color.parseColor throws IllegalArgumentException on a string it cannot read, so each
            // chosen color must be a valid color string. An empty property color falls back to the
            // header color.
            val nameColor = (groupNameProp.e as String?).takeUnless { OTInternalUtils.isNullOrEmpty(it) }
                ?: headerFontColor
            categoryName.setTextColor(Color.parseColor(nameColor))
            val descColor = (groupDescProp.e as String?).takeUnless { OTInternalUtils.isNullOrEmpty(it) }
                ?: headerFontColor
            categoryDesc.setTextColor(Color.parseColor(descColor))

            val parseColor = ColorUtils.parseColor(Color.GRAY, listBg)
            groupDetailLayout.setBackgroundColor(parseColor)
            // Styles the back button as unfocused. onFocusChange repeats this with the live focus
            // flag.
            TvStyleUtils.styleIconButton(false, dialogProperty.savePreferencesButton, subGroupBack, headerFontColor)
        }

        subGroupBack.nextFocusDownId = R.id.tv_category_desc

        group?.run {
            // has() checks only that the key exists. getJSONArray throws JSONException when the
            // value is not an array; that is caught and logged, so the rest of the detail still
            // shows. An empty array is skipped, and the list is left without an adapter.
            if (has("iabIllustrations")) {
                try {
                    val jsonArray = getJSONArray("iabIllustrations")
                    if (!JsonUtils.isNullOrEmpty(jsonArray)) {
                        populateIllustrations(jsonArray)
                    }
                } catch (e: JSONException) {
                    OTLogger.log(6, "TVIllustration", "Error parsing iab illustrations: " + e.message)
                }
            }
        }
    }

    /**
     * Replaces the description color set in populateDetails with ColorUtils.parseColor(Color.GRAY,
     * item title color). It then gives the list a TvSubGroupAdapter over the array, with the color
     * falling back to "#E8E8E8" only when the item title color is null. Does nothing when
     * pcDataUtils is null.
     */
    fun populateIllustrations(illustrations: JSONArray) {
        pcDataUtils?.run {
            val headerFontColor = dialogProperty.itemTitleProperty.e as String?
            categoryDesc.setTextColor(
                ColorUtils.parseColor(
                    Color.GRAY,
                    headerFontColor
                )
            )
            val adapter = TvSubGroupAdapter(
                requireContext(),
                headerFontColor ?: "#E8E8E8",
                illustrations,
                0
            )
            subGroupList.setAdapter(adapter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be applied here, before onCreateDialog builds the dialog, for the
        // right-slide sheet style to take effect.
        setStyle(STYLE_NORMAL, R.style.OTRightSlideSheetStyle)
    }

    override fun onSubGroupSelected(position: Int) {
    }

    override fun onSubGroupCleared() {
    }

    override fun onItemFocusChanged(nextFocusDownId: Int, enableButtonA11y: Boolean, nextFocusId: Boolean) {
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Sets the sheet to STATE_EXPANDED once it is shown, so it opens at full height
            // instead of the behavior's default collapsed state.
            setOnShowListener { dialog ->
                val bottomSheet = (dialog as? BottomSheetDialog)
                    ?.findViewById<FrameLayout>(com.fennovex.officialmotogp.R.id.design_bottom_sheet)

                bottomSheet?.let {
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            // Dismiss on back or escape key release
            setOnKeyListener { _: DialogInterface?, keyCode: Int, keyEvent: KeyEvent ->
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    // Only key-up of Back or Escape is consumed. Key-down and all other keys
                    // return false and go on to normal handling.
                    when (keyCode) {
                        KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_ESCAPE -> {
                            dismiss()
                            return@setOnKeyListener true
                        }
                    }

                }
                return@setOnKeyListener false
            }
        }
    }

    /**
     * Uses a themed AppCompat inflater on TV devices and the given inflater otherwise, or when no
     * context is attached. All three branches inflate the same layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedView: View = context?.let {
            if (OTInternalUtils.isTvDevice(it)) {
                OTThemeUtils.getThemedInflater(it, R.style.Theme_AppCompat_Light_NoActionBar, inflater)
                    .inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
            } else inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)
        } ?: inflater.inflate(R.layout.ot_pc_illustration_detail_tv, container, false)

        categoryName = inflatedView.findViewById(R.id.tv_category_title)
        categoryDesc = inflatedView.findViewById(R.id.subgroup_list_title)
        subGroupList = inflatedView.findViewById(R.id.tv_subgroup_list)
        groupDetailLayout = inflatedView.findViewById(R.id.tv_grp_detail_lyt)
        subGroupBack = inflatedView.findViewById(R.id.tv_illustration_sub_grp_back)
        // A fixed size lets the RecyclerView skip measuring itself again when its adapter changes.
        // A vertical LinearLayoutManager lays out the illustrations.
        subGroupList.setHasFixedSize(true)
        subGroupList.setLayoutManager(LinearLayoutManager(activity))

        // Back
        subGroupBack.onFocusChangeListener = this
        subGroupBack.setOnClickListener { dismiss() }


        // Runs last because populateDetails needs every view above to be bound.
        populateDetails()
        return inflatedView
    }

    /**
     * Restyles the back button for its new focus state, using the same "#E8E8E8" fallback as
     * populateDetails. Focus changes on other views are ignored.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v.id) {
            R.id.tv_illustration_sub_grp_back -> pcDataUtils?.run {
                val defaultFontColor = dialogProperty.itemTitleProperty.e as String?
                val headerFontColor = if (!defaultFontColor.isNullOrEmpty()) defaultFontColor else "#E8E8E8"
                TvStyleUtils.styleIconButton(hasFocus, dialogProperty.savePreferencesButton, subGroupBack, headerFontColor)
            }
        }
    }


    /**
     * Docks the window to the end edge at the ot_detail_dialog_width width and full height. The
     * decor background is set only when pcDataUtils exists and the expanded background color is
     * non-empty.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.run {
                attributes.apply {
                    gravity = Gravity.END
                    width = getResources().getDimensionPixelSize(R.dimen.ot_detail_dialog_width)
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    // Inside apply, attributes refers to the window's property. Assigning it
                    // pushes the edited params to the window so the new size and gravity take
                    // effect.
                    attributes = this
                }
                setWindowAnimations(R.style.OTRightDialogAnimation)
                pcDataUtils?.run {
                    val bkgColor = dialogProperty.backgroundColor?.let { TvStyleUtils.expandShortColor(it) }
                    if (!bkgColor.isNullOrEmpty()) decorView.setBackgroundColor(Color.parseColor(bkgColor))
                }
            }
        }
    }


    /**
     * Only on a TV-mode device from the named manufacturer, with accessibility enabled, does the
     * description become focusable, so D-pad focus can land on it. Elsewhere its focusability
     * stays as the layout defines it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activeContext = requireContext()
        val accessibilityManager =
            activeContext.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        if (accessibilityManager.isEnabled) {
            val uiModeManager = activeContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION && Build.MANUFACTURER.equals("Amazon",
                    ignoreCase = true)
            ) {
                // Amazon TV with accessibility on: make the description focusable
                (categoryDesc).apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            }
        }
    }

}
