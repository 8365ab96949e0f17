/*
 * Wraps a single payload, stored in value and tagged by kind, behind many unrelated interfaces,
 * and each interface method casts value to the type it needs. The main path parses a JSON UI
 * configuration. The tag-12 context constructor loads it from shared preferences, and getUiConfig
 * pulls out its UIConfig object. Each parse*Theme method then turns one section into a property
 * object through the companion's parseFont, parseTextStyle, parseButtonStyle, parseLinkText and
 * parseSearchBarStyle helpers. Other methods read bytes from a stream payload, resolve reflective
 * types through a TypeTable, update connection state under locks, react to load results, position
 * popups and report timings. An instance must be built with the payload that matches the methods
 * later called on it.
 */
package app.onetrust.theme

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import adclient.AdClientHolder

import adsession.AdSession

import androidx.leanback.widget.m0_2
import androidx.room.GlobalUIProperty
import androidx.room.x_2

import animation.AnimSpec
import animation.AnimStates
import animation.FloatSpec
import animation.FloatSpecs

import app.holder2.TaggedHolder

import clock.ClockSync

import com.google.android.gms.common.api.internal.b0_2
import com.google.android.gms.common.api.internal.d1_2
import com.google.android.gms.common.api.internal.e_2
import com.google.android.gms.common.api.internal.n0_2
import com.google.android.gms.common.api.internal.r0_2
import com.google.android.gms.common.api.internal.t0_2
import com.google.android.gms.common.internal.j0_2
import com.google.android.gms.internal.ads.zzfxo
import com.google.android.gms.internal.play_billing.zzbt
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.lansano.otpublishers.headless.UI.UIProperty.d_2
import com.lansano.otpublishers.headless.UI.UIProperty.f_2
import com.lansano.otpublishers.headless.UI.UIProperty.h_2
import com.lansano.otpublishers.headless.UI.fragment.q_2

import common.Logs
import common.PropertyValue

import connection.ConnectionStatus

import dash.TimeSyncCallback

import display.DisplayWatcher

import flags.FeatureFlags

import fling.FlingConstants
import fling.FlingDecay
import fling.FlingFriction

import geometry.Direction
import geometry.PackedOffset
import geometry.PixelRect
import geometry.ScreenDensity

import holders.ValueBox

import imaging.EndOfStreamException
import imaging.HeaderReader

import loading.LoadCallback
import loading.LoadTask
import loading.RetryDecision
import loading.TaskLoader

import loadstate.ConstantState
import loadstate.InitStateCallback

import maps.MapBuilder

import messages.Messages

import app.channel.LanguageSettings

import placement.Placement

import popup.PositionProvider

import prefs.ContextStore

import racecentre.RaceCentreInfoRepository

import relay.CallbackRelay

import app.crashreport.ReportSettings

import app.results4.ResultsRepository2

import screen.DisplayChangeListener

import scrolling.ScrollSession

import search.QueryTextListener

import searchbar.SearchBarProperty

import app.support.SharedUtils

import snap.ApproachResult
import snap.ApproachStrategy
import snap.TargetAnimator

import state.MutableBooleanState
import state.ObservedState
import state.StateFactory

import app.storage3.GetSubscriptionsUseCase

import tracking.EventSink
import tracking.MapUtils

import typeimpl.ParameterizedTypeImpl
import typeimpl.WildcardTypeImpl

import typeresolution.TypeTable

import typeutil.OwnerTypePolicy
import typeutil.TypeUtils
import typeutil.VariableResolver

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock

import org.json.JSONObject

/**
 * Each interface method reads value and casts it to the type that method expects, so an instance
 * answers correctly only for the methods that match the payload its constructor stored. Any other
 * call fails with ClassCastException, or throws on a null payload. The methods that never touch
 * value (a, r, p, unregister, onLoadCanceled, v, w) behave the same for every instance.
 */
