/*
 * Gathers static helpers in the companion of an abstract ModalScope base: routing parameters
 * between a Bundle and an s_2 holder, reading and writing consent JSON, subscribing observers to
 * sources produced by Callables, composable UI builders, mapping stories to UI models, and
 * assorted Android utilities. The parameter helpers share one rule. getParameterKind classifies a
 * key through the static s_2.b entry, and l4.u_2.c turns that kind into a type of 0, 1 or 2.
 * putParameter and putParameterPair then write to the Bundle, the holder or both, while
 * getParameterValue reads the holder first and falls back to the Bundle. Each composable computes
 * change bits per argument, runs or skips its body, then registers a restart lambda that calls the
 * same function with bit 1 set. getConsentStatus and updateConsentStatus use the same
 * userConsentStatus field, so OPT_IN written by one reads back as 1 in the other and OPT_OUT reads
 * back as 0.
 */
package utils

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.widget.CheckBox
import androidx.lifecycle.ViewModel
import app.util2.s_2
import app.util2.t_2
import com.ixsafen.fenrinex.features.shared.models.shared_models.RenditionsDto
import com.ixsafen.fenrinex.features.stories.models.ui.StoryModel
import com.fennovex.officialmotogp.R
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import app.player.container.ActionLambda
import app.dispatch5.o
import app.ui.gesture.h0_2
import app.modal.feature.DeepLinkLambda
import app.modal.feature.MultiLambda
import app.modal.feature.ToolbarAnalytics
import i2.p_2
import app.model.item.TextualItem
import app.workflow.l1_2
import app.workflow.r2_2
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.concurrent.Callable
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.pow
import l0.a2_2
import l0.j2_2
import app.coroutine3.e6_2
import app.coroutine3.f6_2
import app.coroutine3.k1_2
import app.coroutine3.m0_2
import app.coroutine3.q5_2
import modal.ModalScope
import org.json.JSONException
import org.json.JSONObject
import pd0.n
import r1.g0_2
import t9.a0_2
import t9.d0_2
import t9.y_2
import ye0.m_2

/**
 * Subclasses must supply onTypefaceLoaded and onEvent. onResume and onPause are overridden with
 * empty bodies, so a subclass that needs no lifecycle work can leave them out.
 */
abstract class BaseHelper : ModalScope {
    override fun onResume() {}

    override fun onPause() {}

    abstract fun onTypefaceLoaded(typeface: Typeface, isBold: Boolean)

    abstract fun onEvent(event: Int)

    companion object {
        // One process-wide value shared through the companion; as a JVM field, Java callers read
        // and write it directly without accessors.
        @JvmField
        var flag: Boolean = false

        // Looks up the Pair stored under t_2.IAPParameters in the static s_2.b map and checks the
        // key against its first set (result 2), then its second set (result 3). A missing pair, a
        // null set or a miss in both gives 1. The first set wins when a key is in both. Because it
        // reads s_2.b rather than a passed instance, putParameter classifies a key the same way
        // whichever holder it is given.
        @JvmStatic
        fun getParameterKind(key: String): Int {
            val iAPParameters = s_2.b[t_2.IAPParameters] as Pair<*, *>?
            val map = iAPParameters?.first as Set<*>?
            val map2 = iAPParameters?.second as Set<*>?
            return if (map?.contains(key) == true) 2 else if (map2?.contains(
                    key
                ) == true
            ) 3 else 1
        }

        // Each destination is turned into a list through y_2.b and uf0.l_2.b0, and fh0.b_2.G
        // supplies an index into that list. The element one position before that index is taken as
        // the parent. Only the F values of the two parents are compared, so distinct parents with
        // equal F count as the same.
        @JvmStatic
        fun isParentDifferent(
            destination: a0_2,
            otherDestination: a0_2
        ): Boolean {
            val hierarchy = uf0.l_2.b0(y_2.b(destination))
            val lastIndex = fh0.b_2.G(hierarchy)
            val otherHierarchy = uf0.l_2.b0(y_2.b(otherDestination))
            val otherLastIndex = fh0.b_2.G(otherHierarchy)
            // The result is cast to a nullable a0_2; when it is null, route is null too. Two null
            // parents compare equal and give false.
            val parent = m_2.y0(lastIndex - 1, hierarchy) as a0_2?
            val route = parent?.F
            val otherParent = m_2.y0(otherLastIndex - 1, otherHierarchy) as a0_2?
            return route != otherParent?.F
        }

        @JvmStatic
        fun interleave(s1: String, s2: String): String {
            // s1 must be as long as s2 or exactly one character longer; any other difference
            // throws IllegalArgumentException with this message.
            require(s1.length - s2.length in 0..1) { "Invalid input received" }
            val builder = StringBuilder(s1.length + s2.length)
            // After the check s1 is never shorter, so limit equals s1.length and every character
            // of s1 is taken, while s2 is read only while i is inside its bounds. Example: "ace"
            // and "bd" give a, b, c, d, e, that is "abcde", and the final "e" has no partner.
            val limit: Int = s1.length.coerceAtLeast(minimumValue = s2.length)

            for (i in 0 until limit) {
                builder.append(s1[i])
                if (s2.length > i) {
                    builder.append(s2[i])
                }
            }

            return builder.toString()
        }

        @JvmStatic
        fun bindPager(
            builder: d0_2,
            destination: ToolbarAnalytics,
            content: b2.g_2,
        ) {
            // Four MultiLambda instances with ids 3 to 6 are each wrapped in an ActionLambda with
            // ids 21 to 24. They are passed to lz.f_2.s in the order their names give, after the
            // route, the arguments(true) list and a list built from a DeepLinkLambda over the
            // destination, with content last.
            val enterTransition = MultiLambda(3)
            val exitTransition = MultiLambda(4)
            val popEnterTransition = MultiLambda(5)
            val popExitTransition = MultiLambda(6)
            lz.f_2.s(
                builder,
                destination.route,
                destination.arguments(true),
                fh0.b_2.L(qa.a_2.t(DeepLinkLambda(destination, 1))),
                ActionLambda(enterTransition, 21),
                ActionLambda(exitTransition, 22),
                ActionLambda(popEnterTransition, 23),
                ActionLambda(popExitTransition, 24),
                content
            )
        }

        @JvmStatic
        fun handleUndeliverable(throwable : Throwable?) {
            // A null throwable becomes a NullPointerException with an explanatory message. The six
            // listed types, including IllegalStateException, NullPointerException and
            // IllegalArgumentException, pass through unchanged. Any other throwable is wrapped in
            // d7.x_2 with a message that embeds its toString(), and the original is passed as the
            // second argument.
            val ex: Throwable = if (throwable == null) {
                NullPointerException(
                    "onError called with null. Null values are generally not allowed in 2.x operators and sources."
                )
            } else if (throwable !is od0.d_2 && throwable !is od0.c_2 && throwable !is IllegalStateException
                && throwable !is NullPointerException && throwable !is IllegalArgumentException
                && throwable !is od0.b_2
            ) {
                d7.x_2(
                    "The exception could not be delivered to the consumer because it has already canceled/disposed the flow or the exception has nowhere to go to begin with. Further reading: https://github.com/ReactiveX/RxJava/wiki/What's-different-in-2.0#error-handling | $throwable",
                    throwable
                )
            } else {
                throwable
            }
            // The resolved exception is printed and then handed straight to the current thread's
            // uncaught-exception handler. The outcome depends on the handler installed for that
            // thread, since nothing here catches it.
            ex.printStackTrace()
            val thread = Thread.currentThread()
            thread.uncaughtExceptionHandler.uncaughtException(thread, ex)
        }

        @JvmStatic
        fun saveCloudBridgeCredentials(params: HashMap<String?, Any>) {
            // The preference file is opened in mode 0, Context.MODE_PRIVATE, on the context
            // returned by zv.x_2.a().
            val sharedPreferences =
                zv.x_2.a().getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials",
                    0)
            // Nothing is written unless all three keys map to non-null values, so a partial map
            // leaves earlier saved credentials untouched. After this check each value is stored as
            // its own toString().
            if (sharedPreferences != null && params["dataset_id"] != null && params["endpoint"] != null && params["access_key"] != null) {
                val editor = sharedPreferences.edit()
                editor.putString("dataset_id",
                    (params["dataset_id"] ?: "").toString())
                editor.putString("endpoint",
                    (params["endpoint"] ?: "").toString())
                editor.putString("access_key",
                    (params["access_key"] ?: "").toString())
                // apply() updates the in-memory preferences at once and writes to disk
                // asynchronously, so an immediate read sees the new values.
                editor.apply()
                // The access key is masked so it never reaches the log
                r00.x_2.D(
                    zv.j0_2.APP_EVENTS, "cw.c", " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                    params["dataset_id"],
                    params["endpoint"],
                    "********"
                )
            }
        }

