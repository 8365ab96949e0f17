/*
 * Gathers stand-alone top-level helpers. They cover null-tolerant JSON reading, writing and deep
 * comparison, and image type and orientation probing that rewinds the input between parsers. Other
 * helpers check arguments and indexes and throw with built messages, build an IAB vendor record by
 * merging translated purpose tables into a vendor copy, register navigation routes, emit a
 * composable row, and touch system UI and the Android keystore. The functions share no state
 * except the three nullable cache fields. The IAB path is ordered: saveIabPurposes, reached
 * through processIabGroups, stores the translated purpose table that buildIabVendorDetails reads
 * back, and buildIabVendorDetails runs processIabGroups itself when the stored string fails the
 * a_2.p check.
 */
package app.util3

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.UserManager
import android.preference.PreferenceManager
import android.security.keystore.KeyGenParameterSpec
import android.text.TextUtils
import android.view.Window
import android.view.inputmethod.ExtractedText
import activity.UserConfigData
import app.effects.LazyDependencyProvider
import app.home.widgets.LazyItemContent
import app.listing.ui.ScreenContentLambda
import app.logging.Logger2
import app.modal.feature.MultiLambda
import app.modal.feature.RouteDeepLinkLambda
import app.modal.feature.ToolbarEvent
import app.model.item.TextualItem
import app.sorting.UnexpectedResultException
import app.util7.AppUtils
import app.util7.StringUtil
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.fennovex.officialmotogp.sso_domain.entity.AnonymousUser
import com.fennovex.officialmotogp.sso_domain.entity.User.Logged
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import com.google.android.gms.internal.ads.zzbie
import com.google.android.gms.internal.ads.zzgbu
import com.google.android.gms.internal.ads.zzgbv
import com.google.android.gms.internal.ads.zzgbw
import com.google.android.gms.internal.ads.zzgsk
import com.google.android.gms.internal.ads.zzgtl
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.util.Collections
import javax.crypto.KeyGenerator
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import bravator.composables.WallContentRenderer

@JvmField
var fontCache: p2.f_2? = null

@JvmField
var imageCache: p2.b_2? = null

@JvmField
var requestCache: r2.b_2? = null

/**
 * Any failure yields null instead of an exception: a null object (the !! throws inside the try), a
 * missing key, or a value JSONObject.getDouble cannot convert.
 */
fun getDoubleOrNull(key: String?, jsonObject: JSONObject?): Double? {
    return try {
        jsonObject!!.getDouble(key)
    } catch (e: Exception) {
        null
    }
}

/**
 * The result is a one-key object holding the current epoch milliseconds under "init"; if the put
 * fails, the empty object's text is returned.
 */
fun createE2eInitJson(): String {
    val json = JSONObject()
    try {
        json.put("init", System.currentTimeMillis())
    } catch (e: JSONException) {
        Unit
    }
    return json.toString()
}

/**
 * Same null-on-any-failure contract as getDoubleOrNull, using JSONObject.getInt for the lookup and
 * conversion.
 */
fun getIntOrNull(key: String?, jsonObject: JSONObject?): Int? {
    return try {
        jsonObject!!.getInt(key)
    } catch (e: Exception) {
        null
    }
}

/**
 * Asks each parser in list order and returns the first result other than -1, or -1 when no stream
 * is given or no parser recognises it.
 */
fun findFirstImageOrientation(
    parsers: List<wi.d_2>,
    stream: InputStream?,
    event: com.lansano.otpublishers.headless.Internal.Event.b_2?
): Int {
    if (stream == null) return -1

    // Marking needs a stream that supports mark and reset, so a stream without that support is
    // replaced by an fj.x_2 built from it and the event; only the replacement is marked and reset
    // afterwards.
    val rewindable = if (stream.markSupported()) stream
    else fj.x_2(stream, event)

    // The read limit passed to mark bounds how far any parser may read before reset is still
    // allowed to rewind.
    rewindable.mark(5_242_880)

    for (parser in parsers) {
        try {
            val orientation = parser.d(rewindable, event)
            if (orientation != -1) {
                return orientation
            }
        } finally {
            // The finally block runs even when the return above fires or a parser throws, so the
            // shared stream is rewound after each parser and before control leaves; without it the
            // next parser would start mid-stream.
            rewindable.reset()
        }
    }
    return -1
}

/**
 * Returns the last value a progression from start toward end with the given step actually reaches.
 * Example: start 0, end 10, step 3 gives endR 1, startR 0, difference 1, result 9 (0, 3, 6, 9).
 * Example: start 10, end 0, step -3 gives startR 1, endR 0, result 0 + 1 = 1 (10, 7, 4, 1). An
 * empty progression returns end unchanged.
 */
