/*
 * Gathers unrelated helpers: an abstract decoder base and a companion of static functions. The
 * companion covers byte XOR and concatenation, JSON coder checks, path-data parsing, file root
 * detection and splitting, small list factories, an int max-heap push and pop pair, a binary
 * search, cast status text, a packet clock reader, view listener and button styling helpers, and
 * several UI functions that take a composer. Most UI functions build a dirty bit word from changed
 * and per-parameter comparisons, either skip or build their nodes, cache objects against k_2.a,
 * and store a restarter object on the value r() returns. parsePathData drives parseFloats, which
 * trims its output with copyOfFloats. toPathComponents relies on getRootLength, and binarySearch
 * calls checkRangeBounds before searching. Shared state lives only in outside objects: the layout
 * listener map, the cached check icon and the heaps passed in.
 */
@file:Suppress("UNCHECKED_CAST")

package app.util4

import app.collections.b0_2
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import androidx.annotation.StringRes
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.analytics.EventRecord
import app.captions.CaptionSlots
import app.captions.IndicatorContent
import app.captions.IndicatorEffect
import app.captions.LanguageDialogContent
import app.captions.ThemeTokens
import app.constraints.ConstraintMeasurePolicy
import app.constraints.MeasurerSemantics
import app.derived.DataSizeState
import app.header.HeaderRestarter
import app.labels.LabelBoxContent
import app.labels.LabelConstraints
import app.labels.LabelLayoutContent
import app.labels.LabelRestarter
import story.model.LanguageOption
import app.listcontainer.ContainerContent
import app.listcontainer.ListItemsContent
import app.listcontainer.ListNestedScroll
import app.listcontainer.ListScreenRestarter
import app.listcontainer.ScrollTracker
import app.listevents.ListListener
import app.lists.ListRestarter
import app.paging.HeaderFooterState
import app.paging.ItemsContent
import app.paging.LoadMoreEffect
import app.paging.LoadThresholdState
import app.paging.PagedListContent
import app.paging.PagedListRestarter
import app.paging.PagingScrollConnection
import app.paging.ScrollDerivation
import app.paging.ScrollOffsetState
import app.paging.ScrollSyncEffect
import app.rows.RowRestarter
import app.slots.SlotContent
import app.tracking.SampleBuffer
import app.util2.i_2
import app.stream.f_2
import animation.m1_2
import animation.x0_2
import com.google.android.gms.internal.ads.zzbka
import com.google.android.gms.internal.ads.zzcff
import com.google.android.gms.internal.ads.zzcfi
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.lansano.otpublishers.headless.Public.DataModel.OTConfiguration
import d5.e_2
import d7.s0_2
import app.dispatch5.o
import app.dispatch5.o1_2
import f4.c_2
import app.layout.r0_2
import app.layout.z_2
import g7.p_2
import app.coroutine2.q0_2
import app.workflow.l1_2
import java.io.File
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import l0.a2_2
import l0.j2_2
import l0.q_2
import l0.r1_2
import l0.u_2
import l0.v1_2
import app.coroutine3.b4_2
import app.coroutine3.c4
import app.coroutine3.c5_2
import app.coroutine3.k1_2
import app.coroutine3.q5_2
import app.coroutine3.t3_2
import mw.d_2
import app.transition.a0_2
import p2.s_2
import p2.y_2
import r1.c1_2
import r1.e1_2
import r1.g0_2
import r1.k_2
import r1.l2_2
import r1.v0_2
import app.codec2.j0_2
import app.flow.h0_2

/**
 * Subclasses supply decodeBuffer, and callers go through decodeImage, which checks the buffer
 * layout first. The type code is fixed at construction, and only the value 20 changes behaviour:
 * hashCode and toString then depend on the concrete class name rather than on identity, so two
 * type-20 instances of the same subclass print and hash alike.
 */