        @JvmStatic
        fun formatFloat(value: Float): String {
            // NaN and the infinities are returned as fixed text before any arithmetic, because the
            // rounding below goes through toInt(), which maps NaN to 0 and infinities to the Int
            // bounds.
            if (value.isNaN()) return "NaN"
            if (value.isInfinite()) return if (value < 0) "-Infinity" else "Infinity"
            val decimals =0
            // While decimals is 0, max(1, decimals) is 1, so the multiplier is 10 and the result
            // keeps one decimal place.
            val multiplier = 10.0.pow(max(1, decimals)).toFloat()
            // One is added only when the fractional part of the scaled value is at least 0.5, and
            // toInt() truncates toward zero. Example: 2.36 scales to 23.6, so 24 / 10 gives 2.4,
            // while 2.34 gives 23 / 10 = 2.3. For -2.36 the scaled value is -23.6 and toInt()
            // gives -23. The difference of -0.6 is below 0.5, so the result is -2.3.
            val rounded = (value * multiplier).let { scaled ->
                if (scaled - scaled.toInt() >= 0.5f) (scaled.toInt() + 1) / multiplier else scaled.toInt() / multiplier
            }
            // With max(1, decimals) at 1 the condition holds, so the result is the Float's
            // toString(), for example "2.4".
            return if (max(1, decimals) > 0) rounded.toString() else rounded.toInt().toString()
        }

        // Returns false without touching the observer when the source is not a Callable, leaving
        // the caller to subscribe by another path. Every other case returns true once the observer
        // has been handed its signals or its source.
        @JvmStatic
        fun subscribeCallableCompletable(
            callable: Any?,
            dispatcher: n<Any, *>,
            completableObserver: ld0.c_2
        ): Boolean {
            val disposable = qd0.d_2.INSTANCE
            if (callable !is Callable<*>) return false

            val completableSource: ld0.d_2? = try {
                // The callable runs synchronously on the calling thread. A non-null result goes
                // through dispatcher.apply, and rd0.f_2.b rejects a null mapping with the given
                // message.
                val value = callable.call()
                if (value != null) {
                    val mapped = dispatcher.apply(value)
                    rd0.f_2.b(mapped, "The mapper returned a null CompletableSource")
                    mapped as ld0.d_2
                } else {
                    null
                }
            } catch (ex: Throwable) {
                // A throwable from the callable, the mapper, the null check or the cast is passed
                // to pf0.a_2.T first. In both early exits the observer gets onSubscribe with
                // qd0.d_2.INSTANCE before onError or onComplete, because observers expect a
                // subscription signal before any terminal event.
                pf0.a_2.T(ex)
                completableObserver.onSubscribe(disposable)
                completableObserver.onError(ex)
                return true
            }
            // A null callable result means there is nothing to map, so the observer completes at
            // once. Otherwise the observer is passed unwrapped to the mapped source's b, and no
            // signal is sent from here.
            if (completableSource == null) {
                completableObserver.onSubscribe(disposable)
                completableObserver.onComplete()
                return true
            }
            (completableSource as ld0.b_2).b(completableObserver)
            return true
        }

