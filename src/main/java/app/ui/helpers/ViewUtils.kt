/*
 * Holds view and Compose helpers that share one pattern: each fallback is tried once and
 * remembered. Alpha and visibility helpers try a platform property or a reflective field first.
 * They record any failure in companion flags, so later calls go straight to the plain path.
 * Text-style factories build m0_2 values from fixed sizes, weights and font families. The
 * reflection helpers return null instead of throwing. The composable functions follow one order:
 * open a group with Z(key), fold the caller's changed bits into a dirty mask, then run the body or
 * skip it. Last, they register a restart object on the scope from r().
 */
package app.ui.helpers

import actions.ReviewRequestAction
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.ixsafen.fenrinex.shared.results.w0_2
import com.fennovex.officialmotogp.R
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import dropdown.DropDownMenus
import duration.DurationLabelRestart
import environment.EnvironmentMenuRestart
import icon.IconBoxRestart
import listeners.ReviewCompleteListener
import app.coroutine3.e6_2
import app.coroutine3.f6_2
import app.coroutine3.l0_2
import app.dropdown.DropDownMenuData
import org.json.JSONException
import org.json.JSONObject
import r1.g0_2
import r1.l_2
import r1.v0_2
import styles.ComponentStyles
import app.codec2.m0_2
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import toggle.ToggleButtonContent
import toggle.ToggleButtonRestart
import typography.TypographyExtensions
import x3.u_2
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.stream.Collectors

/**
 * Utility helpers for view state, text styles and Compose wiring.
 */
abstract class ViewUtils {

    /**
     * Subclasses decide where the fraction is stored for n10.f_2. The matching setter must write
     * to the same place so a later get returns the value set.
     */
    abstract fun getProgressFraction(target: n10.f_2): Float

    abstract fun setProgressFraction(target: n10.f_2, value: Float)

