package com.lansano.otpublishers.headless.cmp

import alignment.AlignmentUtils
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.lansano.otpublishers.headless.UI.UIProperty.TextProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import categories.CategoryDataParser
import colors.ColorUtils
import com.lansano.otpublishers.headless.Internal.Helper.JsonUtils
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.OTInternalUtils
import com.lansano.otpublishers.headless.Internal.Preferences.ProfilePreferences
import com.lansano.otpublishers.headless.UI.DataModels.CustomPreference
import com.lansano.otpublishers.headless.UI.DataModels.PurposeItem
import com.lansano.otpublishers.headless.UI.DataModels.PurposeOption
import com.lansano.otpublishers.headless.UI.UIProperty.ButtonProperty
import com.lansano.otpublishers.headless.UI.UIProperty.CategoryDetailsProperty
import com.lansano.otpublishers.headless.UI.UIProperty.DialogProperty
import com.lansano.otpublishers.headless.UI.UIProperty.LogoProperty
import com.lansano.otpublishers.headless.UI.UIProperty.PCUIProperty
import com.lansano.otpublishers.headless.UI.UIProperty.UiPropertyText
import com.lansano.otpublishers.headless.UI.UIProperty.VendorDetailsProperty
import com.lansano.otpublishers.headless.UI.UIProperty.VendorUIProperty
import com.lansano.otpublishers.headless.cmp.ui.datamodels.PCDataModel
import com.lansano.otpublishers.headless.cmp.ui.datamodels.VendorDetailsDataModel
import config.CmpFlags
import com.lansano.otpublishers.headless.UI.UIProperty.FontProperty
import header.HeaderProperty
import labels.LabelProvider
import menu.MenuProperty
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import parsing.ConsentUiHelper
import prefutils.PreferenceUtils
import searchbar.SearchBarProperty
import storage.OTSharedPreference
import com.lansano.otpublishers.headless.UI.DataModels.UcpPurposesData
import java.time.Instant
import java.util.ArrayList
import java.util.TimeZone

/**
 * themeMode is the only input to colour choice here. It is passed to ColorUtils.getColorForMode,
 * and the code that picks colours by hand takes the dark value when it equals 11 and the light
 * value otherwise. The variant argument is accepted but not stored, so two parsers built with the
 * same themeMode and context give the same results. context is used only to open SharedPreferences
 * stores.
 */