fun lastProgressionElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start < end) {
            val endMod = end % step
            // Kotlin's % keeps the sign of the dividend, so negative remainders are shifted into 0
            // until step. Example: start -5 with step 3 gives -2, which becomes 1.
            val endR = if (endMod < 0) endMod + step else endMod
            val startMod = start % step
            val startR = if (startMod < 0) startMod + step else startMod
            val rem = (endR - startR) % step
            val r2 = if (rem < 0) rem + step else rem
            return end - r2
        }
        return end
    } else if (step < 0) {
        if (start > end) {
            val absStep = -step
            val startMod = start % absStep
            val startR = if (startMod < 0) startMod + absStep else startMod
            val endMod = end % absStep
            val endR = if (endMod < 0) endMod + absStep else endMod
            val rem = (startR - endR) % absStep
            val r2 = if (rem < 0) rem + absStep else rem
            return end + r2
        }
        return end
    } else {
        throw IllegalArgumentException("Step is zero.")
    }
}

/**
 * Same first-match scan as findFirstImageOrientation, with ImageType.UNKNOWN instead of -1 as the
 * no-match value.
 */
fun getImageType(
    parsers: List<wi.d_2>,
    stream: InputStream?,
    event: com.lansano.otpublishers.headless.Internal.Event.b_2?
): ImageType {
    if (stream == null) return ImageType.UNKNOWN

    val rewindable = if (stream.markSupported()) stream
    else fj.x_2(stream, event)

    rewindable.mark(5_242_880)

    for (parser in parsers) {
        try {
            val type = parser.c(rewindable)
            if (type != ImageType.UNKNOWN) {
                return type
            }
        } finally {
            rewindable.reset()
        }
    }
    return ImageType.UNKNOWN
}

/**
 * Each parser gets the same buffer. The finally block resets the position to 0, not to the
 * position the buffer had on entry, so every parser after the first starts at the buffer's
 * beginning.
 */
fun getImageTypeFromBuffer(parsers: List<wi.d_2>, buffer: ByteBuffer?): ImageType {
    if (buffer == null) return ImageType.UNKNOWN

    for (parser in parsers) {
        try {
            val type = parser.a(buffer)
            if (type != ImageType.UNKNOWN) {
                return type
            }
        } finally {
            (buffer as Buffer).position(0)
        }
    }

    return ImageType.UNKNOWN
}

fun isFeatureEnabled(featureName: String): Boolean {
    // Reading this field loads the class that declares the features.
    wa.l_2.a

    // Every declared feature whose a field equals the name is collected. Several features may
    // share a name, and the result is true if any one of them reports a() or b().
    val all = Collections.unmodifiableSet(wa.c_2.c) as Collection<wa.d_2>
    val matching = HashSet<wa.d_2>()
    for (f in all) {
        if ((f as wa.c_2).a == featureName) {
            matching.add(f)
        }
    }

    if (matching.isEmpty()) {
        // An unknown name is a programming error and throws rather than reading as disabled.
        throw RuntimeException("Unknown feature $featureName")
    }

    for (f in matching) {
        val feature = f as wa.c_2
        if (feature.a() || feature.b()) {
            return true
        }
    }
    return false
}

fun isUserUnlocked2(context: Context): Boolean {
    val userManager = context.getSystemService(UserManager::class.java)
    return userManager.isUserUnlocked
}

/**
 * Null or empty input and malformed JSON both give null; each case is logged through Logger2, and
 * the failing text is included for malformed input.
 */
fun parseJsonArray(json: String?): JSONArray? {
    if (!StringUtil.isNotEmpty(json)) {
        Logger2.log(2000, "JSONUtil", null, "JSONArray: string null/empty")
        return null
    }
    return try {
        JSONArray(json)
    } catch (e: Exception) {
        Logger2.log(2000, "JSONUtil", e, "JSONArray: Couldn't deserialize : ", json)
        null
    }
}

/**
 * Deep, order-sensitive comparison. Lengths must match, and elements are compared index by index.
 * Nested objects and arrays recurse, and other values use equals, so numbers of different boxed
 * types such as Integer 1 and Long 1 compare unequal.
 */
fun jsonArraysEqual(left: JSONArray, right: JSONArray): Boolean {
    if (left === right || left == right) return true
    if (left.length() != right.length()) return false

    for (i in 0 until left.length()) {
        var leftVal: Any? = null
        var rightVal: Any? = null
        // A failed read leaves the value null. Two nulls are identical and count as equal; one
        // null against a value is unequal.
        try { leftVal = left.get(i) } catch (e: Exception) { /* ignore */ }
        try { rightVal = right.get(i) } catch (e: Exception) { /* ignore */ }

        if (leftVal !== rightVal) {
            if (leftVal == null || rightVal == null) return false

            val equal = when {
                leftVal is JSONObject && rightVal is JSONObject -> jsonObjectsEqual(leftVal, rightVal)
                leftVal is JSONArray && rightVal is JSONArray -> jsonArraysEqual(leftVal, rightVal)
                else -> leftVal == rightVal
            }
            if (!equal) return false
        }
    }
    return true
}

/**
 * Two nulls, or the same reference, are equal. Because lengths must match and every left key must
 * be found on the right, the key sets end up identical. Key order does not matter.
 */
