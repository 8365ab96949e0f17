@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.helpers

import androidx.compose.ui.layout.layoutId
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.em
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.dropdown.DropDownMenuData
import org.json.JSONException
import org.json.JSONObject
import styles.ComponentStyles
import androidx.compose.ui.text.TextStyle
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import toggle.ToggleButtonContent
import toggle.ToggleButtonRestart
import typography.TypographyExtensions
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.stream.Collectors
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

/**
 * Utility helpers for view state, text styles and Compose wiring.
 */
abstract class ViewUtils {

    abstract fun getProgressFraction(target: n10.f_2): Float

    abstract fun setProgressFraction(target: n10.f_2, value: Float)

    open fun getAlphaCompat(view: View): Float {
        // The flag is shared through the companion object. The first NoSuchMethodError switches
        // every later call to plain alpha, and the flag never switches back.
        if (transitionAlphaSupported) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        return view.alpha
    }

    open fun setAlphaCompat(view: View, f: Float) {
        // This uses the same shared fallback as getAlphaCompat. After one NoSuchMethodError,
        // writes go to alpha for the rest of the process.
        if (transitionAlphaSupported) {
            try {
                view.transitionAlpha = f
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaSupported = false
            }
        }
        view.alpha = f
    }

    open fun setViewVisibilityFlags(view: View, flags: Int) {
        // The lookup of mViewFlags runs once per process. A failed lookup still marks it fetched,
        // so it is never retried, and every later call silently does nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField!!.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            try {
                // Flag bits outside 0xC are ORed in unchanged, so callers should pass only bits
                // 0x4 and 0x8. For example, current flags 0x1D and flags 0x4 give (0x1D and not
                // 0xC) = 0x11, then 0x11 or 0x4 = 0x15.
                val currentFlags = field.getInt(view)
                // Replaces the visibility bits of the view's internal flags.
                viewFlagsField!!.setInt(view, flags or (currentFlags and VISIBILITY_MASK.inv()))
            } catch (ignored: IllegalAccessException) {}
        }
    }

    companion object {

        const val NONE = 0

        /**
         * Covers two bits, 0x4 and 0x8.
         */
        private const val VISIBILITY_MASK = 0xC

        @JvmField
        var cachedInstance: v2.f_2? = null

        @JvmField
        var transitionAlphaSupported = true

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched = false

        @JvmStatic
        fun createSmallTextStyle(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontFamilies.SfProTextFont, textAlign = androidx.compose.ui.text.style.TextAlign.Center, lineHeight = 13.sp)
        }

        @JvmStatic
        fun createCaptionStyleDefault(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.TextFont, lineHeight = 14.sp)
        }

        @JvmStatic
        fun createTextStyleFromTheme(typography: Typography, composer: Composer): TextStyle {
            val base = ((composer as Composer).consume(TypographyKt.a) as Typography).b
            val fontSize = 18.sp
            val lineHeight = 18.sp
            val letterSpacing = 0.04.em
            // Only the number is negated: 0.04 becomes -0.04 in the same unit.
            return base.copy(
                fontSize = fontSize,
                letterSpacing = -letterSpacing,
                lineHeight = lineHeight,
            )
        }

        @JvmStatic
        fun createSubheadingStyle(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.TextFont, letterSpacing = z20.b_2.s(), lineHeight = 22.4.sp)
        }

        @JvmStatic
        fun createTitleStyleDefault(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.TextFont, letterSpacing = 0.42.sp, textAlign = androidx.compose.ui.text.style.TextAlign.Center, lineHeight = 14.sp)
        }

        @JvmStatic
        fun createBodyStyleDefault(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.TextFont, lineHeight = 18.sp)
        }

        @JvmStatic
        fun createSpacedLabelTextStyle(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 14.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.TextFont, letterSpacing = 0.2.em, lineHeight = 14.sp)
        }

        @JvmStatic
        fun findClassOrNull(className: String): Class<*>? {
            // When xw.a_2.b reports this class, every reflective helper returns null without
            // attempting the lookup.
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

        @JvmStatic
        fun invokeReflective(method: Method, clazz: Class<*>, obj: Any?, vararg args: Any?): Any? {
            if (xw.a_2.b(ViewUtils::class.java)) {
                return null
            }
            try {
                // A non-null obj that is not an instance of clazz throws ClassCastException here.
                // The outer catch reports it and returns null. A null obj is passed through as-is.
                val castedObj = if (obj != null) clazz.cast(obj) else obj
                try {
                    // IllegalAccessException and InvocationTargetException are swallowed without
                    // reporting. Callers therefore cannot tell a failure from a method that
                    // returned null.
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

        @JvmStatic
        fun buildVendorCountText(context: Context, rawText: String?): String? {
            var result = rawText
            val otspUtils = h20.p_2(context, 15)

            // When i0() is false or a_2.p accepts rawText, the text is returned untouched and no
            // stored count is read.
            if (!otspUtils.i0() || com.lansano.otpublishers.headless.Internal.a_2.p(rawText)) {
                return rawText
            }

            val vendorCountForCategoryString =
                (otspUtils.b_4 as c3.y_2).j().getString("OT_VENDOR_COUNT_FOR_CATEGORIES", "")
            OTLogger.b(3, "IAB2V2Flow", "Getting vendorCountForCategoryString = $vendorCountForCategoryString")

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
            // A missing activeIabVendorsCount is shown as 0.
            val vendorCount = vendorCountForConsent.ifEmpty { "0" }

            if (rawText != null) {
                // The count is wrapped in <b> tags, so the result is markup. For example,
                // "[VENDOR_NUMBER] partners" with a count of 12 becomes "<b>12</b> partners".
                result = vf0.u_2.z0(rawText, "[VENDOR_NUMBER]", "<b>$vendorCount</b>", false)
            }
            return result
        }

        @JvmStatic
        fun isTouchExplorationActive(context: Application): Boolean {
            try {
                val am = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                // Both accessibility and touch exploration must be on. A missing service yields
                // false.
                return am != null && am.isEnabled && am.isTouchExplorationEnabled
            } catch (e: Exception) {
                // Any exception while querying is reported through ph.c_2.a and treated as touch
                // exploration being off.
                val builder = w0_2()
                builder.f = e
                ph.c_2.a(builder)
                return false
            }
        }

        @JvmStatic
        fun isOffsetWithinBounds(manager: f1.x0_2, offset: Boolean): Boolean {
            val d = manager.d
            // Without a manager value or layout coordinates, the offset is reported as outside.
            if (d == null) return false

            val coordinates = d.c()
            if (coordinates == null) return false

            val bounds = h20.g_2.H(coordinates)
            val packedOffset = manager.l(offset)

            // The offset packs x in the high and y in the low 32 bits.
            val x = Float.fromBits((packedOffset shr 32).toInt())
            // The bounds are inclusive on every edge, so a point exactly on the border counts as
            // inside. The y half is decoded only once x is in range.
            if (bounds.a <= x && x <= bounds.c) {
                val y = Float.fromBits((packedOffset and 0xffffffffL).toInt())
                if (bounds.b <= y && y <= bounds.d) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun logOneTrust(message: String, level: Int, threadName: String, isDebug: Boolean) {
            // isDebug is appended with no separator, so "Ready: " with true logs "Ready: true".
            OTLogger.b(level, threadName, StringBuilder(message).append(isDebug).toString())
        }

        @JvmStatic
        fun rememberInAppReviewRequest(composer: Composer): Function0<*> {
            // The remembered slots are read in a fixed order: request state, manager, listener,
            // then action. Reordering or skipping a read would hand one slot's value to another.
            val composerImpl = composer as Composer
            val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
            var rememberedState = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (rememberedState == empty) {
                rememberedState = mutableStateOf(null)
                composerImpl.updateRememberedValue(rememberedState)
            }
            val requestState = rememberedState as MutableState
            var rememberedManager = composerImpl.rememberedValue()
            if (rememberedManager == empty) {
                // The manager is built from the application context when one exists, so the
                // remembered manager does not hold the composition's Context.
                val appContext = context.applicationContext ?: context
                val manager = y10.e_2(y10.h_2(appContext))
                composerImpl.updateRememberedValue(manager)
                rememberedManager = manager
            }
            val reviewManager = rememberedManager as y10.e_2
            val reviewService = reviewManager.a
            val logger = y10.h_2.c
            logger.b("requestInAppReview (%s)", reviewService.b)
            val connection = reviewService.a
            val task: Task<Any>
            // With no connection, the returned task fails immediately with status code -1 instead
            // of reaching the review service.
            if (connection == null) {
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e(
                        "PlayCore",
                        e6.p_2.d(logger.a, "Play Store app is either not installed or not the official version"),
                    )
                }
                val errorMessages = a20.a_2.a
                // The detail text is filled in only if the error map has an entry for -1.
                // Otherwise the message ends with an empty detail.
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
                val source = TaskCompletionSource<Any>()
                val flowRequest = y10.f_2(reviewService, source, source)
                connection.a().post(z10.g_2(connection, source, source, flowRequest))
                task = source.task
            }
            var completeListener = composerImpl.rememberedValue()
            if (completeListener == empty) {
                completeListener = ReviewCompleteListener(requestState, 0)
                composerImpl.updateRememberedValue(completeListener)
            }
            @Suppress("UNCHECKED_CAST")
            task.addOnCompleteListener(completeListener as OnCompleteListener<Any>)
            // The action is rebuilt when the manager or context changes, so it never captures a
            // replaced instance.
            val invalid = composerImpl.changedInstance(reviewManager) or composerImpl.changedInstance(context)
            var request = composerImpl.rememberedValue()
            if (invalid || request == empty) {
                request = ReviewRequestAction(requestState, reviewManager, context, 9)
                composerImpl.updateRememberedValue(request)
            }
            return request as Function0<*>
        }

        @JvmStatic
        fun createLabelTextStyle(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                color = androidx.compose.ui.graphics.Color(ThemeColors.ColorWhite.toULong()), fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.DisplayFont, textAlign = androidx.compose.ui.text.style.TextAlign.Center, lineHeight = 19.2.sp)
        }

        @JvmStatic
        fun createBodyTextStyle(typography: Typography): TextStyle {
            // 16.799999999999997 is 12 × 1.4 computed in double arithmetic, which is 1.4 times the
            // 12 font size.
            return androidx.compose.ui.text.TextStyle(
                color = androidx.compose.ui.graphics.Color(ThemeColors.ColorMuted.toULong()), fontSize = 12.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamilies.TextFont, textAlign = androidx.compose.ui.text.style.TextAlign.Center, lineHeight = 16.799999999999997.sp)
        }

        @JvmStatic
        fun createTitleTextStyle(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamilies.TextFont, lineHeight = 16.sp)
        }

        @JvmStatic
        fun createHeadlineTextStyle(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Black, fontFamily = FontFamilies.TextFont, lineHeight = 16.sp)
        }

        @JvmStatic
        fun createEmphasisTextStyle(typography: Typography, isCapital: Boolean): TextStyle {
            val fontSize = 16.sp
            val baseLineHeight = 16.sp
            // The unit bits are kept and the number is scaled, so a 16 line height becomes 16 ×
            // 1.4 = 22.4 in the same unit.
            val lineHeight = baseLineHeight * 1.4
            return androidx.compose.ui.text.TextStyle(
                fontSize = fontSize, fontWeight = if (isCapital) FontWeight.Bold else FontWeight.Medium, fontFamily = FontFamilies.TextFont, lineHeight = lineHeight)
        }

        @JvmStatic
        fun createCaptionTextStyle(typography: Typography, isCapital: Boolean): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 12.sp, fontWeight = if (isCapital) FontWeight.Bold else FontWeight.Normal, fontFamily = FontFamilies.TextFont, lineHeight = 17.66.sp)
        }

        @JvmStatic
        fun createDefaultTextStyle(typography: Typography): TextStyle {
            return androidx.compose.ui.text.TextStyle(
                fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamilies.TextFont, lineHeight = 14.sp)
        }

        @JvmStatic
        fun describeTextOverflow(value: Int): String {
            // Values outside 1 to 5, including 0 and negatives, give "Invalid". The codes are not
            // in label order: 3 is Visible, 4 is StartEllipsis and 5 is MiddleEllipsis.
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

        @JvmStatic
        fun EnvironmentMenu(
            menuData: DropDownMenuData,
            modifier: Modifier,
            onMenuItemClick: (Any?) -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(95003688)
            val dirty = changed or (if (composerImpl.changedInstance(menuData)) 4 else 2) or 0x30 or
                (if (composerImpl.changedInstance(onMenuItemClick)) 256 else 128)
            val currentModifier: Modifier
            if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
                DropDownMenus.DropDownMenu(
                    c00.b_2.h(R.string.current_environment), menuData, false, null, 0L, null, null, 0L, null, 0L,
                    null, null, 0L, onMenuItemClick, composerImpl, (dirty shl 3 and 0x70) or 0x1c0,
                    dirty shl 6 and 0xe000,
                )
                // When the body runs, the restart lambda receives Modifier instead of the passed
                // modifier.
                currentModifier = Modifier
            } else {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Restarting re-enters with the same arguments and changed bits, so those must
                // match the values used in this pass.
                scope.updateScope(EnvironmentMenuRestart(changed, 12, menuData, currentModifier, onMenuItemClick))
            }
        }

        @JvmStatic
        fun getPackedP(v: ColorScheme): Long = v.p

        @JvmStatic
        fun getPackedQ(v: ColorScheme): Long = v.q

        @JvmStatic
        fun ObserveDestinations(visibleEntries: List<*>, backStack: Collection<*>, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(1537894851)
            val inspectionMode = composerImpl.consume(LocalInspectionMode) as Boolean
            for (item in backStack) {
                val entry = item as androidx.navigation.NavBackStackEntry
                composejava.lowered(composerImpl) { androidx.compose.runtime.DisposableEffect(entry.G, u9.k_2(visibleEntries, entry, inspectionMode) as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) }
            }
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(ex.m_2(visibleEntries, backStack, changed, 6))
        }

        @JvmStatic
        fun DialogHost(navigator: u9.m_2, composer: Composer, changed: Int) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(294589392)
            // The body is skipped only when the navigator is unchanged and the composer allows
            // skipping.
            if ((((if (composerImpl.changed(navigator)) 4 else 2) or changed) and 0xb) != 2 || !composerImpl.skipping) {
                val saveableStateHolder = f2.m_2.f(composerImpl)
                val backStackState = composejava.lowered(composerImpl) { (navigator.b().e).collectAsState() }
                val backStack = backStackState.value as List<*>
                composerImpl.startReplaceableGroup(467378629)
                val inspectionMode = composerImpl.consume(LocalInspectionMode) as Boolean
                composerImpl.startReplaceableGroup(1157296644)
                val backStackChanged = composerImpl.changed(backStack)
                var rememberedDialogs = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // The visible list is recomputed whenever the back-stack list changes and is
                // otherwise reused.
                if (backStackChanged || rememberedDialogs == empty) {
                    val stateList = g2.t_2()
                    rememberedDialogs = stateList
                    val visible = ArrayList<Any?>()
                    for (item in backStack) {
                        val entry = item as androidx.navigation.NavBackStackEntry
                        // Only entries whose lifecycle has reached at least STARTED are shown. In
                        // inspection mode every back-stack entry is shown.
                        if (inspectionMode || entry.G.d.compareTo(Lifecycle.State.STARTED) >= 0) {
                            visible.add(item)
                        }
                    }
                    stateList.addAll(visible)
                    composerImpl.updateRememberedValue(rememberedDialogs)
                }
                composerImpl.endReplaceGroup()
                val visibleDialogs = rememberedDialogs as g2.t_2
                composerImpl.endReplaceGroup()
                // Destinations are observed against the full back stack, with the filtered list as
                // the visible set.
                ObserveDestinations(visibleDialogs, backStackState.value as List<*>, composerImpl, 64)
                val transitionsState = composejava.lowered(composerImpl) { (navigator.b().f).collectAsState() }
                composerImpl.startReplaceableGroup(-492369756)
                var rememberedTransitions = composerImpl.rememberedValue()
                // The list of dialogs in transition is created once and kept for as long as this
                // composable stays in the composition.
                if (rememberedTransitions == empty) {
                    rememberedTransitions = g2.t_2()
                    composerImpl.updateRememberedValue(rememberedTransitions)
                }
                composerImpl.endReplaceGroup()
                val dialogsInTransition = rememberedTransitions as g2.t_2
                composerImpl.startReplaceableGroup(875188318)
                val iterator = visibleDialogs.listIterator()
                while (iterator.hasNext()) {
                    val entry = iterator.next() as androidx.navigation.NavBackStackEntry
                    val destination = entry.b as u9.l_2
                    zw.a_2.d(
                        a6.a_2(18, navigator, entry),
                        destination.G,
                        androidx.compose.runtime.internal.composableLambda(
                            composerImpl, 1129586364, true,
                            rs.f_2(entry, saveableStateHolder, dialogsInTransition, navigator, destination, 1),
                        ),
                        composerImpl,
                        384,
                    )
                }
                composerImpl.endReplaceGroup()
                val transitions = transitionsState.value as Set<*>
                composerImpl.startReplaceableGroup(1618982084)
                val invalid = composerImpl.changed(transitionsState) or composerImpl.changed(navigator) or
                    composerImpl.changed(dialogsInTransition)
                var effect = composerImpl.rememberedValue()
                // The transition effect is rebuilt when the transitions state, the navigator or
                // the in-transition list changes.
                if (invalid || effect == empty) {
                    val block = dn.l_2(transitionsState, navigator, dialogsInTransition, null, 12)
                    composerImpl.updateRememberedValue(block)
                    effect = block
                }
                composerImpl.endReplaceGroup()
                composejava.lowered(composerImpl) { androidx.compose.runtime.LaunchedEffect(transitions, dialogsInTransition, effect as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup() ?: return
            scope.updateScope(c0.f_2(navigator, changed, 10))
        }

        @JvmStatic
        fun IconWithLabel(iconRes: Int, changed: Int, tint: Long, modifier: Modifier, composer: Composer) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-619592934)
            var dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed or (if (composerImpl.changed(iconRes)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(tint)) 256 else 128)
            }
            if (((dirty and 0x93) != 146 || !composerImpl.skipping)) {
                val boxModifier = (modifier.height(32f.dp)).aspectRatio(1.0f, false)
                val measurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composerImpl).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                val iconModifier = Modifier.size(24f.dp)
                m1.k1_2.a(
                    fc.a_2.G(iconRes, dirty shr 3 and 0xe, composerImpl), null, iconModifier, tint, composerImpl,
                    0x1b8 or (dirty shl 3 and 0x1c00), 0,
                )
                composerImpl.endNode()
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(IconBoxRestart(modifier, iconRes, tint, changed))
            }
        }

        @JvmStatic
        fun DurationLabel(changed: Int, modifier: Modifier, duration: String, composer: Composer) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(41293887)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(duration)) 32 else 16)
            }
            if (((dirty and 0x13) != 18 || !composerImpl.skipping)) {
                composejava.lowered(composerImpl) { androidx.compose.material3.Text(
                    duration, modifier = modifier, color = androidx.compose.ui.graphics.Color(ThemeColors.ColorWhite.toULong()), overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = ComponentStyles.adjustedTextStyle(
                        TypographyExtensions.durationStyle(composerImpl.consume(TypographyKt.a) as Typography),
                        composerImpl,
                    )) }
            } else {
                composerImpl.skipToGroupEnd()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DurationLabelRestart(modifier, duration, changed))
            }
        }

        @JvmStatic
        fun requirePositiveSizeAndStep(size: Int, step: Int) {
            // When size equals step, both are non-positive, so one value is reported. For example,
            // size 0 and step 0 give "size 0 must be greater than zero.", while size 3 and step 0
            // give "Both size 3 and step 0 must be greater than zero."
            require(size > 0 && step > 0) {
                if (size != step) {
                    StringBuilder().append("Both size ").append(size).append(" and step ").append(step).append(" must be greater than zero.").toString()
                } else {
                    StringBuilder().append("size ").append(size).append(" must be greater than zero.").toString()
                }
            }
        }

        @JvmStatic
        fun bindRenderersToViews(viewBinding: l4.x_2, renderers: List<g3.q0_2>) {
            for (renderer in renderers) {
                var itemId = renderer.layoutId
                // A renderer without an id gets a fresh id from s10.e_2(), and that id is used for
                // the view lookup.
                if (itemId == null) {
                    renderer.p()
                    itemId = s10.e_2()
                }
                val viewHolder = viewBinding.b(itemId.toString())
                // Renderers with no matching view holder are skipped, but p() is still called for
                // them.
                if (viewHolder != null) {
                    viewHolder.f0 = renderer
                    // The nested g0 holder, when present, receives the same renderer.
                    if (viewHolder.g0 != null) {
                        viewHolder.g0!!.g0 = renderer
                    }
                }
                renderer.p()
            }
        }

        @JvmStatic
        fun collectWithLifecycle(flow: cg0.u1_2, composer: Composer): MutableState {
            val composerImpl = composer as Composer
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            val lifecycleOwner = composerImpl.consume(r6.a_2.a) as LifecycleOwner
            val minState = Lifecycle.State.STARTED
            // The state starts with the flow's value at first composition and keeps later values
            // across recompositions.
            val initialValue = flow.value
            val lifecycle = lifecycleOwner.lifecycle
            keys[1] = lifecycle
            keys[2] = minState
            val coroutineContext = EmptyCoroutineContext.INSTANCE
            keys[3] = coroutineContext
            val invalid = composerImpl.changedInstance(lifecycle) or composerImpl.changed(minState.ordinal) or
                composerImpl.changedInstance(coroutineContext) or composerImpl.changedInstance(flow)
            var rememberedProducer = composerImpl.rememberedValue()
            val empty = Composer.Empty
            // The collector is recreated when the lifecycle, minimum state, coroutine context or
            // flow changes.
            if (invalid || rememberedProducer == empty) {
                val collector = androidx.room.e_2(lifecycle, minState, coroutineContext, flow, null, 13)
                composerImpl.updateRememberedValue(collector)
                rememberedProducer = collector
            }
            val producer = rememberedProducer as Function2
            var rememberedState = composerImpl.rememberedValue()
            if (rememberedState == empty) {
                rememberedState = mutableStateOf(initialValue)
                composerImpl.updateRememberedValue(rememberedState)
            }
            val state = rememberedState as MutableState
            val keysCopy = keys.copyOf(4)
            val producerChanged = composerImpl.changedInstance(producer)
            var rememberedEffect = composerImpl.rememberedValue()
            if (producerChanged || rememberedEffect == empty) {
                rememberedEffect = r1.i2_2(producer, state, null, 3)
                composerImpl.updateRememberedValue(rememberedEffect)
            }
            val effect = rememberedEffect as Function2
            val applyContext = com.fennovex.officialmotogp.R
            val effectKeys = keysCopy.copyOf(keysCopy.size)
            // The effect is relaunched when any of the four keys, flow, lifecycle, minimum state
            // or context, changes between compositions.
            var keysChanged = false
            for (key in effectKeys) {
                keysChanged = keysChanged or composerImpl.changed(key)
            }
            val current = composerImpl.rememberedValue()
            if (!keysChanged && current != empty) {
                return state
            }
            composerImpl.updateRememberedValue(r1.n0_2(applyContext, effect))
            return state
        }

        @JvmStatic
        fun buildTags(attributes: Map<String?, String?>): hd0.a_2 {
            // Attributes are added in this order: default resource attributes, then linked
            // attributes when present and non-empty, then caller attributes.
            val defaultResource = hd0.a_2.c
            val tagMap = b8.d_2(8)
            tagMap.s(defaultResource.b)
            val schemaUrl = defaultResource.a

            val linkedAttributes = kd0.a_2.a
            if (linkedAttributes != null && !linkedAttributes.b.isEmpty()) {
                tagMap.q(linkedAttributes, "OneSignalDeviceSDK")
            }

            for ((key, value) in attributes) {
                // Entries with a null key or a null value are dropped without error.
                if (key != null && value != null) {
                    tagMap.r(key, value)
                }
            }

            return hd0.a_2.a(schemaUrl, tagMap.i())
        }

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
                // The result gets its own copy of the bytes, so later changes to the source array
                // do not reach it.
                return xa0.i_2(bytes.copyOf())
            }
            val keyValueList = value.H
            if (keyValueList != null) {
                val map = keyValueList.d.stream().collect(Collectors.toMap(cb0.c_2(20), cb0.c_2(21))) as Map<*, *>
                Objects.requireNonNull(map, "value must not be null")
                @Suppress("UNCHECKED_CAST")
                val entries = map.entries.stream().map(cb0.c_2(26)).toArray(xa0.e_2()) as Array<xa0.d_2>
                Objects.requireNonNull(entries, "value must not be null")
                val list = ArrayList<xa0.d_2>(entries.size)
                list.addAll(entries.asList())
                return xa0.f_2(Collections.unmodifiableList(list), 0)
            }
            // A value with none of the known fields set throws IllegalArgumentException.
            val arrayValue = value.G ?: throw IllegalArgumentException("Unrecognized AnyValue type")
            val list = arrayValue.d.stream().map(cb0.c_2(22)).collect(Collectors.toList()) as List<*>
            return xa0.f_2(Collections.unmodifiableList(list), 1)
        }

        @JvmStatic
        fun createMediaItem(parentContainer: r7.m_2, containerId: String, contentIdentifier: r7.j_2, customTags: Int): j7.m_2 {
            val uri = g7.b_2.D(containerId, contentIdentifier.c)
            val title = contentIdentifier.a
            val description = contentIdentifier.b
            val thumbnail = parentContainer.c()
            // Without a thumbnail, the label falls back to a URI built from the first element of
            // parentContainer.b, so that collection must not be empty.
            val completedAccessibilityLabel = thumbnail
                ?: g7.b_2.D((parentContainer.b[0] as r7.b_2).a, contentIdentifier.c).toString()
            g7.b_2.n(uri, "The uri must be set.")

            return j7.m_2(uri, 0L, 1, null, e20.l1_2.F, title, description, completedAccessibilityLabel, customTags)
        }

        @JvmStatic
        fun createImageLoader(context: Context): x3.l_2 {
            val fontLoader = c00.c_2(context, 8)
            val androidVersion = Build.VERSION.SDK_INT
            // The weight adjustment is queried only on API 31 and above and is 0 below that.
            val weightAdjustment = if (androidVersion >= 31) x3.v_2.a.a(context) else 0
            val interceptor = x3.a_2(weightAdjustment)
            return x3.l_2(fontLoader, interceptor)
        }

        @JvmStatic
        fun ShowToggleButton(
            modifier: Modifier,
            iconColor: Long,
            checked: Boolean,
            onToggle: (Boolean) -> Unit,
            iconRes: Int,
            checkedIconRes: Int,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as Composer
            composerImpl.startRestartGroup(-815849000)
            val dirty = changed or 0x186 or (if (composerImpl.changed(checked)) 2048 else 1024) or
                (if (composerImpl.changedInstance(onToggle)) 16384 else 8192) or 0x90000
            val currentModifier: Modifier
            var currentColor = iconColor
            var currentIconRes = iconRes
            var currentCheckedIconRes = checkedIconRes
            if (((0x92493 and dirty) != 599186 || !composerImpl.skipping)) {
                composerImpl.startDefaults()
                val dirtyAfterDefaults: Int
                // The passed modifier, color and icons are kept only on this branch. Otherwise all
                // four are replaced by fixed defaults, with both icons set to the same drawable.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    dirtyAfterDefaults = dirty and 0x3f0000.inv()
                    currentModifier = modifier
                } else {
                    currentColor = Color.LightGray
                    currentIconRes = R.drawable.ic_location
                    dirtyAfterDefaults = dirty and 0x3f0000.inv()
                    currentModifier = Modifier
                    currentCheckedIconRes = R.drawable.ic_location
                }
                composerImpl.endDefaults()
                val buttonModifier = (currentModifier.height(32f.dp)).width(64f.dp)
                // The checked state drives the container, content and border colors together.
                val contentColor = if (checked) Color.Transparent else Color.White
                val colors = m1.w_2.c(
                    if (checked) ThemeColors.ColorAccent else Color.Transparent, contentColor, 0L, composerImpl, 12,
                )
                val borderColor = if (checked) ThemeColors.ColorAccent else ThemeColors.ColorOutline
                val border = f0.x_2(1f, SolidColor(borderColor))
                val elevation = ComponentStyles.buttonElevation(composerImpl)
                val shape = CircleShape(100)
                val padding = PaddingValues(2f, 2f, 2f, 2f)
                val invalid = ((0xe000 and dirtyAfterDefaults) == 16384) or ((dirtyAfterDefaults and 0x1c00) == 2048)
                var onClick = composerImpl.rememberedValue()
                // The click lambda is rebuilt when onToggle or checked changes, so it never
                // toggles from a stale checked value.
                if (invalid || onClick == Composer.Empty) {
                    onClick = m1.g0_2(2, onToggle, checked)
                    composerImpl.updateRememberedValue(onClick)
                }
                composejava.lowered(composerImpl) { androidx.compose.material3.OutlinedButton(
                    onClick as () -> Unit, buttonModifier, shape = shape, colors = colors, elevation = elevation, border = border, contentPadding = padding,
                    content = androidx.compose.runtime.internal.rememberComposableLambda(
                        -134366426, true,
                        ToggleButtonContent(currentCheckedIconRes, currentIconRes, currentColor, checked)) as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
                ) }
            } else {
                composerImpl.skipToGroupEnd()
                currentModifier = modifier
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ToggleButtonRestart()
                    currentModifier, currentColor, checked, onToggle, currentIconRes, currentCheckedIconRes, changed,
                )
            }
        }
    }
}