class UiPropertyParser(
    @JvmField val themeMode: Int,
    @Suppress("UNUSED_PARAMETER") variant: Int,
    @JvmField val context: Context
) {

    /**
     * Without the key the result is a fresh TextProperty(1) with nothing set. Once the key is present, all
     * four inner keys are required by getString.
     */
    @Throws(JSONException::class)
    fun parseAlwaysActiveLabel(vendorUiObject: JSONObject): TextProperty {
        if (!vendorUiObject.has("alwaysActiveLabel")) {
            return TextProperty(1)
        }
        val jsonObject: JSONObject = vendorUiObject.getJSONObject("alwaysActiveLabel")
        return TextProperty(1).apply {
            f = "true"
            g = jsonObject.getString("text")
            // Unlike the other text parsers, which read textColor and textColorDark, this colour
            // comes from the color and colorDark keys.
            e = ColorUtils.getColorForMode(
                themeMode,
                jsonObject.getString("color"),
                jsonObject.getString("colorDark")
            )
            (c as FontProperty).fontSize = jsonObject.getString("fontSize")
        }
    }

    /**
     * Combines two payloads into one VendorUIProperty. pcData's pcUIData supplies colours, the
     * filter buttons and the header styling, and vendorJson's vendorListUIData supplies titles,
     * the search bar and the filter icon. Either payload may be absent, and the result then keeps
     * the VendorUIProperty defaults for that part. The pcUIData block must run first, because the
     * vendor block writes the page title into the headerProperty that the first block creates.
     */
    fun parsePreferenceCenterUi(
        pcData: JSONObject,
        vendorJson: JSONObject,
        isFromNavControl: Boolean
    ): VendorUIProperty {
        val res = VendorUIProperty()

        val poiJsonObject: JSONObject? = pcData.optJSONObject("pcUIData")
        val vlJsonObject: JSONObject? = vendorJson.optJSONObject("vendorListUIData")

        // dialogProperty is local scratch. It only carries the parsed itemTitle so that the
        // companion build... helpers can copy its font size, and it is not part of the result.
        val dialogProperty = DialogProperty()

        poiJsonObject?.run {
            // Inside pcUIData, general and purposeTree.styling are fetched with getJSONObject. A
            // pcUIData without them therefore throws JSONException, and no partial result is
            // returned.
            val general = poiJsonObject.getJSONObject("general")

            // Each colour pair is read with optString, so a missing key passes an empty string to
            // ColorUtils.getColorForMode rather than throwing.
            res.backgroundColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("backgroundColor"),
                general.optString("backgroundColorDark")
            )

            res.lineBreakColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("lineBreakColor"),
                general.optString("lineBreakColorDark")
            )

            res.toggleActiveColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("toggleActiveColor"),
                general.optString("toggleActiveColorDark")
            )

            res.toggleInactiveColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("toggleInactiveColor"),
                general.optString("toggleInactiveColorDark")
            )

            val styling = poiJsonObject.getJSONObject("purposeTree").getJSONObject("styling")

            val categoryLabel: String
            // Everything below depends on itemTitle. Without it, categoryLabel is empty,
            // allowAllConsentProperty keeps its default, and the title, vendor-name and filter
            // colours below are empty strings.
            if (styling.has("itemTitle")) {

                val titleObject = styling.getJSONObject("itemTitle")

                val prop = TextProperty(1).apply {

                    e = ColorUtils.getColorForMode(
                        themeMode,
                        titleObject.getString("textColor"),
                        titleObject.getString("textColorDark")
                    )

                    // Once itemTitle exists, getString makes textColor, textColorDark, textAlign
                    // and fontSize required. The alignment text is converted by
                    // AlignmentUtils.parseTextAlignment.
                    d = AlignmentUtils.parseTextAlignment(titleObject.getString("textAlign"))
                    (c as FontProperty).fontSize = titleObject.getString("fontSize")
                }

                // This must happen before the build call, because buildConsentButtonProperty
                // copies the font size from dialogProperty.itemTitleProperty, which has to be this
                // item title by then.
                dialogProperty.itemTitleProperty = prop

                // categoryLabel ends up holding the resolved itemTitle text colour. If e is null,
                // toString on the nullable value yields the four-letter string "null" rather than
                // an empty one.
                categoryLabel = (prop.e as String?).toString()

                (res.allowAllConsentProperty) = buildConsentButtonProperty(
                    dialogProperty,
                    categoryLabel,
                    general.optString("allowAllConsentText")
                )

                general.optString("allowAllConsentText")
            } else {
                categoryLabel = ""
            }

            val filter = poiJsonObject.optJSONObject("filter")
            // The buttons object is examined only when filter exists, because its
            // savePreferencesButton is reused for the filter apply and close buttons, which need
            // the filter texts. With no filter, the save, back and filter buttons all keep their
            // defaults.
            if (filter != null) {

                (res.filterOnColor) = ColorUtils.getColorForMode(
                    themeMode,
                    filter.optString("onColor"),
                    filter.optString("onColorDark")
                )

                (res.filterOffColor) = ColorUtils.getColorForMode(
                    themeMode,
                    filter.optString("color"),
                    filter.optString("colorDark")
                )

                val buttonObj = poiJsonObject.optJSONObject("buttons")
                if (buttonObj != null) {
                    if (buttonObj.has("savePreferencesButton")) {
                        val saveButtonObject = buttonObj.getJSONObject("savePreferencesButton")
                        // The order of these three steps matters. saveButtonObject is the live
                        // object inside pcData, so each put also changes the caller's JSON. The
                        // save button is parsed from its own text first. The text is then replaced
                        // by filterApplyText for the apply button and by filterCloseText for the
                        // close property, and pcData still holds filterCloseText afterwards. A
                        // missing filter text puts an empty string, since optString does not
                        // return null.
                        res.savePreferencesButton = ConsentUiHelper.parseButton(saveButtonObject, themeMode)

                        saveButtonObject.put("text", filter.optString("filterApplyText"))
                        res.filterApplyButton = ConsentUiHelper.parseButton(saveButtonObject, themeMode)

                        saveButtonObject.put("text", filter.optString("filterCloseText"))
                        (res.filterCloseProperty) = buildPropertyWithText(
                            dialogProperty,
                            categoryLabel,
                            saveButtonObject
                        )
                    }
                    if (buttonObj.has("backButton")) {
                        // Built inline from the same keys that parseBackButton reads: color,
                        // colorDark and backBtnVoiceOverText.
                        val backBtnObject = buttonObj.getJSONObject("backButton")
                        (res.backButton) = LabelProvider(3).apply {
                            color = ColorUtils.getColorForMode(
                                themeMode,
                                backBtnObject.optString("color"),
                                backBtnObject.optString("colorDark")
                            )
                            voiceOverText = backBtnObject.optString("backBtnVoiceOverText")
                        }
                    }
                }
            }

            (res.titleTextColor) = categoryLabel
            (res.vendorNameTextColor) = categoryLabel
            (res.vendorItemProperty) = buildTitleProperty(dialogProperty, categoryLabel)
            (res.filterItemProperty) = buildTitleProperty(dialogProperty, categoryLabel)
            (res.filterTextColor) = categoryLabel

            // The header title copies only the item title colour, and only when it is non-null.
            // Its text is written later by the vendorListUIData block.
            val prop2 = HeaderProperty(13).apply {
                titleProperty = TextProperty(1).apply {
                    (dialogProperty.itemTitleProperty.e as String?)?.let { e = it }
                }
            }
            res.headerProperty = prop2
        }
        vlJsonObject?.run {
            // general is required here as well. The page header title goes both to pageHeaderTitle
            // and to the header title; with no pcUIData, that second write lands on the
            // headerProperty that VendorUIProperty starts with.
            val genObjectV = vlJsonObject.getJSONObject("general")

            genObjectV.optJSONObject("searchBar")?.run {
                // parseSearchBarProperty is the companion function and is called with this
                // parser's themeMode. The no-results text is added afterwards because that
                // function does not read it.
                val vlSearchBar = parseSearchBarProperty(this, themeMode)
                vlSearchBar.noResultsText = this.optString("searchNoResultsFoundText")
                res.searchBarProperty = vlSearchBar
            }

            res.pageHeaderTitle = genObjectV.optString("pageHeaderTitle")
            (res.headerProperty.titleProperty as TextProperty).g = genObjectV.optString("pageHeaderTitle")
            res.iabVendorsTitle = genObjectV.optString("iabVendorsTitle")
            res.googleVendorsTitle = genObjectV.optString("googleVendorsTitle")
            res.generalVendorsTitle = genObjectV.optString("generalVendorsTitle")

            // The filter title and filter icon are skipped when the call comes from navigation
            // control, so they keep their defaults. showFilterIcon absent or false gives
            // View.GONE, and true gives View.VISIBLE.
            if (!isFromNavControl) {
                res.filterVendorListTitle = genObjectV.optString("filterVendorListTitle")
                val showFilterIcon =
                    if (genObjectV.optBoolean("showFilterIcon")) View.VISIBLE else View.GONE

                res.filterIconProperty.visibility = showFilterIcon
            }
        }
        return res
    }

    @Throws(JSONException::class)
    fun parseButtonProperty(buttonName: String, buttonObject: JSONObject): ButtonProperty {
        // Returns the button described by buttonObject[buttonName]. When that key is absent, the
        // result is a default ButtonProperty set to View.GONE. When it is present, text, color,
        // colorDark, textColor, textColorDark, borderRadius and fontSize are required, and a
        // missing one throws JSONException.
        val prop = ButtonProperty()
        if (buttonObject.has(buttonName)) {
            buttonObject.getJSONObject(buttonName).run {
                prop.visibility = View.VISIBLE
                prop.show = "true"
                if (has("positionBeforePurpose")) {
                    prop.position = getInt("positionBeforePurpose")
                }
                // A non-zero positionAfterPurpose wins over positionBeforePurpose and is stored as
                // its value plus 10. For example, before 2 with after 3 gives 13, while before 2
                // with after 0 keeps 2.
                if (has("positionAfterPurpose")) {
                    val position = getInt("positionAfterPurpose")
                    if (position != 0) {
                        prop.position = position + 10
                    }
                }
                prop.text = getString("text")
                prop.backgroundColor = ColorUtils.getColorForMode(
                    themeMode,
                    getString("color"),
                    getString("colorDark")
                )
                prop.textColor = ColorUtils.getColorForMode(
                    themeMode,
                    getString("textColor"),
                    getString("textColorDark")
                )
                prop.borderRadius = getString("borderRadius")
                (prop.fontProperty.fontSize) = getString("fontSize")
            }
        } else {
            prop.visibility = View.GONE
        }
        return prop
    }

    @Throws(JSONException::class)
    fun parseTextProperty(obj: JSONObject): TextProperty {
        return TextProperty(1).apply {
            e = ColorUtils.getColorForMode(
                themeMode,
                obj.getString("textColor"),
                obj.getString("textColorDark")
            )
            d = AlignmentUtils.parseTextAlignment(obj.getString("textAlign"))
            (c as FontProperty).fontSize = obj.getString("fontSize")
        }
    }

    /**
     * Reads OT_CMP_BANNER_DATA from the active store and maps its bannerUIData object onto a
     * UiPropertyText. fromFragment switches between two modes. When it is false, missing buttons
     * are hidden explicitly and the general focus and border colours are applied. When it is true,
     * missing buttons keep their defaults, the show-preferences border takes its text colour, and
     * the close button starts from LabelProvider.parseCloseButtonProperty. Returns null when no
     * usable banner data is stored, and a default UiPropertyText when bannerUIData is absent.
     */
    fun parseBannerUi(fromFragment: Boolean): UiPropertyText? {
        val res = UiPropertyText()

        // Store selection, which the other loaders repeat. When CmpFlags.useCmpFlow is true,
        // OT_ENABLE_MULTI_PROFILE is read through PreferenceUtils.readBoolean from an
        // OTSharedPreference named ".OT_CMP_DEFAULT_USER", otherwise from one named
        // "OTT_DEFAULT_USER". When the flag is on, a ProfilePreferences replaces the default
        // store. It is built over the default store for OT_ACTIVE_PROFILE_ID ("" if unset), with
        // last argument 0 on the CMP flow and 1 otherwise. For example, useCmpFlow false with the
        // flag set gives ProfilePreferences(..., 1), and with the flag unset the default store is
        // used.
        val defaultPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var sharedPreferences: SharedPreferences? = defaultPreferences
        var multiProfile = false
        var cmpProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        val useCmpFlow = CmpFlags.useCmpFlow
        // Inside this condition the inner if always takes its first arm, because useCmpFlow is
        // already true. The else-if below reads CmpFlags.useCmpFlow again, so when that is false
        // it consults the "OTT_DEFAULT_USER" store instead.
        if (useCmpFlow && PreferenceUtils.readBoolean(
                false,
                (if (useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
            cmpProfilePreferences = ProfilePreferences(context, defaultPreferences, activeProfileId, 0)
            multiProfile = true
        } else if (PreferenceUtils.readBoolean(
                false,
                (if (CmpFlags.useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(context, defaultPreferences, activeProfileId, 1)
            multiProfile = true
        }
        if (CmpFlags.useCmpFlow && multiProfile) {
            sharedPreferences = cmpProfilePreferences
        } else if (multiProfile) {
            sharedPreferences = profilePreferences
        }

        // The non-null assertion holds because each branch that sets multiProfile also creates the
        // store picked for it just above. This relies on CmpFlags.useCmpFlow reading the same
        // value each time it is checked in this method.
        val bannerData = sharedPreferences!!.getString("OT_CMP_BANNER_DATA", null)
        // A stored value of one character or fewer counts as no data. A longer string that is not
        // valid JSON makes the JSONObject constructor below throw JSONException, and that
        // exception is not caught here.
        if (bannerData == null || bannerData.length <= 1) {
            return null
        }

        JSONObject(bannerData).optJSONObject("bannerUIData")?.let { bannerUiObject: JSONObject ->

            // BUTTONS
            if (bannerUiObject.has("buttons")) {
                val buttonObject: JSONObject = bannerUiObject.getJSONObject("buttons")

                // Each button is parsed by ConsentUiHelper.parseButton when its key exists. When
                // the key is missing, only the non-fragment mode calls applyVisibility(View.GONE),
                // and fragment mode leaves whatever the default UiPropertyText holds.
                if (buttonObject.has("acceptAll")) {
                    res.acceptAllButton = ConsentUiHelper.parseButton(buttonObject.getJSONObject("acceptAll"), themeMode)
                } else if (!fromFragment) {
                    res.acceptAllButton.applyVisibility(View.GONE)
                }

                if (buttonObject.has("rejectAll")) {
                    res.rejectAllButton = ConsentUiHelper.parseButton(buttonObject.getJSONObject("rejectAll"), themeMode)
                } else if (!fromFragment) {
                    res.rejectAllButton.applyVisibility(View.GONE)
                }

                if (buttonObject.has("showPreferences")) {
                    val prefsObject: JSONObject = buttonObject.getJSONObject("showPreferences")
                    val obj = ConsentUiHelper.parseButton(prefsObject, themeMode)

                    if (prefsObject.has("showAsLink")) {
                        obj.showAsLink = prefsObject.getBoolean("showAsLink").toString()
                    }
                    // The pick has no fallback to the other variant: an empty choice for the
                    // current mode becomes an empty string. For example, themeMode 11 with only
                    // textColor set gives "".
                    var textColor = prefsObject.optString("textColor")
                    val textColorDark = prefsObject.optString("textColorDark")
                    // theme mode 11 selects the dark colour variant
                    textColor =
                        if (themeMode == 11) if (!OTInternalUtils.isNullOrEmpty(textColorDark)) textColorDark else ""
                        else if (!OTInternalUtils.isNullOrEmpty(textColor)) textColor else ""

                    // This colour is used only as the border colour, and only in fragment mode. In
                    // the other mode the border may be set later from the general section.
                    if (fromFragment) {
                        obj.borderColor = textColor
                    }
                    res.showPreferencesButton = obj

                    // vendorListButton is first parsed from the showPreferences object and so
                    // inherits its styling. The vendorList block just below then overwrites its
                    // text, textColor, backgroundColor and position. Without a showPreferences
                    // entry, the vendor button stays at its default and only those four fields are
                    // set.
                    if (buttonObject.has("vendorList"))
                        res.vendorListButton = ConsentUiHelper.parseButton(prefsObject, themeMode)
                    else
                        res.vendorListButton.visibility = View.GONE

                } else if (!fromFragment) {
                    res.showPreferencesButton.applyVisibility(View.GONE)
                }

                if (buttonObject.has("vendorList")) {
                    val vendorList: JSONObject = buttonObject.getJSONObject("vendorList")
                    // These values are copied raw with optString from the non-dark keys whatever
                    // themeMode is, and position defaults to 0.
                    res.vendorListButton.text = vendorList.optString("text")
                    res.vendorListButton.textColor = vendorList.optString("textColor")
                    res.vendorListButton.backgroundColor = vendorList.optString("color")
                    res.vendorListButton.position = vendorList.optInt("position")
                }

                // fromFragment picks the close-button parser. Fragment mode starts from
                // LabelProvider.parseCloseButtonProperty and patches the icon colour and text, and
                // a missing closeButton leaves the default there. The other mode uses
                // parseCloseButton, which hides everything when closeButton is missing.
                if (fromFragment) {
                    if (buttonObject.has("closeButton")) {
                        val closeButtonObject: JSONObject =
                            buttonObject.getJSONObject("closeButton")
                        val obj = LabelProvider.parseCloseButtonProperty(closeButtonObject, themeMode)
                        obj.showCloseIcon = "true"
                        val colorKey = "imgcolor"
                        var colorValue = closeButtonObject.optString(colorKey)
                        val colorDarkKey = "imgcolorDark"
                        val colorDarkValue = closeButtonObject.optString(colorDarkKey)
                        // Same dark/light rule as the show-preferences colour, applied to imgcolor
                        // and imgcolorDark, again with no fallback to the other variant.
                        colorValue = if (themeMode == 11) {
                            if (!OTInternalUtils.isNullOrEmpty(colorDarkValue)) colorDarkValue else ""
                        } else {
                            if (!OTInternalUtils.isNullOrEmpty(colorValue)) colorValue else ""
                        }
                        obj.iconColor = colorValue

                        val text = closeButtonObject.optString("text")
                        with(obj) {
                            textButton.text = text
                            // Boolean.parseBoolean is true only for the text "true", in any letter
                            // case; null or anything else gives false and keeps the text button
                            // shown. In link form, both the text button and the whole close
                            // property are marked hidden.
                            if (java.lang.Boolean.parseBoolean(textButton.showAsLink)) {
                                textButton.show = "false"
                                visibility = View.GONE
                            } else {
                                textButton.show = "true"
                            }
                        }
                        res.closeButton = obj
                    }
                } else {
                    res.closeButton = parseCloseButton(buttonObject)
                }

                if (buttonObject.has("vendorList")) {
                    val vendorList: JSONObject = buttonObject.getJSONObject("vendorList")
                    // vendorListLink prefers textNonIAB and falls back to text. f becomes "true"
                    // only when the chosen text passes OTInternalUtils.isNullOrEmpty as non-empty.
                    // For example, textNonIAB "" with text "Vendors" gives "Vendors".
                    res.vendorListLink = LabelProvider.parseLinkProperty(vendorList, themeMode, true).also {
                        var text = vendorList.optString("textNonIAB", "")
                        val defaultText = vendorList.optString("text", "")
                        text = if (OTInternalUtils.isNullOrEmpty(text)) defaultText else text
                        (it.c as TextProperty).g = text
                        if (!OTInternalUtils.isNullOrEmpty(text)) {
                            it.f = "true"
                        }
                    }
                }
            }

            // General
            bannerUiObject.optJSONObject("general")?.let { general: JSONObject ->

                var backgroundColor = ""
                // The background uses the manual dark/light rule. If the value for the current
                // mode is missing, the empty string set above stays.
                val backgroundColorLight = general.optString("backgroundColor")
                val backgroundColorDark = general.optString("backgroundColorDark")
                if (themeMode == 11) {
                    if (!OTInternalUtils.isNullOrEmpty(backgroundColorDark)) {
                        backgroundColor = backgroundColorDark
                    }
                } else if (!OTInternalUtils.isNullOrEmpty(backgroundColorLight)) {
                    backgroundColor = backgroundColorLight
                }
                (res.backgroundColor) = backgroundColor

                if (general.has("layoutHeight")) {
                    res.layoutHeight = general.optString("layoutHeight")
                }

                if (general.has("bannerLinkScreenReaderAriaLabel")) {
                    res.bannerLinkScreenReaderAriaLabel = general.getString("bannerLinkScreenReaderAriaLabel")
                }

                if (general.has("openNewViewAriaLabel")) {
                    res.openNewViewAriaLabel = general.getString("openNewViewAriaLabel")
                }

                // Focus and border colours are applied only outside fragment mode, and only after
                // the button section. That section replaces the button objects, so values set
                // before it would be lost.
                if (!fromFragment) {
                    val buttonBorderShow = general.optBoolean("buttonBorderShow")
                    if (general.has("layout")) {
                        res.layout = general.optString("layout")
                    }
                    if (general.has("buttonFocusColor")) {
                        val buttonFocusColor = general.optString("buttonFocusColor")
                        res.acceptAllButton.focusColor = buttonFocusColor
                        res.rejectAllButton.focusColor = buttonFocusColor
                        res.showPreferencesButton.focusColor = buttonFocusColor
                        res.vendorListButton.focusColor = buttonFocusColor
                        res.closeButton.textButton.focusColor = buttonFocusColor
                    }
                    if (general.has("buttonFocusTextColor")) {
                        val buttonFocusTextColor = general.optString("buttonFocusTextColor")
                        res.acceptAllButton.focusTextColor = buttonFocusTextColor
                        res.rejectAllButton.focusTextColor = buttonFocusTextColor
                        res.showPreferencesButton.focusTextColor = buttonFocusTextColor
                        res.closeButton.textButton.focusTextColor = buttonFocusTextColor
                        res.vendorListButton.focusTextColor = buttonFocusTextColor
                        // With buttonBorderShow, each button also gets a border in its own text
                        // colour. Accept, reject and show-preferences use getTextColorIfSet and
                        // skip on null. The close text button skips null or empty. The vendor list
                        // button skips only null, so an empty text colour is copied there.
                        if (buttonBorderShow) {
                            (res.acceptAllButton).focusBorderColor = buttonFocusTextColor
                            (res.rejectAllButton).focusBorderColor = buttonFocusTextColor
                            (res.showPreferencesButton).focusBorderColor = buttonFocusTextColor
                            (res.closeButton).textButton.focusBorderColor = buttonFocusTextColor
                            (res.vendorListButton).focusBorderColor = buttonFocusTextColor
                            (res.acceptAllButton).getTextColorIfSet()?.let {
                                res.acceptAllButton.borderColor = it
                            }
                            (res.rejectAllButton).getTextColorIfSet()?.let {
                                res.rejectAllButton.borderColor = it
                            }
                            (res.showPreferencesButton).getTextColorIfSet()?.let {
                                res.showPreferencesButton.borderColor = it
                            }
                            ((res.closeButton).textButton).textColor?.takeIf { it.isNotEmpty() }?.let {
                                res.closeButton.textButton.borderColor = it
                            }
                            res.vendorListButton.textColor?.let {
                                res.vendorListButton.borderColor = it
                            }
                        }
                    }
                    if (general.has("additionalDescriptionPlacement")) {
                        res.additionalDescriptionPlacement = general.getString("additionalDescriptionPlacement")
                    }
                }
            }

            if (bannerUiObject.has("logo")) {
                val logoObject: JSONObject = bannerUiObject.getJSONObject("logo")
                val logo = LogoProperty(1)
                // show is set only for a url that OTInternalUtils.isNullOrEmpty accepts as
                // non-empty, but the url itself is stored either way.
                if (logoObject.has("url")) {
                    val url = logoObject.getString("url")
                    if (!OTInternalUtils.isNullOrEmpty(url)) {
                        logo.show = "true"
                    }
                    logo.url = url
                }
                res.logoProperty = logo
            }

            // Each summary entry is parsed only if it is present; absent ones keep their
            // UiPropertyText defaults.
            bannerUiObject.optJSONObject("summary")?.let { summaryObject: JSONObject ->
                if (summaryObject.has("title")) {
                    res.titleTextProperty = ConsentUiHelper.parseText(summaryObject.getJSONObject("title"), themeMode)
                }
                if (summaryObject.has("description")) {
                    res.descriptionTextProperty = ConsentUiHelper.parseText(summaryObject.getJSONObject("description"), themeMode)
                }
                if (summaryObject.has("dpdTitle")) {
                    res.iabTitleTextProperty = ConsentUiHelper.parseText(summaryObject.getJSONObject("dpdTitle"), themeMode)
                }
                if (summaryObject.has("dpdDescription")) {
                    res.iabDescriptionTextProperty =
                        ConsentUiHelper.parseText(summaryObject.getJSONObject("dpdDescription"), themeMode)
                }
                if (summaryObject.has("additionalDescription")) {
                    res.additionalDescriptionTextProperty =
                        ConsentUiHelper.parseText(summaryObject.getJSONObject("additionalDescription"), themeMode)
                }
            }

            // LINKS
            if (bannerUiObject.has("links")) {
                val linkObject: JSONObject = bannerUiObject.getJSONObject("links")
                if (linkObject.has("policyLink")) {
                    val policyLink: JSONObject = linkObject.getJSONObject("policyLink")
                    res.policyLinkProperty = LinkProperty(3).apply {
                        if (policyLink.has("url"))
                            e = policyLink.getString("url")
                        // The show flag comes from "show" when present, where getBoolean throws
                        // JSONException for a value that is not a boolean or boolean text. It
                        // defaults to "true".
                        if (policyLink.has("show"))
                            f = policyLink.getBoolean("show").toString()
                        else
                            f = "true"

                        // After the link text is parsed, its d, when non-null, is copied into d of
                        // vendorListLink's c. That relies on vendorListLink having been built in
                        // the buttons block above.
                        c = ConsentUiHelper.parseLinkText(policyLink, themeMode, true, null)
                        d = policyLink.optString("linkVoiceOverText")
                        ((c as TextProperty).d as String?)?.let {
                            (res.vendorListLink.c as TextProperty).d = it
                        }
                    }
                }
            }
        }
        return res
    }

    /**
     * Builds the SDK list's CategoryDetailsProperty from pcUIData alone; without pcUIData or its
     * general entry, the result is a default CategoryDetailsProperty(1). SDK-list values go into
     * CategoryDetailsProperty slots by these names: the search bar into labelProperty, the apply
     * button into vendorListLink, the close text into consentProperty, and the filter aria labels
     * into the LogoProperty held in legalTextLink.
     */
    fun parseSdkListUi(pcData: JSONObject): CategoryDetailsProperty {
        val sdkListProperty = CategoryDetailsProperty(1)
        // legalTextLink is cast to LogoProperty before any JSON is read, so a
        // CategoryDetailsProperty(1) holding anything else there throws ClassCastException at
        // once.
        val filterLabels = sdkListProperty.legalTextLink as LogoProperty
        val pcUiData = pcData.optJSONObject("pcUIData")
        // This second parser has the same themeMode and context. Since the variant argument is
        // ignored, its methods give the same results as this instance's own.
        val parser = UiPropertyParser(themeMode, 1, context)
        val dialogProperty = DialogProperty()
        if (pcUiData != null && pcUiData.has("general")) {
            val general = pcUiData.getJSONObject("general")
            sdkListProperty.backgroundColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("backgroundColor"),
                general.optString("backgroundColorDark")
            )
            sdkListProperty.lineBreakColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("lineBreakColor"),
                general.optString("lineBreakColorDark")
            )
            sdkListProperty.titleText = general.optString("filterSDKListTitle")
            filterLabels.show = general.optString("filterAriaLabel")
            val searchBar = pcUiData.optJSONObject("searchBar")
            if (searchBar != null) {
                val searchBarProperty = parseSearchBarProperty(searchBar, themeMode)
                sdkListProperty.labelProperty = searchBarProperty
                searchBarProperty.noResultsText = searchBar.optString("searchNoResultsFoundText")
            }
            // Both are read with getJSONObject, so a missing purposeTree, or a purposeTree without
            // styling, throws JSONException.
            val purposeTree: JSONObject? = pcUiData.getJSONObject("purposeTree")
            val styling: JSONObject? = purposeTree?.getJSONObject("styling")
            val itemTextColor: String
            if (styling != null && styling.has("itemTitle")) {
                val itemTitle = styling.getJSONObject("itemTitle")
                dialogProperty.itemTitleProperty = parser.parseTextProperty(itemTitle)
                itemTextColor = (dialogProperty.itemTitleProperty.e as String?).toString()
                // Once itemTitle exists, headerTitle and its text are required as well, because
                // getJSONObject and getString throw when they are missing.
                val headerTitle: JSONObject? = styling.getJSONObject("headerTitle")
                val headerProperty = TextProperty(1)
                if (headerTitle != null) {
                    // applyTextStyle also requires textColor, textColorDark, textAlign and
                    // fontSize in headerTitle, and it writes the show flag into f.
                    parser.applyTextStyle(headerTitle, headerProperty)
                }
                if (headerTitle != null) {
                    val text: String? = headerTitle.getString("text")
                    if (text != null) {
                        headerProperty.g = text
                    }
                }
                sdkListProperty.headerProperty = headerProperty
                // descriptionProperty gets the itemTitle colour and font size, and also the
                // allowAllConsentText text when that is non-empty.
                sdkListProperty.descriptionProperty = buildConsentButtonProperty(
                    dialogProperty,
                    itemTextColor,
                    general.optString("allowAllConsentText")
                )
            } else {
                itemTextColor = ""
            }
            if (styling != null && styling.has("itemDetailsLinks")) {
                val itemDetailsLinks: JSONObject? = styling.getJSONObject("itemDetailsLinks")
                sdkListProperty.sdkListText = itemDetailsLinks?.optString("sdkListText")
            }
            if (styling != null && styling.has("itemDetailsConsentCheckboxInfo")) {
                val checkboxInfo: JSONObject? = styling.getJSONObject("itemDetailsConsentCheckboxInfo")
                sdkListProperty.headerText = checkboxInfo?.optString("interactionChoiceText")
                sdkListProperty.interactionText = checkboxInfo?.optString("activeText")
                sdkListProperty.inactiveText = checkboxInfo?.optString("inActiveText")
            }
            val filter = pcUiData.optJSONObject("filter")
            if (filter != null) {
                sdkListProperty.activeColor = ColorUtils.getColorForMode(
                    themeMode,
                    filter.optString("onColor"),
                    filter.optString("onColorDark")
                )
                sdkListProperty.inactiveColor = ColorUtils.getColorForMode(
                    themeMode,
                    filter.optString("color"),
                    filter.optString("colorDark")
                )
                // The selected and unselected aria labels are stored in the url and voiceOverText
                // fields of the LogoProperty, and filterAriaLabel in its show field.
                filterLabels.url = filter.optString("filterSelectedAriaLabel")
                filterLabels.voiceOverText = filter.optString("filterUnSelectedAriaLabel")
            }
            val buttons = pcUiData.optJSONObject("buttons")
            if (buttons != null) {
                // As in parsePreferenceCenterUi, the save button object inside pcData is rewritten
                // in place, but here it is never parsed with its own text. The apply button gets
                // filterApplyText and the close property gets filterCloseText. With no filter both
                // texts are null, and put with a null value removes "text", so
                // buildPropertyWithText finds no key and leaves g unset.
                if (buttons.has("savePreferencesButton")) {
                    val saveButtonObject = buttons.getJSONObject("savePreferencesButton")
                    val applyText: String? = filter?.optString("filterApplyText")
                    saveButtonObject.put("text", applyText)
                    sdkListProperty.vendorListLink = ConsentUiHelper.parseButton(saveButtonObject, themeMode)
                    val closeText: String? = filter?.optString("filterCloseText")
                    saveButtonObject.put("text", closeText)
                    sdkListProperty.consentProperty =
                        buildPropertyWithText(dialogProperty, itemTextColor, saveButtonObject)
                }
                // The back button is taken only from a non-empty backButton object.
                if (buttons.has("backButton") && !JsonUtils.isNullOrEmpty(buttons.getJSONObject("backButton"))) {
                    val backButton = buttons.getJSONObject("backButton")
                    sdkListProperty.backButton = parser.parseBackButton(backButton)
                }
            }
            // itemTextColor is the resolved itemTitle colour, or "" without itemTitle, and it
            // feeds four fields. The two built properties also copy the item title font size from
            // dialogProperty.
            sdkListProperty.itemTextColor = itemTextColor
            sdkListProperty.linkProperty = itemTextColor
            sdkListProperty.legitInterestProperty = buildTitleProperty(dialogProperty, itemTextColor)
            sdkListProperty.titleProperty = buildTitleProperty(dialogProperty, itemTextColor)
        }
        return sdkListProperty
    }

    @Throws(JSONException::class)
    fun parseVendorDetailsUi(
        vendorJson: JSONObject,
        useModelTitle: Boolean,
        pcDataModel: PCDataModel?
    ): VendorDetailsProperty {
        // Reads vendorListUIData.vendorDetailsUIData from vendorJson; if either is missing, the
        // default VendorDetailsProperty(0) is returned. The title comes from the title entry. The
        // description, details and both toggles all take the description entry's styling, and the
        // toggles then get their own texts. An entry that is present but holds a non-object throws
        // JSONException from getJSONObject.
        val vendorDetailsProperty = VendorDetailsProperty(0)
        if (vendorJson.has("vendorListUIData")) {
            val vendorListUiData = vendorJson.getJSONObject("vendorListUIData")
            val vendorDetailsUiData = vendorListUiData.optJSONObject("vendorDetailsUIData")
            if (vendorDetailsUiData != null) {
                val titleProperty = parseNamedTextProperty("title", vendorDetailsUiData)
                // useModelTitle alone is not enough: the override also needs a model with a
                // non-null titleText. Otherwise the title text from the JSON stays.
                if (useModelTitle && pcDataModel != null) {
                    val titleText = pcDataModel.titleText
                    if (titleText != null) {
                        titleProperty.g = titleText
                    }
                }
                vendorDetailsProperty.titleProperty = titleProperty
                vendorDetailsProperty.descriptionProperty = parseNamedTextProperty("description", vendorDetailsUiData)
                vendorDetailsProperty.detailsProperty = parseNamedTextProperty("description", vendorDetailsUiData)
                // Each call builds a separate TextProperty from the same description entry, so
                // setting g on a toggle copy does not affect the description or details
                // properties.
                val consentToggle = parseNamedTextProperty("description", vendorDetailsUiData)
                consentToggle.g = vendorDetailsUiData.optString("consentToggleText")
                vendorDetailsProperty.consentToggleProperty = consentToggle
                val legitInterestToggle = parseNamedTextProperty("description", vendorDetailsUiData)
                legitInterestToggle.g = vendorDetailsUiData.optString("legitInterestToggleText")
                vendorDetailsProperty.legitInterestToggleProperty = legitInterestToggle
                vendorDetailsProperty.linkProperty = parseLinkProperty("link", vendorDetailsUiData)
                val general = vendorListUiData.optJSONObject("general")
                if (general != null) {
                    vendorDetailsProperty.backgroundColor = ColorUtils.getColorForMode(
                        themeMode,
                        general.optString("backgroundColor"),
                        general.optString("backgroundColorDark")
                    )
                    vendorDetailsProperty.toggleActiveColor = ColorUtils.getColorForMode(
                        themeMode,
                        general.optString("toggleActiveColor"),
                        general.optString("toggleActiveColorDark")
                    )
                    vendorDetailsProperty.toggleInactiveColor = ColorUtils.getColorForMode(
                        themeMode,
                        general.optString("toggleInactiveColor"),
                        general.optString("toggleInactiveColorDark")
                    )
                    val lineBreakColor = general.optString("lineBreakColor")
                    if (!lineBreakColor.isNullOrEmpty()) {
                        ColorUtils.getColorForMode(
                            themeMode,
                            general.optString("lineBreakColor"),
                            general.optString("lineBreakColorDark")
                        )
                    }
                    // Here the back button is looked up under general.buttons, not under a
                    // top-level buttons object.
                    val buttons = general.optJSONObject("buttons")
                    if (buttons != null) {
                        val backButton = buttons.optJSONObject("backButton")
                        if (backButton != null) {
                            vendorDetailsProperty.backButton = parseBackButton(backButton)
                        }
                    }
                }
            }
        }
        return vendorDetailsProperty
    }

    @Throws(JSONException::class)
    fun parsePreferenceCenterData(pcResponseData: JSONObject, isFromNavControl: Boolean): PCDataModel {
        // Builds a PCDataModel in two layers: a DialogProperty filled from pcUIData, and the
        // model's scalar fields read from general at the end. An empty pcResponseData skips all
        // parsing and gives a model of defaults, with booleans false, strings empty and
        // isIabTemplate false unless appConfig says otherwise. A non-empty payload must contain
        // pcUIData, and a general entry also requires purposeTree.styling.headerTitle, or
        // JSONException is thrown.
        val dialogProperty = DialogProperty()
        // general starts as an empty object so that the opt reads after the if block still work
        // when pcUIData has no general entry.
        var general = JSONObject()
        if (pcResponseData.length() > 0) {
            val pcUiData = pcResponseData.getJSONObject("pcUIData")
            if (pcUiData.has("general")) {
                general = pcUiData.getJSONObject("general")
                dialogProperty.backgroundColor = ColorUtils.getColorForMode(
                    themeMode,
                    general.optString("backgroundColor"),
                    general.optString("backgroundColorDark")
                )
                dialogProperty.toggleActiveColor = ColorUtils.getColorForMode(
                    themeMode,
                    general.optString("toggleActiveColor"),
                    general.optString("toggleActiveColorDark")
                )
                dialogProperty.toggleInactiveColor = ColorUtils.getColorForMode(
                    themeMode,
                    general.optString("toggleInactiveColor"),
                    general.optString("toggleInactiveColorDark")
                )
                // A line break is enabled only when lineBreakColor is present and non-empty;
                // otherwise showLineBreak and lineBreakColor keep their DialogProperty defaults.
                if (general.has("lineBreakColor")) {
                    val lineBreakColor = general.optString("lineBreakColor")
                    if (!lineBreakColor.isNullOrEmpty()) {
                        dialogProperty.showLineBreak = "true"
                        dialogProperty.lineBreakColor = ColorUtils.getColorForMode(
                            themeMode,
                            general.optString("lineBreakColor"),
                            general.optString("lineBreakColorDark")
                        )
                    }
                }
                dialogProperty.consentText = general.optString("consentText")
                dialogProperty.sdkLevelOptOutShow = general.optBoolean("sdkLevelOptOutShow").toString()
                dialogProperty.useRtl = general.optBoolean("useRTL")
                dialogProperty.regionAriaLabel = general.optString("regionAriaLabel")
                val styling = pcUiData.getJSONObject("purposeTree").getJSONObject("styling")
                // headerTitle styles the header and, through parseTextProperty, the dsId and
                // timestamp titles. Those two titles get their own texts only in the dsIdDetails
                // branch below.
                val headerTitle = styling.getJSONObject("headerTitle")
                val headerTitleProperty = TextProperty(1)
                applyTextStyle(headerTitle, headerTitleProperty)
                headerTitleProperty.g = headerTitle.getString("text")
                dialogProperty.headerTitleProperty = headerTitleProperty
                dialogProperty.dsIdTitleProperty = parseTextProperty(headerTitle)
                dialogProperty.timestampTitleProperty = parseTextProperty(headerTitle)
                val vendorsListLabel = TextProperty(1)
                // This vendors-list label, styled from headerTitle, is a fallback. When styling
                // has itemTitle, the branch below replaces vendorListLink.c and sdkListLink.c with
                // copies styled from itemTitle.
                if (general.has("vendorsListLabel") && !general.optString("vendorsListLabel").isNullOrEmpty()) {
                    applyTextStyle(headerTitle, vendorsListLabel)
                    vendorsListLabel.g = general.optString("vendorsListLabel")
                } else {
                    vendorsListLabel.b = View.GONE
                }
                dialogProperty.vendorListLink.c = vendorsListLabel
                if (general.has("sdkListManageServicesLabel")) {
                    val manageServicesLabel = general.optString("sdkListManageServicesLabel")
                    // getBoolean("sdkListShow") runs first, so it throws JSONException when the
                    // key is missing and the manage-services label is non-empty. The second test
                    // compares b with 0, the value of View.VISIBLE; the else branch above sets
                    // View.GONE, which fails it. For example, sdkListShow false with a vendors
                    // label still gives the manage-services property.
                    if (!manageServicesLabel.isNullOrEmpty() &&
                        (general.getBoolean("sdkListShow") || (dialogProperty.vendorListLink.c as TextProperty).b == 0)
                    ) {
                        val manageServices = TextProperty(1)
                        manageServices.g = general.optString("sdkListManageServicesLabel")
                        applyTextStyle(headerTitle, manageServices)
                        manageServices.f = "true"
                        dialogProperty.manageServicesProperty = manageServices
                    }
                }
                val sdkListLabel = TextProperty(1)
                if (general.has("sdkListShow") && general.optBoolean("sdkListShow")) {
                    applyTextStyle(headerTitle, sdkListLabel)
                    sdkListLabel.g = general.optString("sdkListLabel")
                } else {
                    sdkListLabel.b = View.GONE
                }
                dialogProperty.sdkListLink.c = sdkListLabel
                dialogProperty.showOtLogo = general.optBoolean("showOTLogo")
                // These aria labels fall back to fixed English texts when their keys are missing.
                dialogProperty.clearButtonAnnouncement =
                    general.optString("clearButtonAnnouncement", "Filters cleared, no items selected")
                dialogProperty.alphabeticFilterAriaLabel =
                    general.optString("alphabeticFilterAriaLabel", "Filter <X> through <Y>")
                dialogProperty.copyConfirmationAriaLabel =
                    general.optString("copyConfirmationAriaLabel", "Data copied to clipboard")
                dialogProperty.openNewViewAriaLabel = general.optString("openNewViewAriaLabel", "")
                dialogProperty.pcLinkScreenReaderAriaLabel = general.optString("pcLinkScreenReaderAriaLabel", "")
                // parseAlwaysActiveLabel is called only when the key exists; otherwise
                // DialogProperty's default alwaysActiveProperty stays.
                if (styling.has("alwaysActiveLabel")) {
                    dialogProperty.alwaysActiveProperty = parseAlwaysActiveLabel(styling)
                }
                if (pcUiData.has("summary")) {
                    val summaryData = pcUiData.getJSONObject("summary")
                    dialogProperty.summaryTitleProperty = parseNamedTextProperty("title", summaryData)
                    dialogProperty.summaryDescriptionProperty = parseNamedTextProperty("description", summaryData)
                    // dsIdDescriptionProperty is styled from the summary description, and the dsId
                    // branch below then replaces its text or sets its b to View.GONE. Without a
                    // summary it keeps DialogProperty's default.
                    dialogProperty.dsIdDescriptionProperty = parseNamedTextProperty("description", summaryData)
                }
                if (styling.has("itemTitle")) {
                    val itemTitle = styling.getJSONObject("itemTitle")
                    // itemTitleColor takes the resolved item title colour only when e is non-null.
                    dialogProperty.itemTitleProperty = parseTextProperty(itemTitle)
                    (dialogProperty.itemTitleProperty.e as String?)?.let { dialogProperty.itemTitleColor = it }
                    val hasDsId = pcUiData.has("dsIdDetails")
                    val copyButton = dialogProperty.copyButtonProperty
                    // With dsIdDetails, the dsId, timestamp and not-yet-consented properties take
                    // the item title styling and their texts from dsIdDetails. Without it, every
                    // dsId-related property and the copy button are set to View.GONE.
                    if (hasDsId) {
                        dialogProperty.showDsId = "true"
                        val dsIdDetails = pcUiData.getJSONObject("dsIdDetails")
                        dialogProperty.dsIdProperty = parseTextProperty(itemTitle)
                        dialogProperty.dsIdProperty.g = dsIdDetails.optString("dsidText")
                        dialogProperty.timestampProperty = parseTextProperty(itemTitle)
                        dialogProperty.notYetConsentedProperty = parseTextProperty(itemTitle)
                        dialogProperty.dsIdTitleProperty.g = dsIdDetails.optString("titleText")
                        // An empty timestampTitleText hides both the timestamp title and the
                        // timestamp value, though the value is still computed and stored further
                        // down.
                        val timestampTitleText = dsIdDetails.optString("timestampTitleText")
                        if (!timestampTitleText.isNullOrEmpty()) {
                            dialogProperty.timestampTitleProperty.g = timestampTitleText
                        } else {
                            dialogProperty.timestampTitleProperty.b = View.GONE
                            dialogProperty.timestampProperty.b = View.GONE
                        }
                        dialogProperty.showDividerBar = dsIdDetails.optBoolean("showDividerBar")
                        dialogProperty.notYetConsentedProperty.g = dsIdDetails.optString("notYetConsentedText")
                        val descriptionText = dsIdDetails.optString("descriptionText")
                        if (!descriptionText.isNullOrEmpty()) {
                            dialogProperty.dsIdDescriptionProperty.g = descriptionText
                        } else {
                            dialogProperty.dsIdDescriptionProperty.b = View.GONE
                        }
                        copyButton.voiceOverText = dsIdDetails.optString("copyButtonVoiceOverLabel")

                        // Same store selection as in parseBannerUi, used here to read
                        // OT_CMP_LAST_CONSENTED_DATE from the active profile's store.
                        val defaultPreferences = context.getSharedPreferences(
                            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                            Context.MODE_PRIVATE
                        )
                        var sharedPreferences: SharedPreferences? = defaultPreferences
                        var multiProfile = false
                        var cmpProfilePreferences: SharedPreferences? = null
                        var profilePreferences: SharedPreferences? = null
                        val useCmpFlow = CmpFlags.useCmpFlow
                        if (useCmpFlow && PreferenceUtils.readBoolean(
                                false,
                                (if (useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                                else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
                            cmpProfilePreferences =
                                ProfilePreferences(context, defaultPreferences, activeProfileId, 0)
                            multiProfile = true
                        } else if (PreferenceUtils.readBoolean(
                                false,
                                (if (CmpFlags.useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                                else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                                "OT_ENABLE_MULTI_PROFILE"
                            )
                        ) {
                            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                            profilePreferences = ProfilePreferences(context, defaultPreferences, activeProfileId, 1)
                            multiProfile = true
                        }
                        if (CmpFlags.useCmpFlow && multiProfile) {
                            sharedPreferences = cmpProfilePreferences
                        } else if (multiProfile) {
                            sharedPreferences = profilePreferences
                        }

                        // A stored date must be text that Instant.parse accepts, such as an
                        // instant ending in Z; a malformed one throws DateTimeParseException,
                        // which is not caught. An empty or missing value maps to 0, and 0 selects
                        // notYetConsentedText instead of a timestamp formatted in the default time
                        // zone. An instant exactly at the epoch also gives 0.
                        val lastConsentedDate = sharedPreferences!!.getString("OT_CMP_LAST_CONSENTED_DATE", null)
                        val toEpochMilli =
                            if (lastConsentedDate != null && !OTInternalUtils.isNullOrEmpty(lastConsentedDate)) {
                                Instant.parse(lastConsentedDate).toEpochMilli()
                            } else {
                                0L
                            }
                        val timestampText = if (toEpochMilli != 0L) {
                            OTInternalUtils.formatTimestamp(toEpochMilli, true, TimeZone.getDefault())
                        } else {
                            dsIdDetails.optString("notYetConsentedText")
                        }
                        dialogProperty.timestampProperty.g = timestampText
                    } else {
                        dialogProperty.dsIdProperty.b = View.GONE
                        dialogProperty.timestampProperty.b = View.GONE
                        val notYetConsented = dialogProperty.notYetConsentedProperty
                        notYetConsented.b = View.GONE
                        val dsIdTitle = dialogProperty.dsIdTitleProperty
                        val timestampTitle = dialogProperty.timestampTitleProperty
                        dsIdTitle.b = View.GONE
                        timestampTitle.b = View.GONE
                        notYetConsented.b = View.GONE
                        dialogProperty.dsIdDescriptionProperty.b = View.GONE
                        copyButton.visibility = View.GONE
                    }
                    // These copies replace the headerTitle-styled labels set earlier, under the
                    // same vendorsListLabel and sdkListShow conditions but with itemTitle styling.
                    val itemVendorsListLabel = TextProperty(1)
                    if (general.has("vendorsListLabel") && !general.optString("vendorsListLabel").isNullOrEmpty()) {
                        applyTextStyle(itemTitle, itemVendorsListLabel)
                        itemVendorsListLabel.g = general.optString("vendorsListLabel")
                    } else {
                        itemVendorsListLabel.b = View.GONE
                    }
                    dialogProperty.vendorListLink.c = itemVendorsListLabel
                    val itemSdkListLabel = TextProperty(1)
                    if (general.has("sdkListShow") && general.optBoolean("sdkListShow")) {
                        applyTextStyle(itemTitle, itemSdkListLabel)
                        itemSdkListLabel.g = general.optString("sdkListLabel")
                    } else {
                        itemSdkListLabel.b = View.GONE
                    }
                    dialogProperty.sdkListLink.c = itemSdkListLabel
                }
            }
            // The logo, buttons and links are parsed whenever pcUIData exists, even when it has no
            // general entry.
            val logo = LogoProperty(1)
            if (pcUiData.has("logo")) {
                logo.show = "true"
                logo.visibility = View.VISIBLE
                val logoData = pcUiData.getJSONObject("logo")
                logo.url = logoData.optString("url", "")
                logo.voiceOverText = logoData.optString("logoVoiceOverText", "")
            } else {
                logo.visibility = View.GONE
            }
            dialogProperty.logoProperty = logo
            if (pcUiData.has("buttons")) {
                val buttonData = pcUiData.getJSONObject("buttons")
                // Each missing button key yields a View.GONE ButtonProperty from
                // parseButtonProperty, and a missing closeButton hides the whole close property.
                dialogProperty.acceptAllButton = parseButtonProperty("acceptAll", buttonData)
                dialogProperty.rejectAllButton = parseButtonProperty("rejectAll", buttonData)
                dialogProperty.savePreferencesButton = parseButtonProperty("savePreferencesButton", buttonData)
                dialogProperty.closeButton = parseCloseButton(buttonData)
                if (buttonData.has("backButton")) {
                    val backBtnData = buttonData.getJSONObject("backButton")
                    dialogProperty.backButton = parseBackButton(backBtnData)
                }
            }
            if (pcUiData.has("links")) {
                val linkData = pcUiData.getJSONObject("links")
                dialogProperty.policyLink = parseLinkProperty("policyLink", linkData)
            }
            // The focus, border, filter, menu and label settings are skipped in navigation-control
            // mode and keep their defaults. The general-based ones read the empty object when
            // pcUIData has no general entry, so in that case only the fixed fallback labels are
            // set.
            if (!isFromNavControl) {
                val buttonBorderShow = general.optBoolean("buttonBorderShow")
                if (general.has("buttonFocusColor")) {
                    val buttonFocusColor = general.optString("buttonFocusColor")
                    dialogProperty.savePreferencesButton.focusColor = buttonFocusColor
                    dialogProperty.acceptAllButton.focusColor = buttonFocusColor
                    dialogProperty.rejectAllButton.focusColor = buttonFocusColor
                    dialogProperty.closeButton.textButton.focusColor = buttonFocusColor
                }
                if (general.has("buttonFocusTextColor")) {
                    val buttonFocusTextColor = general.optString("buttonFocusTextColor")
                    val saveButton = dialogProperty.savePreferencesButton
                    saveButton.focusTextColor = buttonFocusTextColor
                    val acceptAllButton = dialogProperty.acceptAllButton
                    acceptAllButton.focusTextColor = buttonFocusTextColor
                    val rejectAllButton = dialogProperty.rejectAllButton
                    rejectAllButton.focusTextColor = buttonFocusTextColor
                    val closeTextButton = dialogProperty.closeButton.textButton
                    closeTextButton.focusTextColor = buttonFocusTextColor
                    // Each border takes the button's own text colour when it is non-null, and the
                    // close text button also needs it non-empty. Unlike in the banner, no vendor
                    // list button is styled here.
                    if (buttonBorderShow) {
                        saveButton.focusBorderColor = buttonFocusTextColor
                        acceptAllButton.focusBorderColor = buttonFocusTextColor
                        rejectAllButton.focusBorderColor = buttonFocusTextColor
                        closeTextButton.focusBorderColor = buttonFocusTextColor
                        saveButton.textColor?.let { saveButton.borderColor = it }
                        acceptAllButton.textColor?.let { acceptAllButton.borderColor = it }
                        rejectAllButton.textColor?.let { rejectAllButton.borderColor = it }
                        closeTextButton.textColor?.takeIf { it.isNotEmpty() }?.let {
                            dialogProperty.closeButton.textButton.borderColor = it
                        }
                    }
                }
                val filter = pcUiData.optJSONObject("filter")
                // filterClearText is set only for a filter object that JsonUtils.isNullOrEmpty
                // does not report as empty.
                if (!JsonUtils.isNullOrEmpty(filter)) {
                    dialogProperty.filterClearText = filter?.optString("filterClearText")
                }
                if (pcUiData.has("menu")) {
                    val menu = pcUiData.getJSONObject("menu")
                    // A fresh MenuProperty replaces the default, and its six colours are copied
                    // raw with optString, with no dark-mode selection.
                    dialogProperty.menuProperty = MenuProperty(2, false)
                    dialogProperty.menuProperty.color = menu.optString("color")
                    dialogProperty.menuProperty.textColor = menu.optString("textColor")
                    dialogProperty.menuProperty.focusColor = menu.optString("focusColor")
                    dialogProperty.menuProperty.focusTextColor = menu.optString("focusTextColor")
                    dialogProperty.menuProperty.activeColor = menu.optString("activeColor")
                    dialogProperty.menuProperty.activeTextColor = menu.optString("activeTextColor")
                }
                if (general.has("iabVendorsLabel")) {
                    dialogProperty.iabVendorsLabel = general.optString("iabVendorsLabel")
                }
                if (general.has("googleVendorsLabel")) {
                    dialogProperty.googleVendorsLabel = general.optString("googleVendorsLabel")
                }
                dialogProperty.qrCodeAriaLabel = general.optString("qrCodeAriaLabel", "QR Code Image")
                dialogProperty.headingAriaLabel = general.optString("headingAriaLabel", "")
                dialogProperty.filterAriaLabel = general.optString("filterAriaLabel", "Filter")
                dialogProperty.selectedAriaLabel = general.optString("selectedAriaLabel", "Selected")
            }
        }
        // The model's scalars are read from general, either the parsed object or the empty one, so
        // they do not depend on isFromNavControl.
        val appConfig = pcResponseData.optJSONObject("appConfig")
        val useRtl = general.optBoolean("useRTL")
        val consentText = general.optString("consentText")
        val legitInterestText = general.optString("legitInterestText")
        val illustrationsTitleText = general.optString("illustrationsTitleText")
        val allowAllConsentText = general.optString("allowAllConsentText")
        val showOtLogo = general.optBoolean("showOTLogo")
        val sdkListLabel = general.optString("sdkListLabel")
        val sdkLevelOptOutShow = general.optBoolean("sdkLevelOptOutShow")
        val buttonBorderShow = general.optBoolean("buttonBorderShow")
        var isIabTemplate = false
        if (appConfig != null) {
            // isIabTemplate is true only for templateType "IAB2V2" in any letter case, such as
            // "iab2v2". A missing appConfig or templateType leaves it false.
            val templateType: String? = appConfig.optString("templateType", "")
            if (templateType != null) {
                isIabTemplate = templateType.equals("IAB2V2", ignoreCase = true)
            }
        }
        return PCDataModel(
            useRtl, isIabTemplate, consentText, legitInterestText, illustrationsTitleText,
            allowAllConsentText, sdkLevelOptOutShow, sdkListLabel, buttonBorderShow, showOtLogo, dialogProperty
        )
    }

    /**
     * Reads OT_CMP_VENDOR_DATA from the store chosen as in parseBannerUi and builds a
     * VendorDetailsDataModel from the vendor detail texts plus the parsed VendorDetailsProperty.
     * Returns null when the stored value is empty or missing. It also returns null when
     * vendorListUIData, its general or vendorDetailsUIData entries, or the top-level appConfig is
     * absent. Stored text that is not valid JSON throws JSONException.
     */
    fun loadVendorDetailsData(): VendorDetailsDataModel? {
        val defaultPreferences = context.getSharedPreferences(
            "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
            Context.MODE_PRIVATE
        )
        var sharedPreferences: SharedPreferences? = defaultPreferences
        var multiProfile = false
        var cmpProfilePreferences: SharedPreferences? = null
        var profilePreferences: SharedPreferences? = null
        val useCmpFlow = CmpFlags.useCmpFlow
        if (useCmpFlow && PreferenceUtils.readBoolean(
                false,
                (if (useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
            cmpProfilePreferences = ProfilePreferences(context, defaultPreferences, activeProfileId, 0)
            multiProfile = true
        } else if (PreferenceUtils.readBoolean(
                false,
                (if (CmpFlags.useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                "OT_ENABLE_MULTI_PROFILE"
            )
        ) {
            val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
            profilePreferences = ProfilePreferences(context, defaultPreferences, activeProfileId, 1)
            multiProfile = true
        }
        if (CmpFlags.useCmpFlow && multiProfile) {
            sharedPreferences = cmpProfilePreferences
        } else if (multiProfile) {
            sharedPreferences = profilePreferences
        }

        val vendorData = sharedPreferences!!.getString("OT_CMP_VENDOR_DATA", "")
        if (!vendorData.isNullOrEmpty()) {
            val vendorJson = JSONObject(vendorData)
            // The title is not overridden here, because useModelTitle is false and the model is
            // null.
            val vendorDetailsProperty = parseVendorDetailsUi(vendorJson, false, null)
            if (vendorJson.has("vendorListUIData")) {
                val vendorListUiData = vendorJson.getJSONObject("vendorListUIData")
                val vendorDetailsUiData = vendorListUiData.optJSONObject("vendorDetailsUIData")
                val appConfig = vendorJson.optJSONObject("appConfig")
                val general = vendorListUiData.optJSONObject("general")
                if (general != null && vendorDetailsUiData != null && appConfig != null) {
                    val useRtl = general.optBoolean("useRTL")
                    val consentPurposes = vendorDetailsUiData.optString("consentPurposes")
                    val legitimateInterestPurposesText =
                        vendorDetailsUiData.optString("legitimateInterestPurposesText")
                    val features = vendorDetailsUiData.optString("features")
                    val specialFeatures = vendorDetailsUiData.optString("specialFeatures")
                    val specialPurposes = vendorDetailsUiData.optString("specialPurposes")
                    val lifespan = vendorDetailsUiData.optString("lifespan")
                    val lifespanDay = vendorDetailsUiData.optString("lifespanDay")
                    val lifespanDays = vendorDetailsUiData.optString("lifespanDays")
                    val lifespanMonth = vendorDetailsUiData.optString("lifespanMonth")
                    val lifespanMonths = vendorDetailsUiData.optString("lifespanMonths")
                    val vendorsPolicyText = vendorDetailsUiData.optString("vendorsPolicyText")
                    val legIntClaimPolicyText = vendorDetailsUiData.optString("legIntClaimPolicyText")
                    val disclosureTitle = vendorDetailsUiData.optString("disclosureTitle")
                    val nonCookieUsageText = vendorDetailsUiData.optString("nonCookieUsageText")
                    val storageIdentifierText = vendorDetailsUiData.optString("storageIdentifierText")
                    val storageIdentifierType = vendorDetailsUiData.optString("storageIdentifierType")
                    val storagePurposes = vendorDetailsUiData.optString("storagePurposes")
                    val storageDomain = vendorDetailsUiData.optString("storageDomain")
                    val dataDeclarationText = vendorDetailsUiData.optString("dataDeclarationText")
                    val dataRetentionText = vendorDetailsUiData.optString("dataRetentionText")
                    val dataStdRetentionText = vendorDetailsUiData.optString("dataStdRetentionText")
                    val domainsUsed = vendorDetailsUiData.optString("domainsUsed")
                    val domainUse = vendorDetailsUiData.optString("domainUse")
                    val isIabTemplate = appConfig.optString("templateType", "").equals("IAB2V2", ignoreCase = true)
                    val sdkListText = vendorDetailsUiData.optString("sdkListText")
                    val generalVendorsPolicyText = general.optString("generalVendorsPolicyText")
                    // showTogglesForGeneralVendors defaults to false, and every text is read with
                    // optString, so missing keys become empty strings.
                    val showTogglesForGeneralVendors = general.optBoolean("showTogglesForGeneralVendors", false)
                    return VendorDetailsDataModel(
                        useRtl, isIabTemplate, vendorsPolicyText, legIntClaimPolicyText,
                        consentPurposes, legitimateInterestPurposesText, specialPurposes, specialFeatures,
                        features, lifespan, lifespanDay, lifespanDays, lifespanMonth, lifespanMonths,
                        disclosureTitle, nonCookieUsageText, storagePurposes, storageDomain,
                        storageIdentifierText, storageIdentifierType, dataRetentionText, dataDeclarationText,
                        dataStdRetentionText, domainsUsed, domainUse, sdkListText, generalVendorsPolicyText,
                        showTogglesForGeneralVendors, vendorDetailsProperty
                    )
                }
            }
        }
        return null
    }

    @Throws(JSONException::class)
    fun applyTextStyle(styleObject: JSONObject, textProperty: TextProperty) {
        val textColor = styleObject.getString("textColor")
        val textColorDark = styleObject.getString("textColorDark")
        textProperty.e = ColorUtils.getColorForMode(themeMode, textColor, textColorDark)
        textProperty.f = styleObject.optBoolean("show").toString()
        textProperty.d = AlignmentUtils.parseTextAlignment(styleObject.getString("textAlign"))
        (textProperty.c as FontProperty).fontSize = styleObject.getString("fontSize")
    }

    @Throws(JSONException::class)
    fun parseCategoryDetails(
        pcResponseData: JSONObject,
        categoryData: JSONObject,
        pcData: PCDataModel,
        isFromNavControl: Boolean
    ) {
        // Builds one category's detail data and stores it in pcData.categoryProperty and
        // pcData.categoryData instead of returning it, so every holder of that pcData sees the
        // change. pcData should come from parsePreferenceCenterData, because the title reuses the
        // font object of its dialogProperty.summaryTitleProperty.
        val categoryProperty = CategoryDetailsProperty(0)
        val pcUiData = pcResponseData.optJSONObject("pcUIData")
        if (pcUiData.has("general")) {
            val general = pcUiData.getJSONObject("general")
            // The back button may come from general.backButton here. It is replaced further down
            // if buttons.backButton is a non-empty object.
            if (general.has("backButton")) {
                val backBtnData = general.getJSONObject("backButton")
                categoryProperty.backButton = parseBackButton(backBtnData)
            }
            categoryProperty.backgroundColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("backgroundColor"),
                general.optString("backgroundColorDark")
            )
            categoryProperty.activeColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("toggleActiveColor"),
                general.optString("toggleActiveColorDark")
            )
            categoryProperty.inactiveColor = ColorUtils.getColorForMode(
                themeMode,
                general.optString("toggleInactiveColor"),
                general.optString("toggleInactiveColorDark")
            )
        }
        // These start as empty objects, so the optString reads on itemDetailsData and checkboxData
        // return empty strings when styling lacks an entry.
        var itemDetailsData = JSONObject()
        var itemTitleData = JSONObject()
        var itemDescriptionData = JSONObject()
        var checkboxData = JSONObject()
        if (pcUiData.has("purposeTree")) {
            val stylingData = pcUiData.getJSONObject("purposeTree").optJSONObject("styling")
            if (stylingData != null) {
                stylingData.optJSONObject("itemTitle")?.let { itemTitleData = it }
                stylingData.optJSONObject("itemDetailsLinks")?.let { itemDetailsData = it }
                stylingData.optJSONObject("itemDescription")?.let { itemDescriptionData = it }
                checkboxData = stylingData.optJSONObject("itemDetailsConsentCheckboxInfo") ?: JSONObject()
            }
            // If styling lacks itemTitle or itemDescription, the empty object reaches
            // parseTextProperty, whose getString calls throw JSONException, so a purposeTree needs
            // both entries.
            val titleProperty = parseTextProperty(itemTitleData)
            val groupName = categoryData.optString("groupName")
            titleProperty.g = groupName
            // This assigns a reference, so the title and the summary title share one FontProperty
            // object, and a change to either shows in both. The cast throws ClassCastException if
            // summaryTitleProperty.c is not a FontProperty.
            titleProperty.c = pcData.dialogProperty.summaryTitleProperty.c as FontProperty
            categoryProperty.titleProperty = titleProperty
            val headerProperty = parseTextProperty(itemTitleData)
            headerProperty.g = groupName
            categoryProperty.headerProperty = headerProperty
            val descriptionProperty = parseTextProperty(itemDescriptionData)
            val groupDescription = categoryData.optString("groupDescription")
            val descriptionLegal = categoryData.optString("descriptionLegal")
            // descriptionLegal wins when it is non-empty. For example, groupDescription "A" with
            // descriptionLegal "" gives "A", and when both are set descriptionLegal is used.
            descriptionProperty.g = if (!descriptionLegal.isNullOrEmpty()) descriptionLegal else groupDescription
            categoryProperty.descriptionProperty = descriptionProperty
            val buttonData = pcUiData.optJSONObject("buttons")
            if (buttonData != null && !JsonUtils.isNullOrEmpty(buttonData.optJSONObject("backButton"))) {
                val backButton = buttonData.optJSONObject("backButton")
                categoryProperty.backButton = parseBackButton(backButton)
            }
            categoryProperty.labelProperty = parseAlwaysActiveLabel(stylingData)
            val general = pcUiData.optJSONObject("general")
            // consentProperty and legitInterestProperty share the item description styling and
            // take consentText and legitInterestText from general when it exists.
            val consentProperty = parseTextProperty(itemDescriptionData)
            if (general != null) {
                consentProperty.g = general.optString("consentText")
            }
            categoryProperty.consentProperty = consentProperty
            val legitInterestProperty = parseTextProperty(itemDescriptionData)
            if (general != null) {
                legitInterestProperty.g = general.optString("legitInterestText")
            }
            categoryProperty.legitInterestProperty = legitInterestProperty
        }
        if (pcUiData.has("links")) {
            val links = pcUiData.getJSONObject("links")
            // Three separate LinkProperty objects are built from the same policyLink entry, each
            // keeping its url and styling. Each then gets its own text from itemDetailsLinks:
            // sdkListText, vendorListText and fullLegalText. Each text's b is View.VISIBLE when
            // its text is non-empty and View.GONE otherwise.
            val policyLinkProperty = parseLinkProperty("policyLink", links)
            val vendorListLinkProperty = parseLinkProperty("policyLink", links)
            val fullLegalLinkProperty = parseLinkProperty("policyLink", links)
            val sdkListText = itemDetailsData.optString("sdkListText")
            val sdkListTextProperty = policyLinkProperty.c as TextProperty
            if (!sdkListText.isNullOrEmpty()) {
                sdkListTextProperty.b = View.VISIBLE
            } else {
                sdkListTextProperty.b = View.GONE
            }
            (policyLinkProperty.c as TextProperty).g = sdkListText
            val vendorListText = itemDetailsData.optString("vendorListText")
            val vendorListTextProperty = vendorListLinkProperty.c as TextProperty
            vendorListTextProperty.g = vendorListText
            if (!vendorListText.isNullOrEmpty()) {
                vendorListTextProperty.b = View.VISIBLE
            } else {
                vendorListTextProperty.b = View.GONE
            }
            val fullLegalText = itemDetailsData.optString("fullLegalText")
            val fullLegalTextProperty = fullLegalLinkProperty.c as TextProperty
            fullLegalTextProperty.g = fullLegalText
            if (!fullLegalText.isNullOrEmpty()) {
                fullLegalTextProperty.b = View.VISIBLE
            } else {
                fullLegalTextProperty.b = View.GONE
            }
            categoryProperty.linkProperty = policyLinkProperty
            categoryProperty.vendorListLink = vendorListLinkProperty
            categoryProperty.legalTextLink = fullLegalLinkProperty
        }
        // The checkbox texts are skipped in navigation-control mode. activeText goes into
        // titleText, and the other three go into fields named after their purpose.
        if (!isFromNavControl) {
            categoryProperty.titleText = checkboxData.optString("activeText")
            categoryProperty.inactiveText = checkboxData.optString("inActiveText")
            categoryProperty.interactionText = checkboxData.optString("interactionChoiceText")
            categoryProperty.headerText = checkboxData.optString("subCategoryHeaderText")
        }
        // CategoryDataParser.parseCategory builds the data model from categoryData. Three fields
        // from itemDetailsLinks are then added, with generalVendorListText given an explicit empty
        // default.
        val categoryModel = CategoryDataParser.parseCategory(categoryData)
        categoryModel.position = itemDetailsData.optString("position")
        categoryModel.descriptionDetails = itemDetailsData.optString("descriptionDetails")
        categoryModel.generalVendorListText = itemDetailsData.optString("generalVendorListText", "")
        pcData.categoryProperty = categoryProperty
        pcData.categoryData = categoryModel
    }

    /**
     * Builds a link from linkObject[key]. An entry that JsonUtils.isNullOrEmpty accepts gives a
     * shown link whose url, voice-over text and styled text all come from opt reads, so no inner
     * key is required. A missing or empty entry returns the LinkProperty(3) defaults, with b set
     * to View.GONE on the link and on its text.
     */
    fun parseLinkProperty(key: String, linkObject: JSONObject): LinkProperty {
        val property = LinkProperty(3)
        val linkJson = linkObject.optJSONObject(key)
        if (!JsonUtils.isNullOrEmpty(linkJson)) {
            return property.apply {
                f = "true"
                b = View.VISIBLE
                e = linkJson.optString("url")
                d = linkJson.optString("linkVoiceOverText")
                c = TextProperty(1).apply {
                    g = linkJson.optString("text")
                    val textColor = linkJson.optString("textColor")
                    val textColorDark = linkJson.optString("textColorDark")
                    e = ColorUtils.getColorForMode(themeMode, textColor, textColorDark)
                    d = AlignmentUtils.parseTextAlignment(linkJson.optString("textAlign"))
                    (c as FontProperty).fontSize = linkJson.optString("fontSize")
                }
            }
        }
        // This casts c to TextProperty even though it was not built here.
        return property.apply {
            b = View.GONE
            (c as TextProperty).b = View.GONE
        }
    }

    @Throws(JSONException::class)
    fun parseCloseButton(buttonObject: JSONObject): PCUIProperty {
        // showCloseIcon starts as "true" and is cleared only in link form. In text-button form the
        // icon is hidden through iconProperty.visibility instead.
        val closeButtonProperty = PCUIProperty()
        closeButtonProperty.showCloseIcon = "true"

        // Four outcomes. With no closeButton, the property, its text button and its icon are all
        // View.GONE. With showText and showAsLink, showAsLink is true, showCloseIcon is "false"
        // and the text button is GONE. With showText and no link, a coloured text button with a
        // border radius is kept and the icon is GONE. Without showText, the text button is GONE
        // and a visible icon LabelProvider is coloured from imgcolor and imgcolorDark.
        if (buttonObject.has("closeButton")) {
            val closeButtonObject: JSONObject =
                buttonObject.getJSONObject("closeButton")

            // optBoolean makes both flags false when their keys are missing, so a closeButton
            // object without them gives the icon form.
            val showText: Boolean = closeButtonObject.optBoolean("showText")
            val showAsLink: Boolean = closeButtonObject.optBoolean("showAsLink")

            if (showText) {
                val obj = ButtonProperty().apply {
                    text = closeButtonObject.optString("text")
                    textColor = ColorUtils.getColorForMode(
                        themeMode,
                        closeButtonObject.optString("textColor"),
                        closeButtonObject.optString("textColorDark")
                    )
                    this.fontProperty.fontSize = closeButtonObject.optString("fontSize")
                }

                if (showAsLink) {
                    closeButtonProperty.showAsLink = true
                    obj.visibility = View.GONE
                    closeButtonProperty.showCloseIcon = "false"
                } else {
                    obj.backgroundColor = ColorUtils.getColorForMode(
                        themeMode,
                        closeButtonObject.optString("color"),
                        closeButtonObject.optString("colorDark")
                    )
                    obj.borderRadius = closeButtonObject.optString("borderRadius")
                }

                closeButtonProperty.textButton = obj
                closeButtonProperty.iconProperty.visibility = View.GONE
            } else {
                val obj = LabelProvider(3)
                obj.visibility = View.VISIBLE
                closeButtonProperty.textButton.visibility = View.GONE
                obj.color = ColorUtils.getColorForMode(
                    themeMode,
                    closeButtonObject.optString("imgcolor"),
                    closeButtonObject.optString("imgcolorDark")
                )
                obj.voiceOverText = closeButtonObject.optString("closeBtnVoiceOverText")
                closeButtonProperty.iconProperty = obj
            }
        } else {
            closeButtonProperty.visibility = View.GONE
            closeButtonProperty.textButton.visibility = View.GONE
            closeButtonProperty.iconProperty.visibility = View.GONE
        }

        return closeButtonProperty
    }

    /**
     * Both keys are optional, and missing ones give empty strings to getColorForMode and to
     * voiceOverText.
     */
    fun parseBackButton(backButtonObject: JSONObject): LabelProvider {
        return LabelProvider(3).apply {
            color = ColorUtils.getColorForMode(
                themeMode,
                backButtonObject.optString("color"),
                backButtonObject.optString("colorDark")
            )
            voiceOverText = backButtonObject.optString("backBtnVoiceOverText")
        }
    }

    @Throws(JSONException::class)
    fun parseNamedTextProperty(arg: String, textObject: JSONObject): TextProperty {
        // f records whether textObject has arg, as "true" or "false". Only when it does are the
        // text, font size, colours and alignment filled, all through opt reads. For example, no
        // "title" key gives f "false" and an otherwise default TextProperty(1). A key that holds a
        // non-object throws JSONException from getJSONObject.
        val txtProperty = TextProperty(1)
        txtProperty.also {
            val hasTextProperty = textObject.has(arg)
            it.f = hasTextProperty.toString()
            if (hasTextProperty) {
                val textMethod = textObject.getJSONObject(arg)
                txtProperty.apply {
                    b = View.VISIBLE
                    g = textMethod.optString("text")
                    (c as FontProperty).fontSize = textMethod.optString("fontSize")
                    val textColor = textMethod.optString("textColor")
                    val textColorDark = textMethod.optString("textColorDark")

                    e = ColorUtils.getColorForMode(themeMode, textColor, textColorDark)
                    d = AlignmentUtils.parseTextAlignment(textMethod.optString("textAlign"))
                }
            }
        }
        return txtProperty
    }

    /**
     * These members use no instance state; loadUcpPurposesData and parseSearchBarProperty receive
     * context or themeMode as arguments instead.
     */
    companion object {
        /** The preference centre's data that the SDK keeps, read in the light theme; null before any fetch. */
        @JvmStatic
        fun getCmpConsentData(context: Context): PCDataModel? =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_DATA", null)?.takeIf { it.isNotEmpty() }
                ?.let { UiPropertyParser(22, 1, context).parsePreferenceCenterData(JSONObject(it), false) }

        /** The stored preference centre data's right-to-left setting; false with no context or before any fetch. */
        @JvmStatic
        fun useRtl(context: Context?): Boolean = context?.let { getCmpConsentData(it) }?.useRtl == true

        /** The preference centre's data that the SDK keeps, as kept; null before any fetch. */
        @JvmStatic
        fun getCmpPcData(context: Context): JSONObject? =
            context.getSharedPreferences("com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                .getString("OT_CMP_PC_DATA", null)?.takeIf { it.isNotEmpty() }?.let(::JSONObject)

        @JvmStatic
        fun loadUcpPurposesData(context: Context): UcpPurposesData {

            // Reads OT_CMP_UCP_DATA from the store chosen as in parseBannerUi and fills this
            // UcpPurposesData(2). An empty or missing value, or one without ucPurposesData,
            // returns it untouched, show included. With ucPurposesData, show becomes "true", and
            // general, summary and the purposes array are each read only when present.
            val purposesUiData = UcpPurposesData(2)

            val defaultPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER",
                Context.MODE_PRIVATE
            )
            var sharedPreferences: SharedPreferences? = defaultPreferences
            var multiProfile = false
            var cmpProfilePreferences: SharedPreferences? = null
            var profilePreferences: SharedPreferences? = null
            val useCmpFlow = CmpFlags.useCmpFlow
            // The multi-profile check and the choice of profile store follow the instance loaders
            // above.
            if (useCmpFlow && PreferenceUtils.readBoolean(
                    false,
                    (if (useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                OTLogger.log(3, "OTCMP", "activeprofileId = $activeProfileId")
                cmpProfilePreferences = ProfilePreferences(context, defaultPreferences, activeProfileId, 0)
                multiProfile = true
            } else if (PreferenceUtils.readBoolean(
                    false,
                    (if (CmpFlags.useCmpFlow) OTSharedPreference(context, ".OT_CMP_DEFAULT_USER", Context.MODE_PRIVATE)
                    else OTSharedPreference(context, "OTT_DEFAULT_USER", Context.MODE_PRIVATE)).sharedPreferences,
                    "OT_ENABLE_MULTI_PROFILE"
                )
            ) {
                val activeProfileId = defaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                profilePreferences = ProfilePreferences(context, defaultPreferences, activeProfileId, 1)
                multiProfile = true
            }
            if (CmpFlags.useCmpFlow && multiProfile) {
                sharedPreferences = cmpProfilePreferences
            } else if (multiProfile) {
                sharedPreferences = profilePreferences
            }

            val ucpData = sharedPreferences!!.getString("OT_CMP_UCP_DATA", "")
            if (!ucpData.isNullOrEmpty()) {
                val jsonObject = JSONObject(ucpData)

                purposesUiData.apply {
                    if (jsonObject.has("ucPurposesData")) {
                        val ucPurposesData: JSONObject = jsonObject.getJSONObject("ucPurposesData")
                        show = "true"
                        if (ucPurposesData.has("general")) {
                            ucPurposesData.getJSONObject("general").let {
                                pageHeader = it.optString("pageHeader")
                                cpOptionsTitle = it.optString("cpOptionsTitle")
                                otPoweredBy = it.optBoolean("otPoweredBy")
                            }
                        }
                        if (ucPurposesData.has("summary")) {
                            ucPurposesData.getJSONObject("summary").run {
                                val title = this.optJSONObject("title")
                                val description = this.optJSONObject("description")

                                // A title or description counts as shown only for an object that
                                // JsonUtils.isNullOrEmpty accepts. f is written as "true" or
                                // "false" accordingly, and g only when it is shown.
                                if (!JsonUtils.isNullOrEmpty(title)) {
                                    (titleProperty as TextProperty).g = title.optString("text")
                                    (titleProperty as TextProperty).f = "true"
                                } else {
                                    (titleProperty as TextProperty).f = "false"
                                }

                                if (!JsonUtils.isNullOrEmpty(description)) {
                                    (descriptionProperty as TextProperty).g = description.optString("text")
                                    (descriptionProperty as TextProperty).f = "true"
                                } else {
                                    (descriptionProperty as TextProperty).f = "false"
                                }

                            }
                        }
                        if (ucPurposesData.has("purposes")) {
                            val purposeArray: JSONArray = ucPurposesData.getJSONArray("purposes")
                            val purposes: MutableList<PurposeItem> = ArrayList()

                            // Each array element becomes one PurposeItem, with its custom
                            // preferences and their options, in array order. Numeric fields are
                            // stored as strings, so a missing consentStatus or version reads as
                            // "0", and a missing consentLifeSpan as "0" too.
                            for (i in 0 until purposeArray.length()) {
                                val purposeObject: JSONObject = purposeArray.getJSONObject(i)
                                val customPrefList: MutableList<CustomPreference> = ArrayList()
                                val purpose = PurposeItem()
                                purpose.run {
                                    id = purposeObject.optString("id")
                                    label = purposeObject.optString("label")
                                    description = purposeObject.optString("description")
                                    consentStatus = purposeObject.optInt("consentStatus").toString()
                                    selectionType = purposeObject.optInt("consentStatus").toString()
                                    version = purposeObject.optInt("version").toString()
                                    consentLifeSpan = purposeObject.optLong("consentLifeSpan").toString()
                                    if (purposeObject.has("customPreferences")) {
                                        val customPrefArray: JSONArray =
                                            purposeObject.getJSONArray("customPreferences")
                                        for (j in 0 until customPrefArray.length()) {
                                            val customPrefObject: JSONObject =
                                                customPrefArray.getJSONObject(j)
                                            val customPref = CustomPreference()
                                            customPref.run {
                                                id = customPrefObject.optString("id")
                                                name = customPrefObject.optString("name")
                                                description = customPrefObject.optString("description")
                                                displayAs = customPrefObject.optString("displayAs")
                                                // Any custom preference switches its purpose's
                                                // selectionType to "OPT_IN", overriding the value
                                                // assigned from consentStatus earlier.
                                                purpose.selectionType = "OPT_IN"
                                                purposeObject.optString("id")
                                                if (customPrefObject.has("options")) {
                                                    val optionArray: JSONArray =
                                                        customPrefObject.getJSONArray("options")
                                                    val options: MutableList<PurposeOption> =
                                                        ArrayList()
                                                    for (k in 0 until optionArray.length()) {
                                                        val optionObject: JSONObject =
                                                            optionArray.getJSONObject(k)
                                                        val option = PurposeOption()
                                                        option.run {
                                                            id = optionObject.optString("id")
                                                            // Each option also writes its consentStatus onto the
                                                            // parent purpose, so the purpose ends with the value
                                                            // of the last option processed. For example, options
                                                            // with consentStatus 1 and then 0 leave the purpose
                                                            // at "0".
                                                            purpose.consentStatus =
                                                                optionObject.optInt("consentStatus").toString()
                                                            consentStatus = optionObject.optInt("consentStatus").toString()
                                                            label = optionObject.optString("label")
                                                            order = optionObject.optInt("order").toString()
                                                            isDefault =
                                                                optionObject.optBoolean("isDefault")
                                                                    .toString()
                                                            // purposeId and customPreferenceId link each option
                                                            // back to its purpose and its custom preference by
                                                            // id.
                                                            purposeId = purposeObject.optString("id")
                                                            customPreferenceId = customPrefObject.optString("id")
                                                        }
                                                        options.add(option)
                                                    }
                                                    this.options = options
                                                }
                                            }
                                            customPrefList.add(customPref)
                                        }
                                        customPreferences = customPrefList
                                    }
                                }
                                purposes.add(purpose)
                                purposesUiData.purposes = purposes
                            }
                        }
                        OTLogger.log(3, "OTCMP", "UCP Data : $this")
                    }
                }
            }
            return purposesUiData
        }

        @JvmStatic
        fun parseSearchBarProperty(searchBarObj: JSONObject, themeMode: Int): SearchBarProperty {
            return SearchBarProperty(1).apply {
                // The text colour is chosen with the manual dark/light rule and then also becomes
                // the placeholder, icon and border colour.
                if (searchBarObj.has("textColor")) {
                    var textColor = searchBarObj.optString("textColor")
                    val textColorDark = searchBarObj.optString("textColorDark")
                    textColor =
                        if (themeMode == 11) if (!OTInternalUtils.isNullOrEmpty(textColorDark)) textColorDark else ""
                        else if (!OTInternalUtils.isNullOrEmpty(textColor)) textColor else ""
                    this.textColor = textColor
                    placeholderTextColor = textColor
                    iconColor = textColor
                    borderColor = textColor
                }
                // The background is set only when backgroundColorDark is present, even in light
                // mode. For example, with only backgroundColor given, backgroundColor keeps its
                // SearchBarProperty default.
                if (searchBarObj.has("backgroundColorDark")) {
                    var backgroundColor = searchBarObj.optString("backgroundColor")
                    val backgroundColorDark = searchBarObj.optString("backgroundColorDark")
                    backgroundColor =
                        if (themeMode == 11) if (!OTInternalUtils.isNullOrEmpty(backgroundColorDark)) backgroundColorDark else ""
                        else if (!OTInternalUtils.isNullOrEmpty(backgroundColor)) backgroundColor else ""
                    this.backgroundColor = backgroundColor
                }
                placeholderText = searchBarObj.optString("searchPlaceholderText")
            }
        }

        /**
         * Font size is copied from dialogProperty.itemTitleProperty only when non-null. That
         * property's c must be a FontProperty, or the cast throws.
         */
        @JvmStatic
        fun buildTitleProperty(
            dialogProperty: DialogProperty,
            categoryLabel: String?
        ): TextProperty {
            return TextProperty(1).apply {
                e = categoryLabel
                c = FontProperty(2).apply {
                    ((dialogProperty.itemTitleProperty.c as FontProperty).fontSize as String?)?.let { fontSize = it }
                }
            }
        }

        @JvmStatic
        fun buildConsentButtonProperty(
            dialogProperty: DialogProperty,
            categoryLabel: String?,
            objectMessage: String?
        ): TextProperty {
            // Works like buildTitleProperty, and additionally sets f to "true" and g to
            // objectMessage when OTInternalUtils.isNullOrEmpty does not report the message empty.
            // Otherwise both stay as TextProperty(1) starts.
            return TextProperty(1).apply {
                e = categoryLabel
                c = FontProperty(2).apply {
                    ((dialogProperty.itemTitleProperty.c as FontProperty).fontSize as String?)?.let { fontSize = it }
                }
                if (!OTInternalUtils.isNullOrEmpty(objectMessage)) {
                    f = "true"
                    g = objectMessage
                }
            }
        }

        @JvmStatic
        fun buildPropertyWithText(
            dialogProperty: DialogProperty,
            categoryLabel: String?,
            saveButtonObject: JSONObject
        ): TextProperty {
            // Works like buildTitleProperty, and additionally sets g from saveButtonObject's text
            // when that key exists. After a put with a null value the key is gone, so g then stays
            // unset.
            return TextProperty(1).apply {
                e = categoryLabel
                c = FontProperty(2).apply {
                    ((dialogProperty.itemTitleProperty.c as FontProperty).fontSize as String?)?.let { fontSize = it }
                }
                if (saveButtonObject.has("text")) {
                    g = saveButtonObject.optString("text", "")
                }
            }
        }

    }
}