fun jsonObjectsEqual(left: JSONObject?, right: JSONObject?): Boolean {
    if (left === right) return true
    if (left == null || right == null) return false
    if (left == right) return true
    if (left.length() != right.length()) return false

    val keys = left.keys()
    while (keys.hasNext()) {
        val key = keys.next() as String
        var leftVal: Any? = null
        var rightVal: Any? = null
        try { leftVal = left.get(key) } catch (e: Exception) { /* ignore */ }
        // A key missing from right makes get throw, leaving rightVal null, and the check below
        // then reports inequality.
        try { rightVal = right.get(key) } catch (e: Exception) { /* ignore */ }

        if (leftVal === rightVal) continue
        if (leftVal == null || rightVal == null) return false

        val equal = when {
            leftVal is JSONObject && rightVal is JSONObject -> jsonObjectsEqual(leftVal, rightVal)
            leftVal is JSONArray && rightVal is JSONArray -> jsonArraysEqual(leftVal, rightVal)
            else -> leftVal == rightVal
        }
        if (!equal) return false
    }
    return true
}

/**
 * Returns null when no adjustment applies: below API 31, when the configured adjustment is the
 * Int.MAX_VALUE sentinel or 0, or when there is no typeface.
 */
fun createAdjustedTypeface(configuration: Configuration, typeface: Typeface?): Typeface? {
    if (Build.VERSION.SDK_INT < 31 || configuration.fontWeightAdjustment == Int.MAX_VALUE || configuration.fontWeightAdjustment == 0 || typeface == null) {
        return null
    }
    // Example: weight 400 with adjustment 300 gives 700. A weight of 900 with adjustment 300 asks
    // for 1200, which AppUtils.clamp bounds to the range 1 to 1000. Italic style is carried over
    // from the source typeface.
    val adjustedWeight = AppUtils.clamp(configuration.fontWeightAdjustment + typeface.weight, 1, 1000)
    return Typeface.create(typeface, adjustedWeight, typeface.isItalic)
}

/**
 * Counterpart of getElementForKey: both match on key equality, but this one replaces a match with
 * jc.l_2.a and returns any other element unchanged.
 */
fun removeKey(element: jc.m_2, key: jc.n): jc.o {
    return if (element.key == key) jc.l_2.a else element
}

/**
 * Builds a navigator destination for the event's route and adds it to navHost.i. The destination
 * carries the event's query items plus one extra "modal_bottom_sheet" argument, and deep links
 * come from RouteDeepLinkLambda(event, 0).
 */
fun addBottomSheetRoute(navHost: t9.d0_2, event: ToolbarEvent, content: b2.g_2) {
    val onCompleted = LazyDependencyProvider(26)

    val route = event.getRoute()
    val combinedArgs = ye0.m_2.O0(
        event.toQueryItems(false),
        nw.e_2.C("modal_bottom_sheet", MultiLambda(11))
    )

    val deepLinks = fh0.b_2.L(qa.a_2.t(RouteDeepLinkLambda(event, 0)))

    val lazyItem = LazyItemContent(3, onCompleted, content)
    val lazyItemCache = b2.g_2(lazyItem, true, -354663572)

    // The navigator is looked up in navHost.g by the xk.f_2 class and cast, so a host without that
    // navigator fails here with an exception.
    val navigator = navHost.g.b(zw.a_2.v(xk.f_2::class.java)) as xk.f_2

    val destination: t9.a0_2 = xk.c_2(navigator, lazyItemCache)
    // The route is set on the destination before arguments and deep links are attached to it.
    destination.j(route)

    for (arg in combinedArgs) {
        destination.a(arg.a, arg.b)
    }

    for (deepLink in deepLinks) {
        destination.b(deepLink)
    }

    navHost.i.add(destination)
}

/**
 * Registers the route through lz.f_2.s instead of building the destination here. It passes the
 * event's query items without the modal argument, deep links from RouteDeepLinkLambda(event, 1),
 * and four MultiLambda instances (codes 7 to 10) in a fixed order.
 */
fun addContentRoute(navHost: t9.d0_2, event: ToolbarEvent, content: nf0.q_2) {
    val onStart = MultiLambda(7)
    val onResume = MultiLambda(8)
    val onStop = MultiLambda(9)
    val onDestroy = MultiLambda(10)

    val route = event.getRoute()
    val queryArgs = event.toQueryItems(false)

    val deepLinks = fh0.b_2.L(
        qa.a_2.t(
            RouteDeepLinkLambda(event, 1)
        )
    )

    val lazyItem = ScreenContentLambda(content, 2)
    val lazyItemCache = b2.g_2(lazyItem, true, 858536750)

    lz.f_2.s(navHost, route, queryArgs, deepLinks, onStart, onResume, onStop, onDestroy, lazyItemCache)
}

/**
 * Returns the value only when its runtime class is clazz or a subclass of it, otherwise null.
 * Values read from JSON are boxed, so a primitive class such as Int::class.javaPrimitiveType never
 * matches; pass the boxed class instead.
 */
fun getJsonValueOfType(clazz: Class<*>, key: String?, jsonObject: JSONObject?): Any? {
    if (StringUtil.isNotEmpty(key) && jsonObject != null) {
        var result: Any? = null
        try {
            result = jsonObject.get(key)
        } catch (e: Exception) { /* ignore */ }

        if (result != null) {
            if (result.javaClass == clazz || clazz.isAssignableFrom(result.javaClass)) {
                return result
            }
        }
    }
    return null
}

/**
 * Empty keys are refused with a log entry. Any put failure, including a null target object, is
 * logged instead of thrown. Under org.json a null value removes the key instead of storing it.
 */