abstract class UtilityBase(
    @JvmField val type: Int,
) {
    /**
     * Reads inputBuffer.e with !!, so a wrapper whose e is null throws NullPointerException before
     * anything else runs. The expression handed to g7.b_2.f is true only for a buffer at position
     * 0 that is backed by an array starting at offset 0. That same buffer object is then passed
     * with the wrapper to decodeBuffer, and its result, possibly null, is returned unchanged.
     */
    fun decodeImage(inputBuffer: p8.a_2): s0_2? {
        val buffer = inputBuffer.e!!
        g7.b_2.f(buffer.position() == 0 && buffer.hasArray() && buffer.arrayOffset() == 0)
        return decodeBuffer(inputBuffer, buffer)
    }

    /**
     * Implementations receive the wrapper together with the buffer already read from its e field
     * and checked by decodeImage; a null result goes straight back to the caller of decodeImage.
     */
    abstract fun decodeBuffer(
        inputBuffer: p8.a_2,
        buffer: ByteBuffer,
    ): s0_2?

    override fun hashCode(): Int =
        when (type) {
            // Hashes the text that toString produces for type 20, which is the simple class name,
            // so both overrides switch on the same condition and hashCode stays in line with the
            // printed name. Any other type code falls back to identity hashing from Any.
            20 -> toString().hashCode()
            else -> super.hashCode()
        }

    override fun toString(): String =
        when (type) {
            // A type-20 instance must belong to a named class: simpleName is null for anonymous
            // classes, and !! then throws NullPointerException here and also from hashCode, which
            // calls toString.
            20 -> this::class.simpleName!!
            else -> super.toString()
        }

    companion object {
        @JvmStatic
        fun xorBytes(
            x: ByteArray,
            offsetX: Int,
            y: ByteArray,
            len: Int,
        ): ByteArray {
            // Checks the three inputs together: len must be non-negative, x must hold len bytes
            // from offsetX onward, and y must hold at least len bytes from index 0. For x of size
            // 10 with offsetX 4, len 6 passes and len 7 fails with IllegalArgumentException. A
            // negative offsetX is not rejected by this test and instead fails on the first array
            // read.
            require(len >= 0 && x.size - offsetX >= len && y.size - len >= 0) {
                "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
            }
            // The result always has exactly len bytes; bytes of y past len and bytes of x outside
            // the window are ignored, and neither input array is written.
            val result = ByteArray(len)
            for (i in 0 until len) {
                val xi = x[i + offsetX]
                val yi = y[i]
                // XOR runs on the sign-extended ints and toByte keeps the low eight bits, so the
                // extension cancels out: 0x0F xor 0xFF (stored as -1) gives 0xFFFFFFF0, which
                // becomes 0xF0, or -16 as a byte.
                result[i] = (xi.toInt() xor yi.toInt()).toByte()
            }
            return result
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: Encoder) {
            // Only the runtime type is checked: any encoder that is not a wg0.c0_2 makes this
            // throw IllegalStateException naming the actual encoder class. A matching encoder
            // returns with no effect and, unlike in requireJsonDecoder, is not handed back.
            if ((encoder as? wg0.c0_2) == null) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format." +
                        "Expected Encoder to be JsonEncoder, got ${encoder::class}",
                )
            }
        }

        /**
         * Returns the same decoder object cast to vg0.l_2, so the caller can use it directly;
         * otherwise throws IllegalStateException naming the decoder class, and the message is
         * built only on that failing path.
         */
        @JvmStatic
        fun requireJsonDecoder(decoder: Decoder): vg0.l_2 =
            decoder as? vg0.l_2 ?: throw IllegalStateException(
                "This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${decoder::class}",
            )

        // Reads the numbers of one path command; the command letter at index 0 is skipped.
        private fun parseFloats(s: String): FloatArray {
            // Sized to the full string length as an upper bound: each parsed number takes at least
            // one character, so count can never pass s.length. copyOfFloats at the end trims the
            // array to count entries.
            val results = FloatArray(s.length)
            val length = s.length
            var count = 0
            // Scanning starts after index 0, where the caller's command letter sits; each outer
            // pass reads one token beginning at startPosition.
            var startPosition = 1
            while (startPosition < length) {
                var isExponential = false
                var pointSeen = false
                var endOfNumber = false
                var nextStartsHere = false
                var endPosition = startPosition
                // Scans forward until a character ends the current number or the string runs out;
                // in the second case endPosition equals s.length and the last token reaches the
                // end of the string.
                while (endPosition < s.length) {
                    val currentChar = s[endPosition]
                    if (currentChar != ' ') {
                        // An 'E' or 'e' sets isExponential so that a '-' right after it stays
                        // inside this number, keeping "1e-3" as one token; every other character
                        // clears the flag again.
                        if (currentChar != 'E' && currentChar != 'e') {
                            when (currentChar) {
                                ',' -> {
                                    isExponential = false
                                    endOfNumber = true
                                }

                                '-' ->
                                    if (endPosition != startPosition && !isExponential) {
                                        isExponential = false
                                        endOfNumber = true
                                        nextStartsHere = true
                                    } else {
                                        isExponential = false
                                    }

                                '.' ->
                                    if (!pointSeen) {
                                        isExponential = false
                                        pointSeen = true
                                    } else {
                                        isExponential = false
                                        endOfNumber = true
                                        nextStartsHere = true
                                    }

                                else -> isExponential = false
                            }
                        } else {
                            isExponential = true
                        }
                    } else {
                        // A space ends the number and is skipped like a comma. Every other
                        // character, including digits, letters and '+', stays in the token and is
                        // left to toFloat.
                        isExponential = false
                        endOfNumber = true
                    }
                    if (endOfNumber) {
                        break
                    }
                    endPosition++
                }
                // An empty token, as produced by a space after a comma or by repeated spaces, adds
                // nothing. A non-empty token that is not a valid float, such as "1e", makes
                // toFloat throw NumberFormatException, which parsePathData wraps.
                if (startPosition < endPosition) {
                    results[count] = s.substring(startPosition, endPosition).toFloat()
                    count++
                }
                // Worked example for "l1.5-2,3": the first token "1.5" stops at the '-' at index
                // 4, and the next pass restarts there. "-2" stops at the comma at index 6, the
                // next pass starts at 7 and reads "3" to the end, giving [1.5, -2.0, 3.0]. After
                // the last token startPosition passes the length and the loop ends.
                startPosition = if (nextStartsHere) endPosition else endPosition + 1
            }
            // Returns a new array holding only the count parsed values; a command with no numbers
            // gives an empty array.
            return copyOfFloats(results, count)
        }

        /**
         * Returns how many leading characters of path form its root, using the platform separator.
         * With '/' as the separator, "/usr/lib" gives 1, "a/b" gives 0 and "C:/x" gives 3 through
         * the drive check. "//server/share/x" gives 15, the index just past the separator that
         * follows the share name. toPathComponents cuts the string at this length.
         */
        @JvmStatic
        fun getRootLength(path: String): Int {
            val separatorChar = File.separatorChar
            val slash = path.indexOf(separatorChar)
            // For a leading separator, a second separator at index 1 switches to the
            // double-separator form; any other second character gives a root of just that one
            // separator.
            if (slash == 0) {
                if (path.length > 1 && path[1] == separatorChar) {
                    val nextSlash = path.indexOf(separatorChar, 2)
                    // Needs a separator after the server part. "//server" alone has none, skips
                    // this block and falls through to a root length of 1.
                    if (nextSlash >= 0) {
                        val nextNextSlash = path.indexOf(separatorChar, nextSlash + 1)
                        // With a third separator, the root ends just after it; without one, as in
                        // "//server/share", the whole string is the root.
                        return if (nextNextSlash >= 0) nextNextSlash + 1 else path.length
                    }
                }
                return 1
            }
            // The first separator right after a ':' ends a drive-style root that includes the
            // separator, so "C:/x" gives 3. "ab:c/d" gives 0 instead, because the character before
            // its first separator is 'c'.
            if (slash > 0 && path[slash - 1] == ':') {
                return slash + 1
            }
            // With no separator at all, a trailing ':' makes the whole string the root, so "C:" gives 2.
            if (slash == -1 && path.endsWith(':')) {
                return path.length
            }
            // Relative paths, including the empty string, have no root.
            return 0
        }

        /**
         * Builds a new array of the same length, where each slot holds a new e_2 made from the
         * original at that index, so the returned array is never the one passed in; an empty input
         * gives an empty array.
         */
        @JvmStatic
        fun copyArray(original: Array<e_2>): Array<e_2> = Array(original.size) { i -> e_2(original[i]) }

        /**
         * specSize comes from h(packedValue) only when d(packedValue) holds and either the parent
         * is hard constrained or constraint is 2, 4 or 5; in every other case it is Int.MAX_VALUE.
         * The intrinsic size is consulted, through h0_2.n and i_2.r with j(packedValue) and
         * specSize, only when j(packedValue) differs from specSize; otherwise specSize is used as
         * is.
         */
        @JvmStatic
        fun computeSizeConstraint(
            imageIntrinsicSize: Float,
            constraint: Int,
            packedValue: Long,
            isParentHardConstrained: Boolean,
        ): Long {
            val specSize = if ((isParentHardConstrained || constraint == 2 || constraint == 4 || constraint == 5) &&
                f4.a_2.d(packedValue)
            ) {
                f4.a_2.h(packedValue)
            } else {
                Int.MAX_VALUE
            }
            val resolvedSize =
                if (f4.a_2.j(packedValue) != specSize) {
                    i_2.r(
                        h0_2.n(imageIntrinsicSize),
                        f4.a_2.j(packedValue),
                        specSize,
                    )
                } else {
                    specSize
                }
            return d_2.y(
                0,
                resolvedSize,
                0,
                f4.a_2.g(packedValue),
            )
        }

        /**
         * Color.parseColor throws IllegalArgumentException for an unrecognised string, for example
         * a hex value without its leading '#'; the parsed int is then passed to y_2.c for the Long
         * result.
         */
        @JvmStatic
        fun parseColorToLong(colorHex: String): Long = y_2.c(Color.parseColor(colorHex))

        /**
         * Passes start 0, end size - 1 and step 1 to tf0.g_2, so an empty collection gives an end
         * of -1, below the start.
         */
        @JvmStatic
        fun Collection<*>.indicesOf(): tf0.g_2 = tf0.g_2(0, size - 1, 1)

        /**
         * Returns -1 for an empty list, which is not a valid index.
         */
        @JvmStatic
        fun List<*>.lastIndexOf(): Int = size - 1

        /**
         * Codes with a full sentence are matched first, and every other code falls to a range
         * lookup. 2100 returns its sentence, while 2101 falls to the 2100–2109 range and becomes
         * "Media control channel status code 2101". 2015 gets its constant name, and 2010 becomes
         * "Common cast status code 2010". Codes such as 2060 and 1500 sit in gaps between ranges
         * and become "Unknown cast status code" followed by the number.
         */
        @JvmStatic
        fun getStatusMessage(statusCode: Int): String =
            when (statusCode) {
                0 -> "Success."
                2100 -> "The in-progress request failed."
                2103 -> "The request's progress is no longer being tracked because another request of the same type has been made before the first request completed."
                7 -> "Network I/O error."
                8 -> "An internal error has occurred."
                2200 -> "The Cast Remote Display service could not be created."
                2201 -> "The Cast Remote Display service was disconnected."
                13 -> "An unknown, unexpected error has occurred."
                14 -> "A blocking call was interrupted while waiting and did not run to completion."
                15 -> "An operation has timed out."
                2000 -> "Authentication failure."
                2001 -> "An invalid request was made."
                2002 -> "An in-progress request has been canceled, most likely because another action has preempted it."
                2003 -> "The request was disallowed and could not be completed."
                2004 -> "A requested application could not be found."
                2005 -> "A requested application is not currently running."
                2006 -> "A message could not be sent because it is too large."
                2007 -> "A message could not be sent because there is not enough room in the send buffer at this time."
                else ->
                    when {
                        // Codes from -999 to 999 that have no sentence above, such as -5 or 16,
                        // end in a.a_2.M with the code.
                        statusCode >= -999 && statusCode <= 999 ->
                            when (statusCode) {
                                0 -> "SUCCESS"
                                7 -> "NETWORK_ERROR"
                                14 -> "INTERRUPTED"
                                15 -> "TIMEOUT"
                                else -> a.a_2.M(statusCode)
                            }

                        // Inside 2000–2049, 2015 gets a constant name, and the other codes that
                        // reach this branch get the generic common-code text with the number.
                        statusCode >= 2000 && statusCode <= 2049 ->
                            when (statusCode) {
                                2015 -> "TCP_PROBER_FAIL_TO_VERIFY_DEVICE"
                                2000 -> "AUTHENTICATION_FAILED"
                                2001 -> "INVALID_REQUEST"
                                2002 -> "CANCELED"
                                2003 -> "NOT_ALLOWED"
                                2004 -> "APPLICATION_NOT_FOUND"
                                2005 -> "APPLICATION_NOT_RUNNING"
                                2006 -> "MESSAGE_TOO_LARGE"
                                2007 -> "MESSAGE_SEND_BUFFER_TOO_FULL"
                                else -> "Common cast status code $statusCode"
                            }

                        // Each remaining range maps to a fixed prefix with the code appended. Both
                        // bounds are inclusive, so 2059 is still a controller code and 2060 is
                        // not.
                        statusCode >= 2050 && statusCode <= 2059 -> "Cast controller status code $statusCode"
                        statusCode >= 2100 && statusCode <= 2109 -> "Media control channel status code $statusCode"
                        statusCode >= 2150 && statusCode <= 2169 -> "Cast session status code $statusCode"
                        statusCode >= 2200 && statusCode <= 2219 -> "Cast remote display status code $statusCode"
                        statusCode >= 2250 && statusCode <= 2289 -> "Cast socket status code $statusCode"
                        statusCode >= 2300 && statusCode <= 2309 -> "Cast service status code $statusCode"
                        statusCode >= 2310 && statusCode <= 2319 -> "Endpoint switch status code $statusCode"
                        statusCode >= 2350 && statusCode <= 2359 -> "Cast multizone device status code $statusCode"
                        statusCode >= 2400 && statusCode <= 2419 -> "Cast relay casting status code $statusCode"
                        statusCode >= 2450 && statusCode <= 2469 -> "Cast nearby casting status code $statusCode"
                        statusCode >= 2470 && statusCode <= 2479 -> "Cast application status code $statusCode"
                        statusCode >= 2490 && statusCode <= 2499 -> "Cast media loading status code $statusCode"
                        else -> "Unknown cast status code $statusCode"
                    }
            }

        // Uses the paragraph direction where the offset sits inside a line, the bidi run direction otherwise.
        @JvmStatic
        fun resolveTextDirection(
            layoutResult: j0_2,
            offset: Int,
        ): e4.j_2 {
            val layoutInput = layoutResult.a
            val paragraphs = layoutResult.b
            // For empty text, neither neighbour comparison runs and the result always comes from
            // g.
            if (layoutInput.a.b.length != 0) {
                val line = paragraphs.d(offset)
                // At offset 0 only offset + 1 is compared, and at the text length only offset - 1.
                // This keeps both lookups on d inside the text; a match with either neighbour
                // selects a(offset).
                if (offset != 0 && line == paragraphs.d(offset - 1) ||
                    offset != layoutInput.a.b.length && line == paragraphs.d(offset + 1)
                ) {
                    return layoutResult.a(offset)
                }
            }
            return layoutResult.g(offset)
        }

        /**
         * Returns at once when the boolean "proxy_notification_initialized" in the preferences
         * from h20.g_2.w is true; this method only reads that flag and never writes it. Otherwise
         * it reads the manifest meta-data flag
         * "firebase_messaging_notification_delegation_enabled". On API level 29 and up, it calls
         * run() directly on a new p9.f0_2 built with that value and a fresh TaskCompletionSource.
         * The Task from either branch is neither returned nor kept.
         */
        @JvmStatic
        fun initNotificationDelegation(context: Context) {
            val prefs = h20.g_2.w(context)
            val isAlreadyDelegated =
                prefs.getBoolean("proxy_notification_initialized", false)
            if (!isAlreadyDelegated) {
                // Delegation defaults to true whenever the choice cannot be read: no package
                // manager, no application info, no meta-data bundle, a bundle without the key, or
                // NameNotFoundException. Only an explicit false in the manifest turns it off.
                val enableNotificationDelegation = try {
                    with(context.applicationContext) {
                        packageManager?.getApplicationInfo(
                            packageName,
                            PackageManager.GET_META_DATA,
                        )?.let {
                            if (it.metaData != null &&
                                it.metaData.containsKey("firebase_messaging_notification_delegation_enabled")
                            ) {
                                it.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                            } else {
                                true
                            }
                        } ?: true
                    }
                } catch (ex: PackageManager.NameNotFoundException) {
                    true
                }
                // Below API level 29, only Tasks.forResult(null) is evaluated, so no p9.f0_2 is
                // created or run.
                if (Build.VERSION.SDK_INT >= 29) {
                    val completionSource = TaskCompletionSource<Any?>()
                    p9.f0_2(
                        context,
                        enableNotificationDelegation,
                        completionSource,
                    ).run()
                    completionSource.task
                } else {
                    Tasks.forResult(null)
                }
            }
        }

        /**
         * listOf with a single argument gives an immutable one-element list; null is kept as that
         * element, unlike in listOfNullable.
         */
        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> = listOf(element)

        /**
         * asList wraps the vararg array without copying, so the result has a fixed size and set
         * writes through to that array. Zero arguments give emptyList() instead.
         */
        @JvmStatic
        fun mutableListOfElements(vararg elements: Any?): List<Any?> =
            if (elements.size > 0) elements.asList() else emptyList()

        /**
         * Null gives an empty list and any other value a one-element list, so the result size is 0
         * or 1.
         */
        @JvmStatic
        fun listOfNullable(item: Any?): List<Any?> =
            if (item != null) singletonListOf(item) else emptyList()

        /**
         * Returns a new ArrayList either way, holding its own storage, so later changes to the
         * list and to the argument array do not affect each other.
         */
        @JvmStatic
        fun mutableListOfNonEmpty(vararg items: Any?): ArrayList<Any?> =
            if (items.isEmpty()) ArrayList() else arrayListOf(*items)

        /**
         * Sizes 0 and 1 are replaced by an empty list or by a one-element list built from element
         * 0. Any larger list is returned as the same instance, so it stays whatever kind of list
         * the caller passed, mutable or not.
         */
        @JvmStatic
        fun optimizeReadOnlyList(builder: List<Any?>): List<Any?> =
            when (builder.size) {
                0 -> emptyList()
                1 -> singletonListOf(builder[0])
                else -> builder
            }

        /**
         * Validates a range whose start is fixed at 0. toIndex may equal size, as for an exclusive
         * end. A negative toIndex throws IllegalArgumentException and one above size throws
         * IndexOutOfBoundsException, so for size 3, toIndex 3 passes and 4 throws.
         */
        @JvmStatic
        fun checkRangeBounds(
            size: Int,
            toIndex: Int,
        ) {
            if (toIndex < 0) {
                throw IllegalArgumentException("fromIndex (0) is greater than toIndex ($toIndex).")
            }
            if (toIndex > size) {
                throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
            }
        }

        // Returns -9223372036854775807 when the packet carries no usable clock value.
        @JvmStatic
        fun readPcrTimestamp(
            packet: p_2,
            position: Int,
            pid: Int,
        ): Long {
            // G receives position before anything else is read, and every later read on packet
            // follows that call. Each failing check below returns the same value, so a caller
            // cannot tell which check failed.
            packet.G(position)
            // A value below 5 from a() rejects the packet before g() is called.
            if (packet.a() < 5) {
                return -9223372036854775807L
            }
            // header is the int returned by g(); three bit fields of it are tested below.
            val header = packet.g()
            // Any packet whose header has bit 0x800000 set is rejected.
            if ((0x800000 and header) != 0) {
                return -9223372036854775807L
            }
            // Bits 8 to 20 of the header, masked with 0x1fff00 and shifted right by 8, must equal
            // pid. A header of 0x00010030 carries 0x100, so it matches only pid 256; its bit 0x20
            // is also set.
            if (((0x1fff00 and header) shr 8) != pid) {
                return -9223372036854775807L
            }
            // All of these must hold before any bytes are copied: header bit 0x20, a value from
            // u() of at least 7 that also has bit 0x10 set, and at least 7 from a(). Any miss
            // falls through to the final return.
            if ((header and 0x20) != 0 && packet.u() >= 7 && packet.a() >= 7 && (packet.u() and 0x10) == 16) {
                // Six bytes are copied through e into a local array, and only the first five feed
                // the result.
                val bytes = ByteArray(6)
                packet.e(0, bytes, 6)
                // Builds a 33-bit value: four whole bytes shifted to bits 25, 17, 9 and 1, plus
                // the top bit of the fifth byte as bit 0. Masking each byte with 0xff drops sign
                // extension, so 0x80 counts as 128, not -128. Bytes 00 00 00 01 80 give (1 shl 1)
                // or (128 shr 7) = 3, and the largest possible result is 2^33 - 1.
                return ((bytes[0].toLong() and 0xffL) shl 25) or ((bytes[1].toLong() and 0xffL) shl 17) or
                    ((bytes[2].toLong() and 0xffL) shl 9) or ((bytes[3].toLong() and 0xffL) shl 1) or
                    ((bytes[4].toLong() and 0xffL) shr 7)
            }
            return -9223372036854775807L
        }

        @JvmStatic
        fun attachLayoutListener(activity: Activity) {
            // The activity's hash code is the key, so each key has at most one listener entry in
            // the map read from qw.e_2.d. detachLayoutListener computes the same key to find that
            // entry.
            val key = activity.hashCode()
            var map: HashMap<Any?, Any?>? = null
            // When xw.a_2.b returns true for the qw.e_2 class, or reading qw.e_2.d throws, map
            // stays null and map!! below throws NullPointerException straight out of this method.
            if (!xw.a_2.b(qw.e_2::class.java)) {
                try {
                    map = qw.e_2.d
                } catch (e: Throwable) {
                    xw.a_2.a(qw.e_2::class.java, e)
                }
            }
            // Reuses the listener created by an earlier call with the same key; a new qw.e_2 is
            // created and stored only when the key is absent.
            var existing = map!![key]
            if (existing == null) {
                existing = qw.e_2(activity)
                map[key] = existing
            }
            val listener = existing as qw.e_2
            if (!xw.a_2.b(qw.e_2::class.java)) {
                try {
                    if (!xw.a_2.b(listener)) {
                        try {
                            // getAndSet(true) returning false means the flag was clear. The flag
                            // is set before the view lookup, so if no root view is found or its
                            // observer is not alive, it stays set and later calls with the same
                            // key skip registration until detachLayoutListener clears it.
                            if (!listener.c.getAndSet(true)) {
                                val rootView = d_2.E(listener.a.get() as Activity?)
                                if (rootView != null) {
                                    val viewTreeObserver = rootView.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        // Adds the listener to the root view's tree observer, then
                                        // calls its a() once right away.
                                        viewTreeObserver.addOnGlobalLayoutListener(listener)
                                        listener.a()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            // A Throwable from the listener work goes to xw.a_2.a with the
                            // listener, and one from the outer block goes there with the class;
                            // neither reaches the caller.
                            xw.a_2.a(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    xw.a_2.a(qw.e_2::class.java, e)
                }
            }
        }

        @JvmStatic
        fun detachLayoutListener(activity: Activity) {
            // Uses the same hash-code key as attachLayoutListener; if reading the map fails, map!!
            // throws NullPointerException just as on attach.
            val key = activity.hashCode()
            var map: HashMap<Any?, Any?>? = null
            if (!xw.a_2.b(qw.e_2::class.java)) {
                try {
                    map = qw.e_2.d
                } catch (e: Throwable) {
                    xw.a_2.a(qw.e_2::class.java, e)
                }
            }
            // The entry is removed from the map before any view work, so even when unregistering
            // fails, the next attach creates a new listener.
            val listener = map!!.remove(key) as qw.e_2?
            if (listener != null && !xw.a_2.b(qw.e_2::class.java)) {
                try {
                    if (!xw.a_2.b(listener)) {
                        try {
                            // getAndSet(false) returns true only when the flag was set, so a
                            // second detach, or a detach with no matching attach, does nothing.
                            // The observer is touched only while it is still alive.
                            if (listener.c.getAndSet(false)) {
                                val rootView = d_2.E(listener.a.get() as Activity?)
                                if (rootView != null) {
                                    val viewTreeObserver = rootView.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            xw.a_2.a(listener, e)
                        }
                    }
                } catch (e: Throwable) {
                    xw.a_2.a(qw.e_2::class.java, e)
                }
            }
        }

        /**
         * Passes AndroidCompositionLocals_androidKt.c to j on the composer cast to g0_2 and casts
         * the result to Resources before looking up id. A composer of another type throws
         * ClassCastException, and an unknown id throws Resources.NotFoundException.
         */
        @JvmStatic
        fun stringResource(
            @StringRes id: Int,
            composer: r1.l_2,
        ): String {
            val resourcesLocal = AndroidCompositionLocals_androidKt.c
            return ((composer as g0_2).j(resourcesLocal) as Resources).getString(id)
        }

        /**
         * Same lookup, but getString formats the resource with the spread args by String.format
         * rules, so a resource with more placeholders than args throws
         * MissingFormatArgumentException.
         */
        @JvmStatic
        fun stringResource(
            @StringRes id: Int,
            args: Array<Any?>,
            composer: r1.l_2,
        ): String {
            val resourcesLocal = AndroidCompositionLocals_androidKt.c
            return ((composer as g0_2).j(resourcesLocal) as Resources).getString(id, *args)
        }

        // Removes every copy of the largest value from the max-heap and returns that value.
        @JvmStatic
        fun popMaximum(heap: b0_2): Int {
            // c(0) is read before any size check, so the heap must be non-empty on entry. The
            // outer loop repeats while the root still equals largest, so every duplicate of the
            // maximum goes in one call and the next call returns the next distinct value.
            val largest = heap.c(0)
            while (heap.b != 0 && heap.c(0) == largest) {
                // Each round writes the value from d() into slot 0 and calls e with b - 1, then
                // restores order from the root down over the first b slots.
                heap.f(0, heap.d())
                heap.e(heap.b - 1)
                val size = heap.b
                // Only slots below size / 2 have a left child: with size 7, slots 0 to 2 are
                // visited, and slot 2 has children 5 and 6, since the left child of i is 2i + 1
                // and the right is 2i + 2.
                val half = size ushr 1
                var i = 0
                while (i < half) {
                    val curVal = heap.c(i)
                    val rightIndex = (i + 1) * 2
                    val leftIndex = rightIndex - 1
                    val leftVal = heap.c(leftIndex)
                    // The right child is compared only when it exists. When both children are
                    // equal the left one is used, because rightVal must be strictly greater.
                    if (rightIndex < size) {
                        val rightVal = heap.c(rightIndex)
                        if (rightVal > leftVal) {
                            // When the right child is the larger one but is not above the current
                            // value, the order already holds at i and the descent stops.
                            if (rightVal > curVal) {
                                heap.f(i, rightVal)
                                heap.f(rightIndex, curVal)
                                i = rightIndex
                                continue
                            }
                            break
                        }
                    }
                    // The current value sinks by swapping with its larger child until no child is
                    // greater; an equal child also stops the descent.
                    if (leftVal <= curVal) {
                        break
                    }
                    heap.f(i, leftVal)
                    heap.f(leftIndex, curVal)
                    i = leftIndex
                }
            }
            return largest
        }

        /**
         * This function and throwIndexOverflow always throw ArithmeticException and never complete
         * normally.
         */
        @JvmStatic
        fun throwCountOverflow() {
            throw ArithmeticException("Count overflow has happened.")
        }

        @JvmStatic
        fun throwIndexOverflow() {
            throw ArithmeticException("Index overflow has happened.")
        }

        /**
         * Splits a file path into its root and its named parts: "/usr/lib" gives root "/" and
         * parts "usr" and "lib". A relative "a/b" gives File("") as root and parts "a" and "b".
         */
        @JvmStatic
        fun toPathComponents(file: File): jf0.b_2 {
            val pathString = file.path
            val rootLength = getRootLength(pathString)

            val root = pathString.substring(0, rootLength)
            val rest = pathString.substring(rootLength)

            // split keeps empty pieces, so "/a//b" yields "a", "" and "b", and a trailing
            // separator adds a final empty part. Only a path that is all root, such as
            // "//server/share", yields an empty part list.
            val segments =
                if (rest.isEmpty()) {
                    listOf()
                } else {
                    rest.split(File.separatorChar).map(::File)
                }

            return jf0.b_2(File(root), segments)
        }

        /**
         * Builds a box with the background colour and the scroll connection, and puts a list from
         * mf0.a_2.d inside it. The list content is a cached ListItemsContent holding the header,
         * footer, listener, onItem, insets and tracker.
         */
        @JvmStatic
        fun scrollableListContainer(
            modifier: i2.s_2,
            listState: n0.y_2,
            scrollConnection: b3.a_2,
            tracker: ScrollTracker,
            backgroundColor: Long,
            onItem: Function1<*, *>,
            insets: r1_2,
            header: SlotContent,
            footer: SlotContent,
            listener: ListListener,
            composer: r1.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(400330334)
            // Each tracked parameter gets a three-bit slot, with its higher bit set when the
            // comparison returned true and its lower bit otherwise. The pairs are: modifier 4/2,
            // listState 32/16, backgroundColor 16384/8192, insets 1048576/524288, header
            // 8388608/4194304, footer 67108864/33554432 and listener 536870912/268435456.
            // scrollConnection, tracker and onItem have no slot of their own.
            val dirty = changed or (if (composerImpl.f(modifier)) 4 else 2) or (if (composerImpl.f(listState)) 32 else 16) or
                (if (composerImpl.e(backgroundColor)) 16384 else 8192) or (if (composerImpl.f(insets)) 1048576 else 524288) or
                (if (composerImpl.f(header)) 8388608 else 4194304) or (if (composerImpl.f(footer)) 67108864 else 33554432) or
                (if (composerImpl.f(listener)) 536870912 else 268435456)
            // Mask 0x12492493 keeps bit 0 and the lower bit of every slot, and 306783378 is
            // 0x12492492. The test is false only when bit 0 is clear and every slot carries its
            // lower bit, from a false comparison or from changed; only then does the else branch
            // call R() instead of building the box.
            if (composerImpl.O(dirty and 1, (0x12492493 and dirty) != 306783378)) {
                val fillModifier = j2_2.c
                val boxModifier = f_2.a(o.e(modifier.d(fillModifier), backgroundColor, y_2.b), scrollConnection, null)
                val measurePolicy = q_2.d(i2.d_2.a, false)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(boxModifier, composerImpl)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(measurePolicy, i3.g_2.f, composerImpl)
                r1.f_2.E(localMap, i3.g_2.e, composerImpl)
                r1.f_2.v(composerImpl, keyHash, i3.g_2.g)
                r1.f_2.A(composerImpl, i3.g_2.h)
                r1.f_2.E(materialized, i3.g_2.d, composerImpl)
                // The content object is rebuilt when the header, footer, listener or insets slot
                // holds its higher bit, or when L() returns k_2.a itself; otherwise the stored
                // ListItemsContent is passed on again.
                val invalid = ((0x1c00000 and dirty) == 8388608) or ((0xe000000 and dirty) == 67108864) or
                    ((0x70000000 and dirty) == 536870912) or ((0x380000 and dirty) == 1048576)
                var content = composerImpl.L()
                if (invalid || content === k_2.a) {
                    val itemsContent = ListItemsContent(header, footer, listener, onItem, insets, tracker, 0)
                    composerImpl.i0(itemsContent)
                    content = itemsContent
                }
                // (dirty and 0x70) forwards only listState's slot, in the same position, and 6
                // fills the first slot with both bits.
                mf0.a_2.d(
                    fillModifier, listState, null, null, null, null, false, null, content as Function1<Any?, Unit>,
                    composerImpl, (dirty and 0x70) or 6, 508,
                )
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            // r() may return null, in which case nothing is stored; otherwise its d field gets a
            // ContainerContent built from every argument, including changed.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ContainerContent(
                    modifier, listState, scrollConnection, tracker, backgroundColor, onItem, insets, header, footer,
                    listener, changed,
                )
            }
        }

        @JvmStatic
        fun xorBuffers(
            dst: ByteBuffer,
            x: ByteBuffer,
            y: ByteBuffer,
            count: Int,
        ) {
            // All three buffers must have count bytes remaining, or IllegalArgumentException is
            // thrown before any byte moves. The relative get and put calls then advance x, y and
            // dst by exactly count positions each.
            require(count >= 0 && x.remaining() >= count && y.remaining() >= count && dst.remaining() >= count) {
                "That combination of buffers, offsets and length to xor result in out-of-bond accesses."
            }
            for (i in 0 until count) {
                dst.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
        }

        /**
         * Creates and caches the scroll tracking objects for a list, then hands them with the list
         * state and colours to a ContainerContent wrapped by b2.h_2.e and passed to r1.f_2.a.
         */
        @JvmStatic
        fun listScreen(
            modifier: i2.s_2?,
            backgroundColor: Long,
            header: SlotContent,
            footer: SlotContent,
            listener: ListListener,
            composer: r1.l_2,
            changed: Int,
        ) {
            var currentModifier = modifier
            val composerImpl = composer as g0_2
            composerImpl.Z(172480817)
            // 6 and 0x180 always fill the first slot and the slot at bits 7 to 9 with both bits.
            // The other slots follow their comparisons: backgroundColor 32/16, header 2048/1024,
            // footer 16384/8192 and listener 131072/65536.
            val dirty = changed or 6 or (if (composerImpl.e(backgroundColor)) 32 else 16) or 0x180 or
                (if (composerImpl.f(header)) 2048 else 1024) or (if (composerImpl.f(footer)) 16384 else 8192) or
                (if (composerImpl.f(listener)) 131072 else 65536)
            // The test that follows masks with 0x12493 against 74898 (0x12492). Bits 1 and 7 are
            // always set by the constants above, so bit 0 and the lower bits of the
            // backgroundColor, header, footer and listener slots decide whether the body is
            // skipped.
            val resolvedModifier: i2.s_2?
            if (composerImpl.O(dirty and 1, (0x12493 and dirty) != 74898)) {
                composerImpl.T()
                // With bit 0 of changed set and y() false, the given modifier is kept. On every
                // other path currentModifier becomes i2.p_2.a, and that value is what
                // ContainerContent and ListScreenRestarter receive.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                } else {
                    currentModifier = i2.p_2.a
                }
                resolvedModifier = currentModifier
                composerImpl.q()
                val density = composerImpl.j(l1_2.h) as c_2
                val listState = a0_2.a(composerImpl)
                var trackerValue = composerImpl.L()
                val empty = k_2.a
                // Each object from here to ListNestedScroll is created only when L() returns k_2.a
                // itself, then stored with i0. None of them is compared against its inputs, so
                // later passes reuse the first instances.
                if (trackerValue === empty) {
                    val newTracker = ScrollTracker()
                    trackerValue = newTracker
                    // The tracker gets SampleBuffer(10) as its buffer before i0 stores it, so the
                    // stored tracker always carries one.
                    newTracker.buffer = SampleBuffer(10)
                    composerImpl.i0(trackerValue)
                }
                val tracker = trackerValue as ScrollTracker
                var offsetValue = composerImpl.L()
                if (offsetValue === empty) {
                    offsetValue = r1.f_2.x(0)
                    composerImpl.i0(offsetValue)
                }
                val offsetState = offsetValue as v0_2
                var scrolledValue = composerImpl.L()
                if (scrolledValue === empty) {
                    scrolledValue = r1.f_2.q(ScrollOffsetState(listState, listener))
                    composerImpl.i0(scrolledValue)
                }
                val scrolledState = scrolledValue as l2_2
                var derivedValue = composerImpl.L()
                if (derivedValue === empty) {
                    // ScrollDerivation takes density, the offset state and the scrolled state; the
                    // density it holds is the one read on the pass that created it.
                    derivedValue = r1.f_2.q(ScrollDerivation(density, offsetState, scrolledState, 7))
                    composerImpl.i0(derivedValue)
                }
                val derivedState = derivedValue as l2_2
                var connectionValue = composerImpl.L()
                if (connectionValue === empty) {
                    connectionValue = ListNestedScroll(listState, tracker)
                    composerImpl.i0(connectionValue)
                }
                val connection = connectionValue as ListNestedScroll
                val indicationLocal = o1_2.a
                composerImpl.X(1597246316)
                composerImpl.p(false)
                // The content passed through b2.h_2.e carries resolvedModifier, the cached
                // objects, backgroundColor and the three slot arguments. The first argument is the
                // result of calling a(null) on o1_2.a.
                r1.f_2.a(
                    indicationLocal.a(null),
                    b2.h_2.e(
                        75201649,
                        composerImpl,
                        ContainerContent(
                            resolvedModifier, listState, connection, tracker, backgroundColor, header, footer,
                            listener, offsetState, derivedState,
                        ),
                    ),
                    composerImpl,
                    56,
                )
            } else {
                composerImpl.R()
                resolvedModifier = currentModifier
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The restarter receives resolvedModifier, not necessarily the modifier argument,
                // along with the original changed word.
                scope.d = ListScreenRestarter(resolvedModifier, backgroundColor, header, footer, listener, changed)
            }
        }

        /**
         * Resolves defaulted arguments and caches derived states for the load threshold, the
         * header and footer lists, two scroll offsets, item offsets and data size. It then passes
         * a ScrollSyncEffect to r1.f_2.h keyed by the data size, and a LoadMoreEffect to r1.f_2.f
         * with the list state, threshold and data. Finally it hands the cached PagedListContent to
         * mf0.a_2.d.
         */
        @JvmStatic
        fun pagedList(
            loadMoreThreshold: Int,
            data: List<*>,
            modifier: i2.s_2,
            userScrollEnabled: Boolean,
            scrollConnection: PagingScrollConnection?,
            isLoading: Boolean,
            showDividers: Boolean,
            placeholderCount: Int,
            columns: Int,
            listState: n0.y_2?,
            contentPadding: v1_2?,
            verticalArrangement: l0.j_2?,
            horizontalAlignment: i2.e_2?,
            flingBehavior: q0_2?,
            itemContent: b2.g_2?,
            placeholderContent: b2.g_2?,
            itemKey: Function1<*, *>?,
            onLoadMore: Function0<*>,
            onRetry: Function0<*>?,
            hasError: Boolean,
            headerItems: List<*>?,
            footerItems: List<*>?,
            errorContent: b2.g_2?,
            composer: r1.l_2,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(1823204995)
            // dirtyStart holds slots for loadMoreThreshold (4/2) and data (32/16). The modifier
            // slot (256/128) is compared only when changed has neither bit of 0x180; otherwise
            // changed's own bits stand.
            var dirtyStart = (if (composerImpl.d(loadMoreThreshold)) 4 else 2) or changed or
                (if (composerImpl.h(data)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirtyStart = dirtyStart or (if (composerImpl.f(modifier)) 256 else 128)
            }
            // 0xc00 fills the userScrollEnabled slot with both of its upper bits. Bit 0x10 of
            // defaults marks scrollConnection as defaulted, and its slot then gets 0x6000 too;
            // otherwise it is compared unless changed already has bits in 0x6000.
            var dirtyScroll = dirtyStart or 0xc00
            val scrollConnectionDefault = defaults and 0x10
            if (scrollConnectionDefault != 0) {
                dirtyScroll = dirtyStart or 0x6c00
            } else if ((changed and 0x6000) == 0) {
                dirtyScroll = dirtyScroll or (if (composerImpl.f(scrollConnection)) 16384 else 8192)
            }
            val dirtyFlags = dirtyScroll or (if (composerImpl.g(isLoading)) 131072 else 65536) or
                (if (composerImpl.g(showDividers)) 1048576 else 524288)
            // Bit 0x80 of defaults marks placeholderCount as defaulted, and its slot is then
            // filled with 0xc00000 without comparing. 0x6000000 always fills the columns slot.
            val placeholderDefault = defaults and 0x80
            val dirtyPlaceholder = (
                if (placeholderDefault != 0) {
                    dirtyFlags or 0xc00000
                } else {
                    dirtyFlags or (if (composerImpl.d(placeholderCount)) 8388608 else 4194304)
                }
                ) or 0x6000000
            var resolvedListState: n0.y_2?
            val listStateFlag: Int
            // Bit 0x200 of defaults marks listState as defaulted. Its slot then gets only
            // 268435456 without a comparison, and on the building path it is cleared and the state
            // comes from a0_2.a.
            if ((defaults and 0x200) == 0) {
                resolvedListState = listState
                listStateFlag = if (composerImpl.f(listState)) 536870912 else 268435456
            } else {
                resolvedListState = listState
                listStateFlag = 268435456
            }
            var dirty = dirtyPlaceholder or listStateFlag
            val dirty1 = (
                if ((changed1 and 6) == 0) {
                    changed1 or (if (composerImpl.f(contentPadding)) 4 else 2)
                } else {
                    changed1
                }
                ) or 0x2c30 or (if (composerImpl.h(onLoadMore)) 67108864 else 33554432) or
                (if (composerImpl.h(onRetry)) 536870912 else 268435456)
            val hasErrorDefault = defaults and 0x100000
            // hasError lives in a separate word: a defaulted hasError puts 3078 (0xc06) there,
            // otherwise 0xc00 plus 4 or 2 from the comparison, and 0x1b0 is added either way.
            // dirty1 gets 0x2c30, plus onLoadMore's 67108864/33554432 and onRetry's
            // 536870912/268435456.
            val errorFlag = if (hasErrorDefault != 0) 3078 else 0xc00 or (if (composerImpl.g(hasError)) 4 else 2)
            val dirty2 = errorFlag or 0x1b0
            var resolvedUserScroll = userScrollEnabled
            var resolvedPlaceholderCount = placeholderCount
            var resolvedColumns = columns
            var resolvedHasError = hasError
            val resolvedHeaders: List<*>?
            val resolvedFooters: List<*>?
            val resolvedAlignment: i2.e_2?
            val resolvedFling: q0_2?
            val resolvedConnection: PagingScrollConnection?
            val hasErrorResult: Boolean
            // The body is skipped only when bit 0 of dirty is clear and all three masked words
            // equal their lower-bit patterns (306783378, 306783378 and 1170); any comparison that
            // returned true forces the full pass.
            if (composerImpl.O(
                    dirty and 1,
                    (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 ||
                        (dirty2 and 0x493) != 1170,
                )
            ) {
                composerImpl.T()
                val empty = k_2.a
                val dirty1Resolved: Int
                // With bit 0 of changed set and y() false, the passed values are kept after R().
                // On both paths dirty1Resolved drops bits 13 to 15 of dirty1.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    if ((defaults and 0x200) != 0) {
                        // 0x8fffffff clears bits 28 to 30, the listState slot, so the listState
                        // checks below compare the state again.
                        dirty = dirty and 0x8fffffff.toInt()
                    }
                    resolvedAlignment = horizontalAlignment
                    resolvedFling = flingBehavior
                    resolvedFooters = footerItems
                    dirty1Resolved = dirty1 and 0xe000.inv()
                    resolvedConnection = scrollConnection
                    resolvedHeaders = headerItems
                } else {
                    // When scrollConnection is defaulted, one PagingScrollConnection(3) is created
                    // on the first pass and reused on later ones.
                    if (scrollConnectionDefault != 0) {
                        var connectionValue = composerImpl.L()
                        if (connectionValue === empty) {
                            connectionValue = PagingScrollConnection(3)
                            composerImpl.i0(connectionValue)
                        }
                        resolvedConnection = connectionValue as PagingScrollConnection
                    } else {
                        resolvedConnection = scrollConnection
                    }
                    // A defaulted placeholderCount becomes 5.
                    resolvedPlaceholderCount = if (placeholderDefault != 0) 5 else resolvedPlaceholderCount
                    if ((defaults and 0x200) != 0) {
                        resolvedListState = a0_2.a(composerImpl)
                        dirty = dirty and 0x8fffffff.toInt()
                    }
                    val centerHorizontally = i2.d_2.M
                    val decaySpec = m1_2.a(composerImpl)
                    val decayChanged = composerImpl.f(decaySpec)
                    var flingValue = composerImpl.L()
                    // The default fling object is rebuilt whenever decaySpec compares different,
                    // so it follows the current value from m1_2.a rather than the first one.
                    if (decayChanged || flingValue === empty) {
                        flingValue = h0.j_2(decaySpec)
                        composerImpl.i0(flingValue)
                    }
                    val defaultFling = flingValue as h0.j_2
                    dirty1Resolved = dirty1 and 0xe000.inv()
                    if (hasErrorDefault != 0) {
                        resolvedHasError = false
                    }
                    // On this path the headers and footers are the same empty list instance, user
                    // scrolling is true, columns is 1, and alignment and fling take the values
                    // built above, whatever was passed for those parameters.
                    val noItems = emptyList<Any?>()
                    resolvedFling = defaultFling
                    resolvedAlignment = centerHorizontally
                    resolvedHeaders = noItems
                    resolvedFooters = resolvedHeaders
                    resolvedUserScroll = true
                    resolvedColumns = 1
                }
                composerImpl.q()
                // The threshold state is rebuilt when data compares different or isLoading's slot
                // holds 131072. Its inputs are isLoading, the placeholder count, 0 and data.
                val dataChanged = composerImpl.f(data) or ((dirty and 0x70000) == 131072)
                var thresholdValue = composerImpl.L()
                if (dataChanged || thresholdValue === empty) {
                    thresholdValue = r1.f_2.q(LoadThresholdState(isLoading, resolvedPlaceholderCount, 0, data))
                    composerImpl.i0(thresholdValue)
                }
                val thresholdState = thresholdValue as l2_2
                val listsChanged = composerImpl.f(resolvedHeaders) or composerImpl.f(resolvedFooters)
                var headerFooterValue = composerImpl.L()
                if (listsChanged || headerFooterValue === empty) {
                    headerFooterValue = r1.f_2.q(HeaderFooterState(isLoading, resolvedFooters, resolvedHeaders))
                    composerImpl.i0(headerFooterValue)
                }
                val headerFooterState = headerFooterValue as l2_2
                // Placeholders show only while loading an empty list with a positive count: count
                // 5, empty data and isLoading true give true, while any item in data or isLoading
                // false gives false.
                val showPlaceholders = resolvedPlaceholderCount > 0 && data.isEmpty() && isLoading
                var firstOffsetValue = composerImpl.L()
                // The two ScrollOffsetState objects differ only in their second argument, 0 or 1;
                // each is created when L() returns k_2.a and reused after that.
                if (firstOffsetValue === empty) {
                    firstOffsetValue = r1.f_2.q(ScrollOffsetState(resolvedListState, 0))
                    composerImpl.i0(firstOffsetValue)
                }
                val firstOffsetState = firstOffsetValue as l2_2
                var secondOffsetValue = composerImpl.L()
                if (secondOffsetValue === empty) {
                    secondOffsetValue = r1.f_2.q(ScrollOffsetState(resolvedListState, 1))
                    composerImpl.i0(secondOffsetValue)
                }
                val secondOffsetState = secondOffsetValue as l2_2
                val headersChanged = composerImpl.f(resolvedHeaders)
                var itemOffsetValue = composerImpl.L()
                // The item offset state takes the headers, the list state and the header-footer
                // state, and is rebuilt when the headers compare different.
                if (headersChanged || itemOffsetValue === empty) {
                    itemOffsetValue = r1.f_2.q(ScrollDerivation(resolvedHeaders, resolvedListState, headerFooterState, 0))
                    composerImpl.i0(itemOffsetValue)
                }
                val itemOffsetState = itemOffsetValue as l2_2
                var lastSizeValue = composerImpl.L()
                if (lastSizeValue === empty) {
                    // lastSizeState starts at null and is handed, with the data-size state, to
                    // ScrollSyncEffect.
                    lastSizeValue = r1.f_2.x(null)
                    composerImpl.i0(lastSizeValue)
                }
                val lastSizeState = lastSizeValue as v0_2
                val sizeInputsChanged = composerImpl.f(data)
                var dataSizeValue = composerImpl.L()
                if (sizeInputsChanged || dataSizeValue === empty) {
                    dataSizeValue = r1.f_2.q(DataSizeState(data, 1))
                    composerImpl.i0(dataSizeValue)
                }
                val dataSizeState = dataSizeValue as l2_2
                val dataSize = dataSizeState.value as Int?
                val listStateBits = (dirty and 0x70000000) xor 0x30000000
                // listStateBits flips bits 28 and 29 of the listState slot: 268435456 becomes
                // 536870912, 536870912 becomes 268435456, and a slot cleared for a defaulted state
                // becomes 0x30000000. Only the cleared case is above 536870912 and leads to a
                // comparison on resolvedListState. A slot of exactly 536870912 counts as changed
                // without one.
                val listStateInvalid =
                    !((listStateBits <= 536870912 || !composerImpl.f(resolvedListState)) && (dirty and 0x30000000) != 536870912)
                val syncChanged = listStateInvalid or composerImpl.f(dataSizeState)
                var syncEffect = composerImpl.L()
                // The sync effect is rebuilt when the list state counts as changed or the
                // data-size state compares different, and it goes to r1.f_2.h with the current
                // data size, possibly null, as its first argument.
                if (syncChanged || syncEffect === empty) {
                    syncEffect = ScrollSyncEffect(resolvedListState, lastSizeState, dataSizeState, null, 0)
                    composerImpl.i0(syncEffect)
                }
                r1.f_2.h(dataSize, syncEffect as nf0.n, composerImpl)
                // threshold is the threshold state's current value converted to Int, passed to
                // r1.f_2.f with the list state, data and the load-more effect.
                val threshold = (thresholdState.value as Number).toInt()
                // The load-more effect is rebuilt when any of these holds: the scrollConnection
                // slot (0xe000) or loadMoreThreshold slot (0xe) has its higher bit; data or the
                // threshold state compares different; hasError's slot is 4; the list state counts
                // as changed; or onLoadMore's bits in dirty1Resolved equal 67108864.
                val effectInputsChanged = ((dirty and 0xe000) == 16384) or composerImpl.h(data) or
                    ((dirty and 0xe) == 4) or composerImpl.f(thresholdState)
                val hasErrorBits = dirty2 and 0xe
                val effectChanged = (hasErrorBits == 4) or effectInputsChanged
                val loadMoreInvalid =
                    ((listStateBits > 536870912 && composerImpl.f(resolvedListState)) || (dirty and 0x30000000) == 536870912) or
                        effectChanged or ((dirty1Resolved and 0xe000000) == 67108864)
                val cachedEffect = composerImpl.L()
                val loadMoreEffect: Any?
                if (!loadMoreInvalid && cachedEffect !== empty) {
                    loadMoreEffect = cachedEffect
                    hasErrorResult = resolvedHasError
                } else {
                    loadMoreEffect = LoadMoreEffect(
                        resolvedConnection, data, loadMoreThreshold, resolvedHasError, resolvedListState, onLoadMore,
                        thresholdState, null, 0,
                    )
                    hasErrorResult = resolvedHasError
                    composerImpl.i0(loadMoreEffect)
                }
                r1.f_2.f(resolvedListState, threshold, data, loadMoreEffect as nf0.n, composerImpl)
                val scrollModifier = f_2.a(modifier, resolvedConnection, null)
                // The list content is rebuilt when footers, showPlaceholders, headers, the item
                // offset state or data compare different. It is also rebuilt when the slot for
                // placeholderCount (0x1c00000), showDividers (0x380000) or hasError, or the
                // 0x70000000 bits of dirty1Resolved, show their higher bit.
                val contentChanged = composerImpl.h(resolvedFooters) or composerImpl.g(showPlaceholders) or
                    composerImpl.h(resolvedHeaders) or composerImpl.f(itemOffsetState) or
                    ((dirty and 0x1c00000) == 8388608) or composerImpl.h(data) or ((dirty and 0x380000) == 1048576) or
                    (hasErrorBits == 4) or ((dirty1Resolved and 0x70000000) == 536870912)
                var content = composerImpl.L()
                if (contentChanged || content === empty) {
                    val listContent = PagedListContent(
                        resolvedFooters, showPlaceholders, resolvedHeaders, resolvedPlaceholderCount, itemKey, data,
                        resolvedColumns, showDividers, hasErrorResult, itemOffsetState, itemContent, errorContent,
                        placeholderContent, onRetry,
                    )
                    composerImpl.i0(listContent)
                    content = listContent
                }
                // The flags move listState's slot from bits 28–30 down to bits 4–6 and
                // contentPadding's slot from bits 1–3 up to bits 7–9, then add the constant
                // 0xc36c00.
                mf0.a_2.d(
                    scrollModifier, resolvedListState, contentPadding, verticalArrangement, resolvedAlignment,
                    resolvedFling, resolvedUserScroll, null, content as Function1<Any?, Unit>, composerImpl,
                    ((dirty shr 24) and 0x70) or ((dirty1Resolved shl 6) and 0x380) or 0xc36c00, 256,
                )
            } else {
                // On a skipped pass every resolved value equals its argument, since the vars above
                // were initialised from the arguments and were not reassigned.
                composerImpl.R()
                resolvedConnection = scrollConnection
                resolvedAlignment = horizontalAlignment
                resolvedHeaders = headerItems
                resolvedFooters = footerItems
                hasErrorResult = resolvedHasError
                resolvedFling = flingBehavior
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // The restarter receives the resolved values, so any default chosen on this pass
                // is carried forward, together with the original changed, changed1 and defaults
                // words.
                scope.d = PagedListRestarter(
                    loadMoreThreshold, data, modifier, resolvedUserScroll, resolvedConnection, isLoading, showDividers,
                    resolvedPlaceholderCount, resolvedColumns, resolvedListState, contentPadding, verticalArrangement,
                    resolvedAlignment, resolvedFling, itemContent, placeholderContent, itemKey, onLoadMore, onRetry,
                    hasErrorResult, resolvedHeaders, resolvedFooters, errorContent, changed, changed1, defaults,
                )
            }
        }

        /**
         * Acts only when zzbka.zza.zze() returns true and the global setting
         * "development_settings_enabled" is non-zero. If reading the setting throws, ly.i_2.g logs
         * the failure and the method returns. ly.f_2.c is read while holding the lock on ly.f_2.b,
         * and only when it is false is zzb() of a new jy.i_2(context) passed to zzcfi.zza with a
         * label and zzcff.zzh.
         */
        @JvmStatic
        fun updateAdDebugLogging(context: Context) {
            if (zzbka.zza.zze() as Boolean) {
                val developmentSettings: Int
                try {
                    developmentSettings =
                        Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0)
                } catch (e: Exception) {
                    ly.i_2.g("Fail to determine debug setting.", e)
                    return
                }
                if (developmentSettings != 0) {
                    val isEnabled = synchronized(ly.f_2.b) { ly.f_2.c }
                    if (!isEnabled) {
                        val update = jy.i_2(context).zzb()
                        ly.i_2.e("Updating ad debug logging enablement.")
                        zzcfi.zza(update, "AdDebugLogUpdater.updateEnablement", zzcff.zzh)
                        return
                    }
                }
            }
        }

        /**
         * Lays out three parts named "labelId", "decorationId" and "backgroundId" under a
         * ConstraintMeasurePolicy. It uses either a square box sized from measurer.h or a layout
         * that keeps the given modifier.
         */
        @JvmStatic
        fun layeredLabel(
            modifier: i2.s_2,
            composer: r1.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(-2074552824)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.f(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                // The second slot always compares the constant false, so it gets 16 unless g
                // reports a difference; it feeds the (dirty and 0x70) == 32 test below.
                dirty = dirty or (if (composerImpl.g(false)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the lower bits of both slots, and 18 is 0x12, so the pass is
            // skipped only with bit 0 clear and both slots on their lower bit.
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                // The ids come from a fixed argument list, so the same three strings are used on
                // every pass and go to LabelConstraints and to both content objects.
                val ids = mutableListOfElements("labelId", "decorationId", "backgroundId")
                val labelId = ids[0] as String
                val decorationId = ids[1] as String
                val backgroundId = ids[2] as String
                val invalid = ((dirty and 0x70) == 32) or
                    (composerImpl.f(labelId) or composerImpl.f(decorationId) or composerImpl.f(backgroundId))
                var constraintsValue = composerImpl.L()
                val empty = k_2.a
                // The constraints are rebuilt when the second slot holds 32 or any id compares
                // different.
                if (invalid || constraintsValue === empty) {
                    constraintsValue = LabelConstraints(0, labelId, decorationId, backgroundId)
                    composerImpl.i0(constraintsValue)
                }
                val constraintsBuilder = constraintsValue as Function1<Any?, Unit>
                val constraintSet = l4.s_2(constraintsBuilder)
                composerImpl.X(-1998673515)
                var remeasureValue = composerImpl.L()
                // remeasureTime, the Unit state and the measurer are each created once and reused;
                // the measurer keeps the density read on the pass that created it.
                if (remeasureValue === empty) {
                    remeasureValue = c1_2(0L)
                    composerImpl.i0(remeasureValue)
                }
                val remeasureTime = remeasureValue as c1_2
                var stateValue = composerImpl.L()
                if (stateValue === empty) {
                    val policy = r1.c_2.d
                    val state = e1_2(Unit, policy)
                    composerImpl.i0(state)
                    stateValue = state
                }
                val remeasureState = stateValue as v0_2
                val density = composerImpl.j(l1_2.h) as c_2
                var measurerValue = composerImpl.L()
                if (measurerValue === empty) {
                    measurerValue = l4.w_2(density)
                    composerImpl.i0(measurerValue)
                }
                val measurer = measurerValue as l4.w_2
                // The policy is rebuilt when the measurer, the constraint set or the constant 257
                // passed to d compares different.
                val policyChanged = composerImpl.h(measurer) or composerImpl.f(constraintSet) or composerImpl.d(257)
                var policyValue = composerImpl.L()
                if (policyChanged || policyValue === empty) {
                    policyValue = ConstraintMeasurePolicy(remeasureState, measurer, constraintSet, 1)
                    composerImpl.i0(policyValue)
                }
                val measurePolicy = policyValue as r0_2
                // A measurer.h that is not NaN selects a square: m2.g_2.h gets modifier with
                // layoutSize for both sizes, the box node uses i2.p_2.a, and MeasurerSemantics
                // gets 2. With NaN, modifier is used as is, MeasurerSemantics gets 3, and the
                // content also receives remeasureState.
                if (!measurer.h.isNaN()) {
                    composerImpl.X(-1997256040)
                    val layoutSize = measurer.h
                    val sizedModifier = m2.g_2.h(modifier, layoutSize, layoutSize)
                    val boxPolicy = q_2.d(i2.d_2.a, false)
                    val keyHash = composerImpl.T.hashCode()
                    val localMap = composerImpl.l()
                    val materialized = i2.a_2.c(i2.p_2.a, composerImpl)
                    val nodeFactory = i3.g_2.b
                    composerImpl.b0()
                    if (composerImpl.S) {
                        composerImpl.k(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    r1.f_2.E(boxPolicy, i3.g_2.f, composerImpl)
                    r1.f_2.E(localMap, i3.g_2.e, composerImpl)
                    val keyHashSetter = i3.g_2.g
                    // The key hash goes through g_2.s only when S is true or L() differs from
                    // keyHash, so an unchanged hash causes no call.
                    if (composerImpl.S || composerImpl.L() != keyHash) {
                        com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, composerImpl, keyHash, keyHashSetter)
                    }
                    r1.f_2.E(materialized, i3.g_2.d, composerImpl)
                    val measurerChanged = composerImpl.h(measurer)
                    var semanticsValue = composerImpl.L()
                    if (measurerChanged || semanticsValue === empty) {
                        semanticsValue = MeasurerSemantics(measurer, 2)
                        composerImpl.i0(semanticsValue)
                    }
                    z_2.a(
                        q3.p_2.a(sizedModifier, false, semanticsValue as Function1<Any?, Unit>),
                        b2.h_2.e(1131308473, composerImpl, LabelBoxContent(0, decorationId, backgroundId, labelId)),
                        measurePolicy,
                        composerImpl,
                        48,
                    )
                    composerImpl.p(true)
                    composerImpl.p(false)
                } else {
                    composerImpl.X(-1996827620)
                    val measurerChanged = composerImpl.h(measurer)
                    var semanticsValue = composerImpl.L()
                    if (measurerChanged || semanticsValue === empty) {
                        semanticsValue = MeasurerSemantics(measurer, 3)
                        composerImpl.i0(semanticsValue)
                    }
                    z_2.a(
                        q3.p_2.a(modifier, false, semanticsValue as Function1<Any?, Unit>),
                        b2.h_2.e(
                            -207512644,
                            composerImpl,
                            LabelLayoutContent(remeasureState, decorationId, backgroundId, labelId, 0),
                        ),
                        measurePolicy,
                        composerImpl,
                        48,
                    )
                    composerImpl.p(false)
                }
                composerImpl.p(false)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // LabelRestarter gets 0 in its third position here; sectionDivider passes 1 to the
                // same class.
                scope.d = LabelRestarter(modifier, changed, 0, 0.toByte())
            }
        }

        /**
         * Forwards all five arguments unchanged to c0.z_2.l and returns the builder it gives.
         */
        @JvmStatic
        fun newStringBuilder(
            value: Int,
            first: String,
            second: String,
            third: String,
            fourth: String,
        ): StringBuilder = c0.z_2.l(value, first, second, third, fourth)

        /**
         * Copies each record's type and timestamp into a new Bundle under "event_type" and
         * "event_timestamp", keeping the input order; an empty input gives an empty list, and the
         * records are only read.
         */
        @JvmStatic
        fun toBundles(eventRecords: ArrayList<EventRecord>): ArrayList<Bundle> {
            val result = ArrayList<Bundle>()
            eventRecords.forEach {
                val bundle = Bundle()
                bundle.putInt("event_type", it.type)
                bundle.putLong("event_timestamp", it.timestamp)
                result.add(bundle)
            }
            return result
        }

        /**
         * Puts a full-width list of items inside a box built from modifier, then calls
         * scrollIndicator with the same list state, aligned by i2.d_2.f.
         */
        @JvmStatic
        fun scrollableItemList(
            changed: Int,
            modifier: i2.s_2,
            items: List<*>,
            onItemClick: Function1<*, *>,
            composer: r1.l_2,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(184906183)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.f(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(items)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onItemClick)) 256 else 128)
            }
            // 0x93 keeps bit 0 and the lower bit of each of the three slots, and 146 is 0x92, so
            // the pass is skipped only when bit 0 is clear, each slot has its lower bit and A()
            // returns true.
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val listState = a0_2.a(composerImpl)
                val boxPolicy = q_2.d(i2.d_2.a, false)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(modifier, composerImpl)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(boxPolicy, i3.g_2.f, composerImpl)
                r1.f_2.E(localMap, i3.g_2.e, composerImpl)
                val keyHashSetter = i3.g_2.g
                if (composerImpl.S || composerImpl.L() != keyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                r1.f_2.E(materialized, i3.g_2.d, composerImpl)
                val emptyModifier = i2.p_2.a
                val fillWidth = j2_2.d(emptyModifier, 1.0f)
                composerImpl.X(484219580)
                // The ItemsContent is rebuilt when onItemClick's slot holds 256 or items compares
                // different; a change in modifier alone keeps it.
                val invalid = ((dirty and 0x380) == 256) or composerImpl.h(items)
                var contentValue = composerImpl.L()
                if (invalid || contentValue === k_2.a) {
                    contentValue = ItemsContent(2, items, onItemClick)
                    composerImpl.i0(contentValue)
                }
                val content = contentValue as Function1<Any?, Unit>
                composerImpl.p(false)
                // The list gets fillWidth, not the caller's modifier, which is applied to the
                // surrounding box instead.
                mf0.a_2.e(fillWidth, listState, null, null, null, null, false, content, composerImpl, 6)
                val endAlignment = i2.d_2.f
                scrollIndicator(listState, u_2.a.a(emptyModifier, endAlignment), composerImpl, 0)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // ListRestarter gets 11 in its second position here; languageDialog passes 10 with
                // its own three arguments.
                scope.d = ListRestarter(changed, 11, modifier, items, onItemClick)
            }
        }

        /**
         * Draws a column holding a full-width centred box with the "Closed Captions" title, and a
         * close button placed by i2.d_2.f that receives onClose.
         */
        @JvmStatic
        fun closedCaptionsHeader(
            changed: Int,
            modifier: i2.s_2,
            onClose: Function0<*>,
            composer: r1.l_2,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(-1630149521)
            val dirty =
                if ((changed and 6) == 0) {
                    // The first slot compares the constant title string, and its bits go to the
                    // text call through (dirtyWithClose and 0xe).
                    changed or (if (composerImpl.f("Closed Captions")) 4 else 2)
                } else {
                    changed
                }
            val dirtyWithClose = if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onClose)) 32 else 16) else dirty
            val resolvedModifier: i2.s_2
            if ((dirtyWithClose and 0x13) == 18 && composerImpl.A()) {
                composerImpl.R()
                resolvedModifier = modifier
            } else {
                val centerHorizontally = i2.d_2.M
                val columnPolicy = l0.w_2.a(l0.k_2.c, centerHorizontally, composerImpl, 48)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val emptyModifier = i2.p_2.a
                val materialized = i2.a_2.c(emptyModifier, composerImpl)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val policySetter = i3.g_2.f
                r1.f_2.E(columnPolicy, policySetter, composerImpl)
                val localsSetter = i3.g_2.e
                r1.f_2.E(localMap, localsSetter, composerImpl)
                val keyHashSetter = i3.g_2.g
                if (composerImpl.S || composerImpl.L() != keyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                val modifierSetter = i3.g_2.d
                r1.f_2.E(materialized, modifierSetter, composerImpl)
                val center = i2.d_2.e
                val fillWidth = j2_2.d(emptyModifier, 1.0f)
                val boxPolicy = q_2.d(center, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = i2.a_2.c(fillWidth, composerImpl)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(boxPolicy, policySetter, composerImpl)
                r1.f_2.E(boxLocalMap, localsSetter, composerImpl)
                if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(boxKeyHash, composerImpl, boxKeyHash, keyHashSetter)
                }
                r1.f_2.E(boxMaterialized, modifierSetter, composerImpl)
                val titleStyle = ThemeTokens.headerStyle
                val titleColor = ThemeTokens.primaryColor
                val boxScope = u_2.a
                val titleModifier = l0.f_2.D(boxScope.a(emptyModifier, center), 48f, 0.0f, 2)
                // resolvedModifier becomes i2.p_2.a before drawing, and that value, not the
                // modifier argument, is what HeaderRestarter receives after a drawn pass.
                resolvedModifier = emptyModifier
                q5_2.b(
                    "Closed Captions", titleModifier, titleColor, 0L, 0L, 0L, 0, false, 0, 0, titleStyle, composerImpl,
                    (dirtyWithClose and 0xe) or 0x180, 1572864, 65528,
                )
                val closeModifier = l0.f_2.F(boxScope.a(resolvedModifier, i2.d_2.f), 0.0f, 0.0f, 8f, 0.0f, 11)
                // (dirtyWithClose shr 3) and 0xe moves onClose's slot from bits 4–6 down to bits
                // 1–3, the first slot of the button call, where onClose is the first argument.
                m1.s_2.g(
                    onClose, closeModifier, false, null, CaptionSlots.closeIcon, composerImpl,
                    ((dirtyWithClose shr 3) and 0xe) or 0x30000,
                )
                composerImpl.p(true)
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = HeaderRestarter(onClose, resolvedModifier, changed, 1)
            }
        }

        /**
         * Steps run in a fixed order: typeface, then text size, then text colour, then h40.f_2.u
         * with the background and border colours. A size string that vf0.t_2.o0 cannot turn into a
         * number leaves the size unchanged. A parsed value such as "14" goes to Button.textSize,
         * which Android reads in scaled pixels.
         */
        @JvmStatic
        fun styleButton(
            button: Button,
            buttonProperty: com.lansano.otpublishers.headless.UI.UIProperty.b_2,
            backgroundColor: String?,
            textColor: String?,
            borderColor: String?,
            configuration: OTConfiguration?,
        ) {
            val fontProperty = buttonProperty.a
            applyTypeface(button, fontProperty, configuration)
            val textSize = fontProperty.d as String?
            if (textSize != null) {
                val size: Number? = vf0.t_2.o0(textSize)
                if (size != null) {
                    button.textSize = size.toFloat()
                }
            }
            applyTextColor(button, textColor)
            h40.f_2.u(button.context, button, buttonProperty, backgroundColor, borderColor)
        }

        /**
         * Picks the typeface in this order. A non-null entry from configuration.getOtTypeFaceMap
         * for a non-empty font name wins and ends the method. Otherwise a non-empty family name
         * from fontProperty.c gives Typeface.create(name, style), and without one the current
         * typeface is restyled.
         */
        @JvmStatic
        fun applyTypeface(
            button: Button,
            fontProperty: g7.o,
            configuration: OTConfiguration?,
        ) {
            val fontName = fontProperty.e as String?
            if (fontName != null && fontName.length != 0 && configuration != null) {
                val typeface = configuration.getOtTypeFaceMap(fontName)
                if (typeface != null) {
                    button.typeface = typeface
                    return
                }
            }
            var style = fontProperty.b
            // Style -1 means keep the button's current style when it has a typeface; with no
            // current typeface, -1 is passed on to Typeface.create as is.
            if (style == -1) {
                val typeface = button.typeface
                if (typeface != null) {
                    style = typeface.style
                }
            }
            val fontFamily = fontProperty.c as String?
            button.typeface =
                if (fontFamily != null && fontFamily.length != 0) {
                    Typeface.create(fontProperty.c as String?, style)
                } else {
                    Typeface.create(button.typeface, style)
                }
        }

        @JvmStatic
        fun applyTextColor(
            button: Button,
            color: String?,
        ) {
            // Null or empty keeps the current colour; any other string Color.parseColor cannot
            // read makes it throw IllegalArgumentException.
            if (color != null && color.length != 0) {
                button.setTextColor(Color.parseColor(color))
            }
        }

        /**
         * Draws one clickable row for option: a box of 48f that shows a check icon when the option
         * is selected, then the label, then l0.i1 with 1.0f, then the description with end
         * padding.
         */
        @JvmStatic
        fun languageRow(
            option: LanguageOption,
            onClick: Function0<*>,
            composer: r1.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(581079489)
            val dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.h(option)) 4 else 2) or changed
                } else {
                    changed
                }
            // onClick's slot is compared only when changed has no bits in 0x30, and its bits are
            // not forwarded to any later call.
            val dirtyWithClick = if ((changed and 0x30) == 0) dirty or (if (composerImpl.h(onClick)) 32 else 16) else dirty
            if ((dirtyWithClick and 0x13) == 18 && composerImpl.A()) {
                composerImpl.R()
            } else {
                composerImpl.X(-1302007596)
                val emptyModifier = i2.p_2.a
                val rowModifier = j2_2.e(j2_2.d(emptyModifier, 1.0f), 72f)
                // option.enabled goes to the clickable call and also picks the label colour:
                // primaryColor when enabled, secondaryColor otherwise.
                val enabled = option.enabled
                val indication = t3_2.b(0.0f, 2, ThemeTokens.rippleColor, true)
                composerImpl.X(1974304398)
                var sourceValue = composerImpl.L()
                // The interaction source is created once and reused on later passes.
                if (sourceValue === k_2.a) {
                    sourceValue = j0.j_2()
                    composerImpl.i0(sourceValue)
                }
                val interactionSource = sourceValue as j0.j_2
                composerImpl.p(false)
                val clickableModifier = o.i(rowModifier, interactionSource, indication, enabled, null, onClick, 24)
                composerImpl.p(false)
                val centerVertically = i2.d_2.J
                val rowPolicy = a2_2.a(l0.k_2.a, centerVertically, composerImpl, 48)
                val keyHash = composerImpl.T.hashCode()
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(clickableModifier, composerImpl)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val policySetter = i3.g_2.f
                r1.f_2.E(rowPolicy, policySetter, composerImpl)
                val localsSetter = i3.g_2.e
                r1.f_2.E(localMap, localsSetter, composerImpl)
                val keyHashSetter = i3.g_2.g
                if (composerImpl.S || composerImpl.L() != keyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(keyHash, composerImpl, keyHash, keyHashSetter)
                }
                val modifierSetter = i3.g_2.d
                r1.f_2.E(materialized, modifierSetter, composerImpl)
                val iconBoxModifier = j2_2.p(emptyModifier, 48f)
                val boxPolicy = q_2.d(i2.d_2.a, false)
                val boxKeyHash = composerImpl.T.hashCode()
                val boxLocalMap = composerImpl.l()
                val boxMaterialized = i2.a_2.c(iconBoxModifier, composerImpl)
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(boxPolicy, policySetter, composerImpl)
                r1.f_2.E(boxLocalMap, localsSetter, composerImpl)
                if (composerImpl.S || composerImpl.L() != boxKeyHash) {
                    com.lansano.otpublishers.headless.Internal.Helper.g_2.s(boxKeyHash, composerImpl, boxKeyHash, keyHashSetter)
                }
                r1.f_2.E(boxMaterialized, modifierSetter, composerImpl)
                composerImpl.X(-754321167)
                if (option.isSelected()) {
                    // The check icon is built the first time any selected row draws and is kept in
                    // the static z20.b_2.a_5, so every later row and pass reuses that one
                    // instance.
                    var checkIcon = z20.b_2.a_5
                    if (checkIcon == null) {
                        val iconBuilder = v2.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = p2.q0_2(s_2.b)
                        val pathNodes = ArrayList<Any?>(32)
                        pathNodes.add(v2.n(9.0f, 16.17f))
                        pathNodes.add(v2.m_2(4.83f, 12.0f))
                        pathNodes.add(v2.u_2(-1.42f, 1.41f))
                        pathNodes.add(v2.m_2(9.0f, 19.0f))
                        pathNodes.add(v2.m_2(21.0f, 7.0f))
                        pathNodes.add(v2.u_2(-1.41f, -1.41f))
                        pathNodes.add(v2.j_2.c)
                        v2.e_2.a(iconBuilder, pathNodes, fill)
                        checkIcon = iconBuilder.b()
                        z20.b_2.a_5 = checkIcon
                    }
                    val iconTint = ThemeTokens.primaryColor
                    val iconModifier = l0.f_2.B(emptyModifier, 16f)
                    val center = i2.d_2.e
                    k1_2.b(checkIcon, "Check", u_2.a.a(iconModifier, center), iconTint, composerImpl, 3120, 0)
                }
                composerImpl.p(false)
                composerImpl.p(true)
                val label = option.label.value as String
                // Selected options use selectedStyle for the label; the description always uses
                // bodyStyle and secondaryColor.
                val labelStyle = if (option.isSelected()) ThemeTokens.selectedStyle else ThemeTokens.bodyStyle
                q5_2.b(
                    label, null, if (option.enabled) ThemeTokens.primaryColor else ThemeTokens.secondaryColor,
                    0L, 0L, 0L, 0, false, 0, 0, labelStyle, composerImpl, 0, 0, 65530,
                )
                if (!(1.0f > 0.0)) {
                    m0.a_2.a("invalid weight; must be greater than zero")
                }
                l0.f_2.g(l0.i1(1.0f, true), composerImpl)
                val description = option.description.value as String
                val bodyStyle = ThemeTokens.bodyStyle
                val descriptionColor = ThemeTokens.secondaryColor
                q5_2.b(
                    description, l0.f_2.F(emptyModifier, 0.0f, 0.0f, 16f, 0.0f, 11), descriptionColor,
                    0L, 0L, 0L, 0, false, 0, 0, bodyStyle, composerImpl, 432, 1572864, 65528,
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = RowRestarter(option, onClick, changed, 13)
            }
        }

        /**
         * Draws a c5_2.a surface padded with 16f above and 8f below, using the divider colour, the
         * shape read from the c4.a local and CaptionSlots.dividerContent.
         */
        @JvmStatic
        fun sectionDivider(
            modifier: i2.s_2,
            composer: r1.l_2,
            changed: Int,
        ) {
            var resolvedModifier = modifier
            val composerImpl = composer as g0_2
            composerImpl.Z(779418443)
            // changed or 6 sets bits 1 and 2, so masking with 3 leaves 2 exactly when bit 0 of
            // changed is clear; the pass is skipped only then, and only if A() also returns true.
            if (((changed or 6) and 3) == 2 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val topPadding = 16f
                val bottomPadding = 8f
                val emptyModifier = i2.p_2.a
                val paddedModifier = l0.f_2.F(emptyModifier, 0.0f, topPadding, 0.0f, bottomPadding, 5)
                val dividerColor = ThemeTokens.dividerColor
                val shape = (composerImpl.j(c4.a) as b4_2).e
                c5_2.a(
                    paddedModifier, shape, dividerColor, 0L, 0.0f, 0.0f, CaptionSlots.dividerContent, composerImpl,
                    12583296, 120,
                )
                // The modifier argument is not used for drawing; after a drawn pass the restarter
                // receives i2.p_2.a, and after a skipped one the original modifier.
                resolvedModifier = emptyModifier
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = LabelRestarter(resolvedModifier, changed, 1, 0.toByte())
            }
        }

        /**
         * Shows a dialog through m1.l2_2.b whose width is the smaller of 0.5625 times the screen
         * height and the screen width, with a list limit of 0.8 times the screen height. For an
         * 800 by 360 screen, 450 is above 360, so the width is 360 and the list limit is 640.
         */
        @JvmStatic
        fun languageDialog(
            langListItems: List<*>,
            onDismissClicked: Function0<*>,
            onItemClicked: Function1<*, *>,
            composer: r1.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(1911504686)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.h(langListItems)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onDismissClicked)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onItemClicked)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.A()) {
                composerImpl.R()
            } else {
                val configuration = composerImpl.j(AndroidCompositionLocals_androidKt.a) as Configuration
                val screenHeight = configuration.screenHeightDp.toFloat()
                val screenWidth = configuration.screenWidthDp.toFloat()
                val maxListHeight = 0.8f * screenHeight
                val preferredWidth = screenHeight * 0.5625f
                val preferred = f4.f_2(preferredWidth)
                val available = f4.f_2(screenWidth)
                // The same comparison is made twice below: dialogWidth.a goes to m1.l2_2.b, and
                // width goes to j2_2.p for the dialog modifier.
                val dialogWidth = if (preferred.compareTo(available) > 0) available else preferred
                val containerColor = ThemeTokens.containerColor
                val surfaceColor = ThemeTokens.surfaceColor
                val transparent = s_2.e
                val cornerRadius = 16f
                val shape = t0.g_2.b(cornerRadius)
                val preferredSize = f4.f_2(preferredWidth)
                val availableSize = f4.f_2(screenWidth)
                val width = (if (preferredSize.compareTo(availableSize) > 0) availableSize else preferredSize).a
                val dialogModifier = l0.f_2.C(l0.f_2.K(j2_2.p(i2.p_2.a, width), l0.f_2.f), 8f, cornerRadius)
                val title = CaptionSlots.dialogTitle
                val content = b2.h_2.e(
                    53199627,
                    composerImpl,
                    LanguageDialogContent(maxListHeight, onDismissClicked, langListItems, onItemClicked),
                )
                // ((dirty shr 3) and 0xe) forwards onDismissClicked's slot into the first slot of
                // the dialog call, where onDismissClicked is also the first argument.
                m1.l2_2.b(
                    onDismissClicked, dialogModifier, null, dialogWidth.a, shape, surfaceColor, transparent, 0.0f,
                    containerColor, title, null, null, content, composerImpl, ((dirty shr 3) and 0xe) or 0x361b0000,
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ListRestarter(changed, 10, langListItems, onDismissClicked, onItemClicked)
            }
        }

        /**
         * Keeps a boolean state that starts false and hands it with listState to IndicatorEffect,
         * which goes to r1.f_2.h keyed by listState.i.a(). The state's value is the first argument
         * to c0.g0_2.c, whose content is IndicatorContent for the same list state and modifier.
         */
        @JvmStatic
        fun scrollIndicator(
            listState: n0.y_2,
            modifier: i2.s_2,
            composer: r1.l_2,
            changed: Int,
        ) {
            val composerImpl = composer as g0_2
            composerImpl.Z(-1672186789)
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composerImpl.f(listState)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.A()) {
                composerImpl.R()
            } else {
                composerImpl.X(-2030685350)
                var visibleValue = composerImpl.L()
                val empty = k_2.a
                if (visibleValue === empty) {
                    visibleValue = r1.f_2.x(false)
                    composerImpl.i0(visibleValue)
                }
                val visibleState = visibleValue as v0_2
                composerImpl.p(false)
                val scrolling = listState.i.a()
                composerImpl.X(-2030682577)
                // The effect is rebuilt only when listState's slot holds 4; the boolean state is
                // created once and shared by every effect instance.
                val invalid = (dirty and 0xe) == 4
                var effectValue = composerImpl.L()
                if (invalid || effectValue === empty) {
                    effectValue = IndicatorEffect(listState, visibleState, null)
                    composerImpl.i0(effectValue)
                }
                val effect = effectValue as nf0.n
                composerImpl.p(false)
                r1.f_2.h(scrolling, effect, composerImpl)
                c0.g0_2.c(
                    visibleState.value as Boolean,
                    modifier,
                    x0_2.c(d0.e_2.q(0.0f, 1500.0f, null, 5), 2),
                    x0_2.d(d0.e_2.q(0.0f, 200.0f, null, 5), 2),
                    null,
                    b2.h_2.e(1758566707, composerImpl, IndicatorContent(listState, modifier)),
                    composerImpl,
                    (dirty and 0x70) or 0x30d80,
                    16,
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = RowRestarter(listState, modifier, changed, 12)
            }
        }

        // Inserts the value into the max-heap unless it already sits at the root or at the end.
        @JvmStatic
        fun pushToHeap(
            heap: b0_2,
            value: Int,
        ) {
            // Returns unchanged when the heap is non-empty and its root or its last slot already
            // equals value; a duplicate anywhere else is still inserted.
            if (heap.b != 0 && (heap.c(0) == value || heap.c(heap.b - 1) == value)) {
                return
            }
            // index starts at the old b, the slot the new value takes before climbing.
            var index = heap.b
            heap.a(value)
            while (index > 0) {
                // ((index + 1) ushr 1) - 1 is the parent of index: 5 and 6 both give 2, and 1 and
                // 2 give 0.
                val parent = ((index + 1) ushr 1) - 1
                val parentValue = heap.c(parent)
                // Parents smaller than value move down into the hole, and value is written once at
                // the final slot; an equal parent stops the climb. Pushing 8 onto [9, 5, 7] moves
                // 5 to slot 3, stops below 9 and gives [9, 8, 7, 5].
                if (value <= parentValue) {
                    break
                }
                heap.f(index, parentValue)
                index = parent
            }
            heap.f(index, value)
        }

        /**
         * Same result shape as mutableListOfNonEmpty: a new ArrayList, empty for no arguments,
         * otherwise holding the elements in argument order.
         */
        @JvmStatic
        fun arrayListOfElements(vararg elements: Any?): ArrayList<Any?> =
            if (elements.isEmpty()) ArrayList() else arrayListOf(*elements)

        @JvmStatic
        fun binarySearch(
            list: ArrayList<*>,
            element: Comparable<*>?,
        ): Int {
            val size = list.size
            // Checks the range from 0 to the full list size before searching.
            checkRangeBounds(list.size, size)
            var high = size - 1
            var low = 0
            // The list must be sorted to match dw.i_2.v: a negative result moves low up, a
            // positive one moves high down, and zero returns mid, so with duplicates any matching
            // index may come back. A missing element gives -(insertion point + 1): searching 4 in
            // [1, 3, 5] ends with low 2 and returns -3, and an empty list returns -1.
            while (low <= high) {
                // ushr 1 halves the sum as an unsigned value, so the midpoint stays correct even
                // when low + high passes Int.MAX_VALUE.
                val mid = (low + high) ushr 1
                val comparison = dw.i_2.v(list[mid] as Comparable<*>?, element)
                if (comparison < 0) {
                    low = mid + 1
                    continue
                }
                if (comparison <= 0) {
                    return mid
                }
                high = mid - 1
            }
            return -(low + 1)
        }

        @JvmStatic
        fun buildListResult(builder: List<*>): ze0.b_2 {
            // The argument must be a ze0.b_2, or the cast throws ClassCastException. After g() and
            // setting c to true, a builder with b above 0 is returned itself; otherwise the shared
            // ze0.b_2.d is returned instead of the passed builder.
            val listBuilder = builder as ze0.b_2
            listBuilder.g()
            listBuilder.c = true
            if (listBuilder.b > 0) {
                return listBuilder
            }
            return ze0.b_2.d
        }

        @JvmStatic
        fun <T> newProxy(
            type: Class<T>,
            handler: InvocationHandler?,
        ): T? {
            // A null handler yields null without creating a proxy. type must be an interface
            // visible to this class's loader, or Proxy.newProxyInstance throws
            // IllegalArgumentException; type.cast then returns the proxy typed as T.
            if (handler == null) {
                return null
            }
            return type.cast(Proxy.newProxyInstance(UtilityBase::class.java.classLoader, arrayOf<Class<*>>(type), handler))
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun concatBytes(vararg byteArrays: ByteArray): ByteArray {
            var totalLength = 0
            var i = 0
            while (i < byteArrays.size) {
                // Checks before adding, so the running total never overflows and the call fails
                // with GeneralSecurityException as soon as it would exceed Int.MAX_VALUE. Arrays
                // of 3 and 4 bytes give 7 bytes in argument order, and no arguments give an empty
                // array.
                if (totalLength > Int.MAX_VALUE - byteArrays[i].size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalLength += byteArrays[i].size
                i++
            }

            val result = ByteArray(totalLength)
            var currentPos = 0
            var index = 0
            while (index < byteArrays.size) {
                System.arraycopy(byteArrays[index], 0, result, currentPos, byteArrays[index].size)
                currentPos += byteArrays[index].size
                index++
            }
            return result
        }

        @JvmStatic
        fun copyOfFloats(
            original: FloatArray,
            newSize: Int,
        ): FloatArray {
            // The lambda itself throws, so a negative newSize fails with an
            // IllegalArgumentException that has no message.
            require(newSize >= 0) { throw IllegalArgumentException() }

            val originalSize = original.size
            if (originalSize < 0) {
                throw ArrayIndexOutOfBoundsException()
            }

            // Copies min(newSize, size) values and leaves the rest as zero: [1, 2, 3] with newSize
            // 2 gives [1, 2], and with newSize 5 gives [1, 2, 3, 0, 0].
            val copySize = minOf(newSize, originalSize)
            val result = FloatArray(newSize)
            System.arraycopy(original, 0, result, 0, copySize)
            return result
        }

        /**
         * Each call returns a new ze0.b_2 built with the argument 10.
         */
        @JvmStatic
        fun createListBuilder(): ze0.b_2 = ze0.b_2(10)

        /**
         * Splits path data into one e_2 per command letter, with the numbers parsed by
         * parseFloats. For "M1 2L3 4Z" the chunks are "M1 2", "L3 4" and the trailing "Z", giving
         * M with [1, 2], L with [3, 4] and Z with no values.
         */
        @JvmStatic
        fun parsePathData(pathData: String): Array<e_2> {
            val list = ArrayList<e_2>()
            var start = 0
            // end starts at 1 because a chunk's first character is its command letter and must not
            // end that chunk.
            var end = 1
            while (end < pathData.length) {
                while (end < pathData.length) {
                    val currentChar = pathData[end]
                    // Each product is at most zero exactly when the character lies in 'A'..'Z' or
                    // 'a'..'z'. 'e' and 'E' are excluded because they appear inside numbers such
                    // as 1e-3.
                    if (((currentChar - 'Z') * (currentChar - 'A') <= 0 || (currentChar - 'z') * (currentChar - 'a') <= 0) &&
                        currentChar != 'e' && currentChar != 'E'
                    ) {
                        break
                    }
                    end++
                }
                // Trimming drops characters up to ' ', so whitespace before the first command
                // makes an empty chunk that is skipped.
                val element = pathData.substring(start, end).trim { it <= ' ' }
                if (element.isNotEmpty()) {
                    // z and Z get an empty array without calling parseFloats; for any other first
                    // character it is taken as the command and the rest of the chunk as its
                    // numbers.
                    val params =
                        if (element[0] != 'z' && element[0] != 'Z') {
                            try {
                                parseFloats(element)
                            } catch (e: NumberFormatException) {
                                // A malformed number is rethrown as RuntimeException naming the
                                // whole chunk, with the NumberFormatException as its cause.
                                throw RuntimeException("error in parsing \"$element\"", e)
                            }
                        } else {
                            FloatArray(0)
                        }
                    list.add(e_2(element[0], params))
                }
                // The next chunk starts at the letter that ended this one.
                start = end
                end++
            }
            // The loop ends without adding a final chunk of exactly one character, such as a
            // closing Z, so it is added here with no values. The start < length check skips this
            // when the string ends in a number, and an empty string returns an empty array.
            if (end - start == 1 && start < pathData.length) {
                list.add(e_2(pathData[start], FloatArray(0)))
            }
            return list.toTypedArray()
        }
    }
}