        // Follows the same order as subscribeCallableCompletable. A non-Callable gives false, a
        // thrown error or a null result is signalled directly with onSubscribe then onError or
        // onComplete, and otherwise the mapped source is subscribed.
        @JvmStatic
        fun subscribeCallableMaybe(
            callable: Any?,
            dispatcher: n<Any, *>,
            maybeObserver: ld0.t_2<Any?>
        ): Boolean {
            val disposable = qd0.d_2.INSTANCE
            if (callable !is Callable<*>) return false

            val maybeSource: ld0.l_2<*>? = try {
                val value = callable.call()
                if (value != null) {
                    val mapped = dispatcher.apply(value)
                    rd0.f_2.b(mapped, "The mapper returned a null MaybeSource")
                    mapped as ld0.l_2<*>
                } else {
                    null
                }
            } catch (ex: Throwable) {
                pf0.a_2.T(ex)
                maybeObserver.onSubscribe(disposable)
                maybeObserver.onError(ex)
                return true
            }
            if (maybeSource == null) {
                maybeObserver.onSubscribe(disposable)
                maybeObserver.onComplete()
                return true
            }
            // Unlike the completable variant, the observer is wrapped in vd0.a_2 with 0 before
            // subscribing; the single variant passes 1 to the same wrapper.
            val wrapper = vd0.a_2(maybeObserver, 0)
            @Suppress("UNCHECKED_CAST")
            (maybeSource as ld0.j_2<Any?>).b(wrapper)
            return true
        }

        // Same flow as subscribeCallableMaybe, with SingleSource in the null-check message and the
        // source cast to ld0.b0_2.
        @JvmStatic
        fun subscribeCallableSingle(
            callable: Any?,
            dispatcher: n<Any, *>,
            singleObserver: ld0.t_2<Any?>
        ): Boolean {
            val disposable = qd0.d_2.INSTANCE
            if (callable !is Callable<*>) return false

            val singleSource: ld0.b0_2<*>? = try {
                val value = callable.call()
                if (value != null) {
                    val mapped = dispatcher.apply(value)
                    rd0.f_2.b(mapped, "The mapper returned a null SingleSource")
                    mapped as ld0.b0_2<*>
                } else {
                    null
                }
            } catch (ex: Throwable) {
                pf0.a_2.T(ex)
                singleObserver.onSubscribe(disposable)
                singleObserver.onError(ex)
                return true
            }
            // A null callable result signals onComplete, the same as the maybe variant.
            if (singleSource == null) {
                singleObserver.onSubscribe(disposable)
                singleObserver.onComplete()
                return true
            }
            val wrapper = vd0.a_2(singleObserver, 1)
            @Suppress("UNCHECKED_CAST")
            (singleSource as ld0.z_2<Any?>).b(wrapper)
            return true
        }

        // start and end begin as range1's f and e values, and the result is always repacked with
        // t3.d0_2.b. The outer test is true when each range's f lies below the other's e, which is
        // the overlap case.
        @JvmStatic
        fun intersectRange(range1: Long, range2: Long): Long {
            var start = t3.l0_2.f(range1)
            var end = t3.l0_2.e(range1)
            if (t3.l0_2.f(range2) < t3.l0_2.e(range1) && t3.l0_2.f(range1) < t3.l0_2.e(range2)) {
                // The two ranges overlap
                if (t3.l0_2.f(range2) <= t3.l0_2.f(range1) && t3.l0_2.e(range1) <= t3.l0_2.e(range2)) {
                    // range2 covers range1, so the result collapses to an empty range at range2's
                    // f. Example with (f, e) pairs range1 = (5, 10) and range2 = (2, 12): 2 ≤ 5
                    // and 10 ≤ 12, so start and end both become 2.
                    start = t3.l0_2.f(range2)
                    end = start
                } else if (t3.l0_2.f(range1) <= t3.l0_2.f(range2) && t3.l0_2.e(range2) <= t3.l0_2.e(range1)) {
                    // range1 covers range2: start is kept and end is lowered by range2's d value.
                    end -= t3.l0_2.d(range2)
                } else {
                    // Partial overlap. When range2 begins after start, the result is cut at
                    // range2's f. For example, range1 = (5, 10) and range2 = (8, 14) give 8 > 5,
                    // so the result is (5, 8). When range2 begins earlier, start moves to range2's
                    // f and end drops by range2's d value.
                    val otherStart = t3.l0_2.f(range2)
                    if (start >= t3.l0_2.e(range2) || otherStart > start) {
                        end = t3.l0_2.f(range2)
                    } else {
                        start = t3.l0_2.f(range2)
                        end -= t3.l0_2.d(range2)
                    }
                }
            } else if (end > t3.l0_2.f(range2)) {
                // No overlap with range2 lying before range1: both bounds are lowered by range2's
                // d. A range1 lying wholly before range2 falls through and is returned unchanged.
                start -= t3.l0_2.d(range2)
                end -= t3.l0_2.d(range2)
            }

            // Create and return the new range
            return t3.d0_2.b(start, end)
        }