fun putJsonValue(jsonObject: JSONObject?, key: String?, value: Any?) {
    if (!StringUtil.isNotEmpty(key)) {
        Logger2.log(2000, "JSONUtil", null, "JSONObject: Not allowing inserting null/empty key for value [", value?.toString(), "]")
        return
    }
    try {
        jsonObject!!.put(key, value)
    } catch (e: Exception) {
        Logger2.log(2000, "JSONUtil", e, "JSONObject: Error inserting [", key, "] into value [", value?.toString(), "]")
    }
}

/**
 * Copies every key of jsonObject1 into jsonObject, overwriting existing entries. Each copy goes
 * through putJsonValue, so its key and logging rules apply; if either object is null, nothing is
 * copied and the missing side is logged.
 */
fun putAllJson(jsonObject: JSONObject?, jsonObject1: JSONObject?) {
    if (jsonObject != null && jsonObject1 != null) {
        for (key in jsonObject1.keys()) {
            val keyStr = key as String
            var value: Any? = null
            try {
                value = jsonObject1.get(keyStr)
            } catch (e: Exception) { /* ignore */ }
            putJsonValue(jsonObject, keyStr, value)
        }
    } else {
        Logger2.log(2000, "JSONUtil", null, "JSONObject: Put all: ", if (jsonObject == null) "toObject null " else "", if (jsonObject1 == null) "fields null" else "")
    }
}

/**
 * API 35 and later, and API 30 to 34, use separate a5.c_2 calls. Older versions edit the decor
 * view's systemUiVisibility: the 0x700 bits are cleared when isLight is true and set otherwise,
 * and all other bits are kept.
 */
fun setLightStatusBar(window: Window, isLight: Boolean) {
    when {
        Build.VERSION.SDK_INT >= 35 -> a5.c_2.i(window, isLight)
        Build.VERSION.SDK_INT >= 30 -> a5.c_2.h(window, isLight)
        else -> {
            val decorView = window.decorView
            val vis = decorView.systemUiVisibility
            decorView.systemUiVisibility = if (isLight) {
                vis and 0x700.inv()
            } else {
                vis or 0x700
            }
        }
    }
}

/**
 * Reports the whole text each time: startOffset 0, with partialEndOffset covering its full length.
 */
fun toExtractedText(state: y3.w_2): ExtractedText {
    val extractedText = ExtractedText()
    val text = state.a.b
    extractedText.text = text
    extractedText.startOffset = 0
    extractedText.partialEndOffset = text.length
    // Per the ExtractedText contract, a partialStartOffset of -1 means the text replaces the
    // editor's entire content rather than a range.
    extractedText.partialStartOffset = -1

    val selection = state.b
    extractedText.selectionStart = t3.l0_2.f(selection)
    extractedText.selectionEnd = t3.l0_2.e(selection)
    extractedText.flags = if (!vf0.n.H0(state.a.b, '\n')) 1 else 0
    return extractedText
}

/**
 * Writes an int presence marker, 1 followed by the object's data or 0 alone. The matching reader
 * must read the int first and read the object only when it is 1.
 */
fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
    if (parcelable != null) {
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
    } else {
        parcel.writeInt(0)
    }
}

/**
 * The database is deleted only when the hy.s_2 flag read is true and a context exists. The zz
 * storage calls below run in either case. An IOException from them is reported through gy.m_2 and
 * not rethrown.
 */
fun clearOfflineStorage(context: Context?) {
    if ((hy.s_2.e.c.zzd(zzbie.zzhh) as Boolean) && context != null) {
        context.deleteDatabase("OfflineUpload.db")
    }

    try {
        val offlineSignals = zzgbu.zzh(context)
        val offlineGmsg = zzgbv.zzh(context)
        val offlineUtil = zzgbw.zza(context)
        offlineSignals.zzk()
        offlineSignals.zzl()
        offlineGmsg.zzj()
        offlineUtil.zzb(null)
    } catch (e: IOException) {
        gy.m_2.D.h.zzg(e, "clearStorageOnIdlessMode")
    }
}

/**
 * Input is a JSON array of entries with "bk" (the bundle key), "sk" (the preference location) and
 * "type". Blank or unparsable input gives Bundle.EMPTY.
 */