class ThemeDispatcher : m0_2, r0_2, d1_2, QueryTextListener,
    FloatSpecs, LoadCallback, DisplayWatcher, HeaderReader,
    PositionProvider, zzfxo, ApproachStrategy, Continuation<Any?, Any?> {

    /**
     * Set once by each constructor; only toString reads it, and it shows the class loader for 23
     * and defers to Any.toString otherwise.
     */
    val kind: Int

    /** Payload whose type depends on [kind]. */
    var value: Any? = null

    /**
     * Stores no payload, so value stays null and every method that casts value throws until
     * something assigns it.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The caller chooses both the payload and the tag and must pair them so the payload matches
     * the methods it will call; for example, a JSONObject here serves getUiConfig and the
     * parse*Theme methods.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * The cast to zzbt runs at construction, so a holder with a different payload throws here
     * rather than at first use.
     */
    constructor(holder: TaggedHolder) {
        kind = 19
        value = holder.payload as zzbt
    }

    /**
     * kind and value are assigned before the relay is created, because the relay receives this and
     * is registered with the client immediately; anything the relay invokes on this therefore
     * already sees the sink.
     */
    constructor(clientHolder: AdClientHolder, sink: EventSink) {
        kind = 17
        value = sink
        val relay = CallbackRelay(this, 1)
        clientHolder.client.zzf(relay)
    }

    constructor(pushNotificationConfigRepository: LanguageSettings) {
        kind = 29
        value = pushNotificationConfigRepository
    }

    constructor(resultsRepository: ResultsRepository2) {
        kind = 9
        value = resultsRepository
    }

    constructor(raceCentreInfoRepository: RaceCentreInfoRepository) {
        kind = 14
        value = raceCentreInfoRepository
    }

    constructor(subscriptionsRepository: GetSubscriptionsUseCase) {
        kind = 4
        value = subscriptionsRepository
    }

    /**
     * Tag 12 builds the JSON configuration that getUiConfig and every parse*Theme method read; any
     * other tag wraps the context in a ContextStore instead.
     */
    constructor(context: Context, kind: Int) {
        this.kind = kind
        when (kind) {
            12 -> {
                // Stored UX parameters, or an empty configuration when none are saved
                value = JSONObject()
                // Mode 0 opens the preferences privately. The stored text replaces the empty
                // object only when a_2.p returns false for it, and a malformed string makes the
                // JSONObject constructor throw JSONException out of this constructor.
                val string = context.getSharedPreferences(
                    "com.lansano.otpublishers.headless.preferenceOT_SDK_APP_CONFIGURATION",
                    0
                ).getString("OTT_UX_PARAMS_JSON", "")
                if (!com.lansano.otpublishers.headless.Internal.a_2.p(string)) {
                    value = JSONObject(string)
                }
            }
            else -> {
                // The ContextStore is built over the same context with mode argument 0; kind keeps
                // whatever tag the caller passed.
                val store = ContextStore(context, 0)
                value = store
            }
        }
    }

    constructor(density: ScreenDensity) {
        kind = 7
        // The friction is fixed to FlingFriction.DEFAULT whatever the density; only the
        // coefficient depends on the screen.
        val friction = FlingFriction.DEFAULT
        val decay = FlingDecay()
        decay.friction = friction
        val densityValue = density.density()
        val defaultValue = FlingConstants.VALUE
        // The coefficient scales linearly with density: density 2.0 gives 2 × 386.0878 × 160 ×
        // 0.84 ≈ 103780.4, and density 1.0 gives about 51890.2.
        decay.coefficient = densityValue * 386.0878f * 160.0f * 0.84f
        value = decay
    }

    /**
     * Tag 25 holds the TypeTable that resolveType consults for type variables; every other tag
     * gets an empty HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            25 -> value = TypeTable()
            else -> value = HashSet<Any?>()
        }
    }

    /**
     * Tag 8 wraps the flag in an AtomicBoolean so it can be read and changed across threads
     * without extra locking.
     */
    constructor(flag: Boolean) {
        kind = 8
        value = AtomicBoolean(flag)
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ThemeDispatcher? = null

        /**
         * Builds a new style object on each call, taking its font from parseFont and copying
         * alignment and color only when present; absent keys leave the defaults of b_2(1). Because
         * each call allocates, callers that parse the same JSON twice get independent objects.
         */
        @JvmStatic
        fun parseTextStyle(obj: JSONObject): androidx.recyclerview.widget.b_2 {
            val tStyle = androidx.recyclerview.widget.b_2(1)
            tStyle.c = parseFont(obj)
            if (obj.has("textAlignment")) {
                tStyle.d = obj.getString("textAlignment")
            }
            if (obj.has("textColor")) {
                tStyle.e = obj.getString("textColor")
            }
            return tStyle
        }

        /**
         * Copies each of eight string keys only when present, so a partial JSON changes only those
         * fields. On Android, getString coerces a numeric value such as 2 to "2", so borderWidth
         * and borderRadius always stay strings.
         */
        @JvmStatic
        fun parseSearchBarStyle(obj: JSONObject): SearchBarProperty {
            val searchBar = SearchBarProperty(1)
            if (obj.has("backgroundColor")) {
                searchBar.backgroundColor = obj.getString("backgroundColor")
            }

            if (obj.has("textColor")) {
                searchBar.textColor = obj.getString("textColor")
            }
            if (obj.has("placeholderTextColor")) {
                searchBar.placeHolderTextColor = obj.getString("placeholderTextColor")
            }
            if (obj.has("iconColor")) {
                searchBar.iconColor = obj.getString("iconColor")
            }
            if (obj.has("clearButtonColor")) {
                searchBar.clearBtnColor = obj.getString("clearButtonColor")
            }
            if (obj.has("borderColor")) {
                searchBar.borderColor = obj.getString("borderColor")
            }
            if (obj.has("borderWidth")) {
                searchBar.borderWidth = obj.getString("borderWidth")
            }
            if (obj.has("borderRadius")) {
                searchBar.borderRadius = obj.getString("borderRadius")
            }
            // typeFaceKey is written into the font held by the search bar's own textStyle, which
            // SearchBarProperty(1) must already provide; the casts throw if that style or its font
            // is null or of another type.
            if (obj.has("typeFaceKey")) {
                ((searchBar.textStyle as androidx.recyclerview.widget.b_2).c as PropertyValue).typeFaceKey =
                    obj.getString("typeFaceKey")
            }
            return searchBar
        }

        /**
         * Wraps a text style in an x_2; only field c comes from the JSON, so a link carries font,
         * alignment and color but nothing else parsed here.
         */
        @JvmStatic
        fun parseLinkText(obj: JSONObject): x_2 {
            val x = x_2(0.toByte(), 3)
            x.c = parseTextStyle(obj)
            return x
        }

        /**
         * Follows the same pattern as parseTextStyle: it creates a fresh object per call with the
         * font in a and copies the two colors and three border values only when present. h is left
         * untouched here and is set only by parsePreferenceCenterTheme for the close button.
         */
        @JvmStatic
        fun parseButtonStyle(obj: JSONObject): com.lansano.otpublishers.headless.UI.UIProperty.b_2 {
            val button = com.lansano.otpublishers.headless.UI.UIProperty.b_2()
            button.a = parseFont(obj)
            if (obj.has("backgroundColor")) {
                button.b = obj.getString("backgroundColor")
            }
            if (obj.has("textColor")) {
                button.c = obj.getString("textColor")
            }
            if (obj.has("borderColor")) {
                button.d = obj.getString("borderColor")
            }
            if (obj.has("borderWidth")) {
                button.e = obj.getString("borderWidth")
            }
            if (obj.has("borderRadius")) {
                button.f = obj.getString("borderRadius")
            }
            return button
        }

        /**
         * Reads the four font keys into a new PropertyValue(2). fontTextStyle must be numeric,
         * since getInt throws JSONException otherwise, while the other three are read as strings;
         * for example {"fontSize":14} yields size "14".
         */
        @JvmStatic
        fun parseFont(obj: JSONObject): PropertyValue {
            val fontProperty = PropertyValue(2)
            if (obj.has("fontName")) {
                fontProperty.name = obj.getString("fontName")
            }
            if (obj.has("fontSize")) {
                fontProperty.size = obj.getString("fontSize")
            }
            if (obj.has("fontTextStyle")) {
                fontProperty.fontStyle = obj.getInt("fontTextStyle")
            }
            if (obj.has("typeFaceKey")) {
                fontProperty.typeFaceKey = obj.getString("typeFaceKey")
            }
            return fontProperty
        }
    }



    /**
     * Requires value to be a JSONObject, as set by the tag-12 context constructor. It returns null
     * when the configuration has no UIConfig key, and every parse*Theme method treats that null as
     * no theme. getJSONObject throws JSONException if UIConfig exists but is not an object.
     */
    fun getUiConfig(): JSONObject? {
        val obj = (value as JSONObject)
        return if (obj.has("UIConfig")) {
            obj.getJSONObject("UIConfig")
        } else null
    }


    /**
     * Returns null when UIConfig or globalTheme is absent. Otherwise the underline flag defaults
     * to true, so {"globalTheme":{"linkColor":"#000"}} yields b = true and c = "#000".
     */
    fun parseGlobalTheme(): GlobalUIProperty? {
        var linkTheme: GlobalUIProperty? = null
        val obj = getUiConfig()
        val globalTheme =
            if ((obj != null) && obj.has("globalTheme")) (obj
                .getJSONObject("globalTheme")) else null

        if (globalTheme != null) {
            linkTheme = GlobalUIProperty()
            linkTheme.b = true
            if (globalTheme.has("shouldShowlinkUnderline")) {
                linkTheme.b =
                    globalTheme.getBoolean("shouldShowlinkUnderline")
            }
            if (globalTheme.has("linkColor")) {
                linkTheme.c = globalTheme.getString("linkColor")
            }
        }
        return linkTheme
    }


    /**
     * Produces null unless UIConfig has purposeDetailsTheme. Every key inside is optional, and
     * nested objects are walked only when their parent key exists, so a missing groupSummary or
     * links leaves those fields at the defaults of f_2(0).
     */
    fun parsePurposeDetailsTheme(): f_2?{
        var purposeDetailsProperty: f_2? = null
        val obj = getUiConfig()
        val purposeDetailsTheme =
            if ((obj != null) && obj.has("purposeDetailsTheme")) (obj
                .getJSONObject("purposeDetailsTheme")) else null
        if (purposeDetailsTheme!=null){
            purposeDetailsProperty = f_2(0)
            if(purposeDetailsTheme.has("backgroundColor")){
                purposeDetailsProperty.b = purposeDetailsTheme.getString("backgroundColor")
            }
            if(purposeDetailsTheme.has("lineBreakColor")){
                purposeDetailsProperty.c = purposeDetailsTheme.getString("lineBreakColor")
            }
            if(purposeDetailsTheme.has("toggleThumbColorOn")){
                purposeDetailsProperty.d = purposeDetailsTheme.getString("toggleThumbColorOn")
            }
            if(purposeDetailsTheme.has("toggleThumbColorOff")){
                purposeDetailsProperty.e = purposeDetailsTheme.getString("toggleThumbColorOff")
            }
            if(purposeDetailsTheme.has("toggleTrackColor")){
                purposeDetailsProperty.f = purposeDetailsTheme.getString("toggleTrackColor")
            }
            if(purposeDetailsTheme.has("backButtonColor")){
                purposeDetailsProperty.g = purposeDetailsTheme.getString("backButtonColor")
            }
            if(purposeDetailsTheme.has("groupSummary")){
                val groupSummary = purposeDetailsTheme.getJSONObject("groupSummary")
                if(groupSummary.has("title")){
                    val title = groupSummary.getJSONObject("title")
                    // The title is parsed twice so l and m hold separate objects, and a later
                    // change to one style does not show up in the other.
                    purposeDetailsProperty.l = parseTextStyle(title)
                    purposeDetailsProperty.m = parseTextStyle(title)
                }
                if(groupSummary.has("description")){
                    val description = groupSummary.getJSONObject("description")
                    purposeDetailsProperty.n = parseTextStyle(description)
                }
            }
            if(purposeDetailsTheme.has("consentTitle")){
                val consentTitle = purposeDetailsTheme.getJSONObject("consentTitle")
                purposeDetailsProperty.o = parseTextStyle(consentTitle)
            }
            if(purposeDetailsTheme.has("legitInterestTitle")){
                val legitInterestTitle = purposeDetailsTheme.getJSONObject("legitInterestTitle")
                purposeDetailsProperty.p = parseTextStyle(legitInterestTitle)
            }
            if(purposeDetailsTheme.has("purposesAlwaysActiveStatus")){
                val purposesAlwaysActiveStatus = purposeDetailsTheme.getJSONObject("purposesAlwaysActiveStatus")
                purposeDetailsProperty.r = parseTextStyle(purposesAlwaysActiveStatus)
            }
            // Inside links, vendorList fills t, sdkList fills s and fullLegalText fills u; the
            // other links in this method's result are untouched.
            if(purposeDetailsTheme.has("links")){
                val links = purposeDetailsTheme.getJSONObject("links")
                if(links.has("vendorList")){
                    val vendorList = links.getJSONObject("vendorList")
                    purposeDetailsProperty.t = parseLinkText(vendorList)
                }
                if(links.has("sdkList")){
                    val sdkList = links.getJSONObject("sdkList")
                    purposeDetailsProperty.s = parseLinkText(sdkList)
                }
                if(links.has("fullLegalText")){
                    val fullLegalText = links.getJSONObject("fullLegalText")
                    purposeDetailsProperty.u = parseLinkText(fullLegalText)
                }
            }
        }
        return purposeDetailsProperty
    }


    /**
     * Builds f_2(1) from sdkListTheme but also reads vendorListTheme, so the allow-all toggle text
     * of the SDK list takes the vendor list's style. Without sdkListTheme the result is null even
     * if vendorListTheme exists.
     */
    fun parseSdkListTheme(): f_2?{
        var sdkListProperty: f_2? = null
        val obj = getUiConfig()
        val sdkListTheme =
            if ((obj != null) && obj.has("sdkListTheme")) (obj
                .getJSONObject("sdkListTheme")) else null
        val obj2 = getUiConfig()
        val vendorListTheme =
            if ((obj2 != null) && obj2.has("vendorListTheme")) (obj2
                .getJSONObject("vendorListTheme")) else null

        if (sdkListTheme!=null){
            sdkListProperty = f_2(1)
            if(sdkListTheme.has("backgroundColor")){
                sdkListProperty.b = sdkListTheme.getString("backgroundColor")
            }
            if(sdkListTheme.has("lineBreakColor")){
                sdkListProperty.c = sdkListTheme.getString("lineBreakColor")
            }
            if(sdkListTheme.has("filterOnColor")){
                sdkListProperty.d = sdkListTheme.getString("filterOnColor")
            }
            if(sdkListTheme.has("filterOffColor")){
                sdkListProperty.e = sdkListTheme.getString("filterOffColor")
            }
            if(sdkListTheme.has("searchBar")){
                val searchBar = sdkListTheme.getJSONObject("searchBar")
                val searchBarStyle = parseSearchBarStyle(searchBar)
                sdkListProperty.r = searchBarStyle
            }
            if(sdkListTheme.has("summary")){
                val summary = sdkListTheme.getJSONObject("summary")
                if(summary.has("title")){
                    val title = summary.getJSONObject("title")
                    sdkListProperty.l = parseTextStyle(title)
                }
                if(summary.has("description")){
                    val description = summary.getJSONObject("description")
                    sdkListProperty.m = parseTextStyle(description)
                }
            }
            // vendorListTheme contributes only n, and only when sdkListTheme was present, because
            // this check sits inside the sdkListTheme branch.
            if (vendorListTheme != null) {
                if(vendorListTheme.has("allowAllToggleText")){
                    val allowAllToggleText = vendorListTheme.getJSONObject("allowAllToggleText")
                    sdkListProperty.n = parseTextStyle(allowAllToggleText)
                }
            }
            // filterList mixes value kinds: selectionColor is a plain string stored in s, navItem
            // and sdkItem are text styles, and its buttons object supplies the back color in f and
            // an applyFilter button style in t.
            if(sdkListTheme.has("filterList")){
                val filterList = sdkListTheme.getJSONObject("filterList")
                if(filterList.has("selectionColor")){
                    val selectionColor = filterList.getString("selectionColor")
                    sdkListProperty.s = selectionColor
                }
                if(filterList.has("navItem")){
                    val navItem = filterList.getJSONObject("navItem")
                    sdkListProperty.o = parseTextStyle(navItem)
                }
                if(filterList.has("sdkItem")){
                    val sdkItem = filterList.getJSONObject("sdkItem")
                    sdkListProperty.p = parseTextStyle(sdkItem)
                }
                if(filterList.has("buttons")){
                    val buttons = filterList.getJSONObject("buttons")
                    if(buttons.has("backButtonColor")){
                        val backBtn = buttons.getString("backButtonColor")
                        sdkListProperty.f = backBtn
                    }
                    if(buttons.has("applyFilter")){
                        val applyFilterBtn = buttons.getJSONObject("applyFilter")
                        sdkListProperty.t = parseButtonStyle(applyFilterBtn)
                    }
                }
            }
        }
        return sdkListProperty
    }

    /**
     * Null unless vendorDetailsTheme exists. Otherwise it fills h_2(0) with five colors (a to e),
     * title and summary text styles (f to h), consent and legitimate-interest titles (i, j) and
     * the privacyNotice link in k.
     */
    fun parseVendorDetailsTheme(): h_2?{
        var vendorDetailsProperty: h_2? = null
        val obj = getUiConfig()
        val vendorDetailsTheme =
            if ((obj != null) && obj.has("vendorDetailsTheme")) (obj
                .getJSONObject("vendorDetailsTheme")) else null
        if (vendorDetailsTheme!=null){
            vendorDetailsProperty = h_2(0)
            if(vendorDetailsTheme.has("backgroundColor")){
                vendorDetailsProperty.a = vendorDetailsTheme.getString("backgroundColor")
            }
            if(vendorDetailsTheme.has("toggleThumbColorOn")){
                vendorDetailsProperty.b = vendorDetailsTheme.getString("toggleThumbColorOn")
            }
            if(vendorDetailsTheme.has("toggleThumbColorOff")){
                vendorDetailsProperty.c = vendorDetailsTheme.getString("toggleThumbColorOff")
            }
            if(vendorDetailsTheme.has("toggleTrackColor")){
                vendorDetailsProperty.d = vendorDetailsTheme.getString("toggleTrackColor")
            }
            if(vendorDetailsTheme.has("backButtonColor")){
                vendorDetailsProperty.e = vendorDetailsTheme.getString("backButtonColor")
            }
            if(vendorDetailsTheme.has("title")){
                vendorDetailsProperty.f = parseTextStyle(vendorDetailsTheme.getJSONObject("title"))
            }
            if(vendorDetailsTheme.has("detailsSummary")){
                val detailsSummary = vendorDetailsTheme.getJSONObject("detailsSummary")
                if(detailsSummary.has("title")){
                    vendorDetailsProperty.g = parseTextStyle(detailsSummary.getJSONObject("title"))
                }
                if(detailsSummary.has("description")){
                    vendorDetailsProperty.h = parseTextStyle(detailsSummary.getJSONObject("description"))
                }
            }
            if(vendorDetailsTheme.has("consentTitle")){
                vendorDetailsProperty.i = parseTextStyle(vendorDetailsTheme.getJSONObject("consentTitle"))
            }
            if(vendorDetailsTheme.has("legitInterestTitle")){
                vendorDetailsProperty.j = parseTextStyle(vendorDetailsTheme.getJSONObject("legitInterestTitle"))
            }
            // Only the privacyNotice entry of links is read; any other link keys are ignored.
            if(vendorDetailsTheme.has("links")){
                val privacy = vendorDetailsTheme.getJSONObject("links")
                if(privacy.has("privacyNotice")){
                    vendorDetailsProperty.k = parseLinkText(privacy.getJSONObject("privacyNotice"))
                }
            }
        }
        return vendorDetailsProperty
    }
    /**
     * Unlike the other parsers, this can return a non-null result without its own theme, because a
     * pageHeader alone produces an a_2 with only x set. For example,
     * {"UIConfig":{"pageHeader":{"textColor":"#fff"}}} gives a fresh a_2 whose x holds a
     * ValueBox(13) containing a style with color "#fff".
     */
    fun parseVendorListTheme(): com.lansano.otpublishers.headless.UI.UIProperty.a_2?{
        var pageHeaderHolder: ValueBox? = null
        var vendorProperty: com.lansano.otpublishers.headless.UI.UIProperty.a_2? = null
        val obj = getUiConfig()
        val vendorListTheme =
            if ((obj != null) && obj.has("vendorListTheme")) (obj
                .getJSONObject("vendorListTheme")) else null
        if (vendorListTheme!=null){
            vendorProperty = com.lansano.otpublishers.headless.UI.UIProperty.a_2()
            if(vendorListTheme.has("backgroundColor")){
                vendorProperty.a = vendorListTheme.getString("backgroundColor")
            }
            if(vendorListTheme.has("lineBreakColor")){
                vendorProperty.b = vendorListTheme.getString("lineBreakColor")
            }
            if(vendorListTheme.has("filterOnColor")){
                vendorProperty.f = vendorListTheme.getString("filterOnColor")
            }
            if(vendorListTheme.has("filterOffColor")){
                vendorProperty.g = vendorListTheme.getString("filterOffColor")
            }
            if(vendorListTheme.has("filterSelectionColor")){
                vendorProperty.h = vendorListTheme.getString("filterSelectionColor")
            }
            if(vendorListTheme.has("toggleThumbColorOn")){
                vendorProperty.c = vendorListTheme.getString("toggleThumbColorOn")
            }
            if(vendorListTheme.has("toggleThumbColorOff")){
                vendorProperty.d = vendorListTheme.getString("toggleThumbColorOff")
            }
            if(vendorListTheme.has("toggleTrackColor")){
                vendorProperty.e = vendorListTheme.getString("toggleTrackColor")
            }
            if(vendorListTheme.has("rightChevronColor")){
                vendorProperty.m = vendorListTheme.getString("rightChevronColor")
            }
            if(vendorListTheme.has("searchBar")){
                val searchBar = vendorListTheme.getJSONObject("searchBar")
                vendorProperty.t = parseSearchBarStyle(searchBar)
            }
            if(vendorListTheme.has("filterNavText")){
                vendorProperty.p = parseTextStyle(vendorListTheme.getJSONObject("filterNavText"))
            }
            if(vendorListTheme.has("title")){
                vendorProperty.q = parseTextStyle(vendorListTheme.getJSONObject("title"))
            }
            if(vendorListTheme.has("allowAllToggleText")){
                vendorProperty.r = parseTextStyle(vendorListTheme.getJSONObject("allowAllToggleText"))
            }
            if(vendorListTheme.has("filterItemTitle")){
                vendorProperty.s = parseTextStyle(vendorListTheme.getJSONObject("filterItemTitle"))
            }
            // The back button is a plain color string in w, while confirmMyChoices and applyFilter
            // are full button styles in u and v.
            if(vendorListTheme.has("buttons")){
                val buttons = vendorListTheme.getJSONObject("buttons")
                if(buttons.has("backButtonColor")){
                    vendorProperty.w = buttons.getString("backButtonColor")
                }
                if(buttons.has("confirmMyChoices")){
                    vendorProperty.u = parseButtonStyle(buttons.getJSONObject("confirmMyChoices"))
                }
                if(buttons.has("applyFilter")){
                    vendorProperty.v = parseButtonStyle(buttons.getJSONObject("applyFilter"))
                }
            }
        }
        val obj2 = getUiConfig()
        val pageHeader =
            if ((obj2 != null) && obj2.has("pageHeader")) (obj2
                .getJSONObject("pageHeader")) else null
        // The page header reads its font through parseFont plus textColor only; unlike
        // parseTextStyle, it does not read textAlignment.
        if(pageHeader != null){
            pageHeaderHolder = ValueBox(13)
            val pageHeaderTitle = androidx.recyclerview.widget.b_2(1)
            pageHeaderTitle.c = parseFont(pageHeader)
            if (pageHeader.has("textColor")) {
                pageHeaderTitle.e = pageHeader.getString("textColor")
            }
            pageHeaderHolder.content = pageHeaderTitle
        }
        if(pageHeaderHolder != null){
            // A header without a vendor list theme still needs a property to carry it
            if(vendorProperty == null){
                vendorProperty = com.lansano.otpublishers.headless.UI.UIProperty.a_2()
            }
            vendorProperty.x = pageHeaderHolder
        }
        return vendorProperty
    }

    /**
     * Builds a g_2 from preferenceCenterTheme, or returns null. Several text fields share one JSON
     * source: the summary title feeds z, H, K and B, and the description feeds A and G, each as a
     * separately parsed object.
     */
    fun parsePreferenceCenterTheme(): com.lansano.otpublishers.headless.UI.UIProperty.g_2? {
        var dialogProperty: com.lansano.otpublishers.headless.UI.UIProperty.g_2? = null
        val obj = getUiConfig()
        val pcTheme =
            if ((obj != null) && obj.has("preferenceCenterTheme")) (obj
                .getJSONObject("preferenceCenterTheme")) else null

        if (pcTheme!=null){
            dialogProperty = com.lansano.otpublishers.headless.UI.UIProperty.g_2()
            if(pcTheme.has("backgroundColor")) {
                dialogProperty.a = (pcTheme.getString("backgroundColor"))
            }
            if(pcTheme.has("lineBreakColor")) {
                dialogProperty.b = (pcTheme.getString("lineBreakColor"))
            }
            if(pcTheme.has("toggleThumbColorOn")) {
                dialogProperty.c = (pcTheme.getString("toggleThumbColorOn"))
            }
            if(pcTheme.has("toggleThumbColorOff")) {
                dialogProperty.d = (pcTheme.getString("toggleThumbColorOff"))
            }
            if(pcTheme.has("toggleTrackColor")) {
                dialogProperty.e = (pcTheme.getString("toggleTrackColor"))
            }
            if(pcTheme.has("rightChevronColor")) {
                dialogProperty.h = pcTheme.getString("rightChevronColor")
            }
            // The flag is converted to the string "true" or "false" before it is stored in b of a
            // d_2(1).
            if(pcTheme.has("showLogoOnPC")) {
                val logoPropertyPC = d_2(1)
                logoPropertyPC.b = (pcTheme.getBoolean("showLogoOnPC").toString())
                dialogProperty.P = (logoPropertyPC)
            }
            if(pcTheme.has("summary")){
                val summary = pcTheme.getJSONObject("summary")
                if(summary.has("title")){
                    val title = summary.getJSONObject("title")
                    dialogProperty.z = parseTextStyle(title)
                    dialogProperty.H = (parseTextStyle(title))
                    dialogProperty.K = parseTextStyle(title)
                    dialogProperty.B = parseTextStyle(title)
                }
                if(summary.has("description")){
                    val description = summary.getJSONObject("description")
                    dialogProperty.A = parseTextStyle(description)
                    dialogProperty.G = parseTextStyle(description)
                }
            }
            if(pcTheme.has("purposesTitle")){
                val purposesTitleParsed =  pcTheme.getJSONObject("purposesTitle")
                dialogProperty.I = (parseTextStyle(purposesTitleParsed))
                dialogProperty.C = (parseTextStyle(purposesTitleParsed))
            }
            if(pcTheme.has("purposesAlwaysActiveStatus")){
                val purposesAlwaysActiveStatus = pcTheme.getJSONObject("purposesAlwaysActiveStatus")
                dialogProperty.J = (parseTextStyle(purposesAlwaysActiveStatus))
            }
            if(pcTheme.has("buttons")){
                val buttons = pcTheme.getJSONObject("buttons")
                // This branch runs before closeButton and creates the c_2 in O with e set; the
                // closeButton branch below reads that same O and adds its style to it.
                if(buttons.has("closeButtonColor")){
                    val closeColor = buttons.getString("closeButtonColor")
                    val cbProp = com.lansano.otpublishers.headless.UI.UIProperty.c_2()
                    cbProp.e = (closeColor)
                    dialogProperty.O = (cbProp)
                }
                if(buttons.has("closeButton")){
                    val closeButton = buttons.getJSONObject("closeButton")
                    val closeButtonProperty = dialogProperty.O
                    val parsedButtonStyle = parseButtonStyle(closeButton)
                    // The parsed button is attached as i of O only when a_2.p returns false for
                    // its backgroundColor (b), and it is then marked with h = "true"; otherwise O
                    // stays as built above.
                    if(!com.lansano.otpublishers.headless.Internal.a_2.p(parsedButtonStyle.b)){
                        parsedButtonStyle.h = "true"
                        closeButtonProperty.i = parsedButtonStyle
                        dialogProperty.O = (closeButtonProperty)
                    }
                }
                if(buttons.has("backButtonColor")){
                    dialogProperty.R = buttons.getString("backButtonColor")
                }
                if(buttons.has("acceptAll")){
                    dialogProperty.L = (parseButtonStyle(buttons.getJSONObject("acceptAll")))
                }
                if(buttons.has("rejectAll")){
                    dialogProperty.M = (parseButtonStyle(buttons.getJSONObject("rejectAll")))
                }
                if(buttons.has("confirmMyChoice")){
                    dialogProperty.N = (parseButtonStyle(buttons.getJSONObject("confirmMyChoice")))
                }
            }
            if(pcTheme.has("links")){
                val links = pcTheme.getJSONObject("links")
                if(links.has("policyLink")){
                    dialogProperty.S = (parseLinkText(links.getJSONObject("policyLink")))
                }
                if(links.has("vendorList")){
                    dialogProperty.T = (parseLinkText(links.getJSONObject("vendorList")))
                }
            }

        }
        return dialogProperty
    }

    /**
     * Requires value to be a ReportSettings. The ten fixed attributes go in first and in this
     * order, since a linked map keeps insertion order. The two wrapper keys go in only through
     * MapUtils.putOptional. The returned map is a read-only view, so a put by a caller throws
     * UnsupportedOperationException.
     */
    suspend fun collectInstallInfo(): Map<*, *> {
        val installInfo = value as ReportSettings

        val map = MapBuilder.linkedMapOf(
            arrayOf(
                Pair("ossdk.install_id", installInfo.getInstallId()),
                Pair("ossdk.sdk_base", installInfo.getSdkBase()),
                Pair("ossdk.sdk_base_version", installInfo.getSdkBaseVersion()),
                Pair("ossdk.app_package_id", installInfo.getAppPackageId()),
                Pair("ossdk.app_version", installInfo.getAppVersion()),
                Pair("device.manufacturer", installInfo.getDeviceManufacturer()),
                Pair("device.model.identifier", installInfo.getDeviceModel()),
                Pair("os.name", installInfo.getOsName()),
                Pair("os.version", installInfo.getOsVersion()),
                Pair("os.build_id", installInfo.getOsBuildId())
            )
        )
        MapUtils.putOptional(map, "ossdk.sdk_wrapper", installInfo.getSdkWrapper())
        MapUtils.putOptional(map, "ossdk.sdk_wrapper_version", installInfo.getSdkWrapperVersion())
        return Collections.unmodifiableMap(map)
    }

    /**
     * When FeatureFlags reports load state 1, the result is a fixed true and no callback is
     * registered. In any other state, each call registers a new callback with its own state
     * object.
     */
    fun loadState(): ObservedState {
        val flags = FeatureFlags.getInstance()
        if (flags.getLoadState() == 1) {
            return ConstantState(true)
        }
        // Starts as false and is updated by the callback once loading finishes
        val state: MutableBooleanState = StateFactory.create(false)
        flags.registerCallback(InitStateCallback(state, this))
        return state
    }

    /**
     * Recursively rewrites a type through the TypeTable held in value (tag 25). Type variables are
     * looked up, while parameterized, array and wildcard types are rebuilt from resolved parts;
     * anything else, such as a plain Class, comes back unchanged. For example, if the table maps T
     * to String, List<T> becomes a ParameterizedTypeImpl of List with argument String.
     */
    fun resolveType(type: Type): Type {
        if (type is TypeVariable<*>) {
            val table = value as TypeTable
            return table.resolve(type, VariableResolver(type, table))
        }
        if (type is ParameterizedType) {
            val ownerType = type.ownerType
            val resolvedOwner: Type?
            if (ownerType == null) {
                resolvedOwner = null
            } else {
                resolvedOwner = resolveType(ownerType)
            }
            // A Class resolves to itself, which the cast two lines below relies on; a raw type
            // that resolves to anything else throws ClassCastException.
            val rawType = resolveType(type.rawType)
            val arguments = resolveTypes(type.actualTypeArguments)
            val rawClass = rawType as Class<*>
            val joiner = TypeUtils.JOINER
            // With no owner on the input, OwnerTypePolicy.CURRENT chooses the owner from the raw
            // class. With an owner, the raw class must be nested, or the IllegalArgumentException
            // below names it.
            if (resolvedOwner == null) {
                return ParameterizedTypeImpl(OwnerTypePolicy.CURRENT.getOwnerType(rawClass), rawClass, arguments, 1)
            }
            if (rawClass.enclosingClass == null) {
                throw IllegalArgumentException(Messages.format("Owner type for unenclosed %s", rawClass))
            }
            return ParameterizedTypeImpl(resolvedOwner, rawClass, arguments, 1)
        }
        if (type is GenericArrayType) {
            return TypeUtils.newArrayType(resolveType(type.genericComponentType))
        }
        if (type is WildcardType) {
            val lowerBounds = type.lowerBounds
            val upperBounds = type.upperBounds
            // Each bound array is resolved element by element, with lower bounds passed before
            // upper bounds.
            return WildcardTypeImpl(resolveTypes(lowerBounds), resolveTypes(upperBounds), 1)
        }
        return type
    }

    /**
     * Returns a new array of the same length and order and leaves the input untouched; an empty
     * input gives an empty array.
     */
    fun resolveTypes(types: Array<Type>): Array<Type?> {
        val resolved = arrayOfNulls<Type>(types.size)
        for (index in types.indices) {
            resolved[index] = resolveType(types[index])
        }
        return resolved
    }

    override fun a(bundle: Bundle?) {
    }

    /**
     * Reads two bytes big-endian. The first call supplies the high byte because Kotlin evaluates
     * the left operand first, so bytes 0x12 then 0x34 give 0x1234 (4660). Either read throws
     * EndOfStreamException at end of stream.
     */
    override fun readUInt16(): Int {
        return readUInt8().toInt() shl 8 or
                readUInt8().toInt()
    }

    /**
     * value must be a function returning a PackedOffset, and it is invoked on each call. Its x is
     * added to the anchor's left and its y to the anchor's top before each axis is aligned against
     * the halves of intSize and windowSize; only the horizontal call depends on layout direction.
     * With offset (8, 4) and anchor left 100, top 50, the axes align 108 and 54. Masking the y
     * result keeps a negative y from sign-extending into the x half.
     */
    override fun calculatePosition(
        anchorBounds: PixelRect,
        windowSize: Long,
        layoutDirection: Direction,
        intSize: Long
    ): Long {
        val intSize2 = ((value as () -> Any?).invoke() as PackedOffset).packedValue
        // x in the high 32 bits, y in the low 32 bits
        return (Placement.alignAxis(
            anchorBounds.left + (intSize2 shr 32).toInt(),
            (intSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == Direction.Ltr
        ).toLong() shl 32) or
                (Placement.alignAxis(
                    anchorBounds.top + (intSize2 and 4294967295L).toInt(),
                    (intSize and 4294967295L).toInt(),
                    (windowSize and 4294967295L).toInt(),
                    true
                ).toLong() and 4294967295L)
    }

    /**
     * Marks the connection successful under lock L; the unlock sits in finally, so the lock is
     * released even if b0_2.m throws.
     */
    override fun d(bundle: Bundle?) {
        val connectionResult = (value as b0_2)
        connectionResult.L.lock()
        try {
            connectionResult.J = ConnectionStatus.SUCCESS
            b0_2.m(connectionResult)
        } finally {
            connectionResult.L.unlock()
        }
    }

    /**
     * The target keeps the magnitude of f but takes the sign of f2: f = -120 with f2 = 300 gives
     * 120, f = 50 with f2 = -10 gives -50, and f2 = 0 gives 0 because signum(0) is 0. value must
     * be the AnimSpec.
     */
    override suspend fun approach(
        floatSpringSpec: ScrollSession,
        f: Float,
        f2: Float,
        anchoredDraggableState2: (Float) -> Unit
    ): ApproachResult {
        val animationState = AnimStates.create(0.0f, f2, 28)
        val targetState = Math.abs(f)
        return TargetAnimator.animateToTarget(
            floatSpringSpec,
            Math.signum(f2) * targetState,
            f,
            animationState,
            value as AnimSpec,
            anchoredDraggableState2
        )
    }

    /**
     * Disconnects every client in f, then replaces L.O with an immutable empty set, so later code
     * must assign a new set rather than add to this one.
     */
    override fun f() {
        val connectionResult = value as t0_2
        for (client in connectionResult.f.values as Collection<com.google.android.gms.common.api.g_2>) {
            client.disconnect()
        }
        connectionResult.L.O = Collections.emptySet()
    }

    /**
     * Both branches store the text in k and call f, so clearing the field refreshes with "" just
     * as typing refreshes with the new text. value must be a q_2 whose b holds the view model
     * state.
     */
    override fun onQueryTextChange(newText: String) {
        val viewModel = (value as q_2).b
        if (newText.isEmpty()) {
            val state = viewModel.value as com.lansano.otpublishers.headless.UI.viewmodel.d_2
            state.k = ""
            state.f()
        } else {
            val state = viewModel.value as com.lansano.otpublishers.headless.UI.viewmodel.d_2
            state.k = newText
            state.f()
        }

    }

    /**
     * The index is ignored: every position shares the single FloatSpec held in value.
     */
    override fun get(index: Int): FloatSpec {
        return value as FloatSpec
    }

    /**
     * Every error is logged and answered with NO_RETRY after the source is told to process its
     * manifest with true; errorCount and the timings do not change the outcome.
     */
    override fun onLoadError(
        manifestLoadable: LoadTask?,
        elapsedMs: Long,
        durationMs: Long,
        iOException: IOException?, errorCount: Int
    ): RetryDecision {
        val source = (value as TimeSyncCallback).source
        Logs.warn("DashMediaSource", "Failed to resolve time offset.", iOException)
        source.processManifest(true)
        return TaskLoader.NO_RETRY
    }

    /**
     * Loops because InputStream.read may return fewer bytes than asked, and stops at count or at
     * end of stream. Count 10 on a 4-byte stream returns 4. EndOfStreamException is thrown only
     * when nothing was read and the end was hit, and count 0 returns 0 without reading.
     */
    override fun read(count: Int, byteArray: ByteArray?): Int {
        var i2: Int
        var read = 0
        i2 = 0

        while (i2 < count) {
            val read1 = (value as InputStream).read(byteArray, i2, count - i2)
            read = read1
            if (read1 == -1) {
                break
            }
            i2 += read1
        }
        if (i2 == 0 && read == -1) {
            throw EndOfStreamException()
        }
        return i2
    }

    /**
     * Works like d but stores the given status, which may be null, instead of SUCCESS; it holds
     * and releases the same lock L.
     */
    override fun j(connectionResult: ConnectionStatus?) {
        val connectionResult2 = value as b0_2
        connectionResult2.L.lock()
        try {
            connectionResult2.J = connectionResult
            b0_2.m(connectionResult2)
        } finally {
            connectionResult2.L.unlock()
        }
    }

    override fun onLoadCanceled(manifestLoadable: LoadTask?, elapsedMs: Long, durationMs: Long, released: Boolean)= Unit

    /**
     * A submit applies the query the same way as a text change: it stores it in k, then calls f.
     */
    override fun onQueryTextSubmit(query: String) {
        val state = (value as q_2).b.value as com.lansano.otpublishers.headless.UI.viewmodel.d_2
        state.k = query
        state.f()
    }

    /**
     * Reads ClockSync.initialized under ClockSync.LOCK so the flag is seen consistently with its
     * writers. If the clock is not initialized, the completed load is handled like onLoadError,
     * logging an IOException that wraps a ConcurrentModificationException, and onSynced is not
     * called.
     */
    override fun onLoadCompleted(
        manifestLoadable: LoadTask?,
        elapsedMs: Long,
        durationMs: Long
    ) {
        val callback = value as TimeSyncCallback
        val initialized = synchronized(ClockSync.LOCK) {
            ClockSync.initialized
        }
        if (!initialized) {
            val e = IOException(ConcurrentModificationException())
            val source = callback.source
            Logs.warn("DashMediaSource", "Failed to resolve time offset.", e)
            source.processManifest(true)
            return
        }
        callback.onSynced()
    }

    /**
     * Under lock a, replaces J with a fresh n0_2 built from the current fields and calls its f
     * before signalAll on b. Any thread woken from b therefore sees the new J once it reacquires
     * the lock.
     */
    override fun n() {
        val connectionResult = value as t0_2
        connectionResult.a.lock()
        try {
            connectionResult.J = n0_2(
                connectionResult,
                connectionResult.G,
                connectionResult.H,
                connectionResult.d,
                connectionResult.I,
                connectionResult.a,
                connectionResult.c
            )
            connectionResult.J.f()
            connectionResult.b.signalAll()
        } finally {
            connectionResult.a.unlock()
        }
    }

    /**
     * Reports the current default display to the listener at once and keeps no reference to it,
     * which is why unregister has nothing to undo.
     */
    override fun register(listener: DisplayChangeListener) {
        listener.onDisplayChanged((value as WindowManager).defaultDisplay)
    }

    override fun p(
        connectionResult: ConnectionStatus,
        connectionInfo: com.google.android.gms.common.api.i_2,
        flag: Boolean
    )= Unit

    /**
     * InputStream.read returns 0 to 255 or -1, so the Short is always 0 to 255; -1 becomes
     * EndOfStreamException instead of a value.
     */
    override fun readUInt8(): Short {
        val read = (value as InputStream).read()
        if (read != -1) {
            return read.toShort()
        }
        throw EndOfStreamException()
    }

    override fun r(cause: Int)= Unit

    override fun unregister()= Unit

    /**
     * Returns how many bytes were actually skipped. InputStream.skip may skip nothing before the
     * end, so a single read() probes: -1 ends the loop, and any other byte counts as one skipped.
     * Skipping 100 on a 30-byte stream returns 30, and a negative request returns 0 without
     * touching the stream.
     */
    override fun skip(j: Long): Long {
        val inputStream = value as InputStream
        if (j < 0) {
            return 0
        }
        var j2 = j
        while (j2 > 0) {
            var skip = inputStream.skip(j2)
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break
                }
                skip = 1
            }
            j2 -= skip
        }
        return j - j2
    }

    /**
     * Appends the call to L.G and returns the same object, so the caller keeps its reference.
     */
    override fun t(call: e_2): e_2 {
        (value as t0_2).L.G.add(call)
        return call
    }

    /**
     * value must be a SharedUtils. A failed task is passed to j0_2.j, logged and replaced by the
     * literal token "NO_RECAPTCHA", so the continuation runs in both cases; a successful result
     * must be a String or the cast throws.
     */
    override fun then(task: Task<Any?>): Any? {
        val utils = value as SharedUtils
        if (!task.isSuccessful) {
            val exception = task.exception
            j0_2.j(exception)
            Log.e(
                "RecaptchaCallWrapper",
                "Failed to get Recaptcha token, error - " + exception!!.message
                        + "\n\n Failing open with a fake token."
            )
            return utils.continueWithToken("NO_RECAPTCHA")
        }
        return utils.continueWithToken(task.result as String)
    }

    /**
     * Only tag 23 customizes the text, and it casts value to ClassLoader for it.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> "ServiceLoaderComponentLoader{classLoader=" + (value as ClassLoader) + "}"
            else -> super.toString()
        }
    }

    /**
     * Alternates on K under lock L. When K is false, it is set and d.onConnectionSuspended
     * receives the cause. When K is already true, it is cleared and b0_2.l takes over with the
     * same cause and flag, so two calls in a row go first to d, then to l.
     */
    override fun u(cause: Int, flag: Boolean) {
        val dVar = value as b0_2
        val lock: Lock = dVar.L
        lock.lock()
        try {
            if (dVar.K) {
                dVar.K = false
                b0_2.l(
                    dVar,
                    cause,
                    flag
                )
            } else {
                dVar.K = true
                dVar.d.onConnectionSuspended(cause)
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Always reports true, whatever the payload.
     */
    override fun v(): Boolean {
        return true
    }

    override fun w(call: e_2): e_2 {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Reports the time elapsed since j; for example, j = 1000 and a current time of 1250 give 250.
     * j must come from System.currentTimeMillis for the difference to be in milliseconds.
     */
    override fun zza(i: Int, j: Long) {
        (value as AdSession).reporter.zzb(
            i, System.currentTimeMillis() - j
        )
    }

    /**
     * Uses the same elapsed-time calculation as zza and also passes str, which may be null,
     * through to zzf.
     */
    override fun zzb(i: Int, j: Long, str: String?) {
        (value as AdSession).reporter.zzf(
            i,
            System.currentTimeMillis() - j,
            str
        )
    }

}