        // Every composable here passes a different fixed key to Z. Each one ends by registering
        // the same style of restart lambda.
        @JvmStatic
        fun FilterClearButton(
            changed: Int,
            modifier: i2.s_2,
            onClick: () -> Unit,
            composer: r1.l_2
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(1677247421)
            // Only onClick is compared: h(onClick) true sets 4, otherwise 2, and the caller's
            // changed bits are ORed in. The modifier is never compared, so a new modifier alone
            // adds no bit.
            val dirty = (if (composerImpl.h(onClick)) 4 else 2) or changed
            // O receives bit 1 of dirty and whether the masked bits differ from 18 (2 + 16, the
            // unchanged values of the first two slots). When O returns false, R() is called
            // instead of drawing.
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val size = 32f
                // The modifier is sized to a 32 by 32 square by j2_2.a, then passed through
                // m2.g_2.b with t0.g_2.a before the click handler is attached.
                val clipped = m2.g_2.b(j2_2.a(modifier, size, size), t0.g_2.a)
                // The click lambda is rebuilt only when onClick's slot holds 4 or L() returns the
                // r1.k_2.a marker. Otherwise the instance stored earlier with i0 is reused, so the
                // clickable modifier gets the same lambda across runs.
                val onClickChanged = (dirty and 0xe) == 4
                var onButtonClick = composerImpl.L()
                if (onClickChanged || onButtonClick === r1.k_2.a) {
                    onButtonClick = { onClick() }
                    composerImpl.i0(onButtonClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickable = o.j(clipped, false, null, onButtonClick as () -> Unit, 15)
                o.b(
                    fc.a_2.G(R.drawable.ic_clean_filter, 0, composerImpl), null, clickable, i2.d_2.e, null, 0.0f,
                    null, composerImpl, 3128, 112
                )
            } else {
                composerImpl.R()
            }
            // When r() returns a scope, its d is set to a lambda that calls this function again
            // with the same arguments and changed or 1. A later re-run therefore sees bit 1 set.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: r1.l_2, _: Int ->
                    FilterClearButton(changed or 1, modifier, onClick, restartComposer)
                }
            }
        }

        @JvmStatic
        fun OptionsSheet(
            provider: f1.n,
            alignment: i2.f_2,
            content: b2.g_2,
            composer: r1.l_2,
            changed: Int
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(-1090171650)
            // A slot is compared only when the caller left its bits at zero. For provider, bit 8
            // in changed selects h instead of f, and a true result sets 4, otherwise 2. alignment
            // sets 32 or 16, and content sets 256 or 128.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(provider) else composerImpl.h(provider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(alignment)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(content)) 256 else 128)
            }
            // The body is skipped only when the masked bits equal 146 (2 + 16 + 128), the
            // unchanged values of all three slots.
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                // The position provider is rebuilt when alignment's slot holds 32 or provider
                // changed. Provider counts as changed when its slot holds 4, or when bit 8 is set
                // and f(provider) reports a difference. Otherwise the f1.m_2 from L() is reused.
                val providerChanged = (dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.f(provider))
                val invalid = ((dirty and 0x70) == 32) or providerChanged
                var positionProvider = composerImpl.L()
                if (invalid || positionProvider === r1.k_2.a) {
                    positionProvider = f1.m_2(alignment, provider)
                    composerImpl.i0(positionProvider)
                }
                // Content's slot bits 0x380 are shifted left by 3 into 0x1c00 for j4.l_2.a, so 256
                // becomes 2048, and 0x180 is added. The j4.b0_2 value is built anew with false,
                // Inherit and false on every run.
                j4.l_2.a(
                    positionProvider as f1.m_2, null, j4.b0_2(false, j4.c0_2.Inherit, false), content, composerImpl,
                    ((dirty shl 3) and 0x1c00) or 0x180, 2
                )
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: r1.l_2, _: Int ->
                    OptionsSheet(provider, alignment, content, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun OptionRow(
            option: TextualItem,
            onClick: (TextualItem) -> Unit,
            composer: r1.l_2,
            changed: Int
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(749081163)
            // option and onClick use the same slot logic as OptionsSheet's first two arguments,
            // with onClick compared by h and marked 32 or 16.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(option) else composerImpl.h(option)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
            }
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val companion = p_2.a
                val fullWidth = j2_2.d(companion, 1.0f)
                val onClickChanged = (dirty and 0x70) == 32
                // The row's click lambda captures option, so it is rebuilt when either option or
                // onClick changed. Keeping the old lambda after a new option would report the
                // previous item.
                val invalid =
                    ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composerImpl.h(option))) or onClickChanged
                var onRowClick = composerImpl.L()
                if (invalid || onRowClick === r1.k_2.a) {
                    onRowClick = { onClick(option) }
                    composerImpl.i0(onRowClick)
                }
                // The clickable full-width modifier is passed to l0.f_2.C with 16 and 17 before
                // the row layout receives it.
                @Suppress("UNCHECKED_CAST")
                val modifier = l0.f_2.C(o.j(fullWidth, false, null, onRowClick as () -> Unit, 15), 16, 17)
                val rowPolicy = a2_2.a(l0.k_2.g(10), i2.d_2.J, composerImpl, 54)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(modifier, composerImpl)
                val nodeFactory = i3.g_2.b
                // When S is true a new node is created through k with nodeFactory; otherwise l0 is
                // called. Either way the r1.f_2 calls that follow set the policy, the local map,
                // the key hash and the materialized modifier through the i3.g_2 setters. The node
                // stays open until p(true).
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(rowPolicy, i3.g_2.f, composerImpl)
                r1.f_2.E(localMap, i3.g_2.e, composerImpl)
                r1.f_2.v(composerImpl, keyHash, i3.g_2.g)
                r1.f_2.A(composerImpl, i3.g_2.h)
                r1.f_2.E(materialized, i3.g_2.d, composerImpl)
                val icon = option.icon
                // The two branches open groups whose keys differ by one, so a row that gains or
                // loses an icon switches group instead of reusing the other branch's slots.
                // p(false) closes whichever group was opened.
                if (icon == null) {
                    composerImpl.X(-929129759)
                } else {
                    composerImpl.X(-929129758)
                    // The icon is a number converted with toInt() into the resource id passed to
                    // fc.a_2.G. It is drawn at size 24 with the a value of the m1.l0_2 read
                    // through m0_2.a.
                    val iconRes = icon.toInt()
                    val iconModifier = j2_2.l(companion, 24)
                    k1_2.a(
                        fc.a_2.G(iconRes, 0, composerImpl), null, iconModifier,
                        (composerImpl.j(m0_2.a) as m1.l0_2).a, composerImpl, 440, 0
                    )
                }
                composerImpl.p(false)
                // The weight is the constant 1.0f, so this check never fails. l0.i1(1.0f, true)
                // then supplies the text's weight modifier.
                if (!(1.0f > 0.0)) {
                    m0.a_2.a("invalid weight; must be greater than zero")
                }
                val weight = l0.i1(1.0f, true)
                // option.text is resolved through resolve(composerImpl) on every run. Its style
                // comes from the j value of the e6_2 read through f6_2.a.
                q5_2.c(
                    option.text.resolve(composerImpl), weight, (composerImpl.j(m0_2.a) as m1.l0_2).q, 0L, null, null,
                    0L, null, 0L, 2, false, 1, 0, null, (composerImpl.j(f6_2.a) as e6_2).j, composerImpl, 0, 24960,
                    110584
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: r1.l_2, _: Int ->
                    OptionRow(option, onClick, restartComposer, changed or 1)
                }
            }
        }

        @JvmStatic
        fun DirectionalRow(
            provider: f1.n,
            isStart: Boolean,
            direction: e4.j_2,
            crossed: Boolean,
            size: Long,
            height: Float,
            modifier: i2.s_2,
            composer: r1.l_2,
            changed: Int
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(-466280168)
            // provider, isStart, direction and crossed get compared slots of 4/2, 32/16, 256/128
            // and 2048/1024, with direction compared by its ordinal. size's slot is always marked
            // 0x2000 without comparison, modifier uses 1048576/524288, and height adds no bits.
            var dirty = if ((changed and 6) == 0) {
                (if (if ((changed and 8) == 0) composerImpl.f(provider) else composerImpl.h(provider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(isStart)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.d(direction.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(crossed)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 1048576 else 524288)
            }
            var currentSize = size
            val finalSize: Long
            // The body runs unless the masked bits equal 533650. That value is 2 + 16 + 128 + 1024
            // + 8192 + 524288, the unchanged values of the masked slots, and size's forced 0x2000
            // counts as unchanged.
            if (composerImpl.O(dirty and 1, (0x82493 and dirty) != 533650)) {
                composerImpl.T()
                val defaultsDirty: Int
                // When changed has bit 1 set and y() is false, R() is called and the given size is
                // kept. Otherwise size is replaced by the fixed default held in currentSize. Both
                // branches clear size's slot bits 0xe000.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    defaultsDirty = dirty and 0xe000.inv()
                } else {
                    defaultsDirty = dirty and 0xe000.inv()
                    currentSize = 9205357640488583168L
                }
                composerImpl.q()
                // For a start row, shouldReverse is true for Ltr without crossing and for Rtl with
                // crossing; for an end row it is the negation. Example: isStart true, Rtl and
                // crossed true give true and select i2.a_2.b. The same with crossed false gives
                // false and i2.a_2.a.
                val shouldReverse =
                    if (isStart) (direction == e4.j_2.Ltr && !crossed) || (direction == e4.j_2.Rtl && crossed) else !(direction == e4.j_2.Ltr && !crossed || direction == e4.j_2.Rtl && crossed)
                val layoutMargins =
                    if (shouldReverse) i2.a_2.b else i2.a_2.a
                val providerBits = defaultsDirty and 0xe
                // The semantics lambda depends on provider, isStart and shouldReverse. It is
                // rebuilt when isStart's slot is 32, provider changed, or g reports a new
                // shouldReverse.
                val invalid = ((defaultsDirty and 0x70) == 32) or
                    (providerBits == 4 || ((defaultsDirty and 8) != 0 && composerImpl.h(provider))) or
                    composerImpl.g(shouldReverse)
                var semantics = composerImpl.L()
                if (invalid || semantics === r1.k_2.a) {
                    semantics = f1.b_2(provider, isStart, shouldReverse)
                    composerImpl.i0(semantics)
                }
                @Suppress("UNCHECKED_CAST")
                val semanticsModifier = q3.p_2.a(modifier, false, semantics as Function1<Any?, Unit>)
                val viewConfiguration = composerImpl.j(l1_2.t) as r2_2
                // finalSize records the size actually used, default or given. The restart lambda
                // below therefore calls back with that value rather than the original argument.
                finalSize = currentSize
                // OptionsSheet receives providerBits or 0x180. Its alignment slot is left at zero,
                // so the chosen margins are compared there. Its content slot is preset, so
                // OptionsSheet does not compare the content built here from b2.h_2.e under key
                // 1365123137, which captures the r2_2 from l1_2.t, finalSize, shouldReverse,
                // semanticsModifier and provider.
                OptionsSheet(
                    provider,
                    layoutMargins,
                    b2.h_2.e(
                        1365123137, composerImpl,
                        f1.c_2(viewConfiguration, finalSize, shouldReverse, semanticsModifier, provider)
                    ),
                    composerImpl,
                    providerBits or 0x180
                )
            } else {
                composerImpl.R()
                finalSize = currentSize
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: r1.l_2, _: Int ->
                    DirectionalRow(
                        provider, isStart, direction, crossed, finalSize, height, modifier, restartComposer,
                        changed or 1
                    )
                }
            }
        }

        @JvmStatic
        fun ActionButton(
            changed: Int,
            modifier: i2.s_2,
            onClick: () -> Unit,
            composer: r1.l_2,
            enabled: Boolean
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(2111672474)
            // Only modifier's slot respects the caller's bits. onClick (32/16) and enabled
            // (256/128) are compared on every call, and any bits for them in changed are ORed in
            // as well.
            val dirty = (if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed) or
                (if (composerImpl.h(onClick)) 32 else 16) or
                (if (composerImpl.g(enabled)) 256 else 128)
            // As in OptionsSheet, the body is skipped only when the masked bits equal 146 (2 + 16
            // + 128).
            if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
                // The modifier is bounded by j2_2.m with h0_2.a and h0_2.b, combined through
                // i2.a_2.a with an f1.g_2 built from enabled and onClick, and laid out by
                // l0.f_2.g.
                l0.f_2.g(
                    i2.a_2.a(
                        j2_2.m(modifier, h0_2.a, h0_2.b),
                        f1.g_2(enabled, onClick)
                    ),
                    composerImpl
                )
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = { restartComposer: r1.l_2, _: Int ->
                    ActionButton(changed or 1, modifier, onClick, restartComposer, enabled)
                }
            }
        }

        // Returns -1 when purposeId is absent from purposeArray. It returns 1 when
        // userConsentStatus is ACTIVE or OPT_IN in any letter case, and 0 for every other value,
        // including a missing field. OPT_OUT written by updateConsentStatus therefore reads back
        // as 0. The lookup and the result are logged at level 4.
        @JvmStatic
        fun getConsentStatus(purposeId: String, purposeArray: JSONObject): Int {
            var status = -1
            OTLogger.b(
                4,
                "UCPurposesDataHandler",
                "getConsentStatus: $purposeId : $purposeArray"
            )
            if (purposeArray.has(purposeId)) {
                val userConsentStatus =
                    purposeArray.optJSONObject(purposeId).optString("userConsentStatus")
                status = if ("ACTIVE".equals(
                        userConsentStatus,
                        ignoreCase = true
                    ) || "OPT_IN".equals(userConsentStatus, ignoreCase = true)
                ) {
                    1
                } else {
                    0
                }
                OTLogger.b(
                    4, "UCPurposesDataHandler", "getConsentStatus: $purposeId : $status"
                )
            }
            return status
        }

        // A null dto still yields a rendition: the url falls back to an empty string, and bit rate
        // and file size become null.
        @JvmStatic
        fun toRendition(renditionsDto: RenditionsDto?): bf.l_2 {
            return bf.l_2(
                renditionsDto?.getUrl() ?: "",
                renditionsDto?.getBitRate(),
                renditionsDto?.getFileSize()
            )
        }

        @JvmStatic
        fun getStoryStatus(story: StoryModel): ff.d_2 {
            val isViewed = story.c
            val isLive = story.a_5

            // With c read as viewed and a_5 as live, as the locals name them, the four
            // combinations map one to one. The else branch is reached only for viewed and not
            // live.
            return when {
                !isViewed && isLive  -> ff.d_2.LIVE_UNREAD
                !isViewed && !isLive -> ff.d_2.UNREAD
                isViewed && isLive   -> ff.d_2.LIVE_READ
                else                 -> ff.d_2.READ
            }
        }

        @JvmStatic
        fun saveUcPurposesData(
            y: c3.y_2,
            serverData: JSONObject?,
            topicsServerData: JSONObject?,
            customPrefsPurposesServerData: JSONObject?,
        ) {
            // y.j() and its edit() must be non-null, or the !! operators throw
            // NullPointerException. A null JSONObject argument is stored as the text "null", since
            // Kotlin's toString() on a null receiver returns "null". All three keys go out in one
            // apply().
            val sharedPreferences = y.j()
            val editor = sharedPreferences!!.edit()
            editor!!.putString(
                "OT_UC_PURPOSES_PURPOSE_SERVER_DATA",
                serverData.toString()
            )
            editor.putString(
                "OT_UC_PURPOSES_TOPIC_SERVER_DATA",
                topicsServerData.toString()
            )
            editor.putString(
                "OT_UC_PURPOSES_CUSTOM_PREF_OPTIONS_SERVER_DATA",
                customPrefsPurposesServerData.toString()
            )
            editor.apply()
        }

        // states and colors are parallel, so colors[i] belongs to states[i]. The first entry whose
        // state set matches the CheckBox's current state wins, so a catch-all empty state array
        // belongs last.
        @JvmStatic
        fun setTintList(states: Array<IntArray>, colors: IntArray, checkBox: CheckBox) {
            val colorStateList = ColorStateList(states, colors)
            checkBox.buttonTintList = colorStateList
        }

        /**
         * Updates the UC consent values for the provided ID
         *
         * @param consentStatus Boolean value that updates the user's UCP consent values
         * @param consentId       ID for which UCP Consent values are to be updated
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun updateConsentStatus(
            purposeId: String,
            consentId: String,
            purposeOptions: JSONObject,
            consentStatus: Boolean,
        ): Boolean {
            // The ids are matched ignoring case. Only on a match is userConsentStatus overwritten
            // with OPT_IN or OPT_OUT and true returned. A mismatch logs at level 5, returns false
            // and leaves purposeOptions unchanged.
            if (purposeId.equals(consentId, ignoreCase = true)) {
                purposeOptions.put("userConsentStatus", if (consentStatus) "OPT_IN" else "OPT_OUT")
                return true
            } else {
                OTLogger.b(5,
                    "UCPurposesDataHandler",
                    "Invalid ID passed to update UCP Consent values")
            }
            return false
        }

        @JvmStatic
        fun readNullableParcelable(parcel: Parcel, creator: Parcelable.Creator<*>): Any? {
            // The writer must have written an int flag before the value. A flag of 0 means null
            // and nothing more is read, which keeps the parcel position right for the next field.
            // Any other value makes creator read the object from the current position.
            val hasValue = parcel.readInt()
            return if (hasValue != 0) creator.createFromParcel(parcel) else null
        }

        @JvmStatic
        fun putParameter(single: String, charSequence: String, bundle: Bundle, iAPParameters: s_2) {
            // l4.u_2.c maps the kind from getParameterKind to a type. Type 0 writes only to
            // bundle, type 1 only to the holder under t_2.IAPParameters, and type 2 to both; any
            // other type writes nothing.
            val parameterKind = getParameterKind(single)
            val type = l4.u_2.c(parameterKind)
            if (type == 0) {
                bundle.putCharSequence(single, charSequence)
            } else if (type == 1) {
                iAPParameters.a(t_2.IAPParameters, single, charSequence)
            } else if (type == 2) {
                iAPParameters.a(t_2.IAPParameters, single, charSequence)
                bundle.putCharSequence(single, charSequence)
            }
        }

        @JvmStatic
        fun putParameterPair(
            single: String,
            charSequence: String,
            bundle2: Bundle?,
            iAPParameters2: s_2?
        ): Pair<Bundle?, s_2?> {
            // Uses the same routing as putParameter, but the Bundle and the holder are created
            // only when the type needs them. A container that was never written comes back as
            // passed, possibly null. Example: type 1 with both arguments null returns (null, a new
            // s_2).
            var bundle = bundle2
            var iAPParameters = iAPParameters2
            val parameterKind = getParameterKind(single)
            val type = l4.u_2.c(parameterKind)
            if (type == 0) {
                if (bundle == null) {
                    bundle = Bundle()
                }
                bundle.putCharSequence(single, charSequence)
            } else if (type == 1) {
                if (iAPParameters == null) iAPParameters = s_2()
                iAPParameters.a(t_2.IAPParameters, single, charSequence)
            } else if (type == 2) {
                if (iAPParameters == null) iAPParameters = s_2()
                if (bundle == null) {
                    bundle = Bundle()
                }
                iAPParameters.a(t_2.IAPParameters, single, charSequence)
                bundle.putCharSequence(single, charSequence)
            }
            return Pair<Bundle?, s_2?>(bundle, iAPParameters)
        }

        @JvmStatic
        fun truncateValues(length: Int, elem: Any?): Any? {
            // Int.MAX_VALUE turns truncation off and returns elem as is. Lists are copied into a
            // new ArrayList with each element processed recursively, so strings nested inside
            // lists are cut too. Any other type, including null and maps, is returned unchanged.
            // length must not be negative, because a string would then reach substring(0, length),
            // which throws.
            if (length != Int.MAX_VALUE) {
                when (elem) {
                    is List<*> -> {
                        val resList: MutableList<Any?> = ArrayList(elem.size)
                        val iterator = elem.iterator()

                        while (iterator.hasNext()) {
                            resList.add(truncateValues(
                                length,
                                iterator.next()
                            ))
                        }

                        return resList
                    }

                    is String -> {
                        // With length 3, "abcdef" becomes "abc" and "ab" is returned as is.
                        return if (elem.length < length) elem
                        else elem.substring(0, length)
                    }
                }
            }

            return elem
        }

        @JvmStatic
        fun toStoryUi(model: StoryModel): fh.y_2 {
            // A moment becomes a page only if its layer yields a rendition with a non-null url and
            // a layer type the switch map resolves to 1 or 2; other moments are dropped. A mapped
            // value other than -1, 1 or 2 throws aa0.t_2(11) and aborts the whole conversion.
            val moments = model.g
            val pageList = ArrayList<Any?>()

            for (moment in moments as Iterable<ff.a_2>) {
                val layer = moment.g
                val firstRendition = m_2.x0(layer.b.a) as bf.l_2?
                var item: Any? = null
                val content: fh.t_2.a_2? = if (firstRendition != null) {
                    val url = firstRendition.a
                    if (url != null) {
                        val layerType = layer.a
                        val mappedType = if (layerType == null) {
                            -1
                        } else {
                            // A null layer type is treated as -1, so such moments are skipped
                            // rather than failing.
                            ff.b_2.`$SwitchMap$com$blaze$fenrinex$features$shared$models$ui_shared$BaseLayerType`[layerType.ordinal]
                        }
                        if (mappedType != -1) {
                            if (mappedType != 1) {
                                if (mappedType != 2) {
                                    throw aa0.t_2(11)
                                }
                                // Type 2 content needs only the url and moment.b.
                                fh.t_2.a_2.a_3(url, moment.b)
                            } else {
                                // Type 1 builds b_3 content from the url, the aspect ratio at
                                // moment.d.a.a, and the b and c values of an fh.z_2 made from a
                                // second lookup of the rendition. When that lookup gives null,
                                // both values are null.
                                val aspectRatio = moment.d.a.a
                                val rendition = m_2.x0(layer.b.a) as bf.l_2?
                                val details = if (rendition != null) {
                                    fh.z_2(rendition.a, rendition.b, rendition.c)
                                } else {
                                    null
                                }
                                fh.t_2.a_2.b_2.b_3(url, aspectRatio, details?.b, details?.c)
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

                if (content != null) {
                    // The publish date prefers moment.k and falls back to moment.f, each converted
                    // with ge.v_2.e. It is null when both are null.
                    val publishDate = moment.k?.let { ge.v_2.e(it) }
                        ?: moment.f?.let { ge.v_2.e(it) }
                    // b.a_2.g receives the full moments list rather than pageList, together with
                    // this moment.
                    item = fh.t_2(
                        moment.a_5, fh.w_2.d_2(model, moment), content, model.title, null, null, publishDate,
                        model.d, moment.e, b.a_2.g(moments, moment), model.a_5, moment.c, moment.h, false, 0, 0,
                        null, null, null, false, 0.0f, 2089008, null
                    )
                }
                if (item != null) {
                    pageList.add(item)
                }
            }

            // model.p is applied through m_2.y0 to pageList, not to the moments list. The result
            // is cast to a nullable page.
            return fh.y_2(
                model.id, pageList, m_2.y0(model.p, pageList) as fh.t_2?, 0, model.c, model.h, model.i, model.j,
                8, null
            )
        }

        // Only sizes 1 and 2 have widths, 600f and 840f. Every other value, including 0 and
        // negatives, gives 0f.
        @JvmStatic
        fun getMaxWidth(size: Int): Float = when (size) {
            1 -> 600f
            2 -> 840f
            else -> 0f
        }

        // The callable's result must be non-null. A failed null check, a failed cast and any
        // exception from call() are all caught, passed through de0.f_2.d, and its result is
        // thrown, so callers see a single failure path.
        @JvmStatic
        fun requireScheduler(callable: Callable<*>): ld0.y_2 {
            return try {
                val scheduler = callable.call()
                rd0.f_2.b(scheduler, "Scheduler Callable result can't be null")
                scheduler as ld0.y_2
            } catch (t: Throwable) {
                throw de0.f_2.d(t)
            }
        }

        @JvmStatic
        fun createAsyncHandler(looper: Looper): Handler {
            // From API 28 the work is delegated to a5.b_2.a. Earlier versions reach the non-public
            // Handler(Looper, Callback, boolean) constructor by reflection, passing true as the
            // boolean, which the platform treats as the async flag.
            if (Build.VERSION.SDK_INT >= 28) {
                return a5.b_2.a(looper)
            }
            try {
                val parameterTypes = arrayOf<Class<*>?>(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
                return Handler::class.java.getDeclaredConstructor(*parameterTypes).newInstance(looper, null, true)
            } catch (e: IllegalAccessException) {
                // If the constructor cannot be found or invoked, a warning is logged and a plain
                // Handler(looper) is returned. Callers still get a handler in these cases, only
                // without the async flag.
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
                return Handler(looper)
            } catch (e: InvocationTargetException) {
                // An InvocationTargetException means the constructor itself threw. The cause is
                // rethrown as is when it is a RuntimeException or Error and wrapped otherwise, so
                // the reflection wrapper does not reach the caller.
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                if (cause is Error) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        // Draws a square and a circle of the given radius into a shared, cached bitmap
        @JvmStatic
        fun renderCachedBitmap(scope: m2.c_2, radius: Float): p2.f_2 {
            // size is twice the radius rounded up: a radius of 10.2 gives ceil 11 and a size of
            // 22.
            val size = ceil(radius.toDouble()).toFloat().toInt() * 2
            var image = dw.i_2.a
            var canvas = dw.i_2.b
            var drawScope = dw.i_2.c
            // The image and canvas held in dw.i_2 are replaced together, only when missing or
            // smaller than size in either dimension, so the canvas always draws into the current
            // image. A larger cached image is reused as is, so the returned image can exceed twice
            // the radius.
            if (image == null || canvas == null || size > image.a.width || size > image.a.height) {
                image = p2.y_2.f(size, size, 1)
                dw.i_2.a = image
                canvas = p2.y_2.a(image)
                dw.i_2.b = canvas
            }
            // The draw scope is created once and reused on later calls.
            if (drawScope == null) {
                drawScope = r2.b_2()
                dw.i_2.c = drawScope
            }
            // Fields a to d of the draw scope are saved, pointed at the caller's scope, its layout
            // direction, the cached canvas and the packed image size, and restored after drawing.
            // A caller already using this draw scope gets its settings back.
            val drawParams = drawScope.a
            val layoutDirection = scope.a.layoutDirection
            val bitmap = image.a
            val width = bitmap.width.toFloat()
            val height = bitmap.height.toFloat()
            // Width and height are packed as raw float bits, width in the high 32 bits and height
            // in the low 32. A 22 by 22 image stores the bits of 22.0f in both halves; the later
            // radius arguments use the same packing.
            val packedSize = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            val previousDensity = drawParams.a
            val previousDirection = drawParams.b
            val previousCanvas = drawParams.c
            val previousSize = drawParams.d
            drawParams.a = scope
            drawParams.b = layoutDirection
            drawParams.c = canvas
            drawParams.d = packedSize
            // All drawing happens between p() and i() on the canvas, and the draw scope's fields
            // are restored only after i().
            canvas.p()
            r2.d_2.O(drawScope, p2.s_2.b, drawScope.e(), 0.0f, null, 58)
            r2.d_2.O(
                drawScope, p2.y_2.d(4278190080L),
                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 0.0f, null, 120
            )
            r2.d_2.a0(
                drawScope, p2.y_2.d(4278190080L), radius,
                (radius.toRawBits().toLong() shl 32) or (radius.toRawBits().toLong() and 0xffffffffL), 120
            )
            canvas.i()
            drawParams.a = previousDensity
            drawParams.b = previousDirection
            drawParams.c = previousCanvas
            drawParams.d = previousSize
            // The cached image itself is returned, so a later call redraws the bitmap a caller may
            // still hold.
            return image
        }

        // Only classes with a public no-argument constructor can be created. A missing or
        // non-public constructor, or an InstantiationException or IllegalAccessException from
        // newInstance, becomes a RuntimeException naming the class. The instance is cast to
        // ViewModel, so a class of another type fails with ClassCastException.
        @JvmStatic
        fun createViewModel(modelClass: Class<*>): ViewModel {
            val constructor = try {
                modelClass.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $modelClass")
            }
            try {
                return constructor.newInstance()!! as ViewModel
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        // The same object, or both null, gives true, and a null first with a non-null second gives
        // false. Otherwise first.equals decides, so an asymmetric equals can give a different
        // result when the arguments are swapped.
        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun getParameterValue(key: String, bundle: Bundle?, iAPParameters: s_2?): Any? {
            var sequence: CharSequence? = null
            // The holder's map under t_2.IAPParameters wins whenever it has a non-null value for
            // key. The Bundle's CharSequence is returned only when the holder gives null, and the
            // result is null when neither has the key. For type 2 putParameter writes the same
            // value to both, so either source yields it.
            val value: Any? = if (iAPParameters != null) {
                val parameters = iAPParameters.a
                val type = t_2.IAPParameters
                if (parameters.containsKey(type)) {
                    (parameters[type] as Map<*, *>?)?.get(key)
                } else {
                    null
                }
            } else {
                null
            }
            if (bundle != null) {
                sequence = bundle.getCharSequence(key)
            }
            if (value == null) {
                return sequence
            }
            return value
        }

    }

}