fun readPreferencesBundle(context: Context, json: String?): Bundle {
    var array: JSONArray? = null
    if (!TextUtils.isEmpty(json)) {
        try {
            array = JSONArray(json)
        } catch (e: JSONException) {
            ly.i_2.b("JSON parsing error", e)
        }
    }
    if (array == null) {
        return Bundle.EMPTY
    }

    val bundle = Bundle()

    for (i in 0 until array.length()) {
        val obj = array.optJSONObject(i)
        val bundleKey = obj.optString("bk")
        val sharedKey = obj.optString("sk")
        val type = obj.optInt("type", -1)

        // JSON types 0, 1 and 2 become 1, 2 and 3 so that 0 can mark an unsupported type. Entries
        // with that type, or with an empty bk or sk, are skipped.
        val typeInt = when (type) {
            0 -> 1 // STRING
            1 -> 2 // NUMBER
            2 -> 3 // BOOL
            else -> 0
        }

        if (TextUtils.isEmpty(bundleKey) || TextUtils.isEmpty(sharedKey) || typeInt == 0) {
            continue
        }

        // keyParts is derived from sk with '/' as separator. One part names a key in the default
        // preferences; two parts name a preferences file and a key in it; any other count reads
        // nothing. Example: "settings/theme" reads "theme" from file "settings".
        val keyParts = zzgtl.zza(zzgsk.zzc('/')).zze(sharedKey)
        var value: Any? = null

        if (keyParts.size > 2 || keyParts.isEmpty()) {
            value = null
        } else if (keyParts.size == 1) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            value = prefs.all.get(keyParts[0] as String)
        } else {
            val prefs = context.getSharedPreferences(keyParts[0] as String, 0)
            value = prefs.all.get(keyParts[1] as String)
        }

        if (value != null) {
            // A value is stored only when its stored class fits the declared type: a String, an
            // Int, Long or Float, or a Boolean. A mismatch is skipped silently.
            when (typeInt - 1) {
                0 -> if (value is String) {
                    bundle.putString(bundleKey, value)
                }
                1 -> {
                    when (value) {
                        is Int -> bundle.putInt(bundleKey, value)
                        is Long -> bundle.putLong(bundleKey, value)
                        is Float -> bundle.putFloat(bundleKey, value)
                    }
                }
                2 -> if (value is Boolean) {
                    bundle.putBoolean(bundleKey, value)
                }
            }
        }
    }

    return bundle
}

/**
 * Composable body that lays out items in a row, giving each item weight 1 and padding before
 * rendering it with Logger2.renderWeightedItem.
 */
