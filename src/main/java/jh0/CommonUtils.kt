package jh0

import app.dispatch3.w_2
import app.welrolix.b1_2
import app.welrolix.h0_2
import app.welrolix.j0_2
import app.welrolix.o0_2
import app.welrolix.o1_2
import app.welrolix.u0_2
import app.welrolix.w0_2
import app.welrolix.x0_2
import app.welrolix.y0_2
import app.welrolix.z0_2
import android.app.Activity
import android.content.Context
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.WorkSource
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.DragEvent
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.fragment.app.d1_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.m1_2
import androidx.lifecycle.n1_2
import app.support.r_2
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.google.android.gms.internal.location.zzda
import com.google.android.gms.location.LocationRequest
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import d50.q_2
import d50.u_2
import f.o
import app.ui.gesture.t0_2
import app.layout.e1_2
import app.sdk.internal.p_2
import app.coroutine2.f2_2
import app.modal.feature.d0_2
import java.io.File
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.InvocationTargetException
import java.net.URI
import java.net.URISyntaxException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.time.Duration
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.ServiceLoader
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger
import javax.net.ssl.SSLContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import app.coroutine3.e6_2
import app.transition.a0_2
import app.ui.widgets.v_2
import app.functions.n
import org.json.JSONObject
import app.animation.q0_2
import app.animation.r0_2
import p2.s_2
import p2.y_2
import r1.c1_2
import r1.g0_2
import r1.l2_2
import r1.v0_2
import app.codec2.l0_2
import app.codec2.m0_2
import ye0.m_2
import ye0.z_2

object CommonUtils {
    @JvmField
    var current: k_2? = null

    @JvmField
    var active: Boolean = false

    // Cleared once the suppressLayout call turns out to be unavailable on older platforms.
    @JvmField
    var tryHiddenSuppressLayout: Boolean = true

    /**
     * True for carriage return, '*', '>', space, ASCII digits and uppercase ASCII letters;
     * findLineBreakType charges table 3 its low rate of 2/3 only for these characters and uses the
     * same set to end its tie-break scan.
     */
    fun isPlainTextChar(c: Char): Boolean {
        return c == '\r' || c == '*' || c == '>' || c == ' ' || c >= '0' && c <= '9' || c >= 'A' && c <= 'Z'
    }