    /**
     * Reads transitionAlpha while the shared flag allows it. The first NoSuchMethodError turns the
     * flag off for every instance, so later calls read view.alpha directly and do not throw again.
     */
    open fun getAlphaCompat(view: View): Float {
        if (transitionAlphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                // The flag lives in the companion, so one failure is remembered for the whole
                // process and the property is never tried again.
                transitionAlphaSupported = false
            }
        }
        return view.alpha
    }

    /**
     * Writes alpha through transitionAlpha when possible and falls back to view.alpha. It uses the
     * same shared flag as getAlphaCompat, so both helpers switch to the fallback together.
     */
    open fun setAlphaCompat(view: View, f: Float) {
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = f
                // The early return keeps a successful transitionAlpha write from also overwriting
                // view.alpha below.
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        view.alpha = f
    }

    /**
     * Looks up the View field named "mViewFlags" by reflection the first time it is called. After
     * that it reuses the cached Field. If the field cannot be found or read, the call does
     * nothing.
     */
    open fun setViewVisibilityFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            // This is set even when the lookup failed, so a missing field is searched for only
            // once and viewFlagsField stays null afterwards.
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Example: currentFlags 0x1C with flags 0x8 gives 0x8 or (0x1C and 0x...F3) = 0x8
                // or 0x10 = 0x18. Every bit outside the mask is kept, and any bits of flags
                // outside the mask are OR-ed in as well.
                val currentFlags = field.getInt(view)
                // Replaces the visibility bits of the view's internal flags.
                viewFlagsField!!.setInt(view, flags or (currentFlags and VISIBILITY_MASK.inv()))
            } catch (ignored: IllegalAccessException) {}
        }
    }

    companion object {

        const val NONE = 0

        /**
         * 0xC covers bits 2 and 3, where View.INVISIBLE (4) and View.GONE (8) sit. View.VISIBLE is
         * 0, so clearing these bits alone means visible.
         */
        private const val VISIBILITY_MASK = 0xC

        @JvmField
        var cachedInstance: v2.f_2? = null

        /**
         * This starts as true and the shown code only ever sets it to false.
         */
        @JvmField
        var transitionAlphaSupported = true

        /**
         * This stays null until the first setViewVisibilityFlags call. It also stays null for good
         * if that lookup failed.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * This guards the one-time field lookup, whatever its result.
         */
        @JvmField
        var viewFlagsFieldFetched = false

        /**
         * Like the other factory methods without a composer, this builds a new m0_2 from constant
         * arguments only. The typography argument does not affect the result.
         */
        @JvmStatic
        fun createSmallTextStyle(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(14), u_2.H, null, FontFamilies.SfProTextFont, 0L, 3, z20.b_2.x(13), null, 16613337,
            )
        }

        @JvmStatic
        fun createCaptionStyleDefault(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(14), u_2.F, null, FontFamilies.TextFont, 0L, 0, z20.b_2.x(14), null, 16646105,
            )
        }

        @JvmStatic
        fun createTextStyleFromTheme(typography: e6_2, composer: l_2): m0_2 {
            // The base style comes from the composer's f6_2.a local, not from the typography
            // parameter. So the result follows whatever value that local provides at this point in
            // composition.
            val base = ((composer as g0_2).j(f6_2.a) as e6_2).b
            val fontSize = z20.b_2.x(18)
            val lineHeight = z20.b_2.x(18)
            val letterSpacing = z20.b_2.t(0.04)
            z20.b_2.m(letterSpacing)
            // The letter spacing keeps the bits of the packed value under mask 0xff00000000L and
            // pairs them with the negation of f4.o.c(letterSpacing). The spacing passed on is
            // therefore the negative of the 0.04 built above.
            return m0_2.a(
                base, 0L, fontSize, null, null,
                z20.b_2.B(0xff00000000L and letterSpacing, -f4.o.c(letterSpacing)),
                lineHeight, null, null, 16646013,
            )
        }

        @JvmStatic
        fun createSubheadingStyle(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(16), u_2.I, null, FontFamilies.TextFont, z20.b_2.s(), 0, z20.b_2.w(22.4), null,
                16645977,
            )
        }

        @JvmStatic
        fun createTitleStyleDefault(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(14), u_2.I, null, FontFamilies.TextFont, z20.b_2.w(0.42), 3, z20.b_2.x(14), null,
                16613209,
            )
        }

        @JvmStatic
        fun createBodyStyleDefault(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(16), u_2.F, null, FontFamilies.TextFont, 0L, 0, z20.b_2.x(18), null, 16646105,
            )
        }

        @JvmStatic
        fun createSpacedLabelTextStyle(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(14), u_2.I, null, FontFamilies.TextFont, z20.b_2.t(0.2), 0, z20.b_2.x(14), null,
                16645977,
            )
        }

        /**
         * This returns null in three cases: the xw.a_2.b guard is true, the class is absent, or
         * loading fails in any other way. Only that last case is reported, to xw.a_2.a. A missing
         * class is treated as an expected result and not logged.
         */
        @JvmStatic
        fun findClassOrNull(className: String): Class<*>? {
            // While xw.a_2.b reports ViewUtils, every reflection helper below returns null at once
            // without trying the lookup.
            if (xw.a_2.b(ViewUtils::class.java)) {
                return null
            }
            try {
                return Class.forName(className)
            } catch (e: ClassNotFoundException) {
                return null
            } catch (t: Throwable) {
                xw.a_2.a(ViewUtils::class.java, t)
                return null
            }
        }

        /**
         * Class.getMethod finds public methods only, including inherited ones. Private or
         * protected methods need getDeclaredMethodOrNull.
         */
        @JvmStatic
        fun getMethodOrNull(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
            if (xw.a_2.b(ViewUtils::class.java)) {
                return null
            }
            try {
                return clazz.getMethod(methodName, *paramTypes)
            } catch (e: NoSuchMethodException) {
                return null
            } catch (t: Throwable) {
                xw.a_2.a(ViewUtils::class.java, t)
                return null
            }
        }

        /**
         * Class.getDeclaredMethod sees methods of any visibility, but only those declared on clazz
         * itself, not inherited ones. A non-public result may need setAccessible before
         * invokeReflective can call it.
         */
        @JvmStatic
        fun getDeclaredMethodOrNull(clazz: Class<*>, methodName: String, vararg paramTypes: Class<*>): Method? {
            if (xw.a_2.b(ViewUtils::class.java)) {
                return null
            }
            try {
                return try {
                    clazz.getDeclaredMethod(methodName, *paramTypes)
                } catch (e: NoSuchMethodException) {
                    null
                }
            } catch (t: Throwable) {
                xw.a_2.a(ViewUtils::class.java, t)
                return null
            }
        }

        /**
         * A null return is ambiguous. It can mean the guard was active, access was denied, or the
         * invoked method threw (both swallowed without logging). It can also mean the method
         * returned null or is void.
         */
        @JvmStatic
        fun invokeReflective(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any?): Any? {
            if (xw.a_2.b(ViewUtils::class.java)) {
                return null
            }
            try {
                // A null obj is passed through unchanged, which is how static methods are invoked.
                // A non-null obj of the wrong type makes cast throw ClassCastException, which
                // lands in the outer catch and is reported.
                val castedObj = if (obj != null) clazz.cast(obj) else obj
                try {
                    return method.invoke(castedObj, *args)
                } catch (e: IllegalAccessException) {
                } catch (e: InvocationTargetException) {
                }
                return null
            } catch (t: Throwable) {
                xw.a_2.a(ViewUtils::class.java, t)
                return null
            }
        }

        /**
         * Fills the vendor-count placeholder in consent text. The count comes from a JSON string
         * stored under "OT_VENDOR_COUNT_FOR_CATEGORIES" in the preferences of c3.y_2. Stored JSON
         * that is empty or malformed is treated as an empty object, so the count falls back to
         * "0".
         */
        @JvmStatic
        fun buildVendorCountText(context: Context, rawText: String?): String? {
            var result = rawText
            val otspUtils = h20.p_2(context, 15)

            // The text comes back unchanged when h20.p_2.i0() is false or when the a_2.p check on
            // rawText is true. No preferences are read in that case.
            if (!otspUtils.i0() || com.lansano.otpublishers.headless.Internal.a_2.p(rawText)) {
                return rawText
            }

            val vendorCountForCategoryString =
                (otspUtils.b_4 as c3.y_2).j().getString("OT_VENDOR_COUNT_FOR_CATEGORIES", "")
            OTLogger.b(3, "IAB2V2Flow", "Getting vendorCountForCategoryString = $vendorCountForCategoryString")

            // A parse failure is logged and replaced with an empty JSONObject, so a corrupt stored
            // value never stops the text from being built.
            val jsonObject = if (!com.lansano.otpublishers.headless.Internal.a_2.p(vendorCountForCategoryString)) {
                try {
                    JSONObject(vendorCountForCategoryString)
                } catch (e: JSONException) {
                    c0.z_2.q("Error on getting vendor count for categories : ", e, 6, "OTSPUtils")
                    JSONObject()
                }
            } else {
                JSONObject()
            }

            val vendorCountForConsent = h40.f_2.p("activeIabVendorsCount", jsonObject)
            // When the lookup gives an empty string, the placeholder becomes "<b>0</b>" rather
            // than empty bold tags.
            val vendorCount = vendorCountForConsent.ifEmpty { "0" }

            // rawText can still be null here if a_2.p accepted null. In that case null is returned
            // without calling z0.
            if (rawText != null) {
                result = vf0.u_2.z0(rawText, "[VENDOR_NUMBER]", "<b>$vendorCount</b>", false)
            }
            return result
        }

        /**
         * Returns true only when the accessibility service exists, is enabled, and has touch
         * exploration on. Any exception is put into a w0_2 (field f), passed to ph.c_2.a, and
         * answered with false.
         */
        @JvmStatic
        fun isTouchExplorationActive(context: Application): Boolean {
            try {
                val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                return am != null && am.isEnabled && am.isTouchExplorationEnabled
            } catch (e: Exception) {
                val builder = w0_2()
                builder.f = e
                ph.c_2.a(builder)
                return false
            }
        }

        /**
         * Returns false if manager.d is null or if its c() gives no coordinates. Otherwise the
         * packed offset from manager.l(offset) is tested against the rectangle from h20.g_2.H,
         * with inclusive edges on both axes.
         */
        @JvmStatic
        fun isOffsetWithinBounds(manager: f1.x0_2, offset: Boolean): Boolean {
            val d = manager.d
            if (d == null) return false

            val coordinates = d.c()
            if (coordinates == null) return false

            val bounds = h20.g_2.H(coordinates)
            val packedOffset = manager.l(offset)

            // The offset packs x in the high and y in the low 32 bits.
            val x = Float.fromBits((packedOffset shr 32).toInt())
            // Example: x = 10f and y = 20f pack as 0x41200000_41A00000. The high half decodes to
            // 10f for the bounds.a..bounds.c test and the low half to 20f for bounds.b..bounds.d.
            // A point exactly on an edge counts as inside.
            if (bounds.a <= x && x <= bounds.c) {
                val y = Float.fromBits((packedOffset and 0xffffffffL).toInt())
                if (bounds.b <= y && y <= bounds.d) {
                    return true
                }
            }
            return false
        }

        /**
         * isDebug is appended right after message with no separator. Example: ("ready=", 3,
         * "Main", true) logs "ready=true" at level 3 under the tag "Main".
         */
        @JvmStatic
        fun logOneTrust(message: String, level: Int, threadName: String, isDebug: Boolean) {
            OTLogger.b(level, threadName, StringBuilder(message).append(isDebug).toString())
        }

        /**
         * Remembers, in a fixed order, a state holder from r1.f_2.x(null), a y10.e_2 built on the
         * application context, and a ReviewCompleteListener. It then builds a task on each call
         * and returns a remembered ReviewRequestAction. Each remembered value is read with L() and
         * created and stored with i0 only when the read equals r1.k_2.a.
         */
        @JvmStatic
        fun rememberInAppReviewRequest(composer: l_2): Function0<*> {
            val composerImpl = composer as g0_2
            val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
            var rememberedState = composerImpl.L()
            val empty = r1.k_2.a
            if (rememberedState == empty) {
                rememberedState = r1.f_2.x(null)
                composerImpl.i0(rememberedState)
            }
            val requestState = rememberedState as v0_2
            var rememberedManager = composerImpl.L()
            if (rememberedManager == empty) {
                // The application context is preferred so the remembered manager does not keep the
                // composing context alive. The composing context is used only when
                // applicationContext is null.
                val appContext = context.applicationContext ?: context
                val manager = y10.e_2(y10.h_2(appContext))
                composerImpl.i0(manager)
                rememberedManager = manager
            }
            val reviewManager = rememberedManager as y10.e_2
            val reviewService = reviewManager.a
            val logger = y10.h_2.c
            logger.b("requestInAppReview (%s)", reviewService.b)
            val connection = reviewService.a
            val task: Task<Any>
            // With no connection, no request is sent. The task fails at once with a y10.a_2
            // wrapping a Status of code -1. If a20.a_2.a has no entry for -1, the message is
            // "Review Error(-1): ".
            if (connection == null) {
                // Level 6 is Log.ERROR, so this message appears only when the tag is loggable at
                // error level.
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e(
                        "PlayCore",
                        e6.p_2.d(logger.a, "Play Store app is either not installed or not the official version"),
                    )
                }
                val errorMessages = a20.a_2.a
                val message = String.format(
                    Locale.getDefault(),
                    "Review Error(%d): %s",
                    -1,
                    if (!errorMessages.containsKey(-1)) {
                        ""
                    } else {
                        p30.j_2.m(
                            errorMessages[-1] as String?,
                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                            a20.a_2.b[-1] as String?,
                            ")",
                        )
                    },
                )
                val status = Status(-1, message, null, null)
                task = Tasks.forException(y10.a_2(status))
            } else {
                // The same TaskCompletionSource is passed twice to y10.f_2 and z10.g_2. The work
                // is posted to the handler returned by connection.a(), so the returned task
                // completes later, off this call.
                val source = TaskCompletionSource<Any>()
                val flowRequest = y10.f_2(reviewService, source, source)
                connection.a().post(z10.g_2(connection, source, source, flowRequest))
                task = source.task
            }
            // The listener is created once and reused, so each new task reports to the same
            // requestState.
            var completeListener = composerImpl.L()
            if (completeListener == empty) {
                completeListener = ReviewCompleteListener(requestState, 0)
                composerImpl.i0(completeListener)
            }
            @Suppress("UNCHECKED_CAST")
            task.addOnCompleteListener(completeListener as OnCompleteListener<Any>)
            // Non-short-circuit or calls h on both keys every time. The action is rebuilt when
            // either the manager or the context changed, or on first use.
            val invalid = composerImpl.h(reviewManager) or composerImpl.h(context)
            var request = composerImpl.L()
            if (invalid || request == empty) {
                request = ReviewRequestAction(requestState, reviewManager, context, 9)
                composerImpl.i0(request)
            }
            return request as Function0<*>
        }

        @JvmStatic
        fun createLabelTextStyle(typography: e6_2): m0_2 {
            return m0_2(
                ThemeColors.ColorWhite, z20.b_2.x(16), u_2.I, null, FontFamilies.DisplayFont, 0L, 3,
                z20.b_2.w(19.2), null, 16613336,
            )
        }

        @JvmStatic
        fun createBodyTextStyle(typography: e6_2): m0_2 {
            return m0_2(
                ThemeColors.ColorMuted, z20.b_2.x(12), u_2.G, null, FontFamilies.TextFont, 0L, 3,
                z20.b_2.w(16.799999999999997), null, 16613336,
            )
        }

        @JvmStatic
        fun createTitleTextStyle(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(16), u_2.I, null, FontFamilies.TextFont, 0L, 0, z20.b_2.x(16), null, 16646105,
            )
        }

        @JvmStatic
        fun createHeadlineTextStyle(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(16), u_2.K, null, FontFamilies.TextFont, 0L, 0, z20.b_2.x(16), null, 16646105,
            )
        }

        /**
         * isCapital selects weight u_2.I, and otherwise u_2.G. The line height is derived from the
         * font size rather than given directly.
         */
        @JvmStatic
        fun createEmphasisTextStyle(typography: e6_2, isCapital: Boolean): m0_2 {
            val fontSize = z20.b_2.x(16)
            val baseLineHeight = z20.b_2.x(16)
            z20.b_2.m(baseLineHeight)
            // The line height keeps the high bits of the packed base value and multiplies its
            // f4.o.c value by 1.4. Example: a value of 16 becomes 22.4, and the float conversion
            // keeps it at 22.4.
            val lineHeight = z20.b_2.B(0xff00000000L and baseLineHeight, (f4.o.c(baseLineHeight) * 1.4).toFloat())
            return m0_2(
                0L, fontSize, if (isCapital) u_2.I else u_2.G, null, FontFamilies.TextFont, 0L, 0, lineHeight, null,
                16646105,
            )
        }

        /**
         * Only the weight depends on isCapital: u_2.I when true, u_2.F when false. The size and
         * line height are the same either way.
         */
        @JvmStatic
        fun createCaptionTextStyle(typography: e6_2, isCapital: Boolean): m0_2 {
            return m0_2(
                0L, z20.b_2.x(12), if (isCapital) u_2.I else u_2.F, null, FontFamilies.TextFont, 0L, 0,
                z20.b_2.w(17.66), null, 16646105,
            )
        }

        @JvmStatic
        fun createDefaultTextStyle(typography: e6_2): m0_2 {
            return m0_2(
                0L, z20.b_2.x(12), u_2.F, null, FontFamilies.TextFont, 0L, 0, z20.b_2.x(14), null, 16646105,
            )
        }

        /**
         * Maps the ints 1 to 5 to fixed names; 0, negatives and anything above 5 give "Invalid".
         * Each check stands alone, so the order of the checks does not change the result.
         */
        @JvmStatic
        fun describeTextOverflow(value: Int): String {
            if (value == 1) {
                return "Clip"
            }
            if (value == 2) {
                return "Ellipsis"
            }
            if (value == 5) {
                return "MiddleEllipsis"
            }
            if (value == 3) {
                return "Visible"
            }
            if (value == 4) {
                return "StartEllipsis"
            }
            return "Invalid"
        }

        /**
         * Shows the environment drop-down with the current_environment title, forwarding menuData
         * and onMenuItemClick. The modifier argument is not passed to DropDownMenu. After the body
         * runs, the restart object gets i2.p_2.a; after a skip, it gets the passed modifier.
         */
        @JvmStatic
        fun EnvironmentMenu(
            menuData: DropDownMenuData,
            modifier: i2.s_2,
            onMenuItemClick: (Any?) -> Unit,
            composer: l_2,
            changed: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(95003688)
            // Bit 4 or 2 marks whether menuData changed, and bit 256 or 128 whether the callback
            // changed. 0x30 is always set in the modifier's slot.
            val dirty = changed or (if (composerImpl.h(menuData)) 4 else 2) or 0x30 or
                (if (composerImpl.h(onMenuItemClick)) 256 else 128)
            val currentModifier: i2.s_2
            // Example: changed = 0 with both arguments unchanged gives dirty 0xB2. Masked with
            // 0x93 that is 0x92 = 146, so O receives false and the else branch can skip. Any
            // changed argument or bit 0 makes the test true.
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                DropDownMenus.DropDownMenu(
                    c00.b_2.h(R.string.current_environment), menuData, false, null, 0L, null, null, 0L, null, 0L,
                    null, null, 0L, onMenuItemClick, composerImpl, (dirty shl 3 and 0x70) or 0x1c0,
                    dirty shl 6 and 0xe000,
                )
                currentModifier = i2.p_2.a
            } else {
                composerImpl.R()
                currentModifier = modifier
            }
            // The restart object keeps the caller's original changed value, not dirty. A restarted
            // call therefore recomputes the bits from scratch.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = EnvironmentMenuRestart(changed, 12, menuData, currentModifier, onMenuItemClick)
            }
        }

        @JvmStatic
        fun getPackedP(v: l0_2): Long = v.p

        @JvmStatic
        fun getPackedQ(v: l0_2): Long = v.q

        /**
         * Calls r1.f_2.d for every back-stack entry with that entry's G and a u9.k_2 built from
         * the visible list, the entry and the inspection flag. Every item of backStack must be a
         * t9.k_2 or the cast throws.
         */
        @JvmStatic
        fun ObserveDestinations(visibleEntries: List<*>, backStack: Collection<*>, composer: l_2, changed: Int) {
            val composerImpl = composer as g0_2
            composerImpl.Z(1537894851)
            val inspectionMode = composerImpl.j(j3.x1_2.a) as Boolean
            for (item in backStack) {
                val entry = item as t9.k_2
                r1.f_2.d(entry.G, u9.k_2(visibleEntries, entry, inspectionMode), composerImpl)
            }
            // When r() gives no scope, no restart is registered and the function just returns.
            val scope = composerImpl.r() ?: return
            scope.d = ex.m_2(visibleEntries, backStack, changed, 6)
        }

        /**
         * Draws one dialog for each back-stack entry that counts as visible. It keeps a remembered
         * list of dialogs that are in transition, and runs an effect keyed on the navigator's
         * transition set. Each Y(key) group is closed by its own p(false). Any added step must
         * keep those pairs balanced.
         */
        @JvmStatic
        fun DialogHost(navigator: u9.m_2, composer: l_2, changed: Int) {
            val composerImpl = composer as g0_2
            composerImpl.Z(294589392)
            // The body runs when the navigator or changed bits differ from 2 under mask 0xb, or
            // when A() is false. Example: navigator unchanged (2) and changed = 0 gives 2, so only
            // A() decides whether to skip.
            if ((((if (composerImpl.f(navigator)) 4 else 2) or changed) and 0xb) != 2 || !composerImpl.A()) {
                val saveableStateHolder = f2.m_2.f(composerImpl)
                val backStackState = r1.f_2.m(navigator.b().e, composerImpl, 8)
                val backStack = backStackState.value as List<*>
                composerImpl.Y(467378629)
                val inspectionMode = composerImpl.j(j3.x1_2.a) as Boolean
                composerImpl.Y(1157296644)
                val backStackChanged = composerImpl.f(backStack)
                var rememberedDialogs = composerImpl.L()
                val empty = r1.k_2.a
                // The visible list is rebuilt only when f reports a new back-stack value, or on
                // first use. Otherwise the earlier g2.t_2 is reused as is.
                if (backStackChanged || rememberedDialogs == empty) {
                    val stateList = g2.t_2()
                    rememberedDialogs = stateList
                    val visible = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as t9.k_2
                        // Outside inspection mode, an entry is kept only once its lifecycle is at
                        // least STARTED. Entries still CREATED are left out until a later
                        // back-stack change rebuilds the list.
                        if (inspectionMode || entry.G.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                            visible.add(item)
                        }
                    }
                    stateList.addAll(visible)
                    composerImpl.i0(rememberedDialogs)
                }
                composerImpl.p(false)
                val visibleDialogs = rememberedDialogs as g2.t_2
                composerImpl.p(false)
                // The argument 64 is passed as the changed bits, and ObserveDestinations runs over
                // the full back stack, not just the visible dialogs.
                ObserveDestinations(visibleDialogs, backStackState.value as List<*>, composerImpl, 64)
                val transitionsState = r1.f_2.m(navigator.b().f, composerImpl, 8)
                composerImpl.Y(-492369756)
                var rememberedTransitions = composerImpl.L()
                // The in-transition list is created once and never rebuilt here. The dialog
                // content and the transition effect share this same instance.
                if (rememberedTransitions == empty) {
                    rememberedTransitions = g2.t_2()
                    composerImpl.i0(rememberedTransitions)
                }
                composerImpl.p(false)
                val dialogsInTransition = rememberedTransitions as g2.t_2
                composerImpl.Y(875188318)
                // Each visible dialog is handed to zw.a_2.d with an a6.a_2 built from the
                // navigator and the entry, destination.G, and a content lambda keyed 1129586364.
                val iterator = visibleDialogs.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as t9.k_2
                    val destination = entry.b as u9.l_2
                    zw.a_2.d(
                        a6.a_2(18, navigator, entry),
                        destination.G,
                        b2.h_2.b(
                            1129586364, composerImpl,
                            rs.f_2(entry, saveableStateHolder, dialogsInTransition, navigator, destination, 1),
                        ),
                        composerImpl,
                        384,
                    )
                }
                composerImpl.p(false)
                val transitions = transitionsState.value as Set<*>
                composerImpl.Y(1618982084)
                // Non-short-circuit or checks all three values each time. The effect block is
                // rebuilt if any of them changed, or on first use.
                val invalid = composerImpl.f(transitionsState) or composerImpl.f(navigator) or
                    composerImpl.f(dialogsInTransition)
                var effect = composerImpl.L()
                if (invalid || effect == empty) {
                    val block = dn.l_2(transitionsState, navigator, dialogsInTransition, null, 12)
                    composerImpl.i0(block)
                    effect = block
                }
                composerImpl.p(false)
                r1.f_2.g(transitions, dialogsInTransition, effect as nf0.n, composerImpl)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r() ?: return
            scope.d = c0.f_2(navigator, changed, 10)
        }

        /**
         * Draws one icon inside a box. The box is sized 32f on one axis by l0.j2_2.e, the icon is
         * 24f, and the tint is passed straight through. The node is emitted by hand between b0()
         * and p(true).
         */
        @JvmStatic
        fun IconWithLabel(iconRes: Int, changed: Int, tint: Long, modifier: i2.s_2, composer: l_2) {
            val composerImpl = composer as g0_2
            composerImpl.Z(-619592934)
            // Bit 4 or 2 is for the modifier and 32 or 16 for iconRes. Tint adds 256 or 128 only
            // when the caller left bits 0x180 clear.
            var dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed or (if (composerImpl.d(iconRes)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.e(tint)) 256 else 128)
            }
            // Example: changed = 0 with everything unchanged gives 2 | 16 | 128 = 146 under mask
            // 0x93. Then O receives false and R() may skip.
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                val boxModifier = l0.f_2.j(l0.j2_2.e(modifier, 32f), 1.0f, false)
                val measurePolicy = l0.q_2.d(i2.d_2.e, false)
                val compositeKeyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(boxModifier, composerImpl)
                val nodeFactory = i3.g_2.b
                // When S is true, the node is created with the factory. Otherwise l0() reuses the
                // existing one. The E, v and A calls after it set the measure policy, locals, hash
                // and modifier on that node in either case.
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(measurePolicy, i3.g_2.f, composerImpl)
                r1.f_2.E(localMap, i3.g_2.e, composerImpl)
                r1.f_2.v(composerImpl, compositeKeyHash, i3.g_2.g)
                r1.f_2.A(composerImpl, i3.g_2.h)
                r1.f_2.E(materialized, i3.g_2.d, composerImpl)
                val iconModifier = l0.j2_2.l(i2.p_2.a, 24f)
                m1.k1_2.a(
                    fc.a_2.G(iconRes, dirty shr 3 and 0xe, composerImpl), null, iconModifier, tint, composerImpl,
                    0x1b8 or (dirty shl 3 and 0x1c00), 0,
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = IconBoxRestart(modifier, iconRes, tint, changed)
            }
        }

        /**
         * Draws the duration text in ThemeColors.ColorWhite. Its style is
         * TypographyExtensions.durationStyle of the current e6_2 typography, passed through
         * ComponentStyles.adjustedTextStyle.
         */
        @JvmStatic
        fun DurationLabel(changed: Int, modifier: i2.s_2, duration: String, composer: l_2) {
            val composerImpl = composer as g0_2
            composerImpl.Z(41293887)
            // The modifier is compared only when the caller left bits 6 clear, and the duration
            // only when bits 0x30 are clear. Bits the caller already set are trusted as given.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.f(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(duration)) 32 else 16)
            }
            // Example: both arguments unchanged and changed = 0 gives 2 | 16 = 18 under mask 0x13,
            // so O receives false and the text is not redrawn.
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                s30.t1_2.c(
                    duration, modifier, ThemeColors.ColorWhite, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    ComponentStyles.adjustedTextStyle(
                        TypographyExtensions.durationStyle(composerImpl.j(f6_2.a) as e6_2),
                        composerImpl,
                    ),
                    false, composerImpl, (dirty shr 3 and 0xe) or (dirty shl 3 and 0x70), 3120, 186360,
                )
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = DurationLabelRestart(modifier, duration, changed)
            }
        }

        /**
         * Throws IllegalArgumentException unless both values are positive. The message is built
         * only on failure. Example: (0, 0) gives "size 0 must be greater than zero.", while (3, 0)
         * gives "Both size 3 and step 0 must be greater than zero.".
         */
        @JvmStatic
        fun requirePositiveSizeAndStep(size: Int, step: Int) {
            require(size > 0 && step > 0) {
                if (size != step) {
                    StringBuilder().append("Both size ").append(size).append(" and step ").append(step).append(" must be greater than zero.").toString()
                } else {
                    StringBuilder().append("size ").append(size).append(" must be greater than zero.").toString()
                }
            }
        }

        /**
         * For each renderer, finds the holder whose key is the renderer's id string. If found, it
         * sets the holder's f0 and, when present, g0.g0 to that renderer. Renderers with no
         * matching holder are still passed to p().
         */
        @JvmStatic
        fun bindRenderersToViews(viewBinding: l4.x_2, renderers: List<g3.q0_2>) {
            for (renderer in renderers) {
                var itemId = g3.z_2.j(renderer)
                // With no id from g3.z_2.j, p() runs once here. A new s10.e_2 is then used as the
                // key, so p() runs twice for that renderer in this pass.
                if (itemId == null) {
                    renderer.p()
                    itemId = s10.e_2()
                }
                val viewHolder = viewBinding.b(itemId.toString())
                if (viewHolder != null) {
                    viewHolder.f0 = renderer
                    if (viewHolder.g0 != null) {
                        viewHolder.g0!!.g0 = renderer
                    }
                }
                renderer.p()
            }
        }

        /**
         * Returns a remembered state that starts at flow.value. It also remembers a producer keyed
         * on lifecycle, the STARTED ordinal, the coroutine context and the flow. It wraps the
         * producer and the state in an effect, and stores an r1.n0_2 only when one of the four
         * keys changed. The first composition sees flow.value before any collection runs.
         */
        @JvmStatic
        fun collectWithLifecycle(flow: cg0.u1_2, composer: l_2): v0_2 {
            val composerImpl = composer as g0_2
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            val lifecycleOwner = composerImpl.j(r6.a_2.a) as LifecycleOwner
            val minState = Lifecycle.State.STARTED
            val initialValue = flow.value
            val lifecycle = lifecycleOwner.lifecycle
            keys[1] = lifecycle
            keys[2] = minState
            val coroutineContext = cf0.j_2.a
            keys[3] = coroutineContext
            // Non-short-circuit or compares all four inputs every time. The minimum state is
            // compared by its ordinal.
            val invalid = composerImpl.h(lifecycle) or composerImpl.d(minState.ordinal) or
                composerImpl.h(coroutineContext) or composerImpl.h(flow)
            var rememberedProducer = composerImpl.L()
            val empty = r1.k_2.a
            if (invalid || rememberedProducer == empty) {
                val collector = androidx.room.e_2(lifecycle, minState, coroutineContext, flow, null, 13)
                composerImpl.i0(collector)
                rememberedProducer = collector
            }
            val producer = rememberedProducer as nf0.n
            var rememberedState = composerImpl.L()
            // The state is created once and kept even when the flow or lifecycle changes. A new
            // producer then writes into the same holder.
            if (rememberedState == empty) {
                rememberedState = r1.f_2.x(initialValue)
                composerImpl.i0(rememberedState)
            }
            val state = rememberedState as v0_2
            val keysCopy = keys.copyOf(4)
            val producerChanged = composerImpl.h(producer)
            var rememberedEffect = composerImpl.L()
            if (producerChanged || rememberedEffect == empty) {
                rememberedEffect = r1.i2_2(producer, state, null, 3)
                composerImpl.i0(rememberedEffect)
            }
            val effect = rememberedEffect as nf0.n
            val applyContext = com.fennovex.officialmotogp.R
            val effectKeys = keysCopy.copyOf(keysCopy.size)
            var keysChanged = false
            // Every key is passed to f, with no early exit. The r1.n0_2 is re-stored only when one
            // of them reports a change, or on first use.
            for (key in effectKeys) {
                keysChanged = keysChanged or composerImpl.f(key)
            }
            val current = composerImpl.L()
            if (!keysChanged && current != empty) {
                return state
            }
            composerImpl.i0(r1.n0_2(applyContext, effect))
            return state
        }

        /**
         * Starts from the default resource's attributes and adds the attributes of kd0.a_2.a when
         * it is non-null and non-empty. It then adds every caller pair whose key and value are
         * both non-null. The default resource's schema URL is kept in the result.
         */
        @JvmStatic
        fun buildTags(attributes: Map<String?, String?>): hd0.a_2 {
            val defaultResource = hd0.a_2.c
            val tagMap = b8.d_2(8)
            tagMap.s(defaultResource.b)
            val schemaUrl = defaultResource.a

            val linkedAttributes = kd0.a_2.a
            if (linkedAttributes != null && !linkedAttributes.b.isEmpty()) {
                tagMap.q(linkedAttributes, "OneSignalDeviceSDK")
            }

            for ((key, value) in attributes) {
                // Pairs with a null key or a null value are dropped silently rather than rejected.
                if (key != null && value != null) {
                    tagMap.r(key, value)
                }
            }

            return hd0.a_2.a(schemaUrl, tagMap.i())
        }

        /**
         * Tests the source fields in a fixed order: string d, long f, double F, boolean e, bytes
         * I, key-value list H, array G. The first non-null one decides the result. A value with
         * none of them set throws IllegalArgumentException.
         */
        @JvmStatic
        fun convertAnyValue(value: zb0.b_2): xa0.g_2 {
            val stringValue = value.d
            if (stringValue != null) {
                return xa0.f_2(stringValue, 2)
            }
            val longValue = value.f
            if (longValue != null) {
                return xa0.k_2(longValue)
            }
            val doubleValue = value.F
            if (doubleValue != null) {
                return xa0.j_2(doubleValue)
            }
            val booleanValue = value.e
            if (booleanValue != null) {
                return xa0.h_2(booleanValue)
            }
            val bytesValue = value.I
            if (bytesValue != null) {
                val bytes = bytesValue.s()
                // copyOf gives the result its own array, so later changes to the returned bytes
                // cannot reach the source.
                return xa0.i_2(bytes.copyOf())
            }
            val keyValueList = value.H
            if (keyValueList != null) {
                // Collectors.toMap throws IllegalStateException on duplicate keys and
                // NullPointerException on null mapped values. A list that repeats a key therefore
                // fails here instead of keeping one of the entries.
                val map = keyValueList.d.stream().collect(Collectors.toMap(cb0.c_2(20), cb0.c_2(21))) as Map<*, *>
                Objects.requireNonNull(map, "value must not be null")
                @Suppress("UNCHECKED_CAST")
                val entries = map.entries.stream().map(cb0.c_2(26)).toArray(xa0.e_2()) as Array<xa0.d_2>
                Objects.requireNonNull(entries, "value must not be null")
                val list = ArrayList<xa0.d_2>(entries.size)
                list.addAll(entries.asList())
                // The list and array cases are wrapped in unmodifiable lists, so callers cannot
                // change the returned collection.
                return xa0.f_2(Collections.unmodifiableList(list), 0)
            }
            val arrayValue = value.G ?: throw IllegalArgumentException("Unrecognized AnyValue type")
            val list = arrayValue.d.stream().map(cb0.c_2(22)).collect(Collectors.toList()) as List<*>
            return xa0.f_2(Collections.unmodifiableList(list), 1)
        }

        /**
         * Builds a j7.m_2 from a URI made of containerId and contentIdentifier.c, plus the
         * identifier's a and b text and customTags.
         */
        @JvmStatic
        fun createMediaItem(parentContainer: r7.m_2, containerId: String, contentIdentifier: r7.j_2, customTags: Int): j7.m_2 {
            val uri = g7.b_2.D(containerId, contentIdentifier.c)
            val title = contentIdentifier.a
            val description = contentIdentifier.b
            val thumbnail = parentContainer.c()
            // When c() gives null, the label is built from the first element of parentContainer.b.
            // That element must exist and be an r7.b_2, or this line throws.
            val completedAccessibilityLabel = thumbnail
                ?: g7.b_2.D((parentContainer.b[0] as r7.b_2).a, contentIdentifier.c).toString()
            // This checks the URI with the given message before it is used to build the item.
            g7.b_2.n(uri, "The uri must be set.")

            return j7.m_2(uri, 0L, 1, null, e20.l1_2.F, title, description, completedAccessibilityLabel, customTags)
        }

        @JvmStatic
        fun createImageLoader(context: Context): x3.l_2 {
            val fontLoader = c00.c_2(context, 8)
            val androidVersion = Build.VERSION.SDK_INT
            // The value from x3.v_2.a is read only on SDK 31 or later. Older versions pass 0 to
            // x3.a_2.
            val weightAdjustment = if (androidVersion >= 31) x3.v_2.a.a(context) else 0
            val interceptor = x3.a_2(weightAdjustment)
            return x3.l_2(fontLoader, interceptor)
        }

        /**
         * Draws a round outlined button whose colors, border and icon follow checked, and calls
         * onToggle from a remembered click action. When defaults are applied, the passed modifier,
         * color and both icon ids are replaced. The restart object always receives the values
         * actually used.
         */
        @JvmStatic
        fun ShowToggleButton(
            modifier: i2.s_2,
            iconColor: Long,
            checked: Boolean,
            onToggle: (Boolean) -> Unit,
            iconRes: Int,
            checkedIconRes: Int,
            composer: l_2,
            changed: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(-815849000)
            // 0x186 and 0x90000 are fixed defaults. checked adds 2048 or 1024, and onToggle adds
            // 16384 or 8192.
            val dirty = changed or 0x186 or (if (composerImpl.g(checked)) 2048 else 1024) or
                (if (composerImpl.h(onToggle)) 16384 else 8192) or 0x90000
            val currentModifier: i2.s_2
            var currentColor = iconColor
            var currentIconRes = iconRes
            var currentCheckedIconRes = checkedIconRes
            // The body runs unless, under mask 0x92493, dirty equals exactly 599186 (0x92492). Any
            // changed input or a set bit 0 therefore forces it to run.
            if (composerImpl.O(dirty and 1, (0x92493 and dirty) != 599186)) {
                composerImpl.T()
                val dirtyAfterDefaults: Int
                // When the caller passed bit 1 of changed and y() is false, the passed modifier,
                // color and icons are kept. In every other case, all four are replaced with fixed
                // defaults.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    dirtyAfterDefaults = dirty and 0x3f0000.inv()
                    currentModifier = modifier
                } else {
                    currentColor = p2.s_2.e
                    currentIconRes = R.drawable.ic_location
                    dirtyAfterDefaults = dirty and 0x3f0000.inv()
                    currentModifier = i2.p_2.a
                    currentCheckedIconRes = R.drawable.ic_location
                }
                // T() and q() bracket the default handling. Both branches clear bits 0x3f0000 so
                // the rest of the body sees the same mask.
                composerImpl.q()
                val buttonModifier = l0.j2_2.p(l0.j2_2.e(currentModifier, 32f), 64f)
                // When checked, the content color is p2.s_2.j on a ColorAccent container. When
                // unchecked, the two are reversed to p2.s_2.f content on a p2.s_2.j container. The
                // border switches between ColorAccent and ColorOutline the same way.
                val contentColor = if (checked) p2.s_2.j else p2.s_2.f
                val colors = m1.w_2.c(
                    if (checked) ThemeColors.ColorAccent else p2.s_2.j, contentColor, 0L, composerImpl, 12,
                )
                val borderColor = if (checked) ThemeColors.ColorAccent else ThemeColors.ColorOutline
                val border = f0.x_2(1f, p2.q0_2(borderColor))
                val elevation = ComponentStyles.buttonElevation(composerImpl)
                val shape = t0.g_2.a(100)
                val padding = l0.v1_2(2f, 2f, 2f, 2f)
                // Example: a changed onToggle sets 16384 under mask 0xe000, and a changed checked
                // sets 2048 under 0x1c00. Either one rebuilds the click action, so it never
                // captures an old state or callback.
                val invalid = ((0xe000 and dirtyAfterDefaults) == 16384) or ((dirtyAfterDefaults and 0x1c00) == 2048)
                var onClick = composerImpl.L()
                if (invalid || onClick == r1.k_2.a) {
                    onClick = m1.g0_2(2, onToggle, checked)
                    composerImpl.i0(onClick)
                }
                m1.s_2.k(
                    onClick as Function0<*>, buttonModifier, false, shape, colors, elevation, border, padding,
                    b2.h_2.e(
                        -134366426, composerImpl,
                        ToggleButtonContent(currentCheckedIconRes, currentIconRes, currentColor, checked),
                    ),
                    composerImpl, 817889280, 260,
                )
            } else {
                composerImpl.R()
                currentModifier = modifier
            }
            // The restart object gets the current values after defaulting but the caller's
            // original changed bits. A restart therefore redoes the same default decision.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ToggleButtonRestart(
                    currentModifier, currentColor, checked, onToggle, currentIconRes, currentCheckedIconRes, changed,
                )
            }
        }
    }
}