fun itemsWeightRow(items: List<*>, action: Function1<*, *>, composer: r1.l_2, changed: Int) {
    var flags = changed
    val composerImpl = composer as r1.g0_2
    composerImpl.Z(-256243206)

    // When the caller left the items bits (mask 6) or the action bits (mask 48) unset, the
    // composer compares that argument and sets 4 or 32 if h reports true, otherwise 2 or 16.
    if ((flags and 6) == 0) {
        flags = flags or (if (composerImpl.h(items)) 4 else 2)
    }
    if ((flags and 48) == 0) {
        flags = flags or (if (composerImpl.h(action)) 32 else 16)
    }

    // composerImpl.O decides whether the body is emitted; when it declines, R is called instead.
    if (composerImpl.O(flags and 1, (flags and 19) != 18)) {
        val rowModifier = l0.f_2.D(
            l0.j2_2.d(i2.p_2.a, 1.0f),
            16,
            0.0f,
            2
        )
        val rowPolicy = l0.a2_2.a(
            l0.k_2.a,
            i2.d_2.I,
            composerImpl,
            0
        )
        val hash = composerImpl.T.hashCode()
        val compositionLocalMap = composerImpl.l()
        val resolvedModifier = i2.a_2.c(rowModifier, composerImpl)
        val setup = i3.g_2.b
        composerImpl.b0()

        if (composerImpl.S) {
            composerImpl.k(setup)
        } else {
            composerImpl.l0()
        }

        // These calls attach the measure policy, composition locals, the hash and the resolved
        // modifier to the node started above; they must follow the k or l0 branch.
        r1.f_2.E(rowPolicy, i3.g_2.f, composerImpl)
        r1.f_2.E(compositionLocalMap, i3.g_2.e, composerImpl)
        r1.f_2.v(composerImpl, hash, i3.g_2.g)
        r1.f_2.A(composerImpl, i3.g_2.h)
        r1.f_2.E(resolvedModifier, i3.g_2.d, composerImpl)

        composerImpl.X(1956471218)
        items.forEachIndexed { _, item ->
            if (!(1.0f > 0.0)) {
                m0.a_2.a("invalid weight; must be greater than zero")
            }

            val weightedModifier = l0.i1(1.0f, true)
            val paddedModifier = l0.f_2.D(weightedModifier, 4, 0.0f, 2)
            // Shifting by 3 and masking with 896 passes on only the action bits. Example: action
            // bit 32 becomes 256, while items bit 4 becomes 32 and is masked away.
            Logger2.renderWeightedItem(paddedModifier, item as TextualItem, action, composerImpl, (flags shl 3) and 896)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    } else {
        composerImpl.R()
    }

    // When r returns a scope, it receives a WallContentRenderer holding action, the original
    // changed value and items, so this function can run again with the same arguments.
    val endBlock = composerImpl.r()
    if (endBlock != null) {
        endBlock.d = WallContentRenderer(action, changed, 1, items)
    }
}

/**
 * Each Long packs two Float bit patterns, the high 32 bits first. packed holds left and top, and
 * size holds width and height. Example: left 10, top 20 with width 30 and height 40 gives the
 * rectangle 10, 20, 40, 60.
 */
fun toComposeRect(packed: Long, size: Long): o2.c_2 {
    val leftBits = (packed shr 32).toInt()
    val topBits = (packed and 0xFFFFFFFFL).toInt()
    return o2.c_2(
        Float.fromBits(leftBits),
        Float.fromBits(topBits),
        Float.fromBits(leftBits) + Float.fromBits((size shr 32).toInt()),
        Float.fromBits(topBits) + Float.fromBits((size and 0xFFFFFFFFL).toInt())
    )
}

fun getSystemServiceOrThrow(context: Context, name: String, description: String): Any {
    return context.getSystemService(name) ?: throw NullPointerException(description)
}

/**
 * Works on a copy made by round-tripping vendor through its text, so the caller's object is never
 * changed. Returns the enriched copy, or null if declaration or detail merging fails.
 */
fun buildIabVendorDetails(context: Context, vendorId: Int, vendor: JSONObject): JSONObject? {
    val vendorJson = JSONObject(vendor.toString())
    var gvlDetails: JSONObject? = null
    val analytics = h20.p_2(context, 15)
    val prefs = analytics.b_4 as c3.y_2
    var translatedJson = prefs.j().getString("OT_IAB_PURPOSES_TRANSLATED", "")
    val gvl = analytics.L()

    // Legitimate-interest purposes stay allowed unless the vendor list's LegIntSettings explicitly
    // sets PAllowLI.
    val legIntSettings = !gvl.isNull("LegIntSettings") && gvl.getJSONObject("LegIntSettings").has("PAllowLI")
    var allowLI = true
    if (legIntSettings) {
        allowLI = gvl.getJSONObject("LegIntSettings").getBoolean("PAllowLI")
    }

    val dataDeclarationsJson = prefs.j().getString("OT_DATA_DECLARATION_CATEGORIES", "")
    OTLogger.b(3, "IAB2V2Flow", "Getting getDataDeclarationCategories = $dataDeclarationsJson")

    if (!com.lansano.otpublishers.headless.Internal.a_2.p(dataDeclarationsJson)) {
        try {
            val dataDeclarations = JSONObject(dataDeclarationsJson)
            // Data declarations are rewritten only when the vendor lists at least one; a missing
            // category throws inside mergeDataDeclarations and ends the call with null.
            if (vendorJson.has("dataDeclaration") && vendorJson.getJSONArray("dataDeclaration").length() > 0) {
                mergeDataDeclarations(vendorJson, dataDeclarations)
            }
        } catch (e: Exception) {
            fa0.c_2.m(e, "Could not fetch Vendor details for ID $vendorId : ", 6, "VendorUtils")
            return null
        }
    }

    // When the stored translated purposes fail the a_2.p check, they are built from the vendor
    // list and read back once before merging.
    if (com.lansano.otpublishers.headless.Internal.a_2.p(translatedJson)) {
        processIabGroups(analytics, gvl)
        translatedJson = prefs.j().getString("OT_IAB_PURPOSES_TRANSLATED", "")
    }

    if (!com.lansano.otpublishers.headless.Internal.a_2.p(translatedJson)) {
        try {
            val purposesAndFeatures = JSONObject(translatedJson)
            // getJSONArray throws when the vendor lacks any of these arrays. The catch below then
            // logs the failure and null is returned.
            if (vendorJson.getJSONArray("purposes").length() > 0) {
                mergeVendorDetail("purposes", purposesAndFeatures, vendorJson)
            }
            if (vendorJson.getJSONArray("legIntPurposes").length() > 0 && allowLI) {
                mergeVendorDetail("legIntPurposes", purposesAndFeatures, vendorJson)
            } else if (!allowLI) {
                // When legitimate interest is disallowed, the vendor's legIntPurposes is emptied
                // instead of expanded.
                vendorJson.put("legIntPurposes", JSONArray())
            }
            if (vendorJson.getJSONArray("specialFeatures").length() > 0) {
                mergeVendorDetail("specialFeatures", purposesAndFeatures, vendorJson)
            }
            if (vendorJson.getJSONArray("specialPurposes").length() > 0) {
                mergeVendorDetail("specialPurposes", purposesAndFeatures, vendorJson)
            }
            if (vendorJson.getJSONArray("features").length() > 0) {
                mergeVendorDetail("features", purposesAndFeatures, vendorJson)
            }
            if (vendorJson.getJSONArray("flexiblePurposes").length() > 0) {
                mergeVendorDetail("flexiblePurposes", purposesAndFeatures, vendorJson)
            }
            OTLogger.b(4, "VendorUtils", "Vendor details for ID $vendorId : $vendorJson")
            gvlDetails = vendorJson
        } catch (e: Exception) {
            fa0.c_2.m(e, "Could not fetch Vendor details for ID $vendorId : ", 6, "VendorUtils")
        }
    } else {
        OTLogger.b(5, "VendorUtils", "Empty Vendor List to fetch Details")
    }

    return gvlDetails
}

/**
 * The vendor list version comes from Iab2V2Data or IabV2Data, depending on analytics.i0().
 * Integer.parseInt throws for a non-integer value, and that exception is not caught here.
 */
fun saveIabVendorListVersion(context: Context, prefs: c3.y_2, json: JSONObject) {
    val analytics = h20.p_2(context, 15)
    val iab2V2Data = if (analytics.i0()) {
        if (json.has("Iab2V2Data")) json.optJSONObject("Iab2V2Data") else null
    } else {
        if (json.has("IabV2Data")) json.optJSONObject("IabV2Data") else null
    }

    if (iab2V2Data != null && iab2V2Data.has("vendorListVersion")) {
        val vendorListVersion = Integer.parseInt(iab2V2Data.optString("vendorListVersion"))
        prefs.j().edit().putInt("OT_DOMAIN_DATA_IAB_VENDOR_LIST_VERSION", vendorListVersion).apply()
    }
}

/**
 * Groups with IsIabPurpose true are sorted by Type into four id-keyed tables, each entry holding
 * id and name. A repeated id in the same table keeps the later group. Missing Type, GroupName or
 * IsIabPurpose fields throw JSONException.
 */
fun saveIabPurposes(analytics: h20.p_2, array: JSONArray) {
    val iabPurposes = JSONObject()
    val features = JSONObject()
    val specialFeatures = JSONObject()
    val purposes = JSONObject()
    val specialPurposes = JSONObject()

    for (i in 0 until array.length()) {
        val group = array.getJSONObject(i)
        if (group.getBoolean("IsIabPurpose")) {
            val customId = aj.e_2.A(group.optString("CustomGroupId", "-1"))
            val type = group.getString("Type")
            val name = group.getString("GroupName")

            if (type == "IAB2_PURPOSE" || type == "IAB2V2_PURPOSE") {
                val obj = JSONObject()
                obj.put("id", customId)
                obj.put("name", name)
                purposes.put(customId, obj)
            }
            if (type == "IAB2_FEATURE" || type == "IAB2V2_FEATURE") {
                val obj = JSONObject()
                obj.put("id", customId)
                obj.put("name", name)
                features.put(customId, obj)
            }
            if (type == "IAB2_SPL_PURPOSE" || type == "IAB2V2_SPL_PURPOSE") {
                val obj = JSONObject()
                obj.put("id", customId)
                obj.put("name", name)
                specialPurposes.put(customId, obj)
            }
            if (type == "IAB2_SPL_FEATURE" || type == "IAB2V2_SPL_FEATURE") {
                val obj = JSONObject()
                obj.put("id", customId)
                obj.put("name", name)
                specialFeatures.put(customId, obj)
            }
        }
    }

    iabPurposes.put("features", features)
    iabPurposes.put("purposes", purposes)
    iabPurposes.put("specialFeatures", specialFeatures)
    iabPurposes.put("specialPurposes", specialPurposes)
    val jsonString = iabPurposes.toString()
    // Stored under the key buildIabVendorDetails reads back as its translated purposes.
    h20.g_2.f(analytics.b_4 as c3.y_2, "OT_IAB_PURPOSES_TRANSLATED", jsonString)
}

/**
 * An empty object, or groups rejected by Helper.e_2.B, leave the stored purposes untouched. JSON
 * errors such as a missing "Groups" array are logged, not thrown.
 */
fun processIabGroups(analytics: h20.p_2, json: JSONObject) {
    if (json.length() == 0) return
    try {
        val groups = json.getJSONArray("Groups")
        if (com.lansano.otpublishers.headless.Internal.Helper.e_2.B(groups)) return
        saveIabPurposes(analytics, groups)
    } catch (e: JSONException) {
        c0.z_2.r("error while constructing IAB purposes object, err:", e, "VendorUtils")
    }
}

/**
 * Replaces the id list under key in result with the matching detail objects, dropping ids that
 * have no entry. Example: ids [1, 3] with details only for "1" become [details of 1]. An absent
 * key becomes an empty array.
 */
fun mergeVendorDetail(key: String, vendorData: JSONObject, result: JSONObject) {
    OTLogger.b(2, "VendorUtils", "getting details of " + key + "from GVL")
    val detailsArray = JSONArray()
    // Legitimate-interest and flexible purposes are ordinary purposes, so their details are looked
    // up in the "purposes" table.
    val sourceKey = if (key == "legIntPurposes" || key == "flexiblePurposes") {
        OTLogger.b(2, "VendorUtils", "contains legIntPurposes/flexiblePurposes details")
        "purposes"
    } else key

    val sourceJson = if (vendorData.has(sourceKey)) vendorData.getJSONObject(sourceKey) else JSONObject()
    val vendorKeyArray = if (result.has(key)) result.getJSONArray(key) else JSONArray()
    for (i in 0 until vendorKeyArray.length()) {
        val idStr = vendorKeyArray.get(i).toString()
        if (sourceJson.has(idStr)) {
            detailsArray.put(sourceJson.get(idStr))
        }
    }
    result.put(key, detailsArray)
}

/**
 * Replaces numeric ids with objects holding the id as a string and the category name. Example: [2]
 * with categories {"2": {"name": "IP"}} becomes [{"id": "2", "name": "IP"}]. pf0.a_2.a_5 selects
 * the lower-case or capitalised name field.
 */
fun mergeDataDeclarations(declarations: JSONObject, categories: JSONObject) {
    val idKey = if (pf0.a_2.a_5) "name" else "Name"
    val newArray = JSONArray()
    for (i in 0 until declarations.getJSONArray("dataDeclaration").length()) {
        val item = JSONObject()
        val id = declarations.getJSONArray("dataDeclaration").getInt(i)
        item.put("id", id.toString())
        item.put("name", categories.getJSONObject(id.toString()).optString(idKey))
        newArray.put(item)
    }
    declarations.put("dataDeclaration", newArray)
}

/**
 * A logged-in user maps to a UserConfigData, and an anonymous user to null. Other subtypes, and
 * any ordinal beyond 3, throw UnexpectedResultException.
 */
fun toUserState(status: UserStatus): UserConfigData? {
    return when (status) {
        is Logged -> {
            // The mapping relies on enum declaration order, so reordering the status constants
            // silently changes the labels.
            val stateStr = when (status.getStatus().ordinal) {
                0 -> "VP"
                1 -> "TP"
                2 -> "full"
                3 -> "none"
                else -> throw UnexpectedResultException(11)
            }
            var riderId: String? = null
            status.favouriteRider?.riderId?.let { riderId = it }
            UserConfigData(stateStr, riderId, status.firstName ?: "")
        }
        is AnonymousUser -> null
        else -> throw UnexpectedResultException(11)
    }
}

/**
 * A null array causes an exception inside the try, which is logged and not rethrown.
 */
fun addJsonToArray(array: JSONArray?, json: JSONObject?) {
    try {
        array!!.put(json)
    } catch (e: Exception) {
        Logger2.log(2000, "JSONUtil", e, "JSONArray: Error putting ", json.toString())
    }
}

/**
 * Builds the message for an out-of-range position: negative index first, then "greater than size".
 * A negative size throws instead of producing a message.
 */
fun badPositionMessage(index: Int, size: Int, desc: String): String = when {
    index < 0 -> Logger2.format("%s (%s) must not be negative", *arrayOf(desc, index))
    size < 0 -> throw IllegalArgumentException("negative size: $size")
    else -> Logger2.format("%s (%s) must not be greater than size (%s)", *arrayOf(desc, index, size))
}

fun checkArgument(message: String, condition: Boolean) {
    if (!condition) throw IllegalArgumentException(message)
}

fun checkArgument(condition: Boolean) {
    if (!condition) throw IllegalArgumentException()
}

fun checkArgumentWithLong(condition: Boolean, message: String, value: Long) {
    if (!condition) throw IllegalArgumentException(Logger2.format(message, value))
}

/**
 * Valid element indexes run from 0 to size - 1, so index == size fails here but passes
 * checkPositionIndex. Example: with size 3, index 3 throws here.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        val desc = when {
            index < 0 -> Logger2.format("%s (%s) must not be negative", "index", index)
            size < 0 -> throw IllegalArgumentException("negative size: $size")

            else -> Logger2.format("%s (%s) must be less than size (%s)", "index", index, size)
        }
        throw IndexOutOfBoundsException(desc)
    }
}

fun checkNotNull(value: Any?, message: String) {
    if (value == null) throw NullPointerException(message)
}

fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(badPositionMessage(index, size, "index"))
    }
}

/**
 * start must lie in 0 to size, and end in start to size. Example: start 2, end 1, size 5 reports
 * "end index (1) must not be less than start index (2)", while start -1 reports the start as
 * negative.
 */
fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val desc = when {
            start < 0 || start > size -> badPositionMessage(start, size, "start index")
            end < 0 || end > size -> badPositionMessage(end, size, "end index")
            else -> Logger2.format("end index (%s) must not be less than start index (%s)", end, start)
        }
        throw IndexOutOfBoundsException(desc)
    }
}