    // Returns the cheapest of the six cost tables (index 0-5) for the text that starts at startPos.
    fun findLineBreakType(text: CharSequence, startPos: Int, currentMode: Int): Int {
        // Past the end of the text there is nothing to weigh, so the mode passed in is kept.
        // Otherwise six weights start from a base row and grow per character, and from the fourth
        // character on each step rounds them through computeLineCosts and may return early.
        // Example with currentMode 0 and text "12345": after four digits the weights are 2.0,
        // 3.67, 3.67, 3.67, 4.0 and 5.25, which round to 2, 4, 4, 4, 4, 6, so table 0 is strictly
        // cheapest and 0 is returned.
        if (startPos >= text.length) {
            return currentMode
        }
        val costs: FloatArray
        // Mode 0 starts at zero while every other table pays one unit (table 5 pays 1.25); from
        // any other mode all tables start one unit higher and the current one is then reset to
        // zero, so staying in the current mode starts free.
        if (currentMode == 0) {
            costs = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
        } else {
            costs = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
            costs[currentMode] = 0.0f
        }
        var charsProcessed = 0
        while (true) {
            val position = startPos + charsProcessed
            // The text ran out before an early decision, so the weights are rounded once more and
            // the winner picked, with table 0 winning any tie it is part of.
            if (position == text.length) {
                val minFlags = ByteArray(6)
                val counts = IntArray(6)
                val min = computeLineCosts(costs, counts, minFlags)
                var minCount = 0
                for (k in 0 until 6) {
                    minCount += minFlags[k]
                }
                // When table 0 is not at the minimum, a table that is the sole minimum wins in the
                // order 5, 4, 2, 3; a tie among the others, or table 1 alone, gives 1.
                if (counts[0] != min) {
                    if (minCount == 1 && minFlags[5] > 0) {
                        return 5
                    }
                    if (minCount == 1 && minFlags[4] > 0) {
                        return 4
                    }
                    if (minCount == 1 && minFlags[2] > 0) {
                        return 2
                    }
                    if (minCount == 1 && minFlags[3] > 0) {
                        return 3
                    }
                    return 1
                }
                return 0
            }
            val ch = text[position]
            charsProcessed++
            if (isDigit(ch)) {
                // Digits cost table 0 half a unit, so two digits fill one unit; any other
                // character first rounds the running weight up to a whole unit and then adds 1, or
                // 2 for characters in U+0080..U+00FF. Example: 0.5 after one digit, then a letter,
                // gives ceil(0.5) + 1 = 2.0.
                costs[0] += 0.5f
            } else if (isHighLatin1(ch)) {
                costs[0] = Math.ceil(costs[0].toDouble()).toFloat() + 2.0f
            } else {
                costs[0] = Math.ceil(costs[0].toDouble()).toFloat() + 1.0f
            }
            // Table 1 charges 2/3 for space, digits and uppercase letters and 4/3 for anything
            // else, doubled to 8/3 for characters in U+0080..U+00FF.
            if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'A' || ch > 'Z')) {
                if (isHighLatin1(ch)) {
                    costs[1] += 2.6666667f
                } else {
                    costs[1] += 1.3333334f
                }
            } else {
                costs[1] += 0.6666667f
            }
            // Table 2 uses the same rates as table 1 but makes lowercase letters cheap instead of
            // uppercase ones.
            if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) {
                if (isHighLatin1(ch)) {
                    costs[2] += 2.6666667f
                } else {
                    costs[2] += 1.3333334f
                }
            } else {
                costs[2] += 0.6666667f
            }
            // Table 3 charges 2/3 for the isPlainTextChar set and 10/3 or 13/3 otherwise, so a
            // single character outside the set outweighs several cheap ones.
            if (isPlainTextChar(ch)) {
                costs[3] += 0.6666667f
            } else if (isHighLatin1(ch)) {
                costs[3] += 4.3333335f
            } else {
                costs[3] += 3.3333333f
            }
            // Table 4 charges 3/4 for characters from space through '^', and 13/4 or 17/4 outside
            // that range.
            if (ch >= ' ' && ch <= '^') {
                costs[4] += 0.75f
            } else if (isHighLatin1(ch)) {
                costs[4] += 4.25f
            } else {
                costs[4] += 3.25f
            }
            // Table 5 costs exactly one unit per character, whatever the character is.
            costs[5] += 1.0f
            // Early exits are only considered once at least four characters have been weighed, so
            // a short run cannot flip the choice.
            if (charsProcessed < 4) {
                continue
            }
            val counts = IntArray(6)
            val minFlags = ByteArray(6)
            computeLineCosts(costs, counts, minFlags)
            var minCount = 0
            for (k in 0 until 6) {
                minCount += minFlags[k]
            }
            // Table 0 returns at once only when it is strictly below all five other tables; a tie
            // keeps scanning.
            val firstCount = counts[0]
            val lastCount = counts[5]
            if (firstCount < lastCount && firstCount < counts[1] && firstCount < counts[2] &&
                firstCount < counts[3] && firstCount < counts[4]
            ) {
                return 0
            }
            // Once table 5 is strictly cheaper than table 0 the loop ends, and the method returns
            // 5 after it.
            if (lastCount < firstCount) {
                break
            }
            val flag1 = minFlags[1]
            val flag2 = minFlags[2]
            val flag3 = minFlags[3]
            val flag4 = minFlags[4]
            // Reaching this point with none of tables 1 to 4 at the minimum means tables 0 and 5
            // are tied for it, since either alone would already have returned or broken out above;
            // the tie goes to 5.
            if (flag1 + flag2 + flag3 + flag4 == 0) {
                return 5
            }
            // A table that alone holds the minimum wins, checked in the order 4, 2, 3; table 1 is
            // handled separately below with a one-unit margin.
            if (minCount == 1 && flag4 > 0) {
                return 4
            }
            if (minCount == 1 && flag2 > 0) {
                return 2
            }
            if (minCount == 1 && flag3 > 0) {
                return 3
            }
            // Table 1 must beat tables 0, 5, 4 and 2 by more than one whole unit, e.g. a count of
            // 5 against 7 for each of them. A strictly lower count than table 3 then gives 1, and
            // an exact tie with table 3 is settled by scanning ahead.
            val secondCount = counts[1]
            val secondPlusOne = secondCount + 1
            if (secondPlusOne < firstCount && secondPlusOne < lastCount && secondPlusOne < counts[4] &&
                secondPlusOne < counts[2]
            ) {
                val fourthCount = counts[3]
                if (secondCount < fourthCount) {
                    return 1
                }
                if (secondCount == fourthCount) {
                    // The tie-break scan starts one position past the next unread character. It
                    // returns 3 at the first carriage return, '*' or '>', or 1 at the first
                    // character outside isPlainTextChar; reaching the end with only other plain
                    // characters gives 1.
                    for (p in startPos + charsProcessed + 1 until text.length) {
                        val c = text[p]
                        if (c == '\r' || c == '*' || c == '>') {
                            return 3
                        }
                        if (!isPlainTextChar(c)) {
                            return 1
                        }
                    }
                    return 1
                }
            }
        }
        // Reached only through the break above, when table 5 has become strictly cheaper than
        // table 0.
        return 5
    }

    fun migrateWorkDatabase(context: Context) {
        // Runs only while the database file still sits in the default database directory. After a
        // successful rename the old path no longer exists, so later calls skip the whole
        // migration, while a failed rename leaves the old file for the next call to try again.
        val oldDatabasePath = context.getDatabasePath("androidx.work.workdb")
        if (oldDatabasePath.exists()) {
            w_2.e()
                .a(r_2.a, "Migrating WorkDatabase to the no-backup directory")
            val dbPath = context.getDatabasePath("androidx.work.workdb")
            val noBackupDir = context.noBackupFilesDir
            val newDbPath = File(noBackupDir, "androidx.work.workdb")
            // Each suffix from r_2.b names a companion file that is paired with the same suffix on
            // the no-backup path, so old and new names stay parallel.
            val migrationPaths: Array<String> = r_2.b
            val capacity = z_2.D(migrationPaths.size)
            // The capacity from z_2.D is raised to at least 16 before the map is created.
            val paths = LinkedHashMap<File, File>(if (capacity < 16) 16 else capacity)
            for (suffix in migrationPaths) {
                paths[File(dbPath.path + suffix)] = File(newDbPath.path + suffix)
            }
            // Each pair is handled on its own: a missing old file is skipped without a log line,
            // and an existing target is logged before renameTo is attempted.
            for (entry in (z_2.I(paths, Pair(dbPath, newDbPath)) as Map<*, *>).entries) {
                val oldFile = entry.key as File
                val newFile = entry.value as File
                if (oldFile.exists()) {
                    if (newFile.exists()) {
                        w_2.e()
                            .h(r_2.a, "Over-writing contents of $newFile")
                    }
                    // renameTo reports failure by returning false rather than throwing, so a
                    // failure only shows up in the log message and the loop carries on with the
                    // next pair.
                    val message: String =
                        (if (oldFile.renameTo(newFile)) "Migrated $oldFile to $newFile" else "Renaming $oldFile to $newFile failed")
                    w_2.e()
                        .a(r_2.a, message)
                }
            }
        }
    }

    /**
     * Copies the set in iteration order, dropping only the first element equal to element. With an
     * equals-consistent set there is at most one such element, so the result is the set minus
     * element, e.g. {a, b, c} minus b gives {a, c}. A null element matches a null item, and an
     * absent element gives an unchanged copy.
     */
    fun minusFirstOccurrence(set: Set<Any?>, element: Any?): LinkedHashSet<Any?> {
        val result = LinkedHashSet<Any?>(z_2.D(set.size))
        var removed = false
        for (item in set) {
            var keep = true
            if (!removed && item == element) {
                removed = true
                keep = false
            }
            if (keep) {
                result.add(item)
            }
        }
        return result
    }

    fun subtract(set: Set<Any?>, elements: Iterable<Any?>): Set<Any?> {
        // Iterables that are not collections go through m_2.g1 first, so they can be checked for
        // emptiness and membership more than once.
        val mutableCollection: Collection<Any?> =
            if (elements is Collection<*>) elements as Collection<Any?> else m_2.g1(elements) as Collection<Any?>
        // Nothing to remove: the result is whatever m_2.l1 returns for the receiver set.
        if (mutableCollection.isEmpty()) {
            return m_2.l1(set) as Set<Any?>
        }
        // A set argument gets a filtered copy using its own contains; any other collection is
        // removed from a LinkedHashSet copy with removeAll. Both keep the receiver's iteration
        // order, e.g. {1, 2, 3} minus listOf(2, 2) gives {1, 3}.
        if (mutableCollection is Set<*>) {
            val result = LinkedHashSet<Any?>()
            for (item in set) {
                if (!mutableCollection.contains(item)) {
                    result.add(item)
                }
            }
            return result
        }
        val result = LinkedHashSet<Any?>(set)
        result.removeAll(mutableCollection)
        return result
    }

    /**
     * A NaN multiplier, or one at or above 1, returns the colour unchanged, so the value read by
     * s_2.e is never increased. Otherwise that value is scaled, e.g. 0.5 halves it, before s_2.c
     * rebuilds the colour; multipliers below zero are passed through as they are.
     */
    fun multiplyAlpha(color: Long, multiplier: Float): Long =
        if (multiplier.isNaN() || multiplier >= 1.0f) color
        else s_2.c(color, s_2.e(color) * multiplier)

    /**
     * Elements keep the order of the arguments; duplicates stay at the position of their first
     * occurrence.
     */
    fun newLinkedSet(vararg elements: Any?): Set<Any?> {
        val linkedSet = LinkedHashSet<Any?>(z_2.D(elements.size))
        ye0.l_2.z0(elements, linkedSet)
        return linkedSet
    }

    /**
     * The named class must exist, have an accessible no-argument constructor and produce an
     * OkHttpGlideModule; each failure becomes an IllegalArgumentException or RuntimeException
     * carrying the cause.
     */
    fun createGlideModule(className: String): OkHttpGlideModule {
        val clazz: Class<*>
        try {
            clazz = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

        val module: Any
        try {
            module = clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            // throwGlideModuleError always throws, so the NullPointerException after it is never
            // reached; it only lets the compiler see that module is assigned on every path that
            // continues.
            throwGlideModuleError(clazz, e)
            throw NullPointerException()
        } catch (e: IllegalAccessException) {
            throwGlideModuleError(clazz, e)
            throw NullPointerException()
        } catch (e: NoSuchMethodException) {
            throwGlideModuleError(clazz, e)
            throw NullPointerException()
        } catch (e: InvocationTargetException) {
            throwGlideModuleError(clazz, e)
            throw NullPointerException()
        }

        // Any instance of another type is rejected, with its runtime value in the message.
        if (module !is OkHttpGlideModule) {
            throw RuntimeException(p30.j_2.j(module, "Expected instanceof GlideModule, but found: "))
        }
        return module
    }

    fun parseJsonReader(reader: k50.a_2): q_2 {
        // The reader's N value is saved, changed from 2 to 1 only while the parse runs, and
        // restored in finally even when parsing throws.
        val previous = reader.N
        if (previous == 2) {
            reader.N = 1
        }

        try {
            return f50.h_2.i(reader)
        } catch (e: StackOverflowError) {
            throw u_2("Failed parsing JSON source: $reader to Json", e)
        } catch (e: OutOfMemoryError) {
            throw u_2("Failed parsing JSON source: $reader to Json", e)
        } finally {
            reader.U0(previous)
        }
    }

    fun parseJson(json: String): q_2 {
        // Parses a whole string: after one element is read, any element other than d50.s_2 must
        // leave the reader peeking 10, otherwise trailing content is rejected with d50.w_2.
        val reader = StringReader(json)
        try {
            val jsonReader = k50.a_2(reader)
            val element = parseJsonReader(jsonReader)
            if (element !is d50.s_2 && jsonReader.peek() != 10) {
                throw d50.w_2("Did not consume the entire document.")
            } else return element
        } catch (e: k50.c_2) {
            // Reader and number format errors become d50.w_2 and I/O errors become d50.r_2, each
            // keeping the original exception as its cause.
            throw d50.w_2(e)
        } catch (e: NumberFormatException) {
            throw d50.w_2(e)
        } catch (e: IOException) {
            throw d50.r_2(e)
        }
    }

    fun plusAll(set: Set<Any?>, elements: Iterable<Any?>): LinkedHashSet<Any?> {
        // Sizes the result for both inputs: the receiver size plus the count when elements is a
        // collection, else twice the receiver size, e.g. 3 plus a 5-element list gives 8. Receiver
        // elements come first in their order, then m_2.i0 adds the new ones; duplicates keep their
        // original position.
        val count: Int? = if (elements is Collection<*>) elements.size else null
        val expectedSize = if (count != null) set.size + count else set.size * 2
        val result = LinkedHashSet<Any?>(z_2.D(expectedSize))
        result.addAll(set)
        m_2.i0(elements, result)
        return result
    }

    /**
     * Leaves room for one extra element; when o is already present the result equals a copy of the
     * set and keeps o at its original position.
     */
    fun plusElement(set: Set<Any?>, o: Any?): LinkedHashSet<Any?> {
        val share = LinkedHashSet<Any?>(z_2.D(set.size + 1))
        share.addAll(set)
        share.add(o)
        return share
    }

    /**
     * Builds and remembers the location state, requests coarse and fine location permissions, and
     * checks the device location settings, returning the current il.a_2 from the remembered
     * holder. Each remembered value comes from composerImpl.L and is rebuilt only when it is the
     * empty marker or a change check on its inputs returns true.
     */
    fun rememberLocationPermissionState(onResult: Function1<*, *>?, composer: r1.l_2, defaults: Int): il.a_2 {
        var callback = onResult
        val empty = r1.k_2.a
        // When bit 1 of defaults is set, onResult is ignored and a remembered d0_2(14) is used in
        // its place.
        if ((defaults and 1) != 0) {
            val defaultsComposer = composer as g0_2
            var defaultCallback = defaultsComposer.L()
            if (defaultCallback === empty) {
                defaultCallback = d0_2(14)
                defaultsComposer.i0(defaultCallback)
            }
            callback = defaultCallback as Function1<*, *>
        }
        val localActivity = cl.e_2.a
        val composerImpl = composer as g0_2
        val activity = composerImpl.j(localActivity) as o
        // The reference is handed to p_2 while still empty and only receives the result of
        // jb.f_2.x further down, so anything that reads it before that assignment sees null.
        val permissionsStateRef = Ref.ObjectRef<Any?>()
        val permissions = fh0.b_2.M(
            *arrayOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
        )
        // The location state starts as an il.a_2 built from three nulls and lives across
        // recompositions; the function returns its current value at the end.
        var locationState = composerImpl.L()
        if (locationState === empty) {
            locationState = r1.f_2.x(il.a_2(null, null, null))
            composerImpl.i0(locationState)
        }
        val locationStateHolder = locationState as v0_2
        val requestPermissions = p_2(7, permissionsStateRef, locationStateHolder)
        // The permission callback is rebuilt whenever the check on the result callback or on the
        // newly created requestPermissions returns true.
        val callbackChanged = composerImpl.f(callback) or composerImpl.f(requestPermissions)
        var permissionCallback = composerImpl.L()
        if (callbackChanged || permissionCallback === empty) {
            permissionCallback = f0.t_2(23, callback, requestPermissions)
            composerImpl.i0(permissionCallback)
        }
        permissionsStateRef.element = jb.f_2.x(permissions, permissionCallback as Function1<*, *>, composer, 6, 0)
        val requestChanged = composerImpl.f(requestPermissions)
        var effect = composerImpl.L()
        if (requestChanged || effect === empty) {
            effect = androidx.room.f_2(requestPermissions, null, 12)
            composerImpl.i0(effect)
        }
        // The effect is keyed on Unit, so r1.f_2.h receives the same key on every pass.
        r1.f_2.h(Unit, effect as n, composer)
        var settingsState = composerImpl.L()
        // The settings state is created once as a pair of an il.d_2.REFRESH request and a number
        // from rf0.e_2.b.d(); later passes read the holder back as it stands.
        if (settingsState === empty) {
            val settingsRequest = il.e_2(il.d_2.REFRESH, ds.l1_2(26), 4)
            val requestId: Int = rf0.e_2.b.d()
            settingsState = r1.f_2.x(Pair(settingsRequest, requestId))
            composerImpl.i0(settingsState)
        }
        val settingsStateHolder = settingsState as v0_2
        var onSettingsResult = composerImpl.L()
        if (onSettingsResult === empty) {
            onSettingsResult = `as`.g_2(settingsStateHolder, 6)
            composerImpl.i0(onSettingsResult)
        }
        val settingsCallback = onSettingsResult as Function1<*, *>
        val contract = d1_2(4)
        var launcherCallback = composerImpl.L()
        if (launcherCallback === empty) {
            launcherCallback = il.m_2(settingsCallback, settingsStateHolder, locationStateHolder, 0)
            composerImpl.i0(launcherCallback)
        }
        val launcher = lz.f_2.N(contract, launcherCallback as Function1<*, *>, composer, 48)
        // The ordinal of the stored request's il.d_2 value picks the branch: 0 runs a settings
        // check with an f0.t_2 failure handler, 1 runs one with a j0_2 handler that also receives
        // the launcher, and any other value runs no check.
        val ordinal = ((settingsStateHolder.value as Pair<*, *>).first as il.e_2).a.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                composerImpl.X(-1004861420)
                composerImpl.p(false)
            } else {
                composerImpl.X(-1006642897)
                val launcherChanged = composerImpl.h(launcher)
                var onFailure = composerImpl.L()
                if (launcherChanged || onFailure === empty) {
                    onFailure = j0_2(launcher, settingsStateHolder, locationStateHolder, 16)
                    composerImpl.i0(onFailure)
                }
                // checkLocationSettings2 is called directly during composition, so it runs again
                // on every pass that reaches this branch.
                checkLocationSettings2(activity, settingsCallback, onFailure as Function1<*, *>)
                composerImpl.p(false)
            }
        } else {
            composerImpl.X(-1005672132)
            var onFailure = composerImpl.L()
            if (onFailure === empty) {
                onFailure = f0.t_2(24, settingsStateHolder, locationStateHolder)
                composerImpl.i0(onFailure)
            }
            checkLocationSettings2(activity, settingsCallback, onFailure as Function1<*, *>)
            composerImpl.p(false)
        }
        return locationStateHolder.value as il.a_2
    }

    /**
     * Sets the distance from the view's top to the first baseline. From Android P the call goes to
     * a5.b_2.r; earlier versions set the top padding to the baseline plus the font's top, or
     * ascent when font padding is off. Both are negative, e.g. ascent -20 and baseline 30 give top
     * padding 10; a baseline not beyond the font's extent leaves padding unchanged.
     */
    fun setFirstBaselineTop(textView: TextView, baseline: Int) {
        l4.a_2.i(baseline)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            a5.b_2.r(textView, baseline)
        } else {
            val fontMetrics = textView.paint.fontMetricsInt
            val fontInfo: Int
            fontInfo = if (textView.includeFontPadding) {
                fontMetrics.top
            } else {
                fontMetrics.ascent
            }
            if (baseline > Math.abs(fontInfo)) {
                textView.setPadding(
                    textView.paddingLeft,
                    baseline + fontInfo,
                    textView.paddingRight,
                    textView.paddingBottom
                )
            }
        }
    }

    /**
     * Bottom padding becomes the baseline minus the font's bottom, or descent when font padding is
     * off, e.g. descent 5 and baseline 12 give 7. A baseline of 5 or less in that case leaves
     * padding unchanged, and top, left and right padding are always kept.
     */
    fun setLastBaselineBottom(view: TextView, baseline: Int) {
        l4.a_2.i(baseline)
        val fontMetricsInt = view.paint.fontMetricsInt
        val bottomPadding: Int
        bottomPadding = if (view.includeFontPadding) {
            fontMetricsInt.bottom
        } else {
            fontMetricsInt.descent
        }
        if (baseline > Math.abs(bottomPadding)) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                baseline - bottomPadding
            )
        }
    }

    /**
     * getFontMetricsInt(null) returns the font's recommended line spacing; the difference to the
     * target is added as extra spacing with multiplier 1, e.g. spacing 19 and target 24 add 5,
     * while a smaller target gives negative extra spacing. An equal height leaves the view
     * untouched.
     */
    fun setLineHeight(view: TextView, lineHeight: Int) {
        l4.a_2.i(lineHeight)
        val init = view.paint.getFontMetricsInt(null)
        if (lineHeight != init) {
            view.setLineSpacing((lineHeight - init).toFloat(), 1f)
        }
    }

    /**
     * Returns an immutable one-element set from Collections.singleton; adding to it throws
     * UnsupportedOperationException.
     */
    fun singletonSet(element: Any?): Set<Any?> {
        return Collections.singleton<Any?>(element)
    }

    /**
     * From API 29 the call goes straight to d5.b_2.k. On older versions it is tried while
     * tryHiddenSuppressLayout is set; the first NoSuchMethodError clears the flag, and every later
     * call on that device then does nothing.
     */
    fun suppressLayoutCompat(group: ViewGroup, suppress: Boolean) {
        if (Build.VERSION.SDK_INT >= 29) {
            d5.b_2.k(group, suppress)
            return
        }
        if (tryHiddenSuppressLayout) {
            try {
                d5.b_2.k(group, suppress)
                return
            } catch (e: NoSuchMethodError) {
                tryHiddenSuppressLayout = false
                return
            }
        }
    }

    /**
     * Never returns normally; the RuntimeException names the class and keeps the reflective
     * exception as its cause.
     */
    fun throwGlideModuleError(
        clazz: Class<*>, inner: ReflectiveOperationException
    ) {
        throw RuntimeException(a0.n.p(clazz, "Unable to instantiate GlideModule implementation for "), inner)
    }

    /**
     * Reverses wrapActionModeCallback: a q5.g_2 wrapper yields its inner callback a, and anything
     * else, null included, comes back as is.
     */
    fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? =
        if (callback is q5.g_2) callback.a else callback

    /**
     * Builds a text style with font size argument 14, line height argument 18.5 and weight
     * x3.u_2.I; the final int argument is passed to m0_2 as it stands.
     */
    fun e6_2.createHeadlineTextStyle(): m0_2 {
        val fontFamily = im.b_2.b
        val fontWeight = x3.u_2.I
        val fontSize = z20.b_2.x(14)
        val lineHeight = z20.b_2.w(18.5)
        val spacing = z20.b_2.t(0.04)
        z20.b_2.m(spacing)
        // Negated letter spacing, keeping the unit bits of the packed value.
        val letterSpacing = z20.b_2.B(0xff00000000L and spacing, -f4.o.c(spacing))
        return m0_2(0L, fontSize, fontWeight, null, fontFamily, letterSpacing, 0, lineHeight, null, 16645977)
    }

    /**
     * Uses the same font family and weight as the other styles; isTV selects a font size argument
     * of 12 instead of 14, with the line height argument fixed at 13.
     */
    fun e6_2.createCompactTextStyle(isTV: Boolean): m0_2 {
        val fontFamily = im.b_2.b
        val fontWeight = x3.u_2.I
        val fontSize = z20.b_2.x(if (isTV) 12 else 14)
        val subTitle = z20.b_2.x(13)
        return m0_2(0L, fontSize, fontWeight, null, fontFamily, 0L, 0, subTitle, null, 16646105)
    }

    /**
     * Converts the Java class with mf0.a_2.z and looks the view model up with a null key, so
     * createViewModel derives the default key from the class name.
     */
    fun getViewModel(
        modelClass: Class<*>,
        viewModelStoreOwner: n1_2,
        factory: ja0.f_2?,
        extras: t6.b_2,
        composer: r1.l_2?
    ): f1_2 = createViewModel(viewModelStoreOwner, mf0.a_2.z(modelClass), null, factory, extras)

    /**
     * Wraps the callback in q5.g_2 together with the view only on API 27 and lower, and never
     * wraps null or an existing q5.g_2, so repeated calls do not nest wrappers.
     */
    fun wrapActionModeCallback(
        actionModeCallback: ActionMode.Callback?,
        textView: TextView
    ): ActionMode.Callback? {
        val isActionModeCallback =
            actionModeCallback !is q5.g_2
        return if (Build.VERSION.SDK_INT <= 27 && isActionModeCallback && actionModeCallback != null) {
            q5.g_2(actionModeCallback, textView)
        } else {
            actionModeCallback
        }
    }

    /**
     * Maps 0..5 to 1..6 by finding the list entry one greater than the receiver; anything else
     * falls back to 1, e.g. 0 gives 1, 5 gives 6, and 6 or -1 give 1.
     */
    fun Int.fromOneBasedIndex() =
        intArrayOf(1, 2, 3, 4, 5, 6).firstOrNull { it - 1 == this } ?: 1

    /**
     * Shows the ad view while its remembered load flag, which starts true, stays true; a false
     * flag renders nothing. changed carries per-parameter bits in three-bit groups at masks 0xe,
     * 0x70, 0x380 and so on, and dirty fills every group the caller left at zero.
     */
    fun showAdWithState(
        adUnitId: String,
        adSizes: List<*>,
        adRequest: zx.b_2,
        onClose: Function0<*>?,
        composer: r1.l_2,
        changed: Int
    ) {
        val composerImpl = composer as g0_2
        composerImpl.Z(806131955)
        // Each filled group gets 4 when its change check returns true and 2 when it returns false,
        // shifted into place, e.g. 256 or 128 for adSizes.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composerImpl.f(adUnitId)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierBits = changed and 0x30
        val modifier = i2.p_2.a
        if (modifierBits == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(adSizes)) 256 else 128)
        }
        // 0x6000 is ORed in for the fifth group regardless of any check. The body runs depending
        // on composerImpl.O, whose second argument is false only when bit 0 is clear and the low
        // bit of every group is set, as the value 2 from a false check sets it; 2 + 16 + 128 +
        // 1024 + 8192 is 9362, and the fifth group's bit always comes from 0x6000.
        val dirtyAll = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.h(adRequest)) 2048 else 1024) else dirty) or 0x6000
        val callback: Function0<*>?
        if (composerImpl.O(dirtyAll and 1, (dirtyAll and 0x2493) != 9362)) {
            var defaultCallback = composerImpl.L()
            val empty = r1.k_2.a
            if (defaultCallback === empty) {
                defaultCallback = ds.l1_2(26)
                composerImpl.i0(defaultCallback)
            }
            // In the executing branch the callback is the remembered ds.l1_2(26) value; onClose is
            // used only on the skipped path, where it goes on to the restart lambda.
            callback = defaultCallback as Function0<*>
            var shouldLoadState = composerImpl.L()
            if (shouldLoadState === empty) {
                shouldLoadState = r1.f_2.x(true)
                composerImpl.i0(shouldLoadState)
            }
            val shouldLoad: l2_2 = shouldLoadState as v0_2
            if (shouldLoad.value as Boolean) {
                composerImpl.X(-1979767337)
                // The view factory is rebuilt when the adUnitId group equals 4, meaning its check
                // returned true, or when the adSizes check returns true.
                val factoryChanged = ((dirtyAll and 0xe) == 4) or composerImpl.h(adSizes)
                var factory = composerImpl.L()
                if (factoryChanged || factory === empty) {
                    factory = com.onesignal.notifications.internal.data.impl.d_2(adUnitId, 1, adSizes)
                    composerImpl.i0(factory)
                }
                val adViewFactory = factory as Function1<*, *>
                val closeChanged = (0xe000 and dirtyAll) == 16384
                val updateChanged = composerImpl.h(adRequest) or closeChanged
                var update = composerImpl.L()
                if (updateChanged || update === empty) {
                    update = v_2(adRequest, callback, shouldLoad, 7)
                    composerImpl.i0(update)
                }
                i4.i_2.b(adViewFactory, modifier, update as Function1<*, *>, composerImpl, dirtyAll and 0x70, 0)
            } else {
                composerImpl.X(-1983032753)
            }
            composerImpl.p(false)
        } else {
            composerImpl.R()
            callback = onClose
        }
        // When composerImpl.r returns a scope, its d field gets a b2.c_2 built from the same
        // arguments, the callback resolved above and the original changed value.
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = b2.c_2(adUnitId, adSizes, adRequest, callback, changed)
        }
    }

    fun showScreen(viewModel: o1_2?, composer: r1.l_2, changed: Int) {
        // Takes the view model from the caller or from LocalViewModelStoreOwner, wires its state,
        // lifecycle callbacks and event stream, and renders showNotice. changed is ORed with 2, so
        // the second argument to composerImpl.O is true exactly when bit 0 of changed is set.
        val composerImpl = composer as g0_2
        composerImpl.Z(1910765549)
        val dirty = changed or 2
        val model: o1_2?
        if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
            composerImpl.T()
            // The passed viewModel is kept only when bit 0 of changed is set and composerImpl.y
            // returns false; otherwise one is resolved here. A missing owner throws
            // IllegalStateException, and owners that are androidx.lifecycle.m_2 supply their own
            // creation extras while others get t6.a_2.b.
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.R()
                model = viewModel
            } else {
                val owner = u6.a_2.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = aw.i_2.w(owner, composerImpl)
                val extras = if (owner is androidx.lifecycle.m_2) owner.defaultViewModelCreationExtras else t6.a_2.b
                model = createViewModel(owner, o1_2::class, null, factory, extras) as o1_2
            }
            composerImpl.q()
            val localNavigation = cl.c_2.b
            val navigation = composerImpl.j(localNavigation) as hl.g_2
            val tracking = composerImpl.j(hk.f_2.a) as hk.g_2
            val localLinks = cl.c_2.d
            val links = composerImpl.j(localLinks) as hl.l_2
            val host = composerImpl.j(cl.c_2.a) as hl.h_2
            val localSession = fu.b_2.a
            val session = composerImpl.j(localSession) as fu.j_2
            // model!! throws a NullPointerException when the caller passed null and the kept-model
            // path was taken.
            val uiState = r1.f_2.m(model!!.h(), composerImpl, 0)
            val onBack = kw.s_2.K(composerImpl)
            var defaultHandler = composerImpl.L()
            val empty = r1.k_2.a
            if (defaultHandler === empty) {
                defaultHandler = ad.d_2(11)
                composerImpl.i0(defaultHandler)
            }
            val handler = defaultHandler as Function1<*, *>
            // The session, links and navigation locals are read a second time here; the navigator
            // is rebuilt when any of them changes and captures the handler value current at that
            // moment.
            val navSession = composerImpl.j(localSession) as fu.j_2
            val navLinks = composerImpl.j(localLinks) as hl.l_2
            val navRouter = composerImpl.j(localNavigation) as hl.g_2
            val currentHandler = r1.f_2.C(handler, composerImpl)
            val navigatorChanged = composerImpl.f(navSession) or composerImpl.f(navLinks) or composerImpl.f(navRouter)
            var navigatorValue = composerImpl.L()
            if (navigatorChanged || navigatorValue === empty) {
                navigatorValue = iu.c_2(navSession, navLinks, navRouter, currentHandler.value as Function1<*, *>)
                composerImpl.i0(navigatorValue)
            }
            val navigator = navigatorValue as iu.c_2
            val modelChanged1 = composerImpl.h(model)
            var onStartValue = composerImpl.L()
            if (modelChanged1 || onStartValue === empty) {
                onStartValue = o0_2(model, 0)
                composerImpl.i0(onStartValue)
            }
            val onStart = onStartValue as Function0<*>
            val modelChanged2 = composerImpl.h(model)
            var onEventValue = composerImpl.L()
            if (modelChanged2 || onEventValue === empty) {
                onEventValue = u0_2(model, 0)
                composerImpl.i0(onEventValue)
            }
            fa0.c_2.g(null, onStart, onEventValue as Function1<*, *>, composerImpl, 0, 1)
            val trackingChanged = composerImpl.h(tracking)
            var onResumeValue = composerImpl.L()
            if (trackingChanged || onResumeValue === empty) {
                onResumeValue = w0_2(tracking, 0)
                composerImpl.i0(onResumeValue)
            }
            aw.m_2.b(null, onResumeValue as Function0<*>, composerImpl, 0, 1)
            // Events from model.i are collected by zw.a_2.e with an x0_2 handler, rebuilt when the
            // change check on any of its seven inputs returns true.
            val events = model.i
            val eventHandlerChanged = composerImpl.h(navigator) or composerImpl.h(navigation) or composerImpl.h(tracking) or
                composerImpl.h(session) or composerImpl.h(links) or composerImpl.f(onBack) or composerImpl.h(host)
            var eventHandlerValue = composerImpl.L()
            if (eventHandlerChanged || eventHandlerValue === empty) {
                val eventHandler = x0_2(navigator, navigation, tracking, session, links, onBack, host, 0)
                composerImpl.i0(eventHandler)
                eventHandlerValue = eventHandler
            }
            zw.a_2.e(events, null, eventHandlerValue as n, composerImpl, 0)
            val modelChanged3 = composerImpl.h(model)
            var firstActionValue = composerImpl.L()
            // o0_2 with 0, 1 and 2 builds three distinct model callbacks: the start callback and
            // the two actions handed to a.a_2.a, each rebuilt only when the model check returns
            // true.
            if (modelChanged3 || firstActionValue === empty) {
                firstActionValue = o0_2(model, 1)
                composerImpl.i0(firstActionValue)
            }
            val firstAction = firstActionValue as Function0<*>
            val modelChanged4 = composerImpl.h(model)
            var secondActionValue = composerImpl.L()
            if (modelChanged4 || secondActionValue === empty) {
                secondActionValue = o0_2(model, 2)
                composerImpl.i0(secondActionValue)
            }
            a.a_2.a(null, null, null, firstAction, secondActionValue as Function0<*>, null, null, null, null, composerImpl, 0, 487)
            val state = uiState.value as b1_2
            val modelChanged5 = composerImpl.h(model)
            var setActionValue = composerImpl.L()
            if (modelChanged5 || setActionValue === empty) {
                // setAction is a function reference to the model's setAction, created through z0_2
                // with its JVM signature string; showNotice receives it as its action callback.
                val setAction = z0_2(
                    1, model, o1_2::class.java, "setAction",
                    "setAction(Lcom/example/app/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                    0
                )
                composerImpl.i0(setAction)
                setActionValue = setAction
            }
            showNotice(state, setActionValue as Function1<*, *>, composerImpl, 0)
        } else {
            composerImpl.R()
            model = viewModel
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // The restart lambda receives the model resolved in this pass together with the
            // original changed value.
            scope.d = y0_2(model, changed, 0)
        }
    }

    /**
     * Builds an ad request and shows a banner through showAdWithState, sized from the window's
     * width class, when the device check and adId agree. The dirty mask always holds 6 for the
     * first group and 0x180000 for the last, so only the other five checks and bit 0 decide the
     * composerImpl.O test against 599186, which is 0x92492.
     */
    fun adBanner(
        modifier: i2.s_2?,
        adId: String,
        segments: List<*>?,
        adEntitlement: List<*>,
        adRegistered: String,
        adLanguage: String,
        enabled: Boolean,
        composer: r1.l_2,
        changed: Int
    ) {
        val composerImpl = composer as g0_2
        composerImpl.Z(-436192946)
        val dirty = changed or 6 or (if (composerImpl.f(adId)) 32 else 16) or (if (composerImpl.h(segments)) 256 else 128) or
            (if (composerImpl.h(adEntitlement)) 2048 else 1024) or (if (composerImpl.f(adRegistered)) 16384 else 8192) or
            (if (composerImpl.f(adLanguage)) 131072 else 65536) or 0x180000
        var isEnabled = enabled
        val resultModifier: i2.s_2?
        if (composerImpl.O(dirty and 1, (0x92493 and dirty) != 599186)) {
            // A disposable effect is registered with key true and the focus manager; r0_2 is
            // rebuilt when the focus manager check returns true.
            val focusManager = composerImpl.j(e1_2.a) as q0_2
            val effectKey = true
            val focusChanged = composerImpl.f(focusManager)
            var disposeEffect = composerImpl.L()
            val empty = r1.k_2.a
            if (focusChanged || disposeEffect === empty) {
                disposeEffect = r0_2(focusManager, 1)
                composerImpl.i0(disposeEffect)
            }
            r1.f_2.c(effectKey, focusManager, disposeEffect as Function1<*, *>, composerImpl)
            var requestValue = composerImpl.L()
            // The request is built only when the slot holds the empty marker, so it carries the
            // segments, entitlement, registration and language values of the first pass; later
            // changes to them do not rebuild it.
            if (requestValue === empty) {
                val builder: el.f_2 = zx.a_2(8)
                if (segments != null) {
                    builder.h("Segments", segments)
                }
                // An entitlement list of exactly two elements is added as a list; one element, or
                // three or more, goes through m_2.v0 and is added as a single string, and an empty
                // list adds nothing.
                if (!adEntitlement.isEmpty()) {
                    if (adEntitlement.size == 2) {
                        builder.h("Entitlement", adEntitlement)
                    } else {
                        builder.g("Entitlement", m_2.v0(adEntitlement) as String) as zx.a_2
                    }
                }
                builder.g("RegisteredUser", adRegistered)
                // Language is upper-cased with Locale.ROOT, so the result does not depend on the
                // device locale, e.g. "en" becomes "EN"; an empty language is left out.
                if (adLanguage.length > 0) {
                    val language = adLanguage.uppercase(Locale.ROOT)
                    builder.g("Language", language)
                }
                val request = zx.b_2(builder)
                composerImpl.i0(request)
                requestValue = request
            }
            val adRequest = requestValue as zx.b_2
            val activity = composerImpl.j(cl.e_2.a) as Activity
            composerImpl.j(AndroidCompositionLocals_androidKt.a)
            val density = composerImpl.j(j3.l1_2.h) as f4.c_2
            val metricsSource = ya.b_2.b
            // The window metrics source is chosen by API level: one for 34 and above, one for 30
            // to 33 and one for older versions; the result is converted through the density into
            // windowSize.
            val sdk = Build.VERSION.SDK_INT
            val windowSize = density.l(
                y_2.F(
                    (if (sdk >= 34) za.f_2.c else if (sdk >= 30) za.d_2.c else za.c_2.g).c(activity, metricsSource.b).a()
                ).c()
            )
            val widthClasses: Set<*> = q1.b_2.b
            val heightClasses: Set<*> = q1.a_2.b
            val width = f4.h_2.b(windowSize)
            val zero = 0f
            if (f4.f_2.a(width, zero) < 0) {
                throw IllegalArgumentException("Width must not be negative")
            }
            if (widthClasses.isEmpty()) {
                throw IllegalArgumentException("Must support at least one size class")
            }
            // Walks widthOrder and stops at the first supported class whose threshold the width
            // reaches; when none is reached, widthClass is the last supported class seen, or 0 if
            // none was supported.
            val widthOrder: List<*> = q1.b_2.c
            val widthCount = widthOrder.size
            var index = 0
            var previous = 0
            var widthClass: Int
            while (true) {
                if (index >= widthCount) {
                    widthClass = previous
                    break
                }
                widthClass = (widthOrder[index] as q1.b_2).a
                if (widthClasses.contains(q1.b_2(widthClass))) {
                    if (f4.f_2.a(width, cw.c_2.t(widthClass)) >= 0) {
                        break
                    }
                    previous = widthClass
                }
                index++
            }
            val heightClassSet = q1.a_2.b
            val height = f4.h_2.a(windowSize)
            if (f4.f_2.a(height, zero) < 0) {
                throw IllegalArgumentException("Width must not be negative")
            }
            if (heightClasses.isEmpty()) {
                throw IllegalArgumentException("Must support at least one size class")
            }
            val heightOrder: List<*> = q1.a_2.c
            val heightCount = heightOrder.size
            for (k in 0 until heightCount) {
                val heightClass = (heightOrder[k] as q1.a_2).a
                if (heightClasses.contains(q1.a_2(heightClass)) && f4.f_2.a(height, com.bumptech.glide.d_2.K(heightClass)) >= 0) {
                    break
                }
            }
            val widthClassSet = q1.b_2.b
            // widthClass 1 or 2 selects yx.i_2.j; any other value, including the fallback 0,
            // selects yx.i_2.i.
            val bannerSize: yx.i_2 = if (widthClass == 1 || widthClass == 2) {
                yx.i_2.j
            } else {
                yx.i_2.i
            }
            val show: Int
            // The banner shows when pl.e_2.t and adId == "tablet_sample" agree, both true or both
            // false; e.g. t true with adId "home" shows nothing.
            if (pl.e_2.t(composerImpl) && adId == "tablet_sample") {
                composerImpl.X(1948624479)
                composerImpl.p(false)
                show = 1
            } else {
                composerImpl.X(1725428081)
                show = if (!pl.e_2.t(composerImpl) && adId != "tablet_sample") 1 else 0
                composerImpl.p(false)
            }
            if (show != 0) {
                composerImpl.X(1948704625)
                // The adId group is shifted down by 3 into showAdWithState's first group, and 0x30
                // is added for its second group.
                showAdWithState(adId, fh0.b_2.L(bannerSize), adRequest, null, composerImpl, ((dirty shr 3) and 0xe) or 0x30)
            } else {
                composerImpl.X(1945880308)
            }
            composerImpl.p(false)
            resultModifier = i2.p_2.a
            isEnabled = true
        } else {
            composerImpl.R()
            resultModifier = modifier
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // On the executing path the restart lambda receives i2.p_2.a and true in place of
            // modifier and enabled; on the skipped path it receives the original values.
            scope.d = vk.a_2(resultModifier, adId, segments, adEntitlement, adRegistered, adLanguage, isEnabled, changed)
        }
    }

    fun applySystemBarColor(color: Long, composer: r1.l_2, changed: Int) {
        val composerImpl = composer as g0_2
        composerImpl.Z(553750794)
        // Runs an f2_2 effect keyed on the colour wrapped in s_2, so the effect restarts when the
        // colour value changes; it is rebuilt when the controller check returns true or the colour
        // group equals 4.
        val dirty = (if (composerImpl.e(color)) 4 else 2) or changed
        if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
            val controller = hx.c_2.a(composerImpl)
            val key = s_2(color)
            val effectChanged = composerImpl.f(controller) or ((dirty and 0xe) == 4)
            var effect = composerImpl.L()
            if (effectChanged || effect === r1.k_2.a) {
                effect = f2_2(controller, color, null)
                composerImpl.i0(effect)
            }
            r1.f_2.h(key, effect as n, composerImpl)
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = jm.a_2(color, changed)
        }
    }

    /**
     * Draws one text selection handle, with its position provider, drag observer and a line height
     * taken from the current text layout.
     */
    fun selectionHandle(isStartHandle: Boolean, direction: e4.j_2, manager: f1.x0_2, composer: r1.l_2, changed: Int) {
        val composerImpl = composer as g0_2
        composerImpl.Z(-1344558920)
        var dirty: Int = if ((changed and 6) == 0) {
            (if (composerImpl.g(isStartHandle)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.d(direction.ordinal)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.h(manager)) 256 else 128)
        }
        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            val startBits = dirty and 0xe
            // Bits 1 to 3 equal 4 only when the isStartHandle check returned true, so the observer
            // and position provider are rebuilt when the handle side or the manager changes.
            val observerChanged = (startBits == 4) or composerImpl.f(manager)
            var observerValue = composerImpl.L()
            val empty = r1.k_2.a
            if (observerChanged || observerValue === empty) {
                observerValue = t0_2(manager, isStartHandle)
                composerImpl.i0(observerValue)
            }
            val observer = observerValue as u0.t0_2
            val providerChanged = (startBits == 4) or composerImpl.h(manager)
            var providerValue = composerImpl.L()
            if (providerChanged || providerValue === empty) {
                providerValue = f1.y0_2(manager, isStartHandle)
                composerImpl.i0(providerValue)
            }
            val positionProvider = providerValue as f1.n
            val collapsed = l0_2.g(manager.n().b)
            // The start handle takes the high 32 bits of manager.n().b and the end handle the low
            // 32 bits, e.g. 0x0000000500000009 gives 5 and 9.
            val offset = (if (isStartHandle) manager.n().b shr 32 else manager.n().b and 0xffffffffL).toInt()
            val fieldState = manager.d
            // lineHeight stays 0 when there is no field state, no layout result, a negative offset
            // or empty text, or when the offset lies past c for its line.
            var lineHeight = 0.0f
            if (fieldState != null) {
                val layoutResult = fieldState.d()
                if (layoutResult != null) {
                    val textLayoutResult = layoutResult.a
                    if (offset >= 0) {
                        val input = textLayoutResult.a
                        val multiParagraph = textLayoutResult.b
                        if (input.a.b.length != 0) {
                            // The line from d(offset) is capped at the smaller of b - 1 and f - 1,
                            // e.g. d returning 7 with b 5 and f 9 gives 4.
                            val line = Math.min(multiParagraph.d(offset), Math.min(multiParagraph.b - 1, multiParagraph.f - 1))
                            if (offset <= multiParagraph.c(line, false)) {
                                multiParagraph.m(line)
                                val paragraphInfos = multiParagraph.h
                                // The entry picked by t3.d0_2.f supplies the paragraph and the d
                                // that is subtracted to get a paragraph-local line; lineHeight is
                                // layout.e minus layout.g for that line.
                                val info = paragraphInfos[t3.d0_2.f(line, paragraphInfos)] as t3.p_2
                                val paragraph = info.a
                                val localLine = line - info.d
                                val layout = paragraph.d
                                lineHeight = layout.e(localLine) - layout.g(localLine)
                            }
                        }
                    }
                }
            }
            val observerInstanceChanged = composerImpl.h(observer)
            var handlerValue = composerImpl.L()
            if (observerInstanceChanged || handlerValue === empty) {
                handlerValue = a1.h_2(observer, 4)
                composerImpl.i0(handlerValue)
            }
            val handler = handlerValue as PointerInputEventHandler
            // dirty is shifted left by 3 and masked with 0x3f0, moving its first two groups up one
            // group for cw.c_2.g.
            cw.c_2.g(
                positionProvider, isStartHandle, direction, collapsed, 0L, lineHeight,
                c3.k0_2.a(i2.p_2.a, observer, handler), composerImpl, (dirty shl 3) and 0x3f0
            )
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = `as`.h_2(isStartHandle, direction, manager, changed, 5)
        }
    }

    /**
     * Shows the error from state.b when it is set, with an action built as an.g0_2(showNotice, 1);
     * otherwise renders showContent. The composerImpl.O argument (dirty and 0x13) != 18 is false
     * only when bit 0 is clear and both groups hold 2, since 2 + 16 is 18.
     */
    fun showNotice(state: b1_2, showNotice: Function1<*, *>, composer: r1.l_2, changed: Int) {
        val composerImpl = composer as g0_2
        composerImpl.Z(931828035)
        val dirty = (if (composerImpl.h(state)) 4 else 2) or changed or (if (composerImpl.h(showNotice)) 32 else 16)
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            if (state.b != null) {
                composerImpl.X(2133549284)
                val error = state.b
                val actionChanged = (dirty and 0x70) == 32
                var onAction = composerImpl.L()
                if (actionChanged || onAction === r1.k_2.a) {
                    onAction = an.g0_2(showNotice, 1)
                    composerImpl.i0(onAction)
                }
                yk.a_2.a(error, null, null, false, onAction as Function0<*>, composerImpl, 0, 14)
                composerImpl.p(false)
            } else {
                composerImpl.X(2133553854)
                // dirty and 0x7e passes both parameter groups on while dropping bit 0 and every
                // higher bit.
                showContent(state, showNotice, composerImpl, dirty and 0x7e)
                composerImpl.p(false)
            }
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = an.i0_2(state, showNotice, changed, 1)
        }
    }

    /**
     * Renders newsNotice.e inside qa.a_2.c, with newsNotice.a as its first argument and
     * an.g0_2(showNotice, 0) as its callback. A remembered scroll target starts as null; the index
     * state from a1.n(newsNotice, 1) is rebuilt when the list changes, and the al.m_2 scroll
     * effect restarts whenever that index value changes.
     */
    fun showContent(newsNotice: b1_2, showNotice: Function1<*, *>, composer: r1.l_2, changed: Int) {
        val composerImpl = composer as g0_2
        composerImpl.Z(-867438761)
        val dirty = (if (composerImpl.h(newsNotice)) 4 else 2) or changed or (if (composerImpl.h(showNotice)) 32 else 16)
        if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
            val refreshing = newsNotice.a
            val contList = newsNotice.e
            val listState = a0_2.a(composerImpl)
            val tracking = composerImpl.j(hk.f_2.a) as hk.g_2
            var scrollTargetValue = composerImpl.L()
            val empty = r1.k_2.a
            if (scrollTargetValue === empty) {
                scrollTargetValue = r1.f_2.x(null)
                composerImpl.i0(scrollTargetValue)
            }
            val scrollTarget = scrollTargetValue as v0_2
            val contentChanged = composerImpl.f(contList)
            var indexValue = composerImpl.L()
            if (contentChanged || indexValue === empty) {
                indexValue = r1.f_2.q(a1.n(newsNotice, 1))
                composerImpl.i0(indexValue)
            }
            val indexState = indexValue as l2_2
            // itemsState comes from zw.a_2.H with the list and gn.f_2 as its only class argument.
            val itemsState = zw.a_2.H(contList, arrayOf<KClass<*>>(gn.f_2::class), composerImpl)
            val index = indexState.value as Int?
            val scrollChanged = composerImpl.f(listState) or composerImpl.f(indexState)
            var scrollEffect = composerImpl.L()
            if (scrollChanged || scrollEffect === empty) {
                val effect = al.m_2(listState, scrollTarget, indexState, null, 1)
                composerImpl.i0(effect)
                scrollEffect = effect
            }
            r1.f_2.h(index, scrollEffect as n, composerImpl)
            val actionChanged = (dirty and 0x70) == 32
            var onRefresh = composerImpl.L()
            if (actionChanged || onRefresh === empty) {
                onRefresh = an.g0_2(showNotice, 0)
                composerImpl.i0(onRefresh)
            }
            // 24576 is the changed mask passed to qa.a_2.c; the h0_2 body captures the list state,
            // items, notice, tracking and the action callback.
            qa.a_2.c(
                refreshing, 0L, false, onRefresh as Function0<*>,
                b2.h_2.e(1399448319, composerImpl, h0_2(listState, itemsState, newsNotice, tracking, showNotice, 0)),
                composerImpl, 24576
            )
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            scope.d = an.i0_2(newsNotice, showNotice, changed, 0)
        }
    }

    /**
     * Lays out two children under constraints named "timeId" and "decorationId". A remembered
     * measurer, a remeasure state created with policy r1.c_2.d and the bn.k_2 measure policy are
     * shared by both branches, which differ by whether measurer.h is NaN.
     */
    fun timeDecorationLayout(modifier: i2.s_2, enabled: Boolean, duration: String, composer: r1.l_2, changed: Int) {
        val composerImpl = composer as g0_2
        composerImpl.Z(-2047583261)
        // 0x30 is always ORed in for the enabled group, so only the modifier and duration checks
        // and bit 0 feed the composerImpl.O test against 146, which is 2 + 16 + 128.
        var dirty = (if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed) or 0x30
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.f(duration)) 256 else 128)
        }
        var isEnabled = enabled
        if (composerImpl.O(dirty and 1, (dirty and 0x93) != 146)) {
            val ids = fh0.b_2.M(*arrayOf("timeId", "decorationId"))
            val timeId = ids[0] as String
            val decorationId = ids[1] as String
            val idsChanged = composerImpl.f(timeId) or composerImpl.f(decorationId)
            var constraintsValue = composerImpl.L()
            val empty = r1.k_2.a
            if (idsChanged || constraintsValue === empty) {
                constraintsValue = ft.g_2(0, timeId, decorationId)
                composerImpl.i0(constraintsValue)
            }
            val constraints = constraintsValue as Function1<*, *>
            val constraintSet = l4.s_2(constraints)
            composerImpl.X(-1998673515)
            var counterValue = composerImpl.L()
            if (counterValue === empty) {
                counterValue = c1_2(0L)
                composerImpl.i0(counterValue)
            }
            val counter = counterValue as c1_2
            var remeasureValue = composerImpl.L()
            if (remeasureValue === empty) {
                val policy = r1.c_2.d
                val remeasure = r1.e1_2(Unit, policy)
                composerImpl.i0(remeasure)
                remeasureValue = remeasure
            }
            val remeasureState = remeasureValue as v0_2
            val density = composerImpl.j(j3.l1_2.h) as f4.c_2
            var measurerValue = composerImpl.L()
            if (measurerValue === empty) {
                measurerValue = l4.w_2(density)
                composerImpl.i0(measurerValue)
            }
            val measurer = measurerValue as l4.w_2
            val policyChanged = composerImpl.h(measurer) or composerImpl.f(constraintSet) or composerImpl.d(257)
            var policyValue = composerImpl.L()
            if (policyChanged || policyValue === empty) {
                policyValue = bn.k_2(remeasureState, measurer, constraintSet, 2)
                composerImpl.i0(policyValue)
            }
            val measurePolicy = policyValue as g3.r0_2
            // A numeric measurer.h scales the modifier on both axes, and the layout sits inside an
            // extra node emitted between composerImpl.b0 and p(true); when it is NaN the modifier
            // stays unscaled and no extra node is emitted.
            if (!measurer.h.isNaN()) {
                composerImpl.X(-1997256040)
                val scale = measurer.h
                val scaledModifier = m2.g_2.h(modifier, scale, scale)
                val boxPolicy = l0.q_2.d(i2.d_2.a, false)
                val hashCode = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(i2.p_2.a, composerImpl)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                // When composerImpl.S is set a node is created through k with i3.g_2.b, otherwise
                // l0 is called; policy, locals and modifier are then applied with r1.f_2.E, and
                // the hash only when S is set or the stored value differs.
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(boxPolicy, i3.g_2.f, composerImpl)
                r1.f_2.E(localMap, i3.g_2.e, composerImpl)
                val setHash = i3.g_2.g
                if (composerImpl.S || composerImpl.L() != hashCode) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(hashCode, composerImpl, hashCode, setHash)
                }
                r1.f_2.E(materialized, i3.g_2.d, composerImpl)
                val measurerChanged = composerImpl.h(measurer)
                var semantics = composerImpl.L()
                if (measurerChanged || semantics === empty) {
                    semantics = bn.l_2(measurer, 4)
                    composerImpl.i0(semantics)
                }
                g3.z_2.a(
                    q3.p_2.a(scaledModifier, false, semantics as Function1<*, *>),
                    b2.h_2.e(1131308473, composerImpl, ft.c_2(1, timeId, decorationId, duration)), measurePolicy,
                    composerImpl, 48
                )
                composerImpl.p(true)
                composerImpl.p(false)
            } else {
                composerImpl.X(-1996827620)
                val measurerChanged = composerImpl.h(measurer)
                var semantics = composerImpl.L()
                if (measurerChanged || semantics === empty) {
                    semantics = bn.l_2(measurer, 5)
                    composerImpl.i0(semantics)
                }
                g3.z_2.a(
                    q3.p_2.a(modifier, false, semantics as Function1<*, *>),
                    b2.h_2.e(-207512644, composerImpl, ft.d_2(remeasureState, timeId, decorationId, duration, 1)),
                    measurePolicy, composerImpl, 48
                )
                composerImpl.p(false)
            }
            composerImpl.p(false)
            isEnabled = true
        } else {
            composerImpl.R()
        }
        val scope = composerImpl.r()
        if (scope != null) {
            // enabled is replaced by true on the executing path before it goes into the restart
            // lambda.
            scope.d = `as`.h_2(modifier, isEnabled, duration, changed, 6)
        }
    }

    fun androidx.lifecycle.h0_2.requireLiveDataValue(): Any {
        // d() is read twice: a null value fails with IllegalStateException before the second read,
        // and the non-null result is returned through !!.
        check(d() != null) {
            "LiveData does not have any value"
        }
        return d()!!
    }

    fun logJson(message: String, json: JSONObject, level: Int, tag: String) {
        // The message is followed directly by the JSON's toString with no separator, e.g.
        // "Payload: " and {"a":1} give Payload: {"a":1}; level and tag are passed through
        // unchanged.
        OTLogger.b(level, tag, StringBuilder(message).append(json).toString())
    }

    // Returns the builder itself when it holds elements, otherwise the shared empty instance.
    fun buildOrEmpty(builder: ze0.i_2): ze0.i_2 {
        // backing.b() runs before H is read, and a builder whose H is zero or less is replaced by
        // the shared ze0.i_2.b.
        val backing = builder.a
        backing.b()
        if (backing.H > 0) {
            return builder
        }
        return ze0.i_2.b
    }

    fun checkLocationSettings2(activity: o, resultCallback: Function1<*, *>, stateCallback: Function1<*, *>) {
        // Builds one LocationRequest from fixed arguments and asks the settings client for the
        // activity to check it. checkLocationSettings returns a Task, so this method returns at
        // once; success runs g2.n(stateCallback, resultCallback, 2) and failure runs ab.k0_2 with
        // both callbacks.
        o00.y_2.a(100)
        val request = LocationRequest(
            100, 1000L, 1000L, Math.max(0L, 1000L), Long.MAX_VALUE,
            Long.MAX_VALUE, Int.MAX_VALUE, 0.0f, true, 1000L, 0, 0, false, WorkSource(null as WorkSource?), null
        )
        val requests = ArrayList<Any?>()
        requests.add(request)
        val settingsRequest = o00.o(requests, false, false)
        val settingsApi = o00.n.a
        val task = zzda(activity).checkLocationSettings(settingsRequest)
        val successCallback = g2.n(stateCallback, resultCallback, 2)
        task.addOnSuccessListener(a9.l_2(successCallback, 18)).addOnFailureListener(ab.k0_2(6, stateCallback, resultCallback))
    }

    fun createOtlpLogExporter(extraHttpHeaders: Map<*, *>, appId: String, apiBaseUrl: String, wrap: Boolean): wc0.e_2 {
        // apiBaseUrl is followed directly by sdk/log?app_id= and appId, so it needs its own
        // trailing slash; appId is inserted without encoding, and any character the URI parser
        // rejects fails below with IllegalArgumentException.
        val endpoint = apiBaseUrl + "sdk/log?app_id=" + appId
        val builder = ec0.g_2()
        val headers = builder.e
        // The fixed User-Agent is put first and the extra headers after it; every key and value is
        // cast to String, so a non-string entry throws ClassCastException.
        headers.put("User-Agent", "OTel-OTLP-Exporter-Java/1.55.0")
        for (entry in extraHttpHeaders.entries) {
            headers.put(entry.key as String, entry.value as String)
        }
        val uri: URI
        try {
            uri = URI(endpoint)
        } catch (e: URISyntaxException) {
            throw IllegalArgumentException("Invalid endpoint, must be a URL: " + endpoint, e)
        }
        // Only http and https pass; a relative endpoint has a null scheme and is rejected the same
        // way.
        if (uri.scheme == null || uri.scheme != "http" && uri.scheme != "https") {
            throw IllegalArgumentException("Invalid endpoint, must start with http:// or https://: $uri")
        }
        builder.b = uri.toString()
        // The timeout is fixed at 10 seconds, 10,000,000,000 ns; converting nanoseconds to
        // nanoseconds is the identity, and a zero timeout would be stored as Long.MAX_VALUE.
        val timeout = Duration.ofSeconds(10L)
        Objects.requireNonNull(timeout, "timeout")
        val timeoutNanos = timeout.toNanos()
        val unit = TimeUnit.NANOSECONDS
        Objects.requireNonNull(unit, "unit")
        cb0.e_2.a("timeout must be non-negative", timeoutNanos >= 0L)
        builder.c = if (timeoutNanos == 0L) Long.MAX_VALUE else unit.toNanos(timeoutNanos)
        val logger: Logger = ec0.g_2.l
        val compression = ec0.d_2(builder)
        val plainHttp = builder.b.startsWith("http://")
        val providers = HashMap<String, kc0.e_2>()
        // Providers found by ServiceLoader on builder.k.b are keyed by class name, so two entries
        // of the same class count once.
        for (provider in ServiceLoader.load(kc0.e_2::class.java, builder.k.b as ClassLoader)) {
            providers[provider.javaClass.name] = provider
        }
        if (providers.isEmpty()) {
            throw IllegalStateException("No HttpSenderProvider found on classpath. Please add dependency on opentelemetry-exporter-sender-okhttp or opentelemetry-exporter-sender-jdk")
        }
        val provider: kc0.e_2
        // A single provider is used directly. With several, the value read through cb0.e_2.b
        // decides: empty logs a warning and takes whatever the HashMap yields first, which follows
        // no insertion order, and a name with no match throws IllegalStateException.
        if (providers.size == 1) {
            provider = providers.values.stream().findFirst().get()
        } else {
            val preferred = cb0.e_2.b("io.opentelemetry.exporter.internal.http.HttpSenderProvider", "")
            if (preferred.isEmpty()) {
                logger.log(
                    Level.WARNING,
                    "Multiple HttpSenderProvider found. Please include only one, or specify preference setting io.opentelemetry.exporter.internal.http.HttpSenderProvider to the FQCN of the preferred provider."
                )
                provider = providers.values.stream().findFirst().get()
            } else {
                if (!providers.containsKey(preferred)) {
                    throw IllegalStateException(
                        "No HttpSenderProvider matched configured io.opentelemetry.exporter.internal.http.HttpSenderProvider: " + preferred
                    )
                }
                provider = providers[preferred] as kc0.e_2
            }
        }
        val endpointUrl = builder.b
        val timeoutValue = builder.c
        val sslContext: SSLContext?
        if (plainHttp) {
            // Plain http gets no SSL context; https gets a TLS context initialised with null key
            // managers, trust managers and random source, so SSLContext uses the installed
            // defaults.
            sslContext = null
        } else {
            try {
                sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, null, null)
            } catch (e: NoSuchAlgorithmException) {
                throw IllegalArgumentException(e)
            } catch (e: KeyManagementException) {
                throw IllegalArgumentException(e)
            }
        }
        if (endpointUrl == null) {
            throw NullPointerException("Null endpoint")
        }
        val connectTimeout = builder.d
        val retryPolicy = builder.h
        val sender = kc0.d_2(endpointUrl, timeoutValue, connectTimeout, compression, retryPolicy, sslContext)
        logger.log(Level.FINE, "Using HttpSender: " + kc0.d_2::class.java.name)
        val exporterDefaults = ec0.b_2.f
        val marshalerDefaults = sc0.k_2.g
        val exporterType = builder.a
        val marshaler = sc0.k_2(exporterType)
        val meterProviderFlags = builder.j
        val exporterEndpoint = builder.b
        val meterProvider = builder.i
        val exporter = ec0.b_2(marshaler, sender, meterProvider, meterProviderFlags, exporterEndpoint)
        val logExporter = jc0.a_2(builder, exporter)
        // wrap puts the finished exporter inside c90.b_2; otherwise the jc0.a_2 instance is
        // returned directly.
        if (wrap) {
            return c90.b_2(logExporter)
        }
        return logExporter
    }

    private fun computeLineCosts(
        weights: FloatArray,
        breakCosts: IntArray,
        parents: ByteArray
    ): Int {
        // Rounds each weight up into breakCosts, marks in parents every index at the minimum and
        // clears earlier marks whenever a lower cost appears, then returns that minimum. Example:
        // weights 1.2, 3.0, 2.0, 5.0, 5.0, 5.0 round to 2, 3, 2, 5, 5, 5, giving minimum 2 with
        // indices 0 and 2 marked.
        Arrays.fill(parents, 0.toByte())
        var min = Int.MAX_VALUE
        for (j in 0 until 6) {
            val cost = Math.ceil(weights[j].toDouble()).toInt()
            breakCosts[j] = cost
            if (min > cost) {
                Arrays.fill(parents, 0.toByte())
                min = cost
            }
            if (min == cost) {
                parents[j]++
            }
        }
        return min
    }

    fun createViewModel(
        owner: n1_2,
        kc: KClass<*>,
        key: String?,
        factory: ja0.f_2?,
        extras: t6.b_2
    ): f1_2 {
        // A given factory wins; without one an androidx.lifecycle.m_2 owner supplies its default
        // factory, and any other owner goes through a helper called with null and 6.
        val javaViewModel: androidx.lifecycle.l1_2
        if (factory != null) {
            val viewModelStore: m1_2 = owner.viewModelStore
            javaViewModel = androidx.lifecycle.l1_2(viewModelStore, factory, extras)
        } else if (owner is androidx.lifecycle.m_2) {
            val viewModelStore: m1_2 = owner.viewModelStore
            val defaultFactory: androidx.lifecycle.i1 = owner.defaultViewModelProviderFactory
            javaViewModel = androidx.lifecycle.l1_2(viewModelStore, defaultFactory, extras)
        } else {
            javaViewModel = com.lansano.otpublishers.headless.Internal.Helper.e_2.I(
                owner,
                null,
                6
            )
        }

        // An explicit key is used as is; otherwise the key is the prefix
        // androidx.lifecycle.ViewModelProvider.DefaultKey: plus the class's qualified name, so
        // calls for the same class produce the same key. Local and anonymous classes have no
        // qualified name and are rejected.
        if (key != null) {
            return (javaViewModel.a as jb.i_2).D(key, kc)
        }
        val impl = javaViewModel.a as jb.i_2
        val qualifiedName = kc.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return impl.D("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kc)
    }

    // Bit 1: the weight needs bold synthesis, bit 2: the style needs italic synthesis.
    fun synthesisFlags(weight: x3.u_2, style: Int): Int {
        // Bold applies when the weight compares at or above x3.u_2.d, italic when style is 1; e.g.
        // such a weight with style 1 yields 3, a weight below it with style 0 yields 0.
        val bold = weight.a(x3.u_2.d) >= 0
        val italic = style == 1
        if (italic && bold) {
            return 3
        }
        if (bold) {
            return 1
        }
        if (italic) {
            return 2
        }
        return 0
    }

    /**
     * Copies this style through m0_2.a with x3.u_2.I as the weight; the other arguments and the
     * trailing int are passed as they stand.
     */
    fun m0_2.withTitleWeight(): m0_2 {
        return m0_2.a(this, 0L, 0L, x3.u_2.I, null, 0L, 0L, null, null, 16777211)
    }

    /**
     * Same copy as withTitleWeight, with x3.u_2.G as the weight.
     */
    fun m0_2.withSubtitleWeight(): m0_2 {
        return m0_2.a(this, 0L, 0L, x3.u_2.G, null, 0L, 0L, null, null, 16777211)
    }

    // Packs the drag event's x and y into one Long.
    fun packDragPosition(event: j.a_2): Long {
        // The wrapper's b is cast to DragEvent, so any other value throws ClassCastException; raw
        // float bits keep negative, infinite and NaN coordinates exact.
        val dragEvent = event.b as DragEvent
        val x = dragEvent.x
        val y = dragEvent.y

        val xBits = x.toRawBits().toLong()
        val yBits = y.toRawBits().toLong()

        // y's bits are masked because toLong sign-extends: -1.0f has bits 0xBF800000, which as a
        // Long would fill the upper half with ones and overwrite x. x needs no mask, since the
        // shift pushes its extension out.
        return (xBits shl 32 or (yBits and 0xffffffffL)) // x in upper 32 bits and y in lower 32 bits.
    }

    /**
     * From API 28 the parameters come from a5.b_2.o; earlier versions rebuild them from a copy of
     * the view's paint, its break strategy, its hyphenation frequency and a text direction
     * heuristic.
     */
    fun textMetricsParams(view: AppCompatTextView): k5.c_2 {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 28) {
            return k5.c_2(a5.b_2.o(view))
        }
        val paint = TextPaint(view.paint)
        var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        val breakStrategy = view.breakStrategy
        val hyphenationFrequency = view.hyphenationFrequency
        // Password fields always use the left-to-right heuristic.
        if (view.transformationMethod is PasswordTransformationMethod) {
            heuristic = TextDirectionHeuristics.LTR
        } else {
            var isRtl = true
            if (sdk >= 28 && (view.inputType and 0xf) == 3) {
                val directionality = Character.getDirectionality(
                    a5.b_2.e(DecimalFormatSymbols.getInstance(view.textLocale))[0].codePointAt(0)
                )
                heuristic = if (directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    directionality != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) TextDirectionHeuristics.LTR else TextDirectionHeuristics.RTL
            } else {
                if (view.layoutDirection != 1) {
                    isRtl = false
                }
                // textDirection values 2 to 5 and 7 map directly to a heuristic and 6 keeps
                // FIRSTSTRONG_LTR; any other value uses FIRSTSTRONG_RTL when layoutDirection is 1,
                // View.LAYOUT_DIRECTION_RTL, and FIRSTSTRONG_LTR otherwise.
                when (view.textDirection) {
                    2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> heuristic = TextDirectionHeuristics.LTR
                    4 -> heuristic = TextDirectionHeuristics.RTL
                    5 -> heuristic = TextDirectionHeuristics.LOCALE
                    6 -> {}
                    7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) {
                        heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
        }
        return k5.c_2(paint, heuristic, breakStrategy, hyphenationFrequency)
    }

    /**
     * Font size argument 14 with line height argument 21 and weight x3.u_2.I.
     */
    fun e6_2.createTitleTextStyle(): m0_2 {
        val fontFamily = im.b_2.b
        val fontWeight = x3.u_2.I
        val fontSize = z20.b_2.x(14)
        val subTitle = z20.b_2.x(21)
        return m0_2(0L, fontSize, fontWeight, null, fontFamily, 0L, 0, subTitle, null, 16646105)
    }

    /**
     * Font size argument 16 with line height argument 19 and weight x3.u_2.G.
     */
    fun e6_2.createSubtitleTextStyle(): m0_2 {
        val fontFamily = im.b_2.b
        val fontWeight = x3.u_2.G
        val fontSize = z20.b_2.x(16)
        val subTitle = z20.b_2.x(19)
        return m0_2(0L, fontSize, fontWeight, null, fontFamily, 0L, 0, subTitle, null, 16646105)
    }

    /**
     * Unordered counterpart of newLinkedSet: duplicates collapse, and iteration follows HashSet
     * rather than argument order.
     */
    fun newHashSet(vararg elements: Any?): HashSet<Any?> {
        val set = HashSet<Any?>(z_2.D(elements.size))
        ye0.l_2.z0(elements, set)
        return set
    }

    /**
     * Always throws. The code appears in lowercase hex padded to four digits, e.g. 'é' (0xe9)
     * gives 00e9; a Char never needs more than four hex digits, so the substring bound stays in
     * range.
     */
    fun illegalCharacter(c: Char) {
        val hex = Integer.toHexString(c.code)
        val padded = "0000".substring(0, 4 - hex.length) + hex
        throw IllegalArgumentException("Illegal character: $c (0x$padded)")
    }

    /**
     * ASCII digits only; other Unicode digits return false.
     */
    fun isDigit(c: Char): Boolean {
        return c >= '0' && c <= '9'
    }

    /**
     * Characters from U+0080 to U+00FF; findLineBreakType charges them extra in every table except
     * 5.
     */
    fun isHighLatin1(c: Char): Boolean {
        return c >= '\u0080' && c <= '\u00ff'
    }
}