fun checkState(message: String, condition: Boolean) {
    if (!condition) throw IllegalStateException(message)
}

/**
 * At least one function is required; otherwise the call fails with "Failed requirement." before
 * af0.a_2 is built.
 */
fun combineRequirements(vararg functions: Function1<*, *>): af0.a_2 {
    if (functions.size <= 0) throw IllegalArgumentException("Failed requirement.")
    return af0.a_2(functions, 0)
}

/**
 * Null sorts before any value, and the same reference, including two nulls, compares as 0.
 * Example: (null, "a") gives -1.
 */
fun compareNullable(first: Comparable<Any>?, second: Comparable<Any>?): Int {
    if (first === second) return 0
    if (first == null) return -1
    if (second == null) return 1
    return first.compareTo(second)
}

fun enumEntries(entries: Array<Enum<*>>): ff0.a_2 = ff0.a_2(entries)

/**
 * Generates a 256-bit AES key for GCM with no padding inside AndroidKeyStore under alias. The
 * returned key object is discarded, so the key is reached later only through the alias.
 */
fun createAesGcmKey(alias: String) {
    val spec = KeyGenParameterSpec.Builder(alias, 3)
        .setKeySize(256)
        .setBlockModes("GCM")
        .setEncryptionPaddings("NoPadding")
        .build()

    val generator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
    generator.init(spec)
    generator.generateKey()
}

fun getElementForKey(element: jc.m_2, key: jc.n): jc.m_2? =
    if (element.key == key) element else null

/**
 * load(null) initialises the provider's keystore. An IOException is rethrown wrapped in a
 * GeneralSecurityException, so callers see only security exceptions.
 */
fun loadAndroidKeyStore(): KeyStore =
    try {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore
    } catch (e: IOException) {
        throw GeneralSecurityException(e)
    }
