/*
 * Reads size-prefixed fields from an Android Parcel, does arithmetic on two floats packed into one
 * Long, checks index ranges, keeps several values per key in an a0.q0_2 map, and builds several
 * composer-driven screens. Most parcel readers follow one order: readHeaderSize takes the field
 * size from the header int or from the next int, a size of 0 returns null, the value is read, and
 * the position is then set to the field start plus that size. The offset helpers all go through
 * getPackedX and getPackedY, which treat the high and low 32 bits as float bits. The composer
 * functions share one pattern: three-bit slots per parameter in an int decide whether cached
 * objects are rebuilt, and each ends by storing an object built from its original arguments in the
 * scope from composerImpl.r(). Two companion fields hold state shared across calls: the cached MDC
 * adapter and the cached warning icon.
 */
package app.util

import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.graphics.Path
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.transition.TransitionValues
import android.view.View
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.leanback.transition.FadeAndShortSlide
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.fennovex.officialmotogp.R
import common.UiText
import errors.ErrorState
import forceupdate.ForceUpdateState
import forceupdate.ForceUpdateViewModel
import forceupdate.OptionalUpdate
import forceupdate.RequiredUpdate
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlin.math.sqrt
import texts.UiTexts

/**
 * Subclasses supply only convert; every other member sits in the companion object and needs no
 * instance.
 */
abstract class ParcelUtils {

    /**
     * Per-element mapping used by convertAll; the subclass decides how null elements are handled.
     */
    abstract fun convert(item: Any?): Any?

    /**
     * Converts every element of the given list, or returns an empty list for null.
     */
    fun convertAll(list: List<*>?): List<*> {
        // The result has one entry per element produced by ye0.m_2.t0(list), in that iteration
        // order, each replaced by convert(item); the ArrayList's initial capacity is
        // ye0.n.d0(items, 10).
        if (list != null) {
            val items = ye0.m_2.t0(list)
            val results = ArrayList<Any?>(ye0.n.d0(items, 10))
            for (item in items) {
                results.add(convert(item))
            }
            return results
        }
        // A null list returns ye0.r_2.a and convert is not called.
        return ye0.r_2.a
    }

    companion object{

        /**
         * False whenever Internal.a_2.p(str) is true; otherwise parseBoolean gives true only for
         * "true" in any letter case, so "yes", "1" and null all give false.
         */
        fun isTrue(str: String?): Boolean {
            return !com.lansano.otpublishers.headless.Internal.a_2.p(str) && java.lang.Boolean.parseBoolean(str)
        }

        /**
         * @return the default if it is null value.
         */
        fun nullToFalse(value: Boolean?): Boolean {
            return value ?: false
        }

        /**
         * Skips over the current field by jumping past its data section.
         */
        fun readSize(flags: Int, parcel: Parcel) {
            // Works for both header forms: when the size sits in the next int, readHeaderSize
            // consumes that int first, so the jump starts after it. Example: header 0x00080001
            // gives size 8 and moves the position 8 bytes forward.
            val size = readHeaderSize(flags, parcel)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * Both packed floats are scaled by s before a0.l_2.a receives them; x 2, y -1 and s 3 pass
         * 6 and -3.
         */
        fun timesOffset(v: Long, s: Float): Long =
            a0.l_2.a(getPackedX(v) * s, getPackedY(v) * s)

        /**
         * Division by s = 0 follows float rules and yields infinities or NaN rather than an
         * exception.
         */
        fun divideOffset(v: Long, s: Float): Long =
            a0.l_2.a(getPackedX(v) / s, getPackedY(v) / s)

        /**
         * For a = (1, 2) and b = (3, 4) the result is 1*3 + 2*4 = 11; with a == b it is the
         * squared length that normalize uses.
         */
        fun dotProduct(a: Long, b: Long): Float {
            return getPackedX(a) * getPackedX(b) + getPackedY(a) * getPackedY(b)
        }
        /**
         * Componentwise sum: (1, 2) plus (3, 4) passes 4 and 6 to a0.l_2.a.
         */
        fun plusOffset(a: Long, b: Long): Long =
            a0.l_2.a(getPackedX(a) + getPackedX(b), getPackedY(a) + getPackedY(b))



        /**
         * Subtracts b from a per component: (5, 1) minus (2, 3) passes 3 and -2.
         */
        fun minusOffset(a: Long, b: Long): Long =
            a0.l_2.a(getPackedX(a) - getPackedX(b), getPackedY(a) - getPackedY(b))

        /**
         * The vector is split into x and y for matrix.a, whose Long result is decoded with the
         * same high/low 32-bit layout as getPackedX and getPackedY before a0.l_2.a receives it.
         */
        fun transformOffset(v: Long, matrix: k6.g_2): Long {
            val result = matrix.a(getPackedX(v), getPackedY(v))
            return a0.l_2.a(Float.fromBits((result shr 32).toInt()), Float.fromBits((result and 0xFFFFFFFF).toInt()))
        }


        /**
         * The high 32 bits of v hold the raw bits of the x float and the low 32 bits those of y;
         * toInt keeps only the low 32 bits of its input, so shifting first selects the high half.
         */
        fun getPackedX(v: Long): Float = Float.fromBits((v shr 32).toInt())
        fun getPackedY(v: Long): Float = Float.fromBits((v and 0xFFFFFFFF).toInt())

        /**
         * Reads the size of the field and then the boolean value.
         *
         * @return true if the stored value is non-zero and false otherwise.
         */
        fun readBoolean(flags: Int, parcel: Parcel): Boolean {
            // Fails through enforceSize unless the header declares exactly 4 bytes; any non-zero
            // int then reads as true, so 2 or -1 also give true.
            checkSize(parcel, flags, 4)
            return parcel.readInt() != 0
        }

        /**
         * Reads the size of the field and then the float value.
         */
        fun readFloat(flags: Int, parcel: Parcel): Float {
            // The field must declare exactly 4 bytes; a zero-size field throws here instead of
            // being returned as a default.
            checkSize(parcel, flags, 4)
            return parcel.readFloat()
        }

        /**
         * Reads the size of the field and then the integer value.
         */
        fun readIntField(flags: Int, parcel: Parcel): Int {
            // Unlike readNullableInt, size 0 is not treated as null: checkSize demands exactly 4
            // and throws otherwise.
            checkSize(parcel, flags, 4)
            return parcel.readInt()
        }

        /**
         * Reads a nullable int value from the parcel.
         *
         * @return A nullable int value.
         */
        fun readNullableInt(flags: Int, parcel: Parcel): Int? {
            // Size 0 marks a null field; the position then stays right after the header, as there
            // is no payload to skip.
            val size = readHeaderSize(flags, parcel)

            if (size == 0) {
                return null
            }

            // Any other non-zero size throws through enforceSize, for example 8 for a field
            // written as a long.
            enforceSize(parcel, size, 4)
            return parcel.readInt()
        }

        /**
         * Reads a nullable long value from the parcel.
         *
         * @return A nullable long value.
         */
        fun readNullableLong(flags: Int, parcel: Parcel): Long? {
            // Same steps as readNullableInt, with an 8-byte payload required.
            val size = readHeaderSize(flags, parcel)

            if (size == 0) {
                return null
            }

            enforceSize(parcel, size, 8)
            return parcel.readLong()
        }

        /**
         * Reads the size of the field and then the long value.
         */
        fun readLong(flags: Int, parcel: Parcel): Long {
            // Requires a declared size of 8; a zero-size field throws rather than yielding 0.
            checkSize(parcel, flags, 8)
            return parcel.readLong()
        }

        /**
         * Reads a binder in the parcel.
         */
        fun readBinder(flags: Int, parcel: Parcel): IBinder? {
            val size = readHeaderSize(flags, parcel)
            // start is taken after readHeaderSize, so it points at the payload whether the size
            // was inline or in an extra int.
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val result = parcel.readStrongBinder()
            // Jumping to start + size, instead of relying on how much readStrongBinder consumed,
            // puts the position at the declared end of the field for the next reader.
            parcel.setDataPosition(start + size)
            return result
        }

        /**
         * Reads a list of integers from a parcel.
         *
         * @return a list of integers.
         */
        fun readIntegerList(flags: Int, parcel: Parcel): ArrayList<Int?>? {
            // The payload is a count int followed by that many ints; the payload 2, 7, 9 gives the
            // list [7, 9].
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val values = ArrayList<Int?>()
            // The count is read once when the range is built; a negative count gives an empty
            // list.
            for (i in 0 until parcel.readInt()) {
                values.add(parcel.readInt())
            }

            // The position goes to the declared field end regardless of how many ints were
            // consumed.
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Reads the array with Parcel.createIntArray inside the declared field, then moves to
         * start + size; size 0 gives null.
         */
        fun readIntArray(flags: Int, parcel: Parcel): IntArray? {
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val values = parcel.createIntArray()
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Same steps as readIntArray, using Parcel.createLongArray.
         */
        fun readLongArray(flags: Int, parcel: Parcel): LongArray? {
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val values = parcel.createLongArray()
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Same steps as readIntArray, using Parcel.createByteArray.
         */
        fun readByteArray(flags: Int, parcel: Parcel): ByteArray? {
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val values = parcel.createByteArray()
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Size 0 gives null without reading; otherwise Parcel.readString reads the value and the
         * position is set to the field end.
         */
        fun readString(flags: Int, parcel: Parcel): String? {
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val value = parcel.readString()
            parcel.setDataPosition(start + size)
            return value
        }

        /**
         * Same steps as readString, using Parcel.createStringArray.
         */
        fun readStringArray(flags: Int, parcel: Parcel): Array<String>? {
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val values = parcel.createStringArray()
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Same steps as readString, using Parcel.createStringArrayList.
         */
        fun readStringList(flags: Int, parcel: Parcel): ArrayList<String>? {
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val values = parcel.createStringArrayList()
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Creates a new map.
         */
        fun <K, V> createArrayMap(): a0.q0_2<K, V> {
            val emptyGroup = a0.y0_2.a
            // Each call returns a new a0.q0_2 instance.
            return a0.q0_2()
        }

        /**
         * Reports an attempt to subscribe the same consumer multiple times. It is not supported to
         * allow multiple subscriptions of the same type.
         */
        fun throwDuplicateSubscription(name: Class<*>) {
            // The message uses the fully qualified class name, e.g. "java.util.ArrayList", and is
            // wrapped in d7.x_2 before cw.c_2.E receives it.
            val className = name.name
            cw.c_2.E(
                d7.x_2(
                    "It is not allowed to subscribe with a(n) $className" +
                            " multiple times. Please create a fresh instance of $className and subscribe" +
                            " that to the target source instead."
                )
            )
        }

        fun checkPositionIndex(index: Int, size: Int) {
            // index may equal size; for size 3, index 3 passes while 4 or -1 throw
            // IndexOutOfBoundsException.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        fun combineHash(l: Int, r: Int): Int {
            // Passes l, r and the constant 31 to Helper.g_2.c and returns its result unchanged.
            return com.lansano.otpublishers.headless.Internal.Helper.g_2.c(l, r, 31)
        }


        fun checkSize(parcel: Parcel, flags: Int, size: Int) {
            // The header, and any extra size int, is consumed before comparing, so on success the
            // position is at the payload; a mismatch throws from enforceSize.
            val read = readHeaderSize(flags, parcel)
            enforceSize(parcel, read, size)
        }

        fun setSavedStateOwner(view: View, owner: ga.g_2?) {
            // Stores owner, or null to clear it, under R.id.view_tree_saved_state_registry_owner;
            // findSavedStateOwner reads the same tag.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }

        fun findSavedStateOwner(view: View): ga.g_2? {
            // Walks from view up through its ancestors and returns the first tag that is a ga.g_2;
            // a tag of another type fails the safe cast and the walk continues.
            var current: View? = view
            while (current != null) {
                val owner = current.getTag(R.id.view_tree_saved_state_registry_owner) as? ga.g_2
                if (owner != null) {
                    return owner
                }

                // The walk ends with null as soon as fa0.c_2.D returns something that is not a
                // View.
                val parent = fa0.c_2.D(current)
                current = if (parent is View) parent else null
            }

            return null
        }

        /**
         * Closes the given resource quietly, ignoring any [IOException].
         */
        fun closeQuietly(closeable: j7.h_2?) {
            // Only IOException is swallowed; other exceptions still propagate, and a null
            // closeable does nothing.
            try {
                closeable?.close()
            } catch (ignore: IOException) {
            }

        }

        /**
         * Returns the cached MDC adapter, resolving it from the logging provider on first use.
         */
        fun getMdcAdapter(): kh0.a_2? {
            // The lookup runs only while mdcAdapter is null; once set, later calls return it
            // directly, including an adapter that came from a jh0.j_2 provider.
            if (mdcAdapter == null) {
                val provider = hh0.d_2.c()
                val adapter: kh0.a_2
                if (provider != null) {
                    adapter = provider.c()
                    // A jh0.j_2 provider still supplies the adapter, but two messages go to
                    // jh0.g_2.d first.
                    if (provider is jh0.j_2) {
                        jh0.g_2.d("Temporary mdcAdapter given by SubstituteServiceProvider.")
                        jh0.g_2.d("This mdcAdapter will be replaced after backend initialization has completed.")
                    }
                } else {
                    // Without a provider, two messages go to jh0.g_2.a and l30.b_2(25) becomes the
                    // adapter.
                    jh0.g_2.a("Failed to find provider.")
                    jh0.g_2.a("Defaulting to no-operation MDCAdapter implementation.")
                    adapter = l30.b_2(25)
                }
                mdcAdapter = adapter
            }
            return mdcAdapter
        }

        fun normalize(v: Long): Long {
            // length is sqrt(x*x + y*y); require throws IllegalArgumentException for 0 and also
            // for NaN, since NaN > 0f is false. For (3, 4) the length is 5 and divideOffset
            // receives 0.6 and 0.8.
            val length = sqrt(dotProduct(v, v))
            require(length > 0f) { "Can't get the direction of a 0-length vector" }
            return divideOffset(v, length)
        }

        fun createSlideAnimator(
            view: View, values: TransitionValues, top: Int,
            left: Int, startX: Float, startY: Float, endX: Float, endY: Float,
            interpolator: TimeInterpolator,
            transition: FadeAndShortSlide
        ): ObjectAnimator? {
            // The current translation is captured as the terminal position handed to the listener,
            // before the view is moved to the start.
            val terminalX = view.translationX
            val terminalY = view.translationY
            // When the transitionPosition tag holds an int array, startX and startY are recomputed
            // from it, replacing the passed values: position[0] 120, top 100 and terminalX 5 give
            // startX 25.
            val position = values.view.getTag(R.id.transitionPosition) as IntArray?
            var startX = startX
            var startY = startY
            if (position != null) {
                startX = (position[0] - top + terminalX).toFloat()
                startY = (position[1] - left + terminalY).toFloat()
            }
            // Initial position is at translation startX, startY, animate to endX, endY
            val leftInitial = top + Math.round(startX - terminalX)
            val topInitial = left + Math.round(startY - terminalY)
            // The view is moved to the start before the equality check, so it stays there even
            // when no animator is returned.
            view.translationX = startX
            view.translationY = startY
            // Start equal to end in both axes returns null and no listener is registered.
            if (startX == endX && startY == endY) {
                return null
            }
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            // One animator drives both translation properties along the straight path from start
            // to end.
            val anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, View.TRANSLATION_Y, path)
            // The same listener object is registered on the transition, as an animator listener
            // and as a pause listener; it receives both views, the initial offsets and the
            // terminal translation.
            val listener = androidx.leanback.transition.g_2(
                view, values.view, leftInitial, topInitial,
                terminalX, terminalY
            )
            transition.addListener(listener)
            anim.addListener(listener)
            anim.addPauseListener(listener)
            anim.interpolator = interpolator
            return anim
        }

        /**
         * Replaces an identical exclusive span on the same range, then sets the given span.
         */
        fun setSpanReplacing(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // Only spans that are instances of span's class, with exactly the same start and end
            // and flags 33, are removed; spans with other ranges or flags stay. Since the new span
            // also gets flags 33, repeating the call on one range leaves one such span there.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == 33
                ) {
                    builder.removeSpan(existing)
                }
            }
            builder.setSpan(span, start, end, 33)
        }

        fun applyColors(
            holder: com.lansano.otpublishers.headless.cmp.ui.tv.adapters.GroupStatusViewHolder,
            textColor: String?,
            backgroundColor: String?
        ) {
            // Every color goes through tv.a_2.f with the same constant -7829368: backgroundColor
            // only for holder.e's background, textColor for the text of b, a and c and for the
            // tint of d's drawable.
            holder.e.setBackgroundColor(tv.a_2.f(-7829368, backgroundColor))
            holder.b.setTextColor(tv.a_2.f(-7829368, textColor))
            holder.a.setTextColor(tv.a_2.f(-7829368, textColor))
            holder.c.setTextColor(tv.a_2.f(-7829368, textColor))
            holder.d.getDrawable().setTint(tv.a_2.f(-7829368, textColor))
        }

        /**
         * Formats a given [ZonedDateTime] to a time string with the format "HH:mm".
         *
         * Returns the formatted time string.
         */
        @JvmStatic
    fun formatTime(dateTime: ZonedDateTime): String {
            // HH gives 24-hour hours, so a quarter past two in the afternoon prints "14:15"; the
            // time is shown in dateTime's own zone without conversion, using the locale from
            // fm.d_2.Companion.e().
            val formatter = DateTimeFormatter.ofPattern("HH:mm").withLocale(fm.d_2.Companion.e())
            return dateTime.format(formatter)
        }

        fun checkFullyRead(endPosition: Int, parcel: Parcel) {
            // Any difference from endPosition, before or after it, throws uz.b_2.
            if (parcel.dataPosition() != endPosition) {
                throw uz.b_2(parcel, "Overread allowed size end=$endPosition")
            }
        }

        /**
         * Reads an object header and returns the end position of the object.
         */
        fun readObjectHeader(parcel: Parcel): Int {
            // The first int serves both as the marker and as the size header, and start is taken
            // after any extra size int.
            val header = parcel.readInt()
            val size = readHeaderSize(header, parcel)
            val start = parcel.dataPosition()
            // toChar keeps only the low 16 bits, so the check ignores the size in the upper half;
            // the exception shows the whole header in hex.
            if (header.toChar() != '\u4f45') {
                throw uz.b_2(
                    parcel,
                    "Expected object header. Got 0x" + Integer.toHexString(header)
                )
            }
            // The end is rejected if start + size wraps below start or passes dataSize; start 40
            // and size 100 with dataSize 120 throws.
            val result = start + size
            if (result < start || result > parcel.dataSize()) {
                throw uz.b_2(
                    parcel,
                    "Size read is invalid start=$start end=$result"
                )
            }
            return result
        }

        fun statusCodeName(statusCode: Int): String {
            // Codes 1, 9, 11 and 12, and anything outside -1..22, fall to the last branch; 9 gives
            // "unknown status code: 9".
            return when (statusCode) {
                -1 -> "SUCCESS_CACHE"
                0 -> "SUCCESS"
                2 -> "SERVICE_VERSION_UPDATE_REQUIRED"
                3 -> "SERVICE_DISABLED"
                4 -> "SIGN_IN_REQUIRED"
                5 -> "INVALID_ACCOUNT"
                6 -> "RESOLUTION_REQUIRED"
                7 -> "NETWORK_ERROR"
                8 -> "INTERNAL_ERROR"
                10 -> "DEVELOPER_ERROR"
                13 -> "ERROR"
                14 -> "INTERRUPTED"
                15 -> "TIMEOUT"
                16 -> "CANCELED"
                17 -> "API_NOT_CONNECTED"
                18 -> "DEAD_CLIENT"
                19 -> "REMOTE_EXCEPTION"
                20 -> "CONNECTION_SUSPENDED_DURING_CALL"
                21 -> "RECONNECTION_TIMED_OUT_DURING_UPDATE"
                22 -> "RECONNECTION_TIMED_OUT"
                else -> "unknown status code: $statusCode"
            }
        }

        /**
         * Sizes that fit into 16 bits are kept in the upper half of the header; otherwise the
         * size follows the header as a separate int.
         */
        fun readHeaderSize(header: Int, parcel: Parcel): Int {
            // Header 0x00180003 has upper half 0x0018, so the size is 24 and nothing more is read;
            // header 0xFFFF0003 has upper half 0xFFFF, so the size is the next int and the
            // position moves 4 bytes. The low half is not used here.
            var size = 0
            size = if ((header and -0x10000) != -0x10000) {
                (header shr 16) and 0xffff
            } else {
                parcel.readInt()
            }
            return size
        }

        fun enforceSize(parcel: Parcel, size: Int, expected: Int) {
            // Throws uz.b_2 showing both sizes, the actual one also in hex: size 8 against 4 gives
            // "Expected size 4 got 8 (0x8)".
            if (size == expected) {
                return
            }
            throw uz.b_2(
                parcel,
                ("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size).toString() + ")") as String
            )
        }

        /**
         * Filled on the first getMdcAdapter call and returned from then on.
         */
        var mdcAdapter: kh0.a_2? = null
        /**
         * Built by the first errorRow pass that finds it null and reused by later passes.
         */
        var warningIconCache: v2.f_2? = null

        /**
         * Removes a value stored for the key; the key is dropped once no value is left.
         */
        fun removeValue(
            map: a0.q0_2<Any?, Any?>,
            key: Any?,
            value: Any?
        ): Boolean {
            // Returns false when map.g(key) yields null, so a key stored with a null value is
            // reported as not holding it.
            val current = map.g(key) ?: return false
            // For an a0.r0_2 holder the result of l(value) is returned, and map.k(key) is called
            // only when that result is true and g() is then true.
            if (current is a0.r0_2<*>) {
                val multiList = current as a0.r0_2<Any?>
                val removed = multiList.l(value)
                if (removed && multiList.g()) {
                    map.k(key)
                }
                return removed
            }
            // A single value is matched with equals, whereas removeValues matches single values by
            // identity.
            if (current == value) {
                map.k(key)
                return true
            }
            return false
        }

        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds come before order: fromIndex -1 with toIndex -5 throws
            // IndexOutOfBoundsException, not IllegalArgumentException; toIndex may equal size.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size)
            }
            // fromIndex == toIndex passes as an empty range; 5 and 2 within size 10 throw
            // IllegalArgumentException.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex)
            }
        }

        fun checkElementIndex(index: Int, size: Int) {
            // Unlike checkPositionIndex, index == size fails: for size 3 only 0, 1 and 2 pass, and
            // no index passes for size 0.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Adds a value for the key; several values for one key are collected in a set.
         */
        fun putValue(
            map: a0.q0_2<Any?, Any?>,
            key: Any?,
            value: Any?
        ) {
            // A negative map.f(key) marks the key as absent; index.inv() then gives the slot to
            // fill, e.g. -5 becomes 4.
            val index = map.f(key)
            val absent = index < 0
            val current = if (absent) null else map.c[index]
            var stored = value
            // Three cases for an existing non-null value: an a0.r0_2 gets value added and is kept;
            // a different object, compared by identity, goes with value into a new a0.r0_2 in that
            // order; the very same instance is kept once, so adding it twice stores nothing new.
            if (current != null) {
                if (current is a0.r0_2<*>) {
                    (current as a0.r0_2<Any?>).a(value)
                    stored = current
                } else if (current !== value) {
                    val multiList = a0.r0_2<Any?>()
                    multiList.a(current)
                    multiList.a(value)
                    stored = multiList
                } else {
                    stored = current
                }
            }
            if (absent) {
                // A new key is written directly into the b and c arrays at the slot that f
                // reported.
                val slot = index.inv()
                map.b[slot] = key
                map.c[slot] = stored
                return
            }
            // Reached for a present key; if its value was null, stored still equals value and
            // simply overwrites it.
            map.c[index] = stored
        }

        /**
         * Removes the given value from every key; keys left without values are removed.
         */
        fun removeValues(map: a0.q0_2<Any?, Any?>, value: Any?) {
            // map.a holds one Long per group of eight slots, one byte per slot; lastIndex is size
            // - 2, so the final Long is never scanned and an array shorter than two Longs ends at
            // once.
            val metadata = map.a
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var groupIndex = 0
                while (true) {
                    var group = metadata[groupIndex]
                    // Skips groups whose slots are all empty or deleted.
                    if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                        // For groups before lastIndex the difference is negative, its inverse
                        // non-negative and the shift gives 0, so 8 slots; at lastIndex the inverse
                        // of 0 is -1, the shift gives 1 and only 7 slots are visited.
                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                        for (slot in 0 until slotCount) {
                            // A byte below 128, high bit clear, marks an occupied slot; the shift
                            // at the loop end brings the next slot's byte into the low 8 bits.
                            if ((group and 0xffL) < 128L) {
                                // groupIndex * 8 + slot: slot 2 of group 3 is entry 26 in b and c.
                                val index = (groupIndex shl 3) + slot
                                val key = map.b[index]
                                val current = map.c[index]
                                val remove: Boolean
                                // An a0.r0_2 entry is dropped when g() is true after l(value),
                                // whether or not value was present; a single value is dropped only
                                // if it is the same instance as value.
                                if (current is a0.r0_2<*>) {
                                    val multiList = current as a0.r0_2<Any?>
                                    multiList.l(value)
                                    remove = multiList.g()
                                } else {
                                    remove = current === value
                                }
                                if (remove) {
                                    map.l(index)
                                }
                            }
                            group = group shr 8
                        }
                        // Only the last group has fewer than 8 slots, so this return ends the scan
                        // right after it.
                        if (slotCount != 8) {
                            return
                        }
                    }
                    // Groups skipped by the test above come here, including a skipped last group.
                    if (groupIndex == lastIndex) {
                        return
                    }
                    groupIndex++
                }
            }
        }

        fun readParcelable(parcel: Parcel,flags: Int, CREATOR: Parcelable.Creator<*>): Parcelable? {
            // Takes parcel before flags, the reverse of most readers here; the creator's result is
            // cast to Parcelable and the position then goes to start + size.
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val result = CREATOR.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(start + size)
            return result
        }


        /**
         * Reads a nullable boolean value.
         *
         * @return A nullable Boolean value.
         */
        fun readNullableBoolean(flags: Int, parcel: Parcel): Boolean? {
            // Size 0 gives null; otherwise exactly 4 bytes are required and any non-zero int is
            // true.
            val size = readHeaderSize(flags, parcel)

            if (size == 0) {
                return null
            }

            enforceSize(parcel, size, 4)
            return parcel.readInt() != 0
        }

        /**
         * Reads a nullable double value.
         *
         * @return A nullable Double value.
         */
        fun readNullableDouble(flags: Int, parcel: Parcel): Double? {
            // Null for size 0; any size other than 8 throws.
            val size = readHeaderSize(flags, parcel)

            if (size == 0) {
                return null
            }

            enforceSize(parcel, size, 8)
            return parcel.readDouble()
        }

        fun readDouble(flags: Int, parcel: Parcel): Double {
            // Unlike readNullableDouble, size 0 is not accepted and throws.
            checkSize(parcel, flags, 8)
            return parcel.readDouble()
        }

        /**
         * Reads a BigDecimal from a byte array and scale integer.
         *
         * @return BigDecimal value.
         */
        fun readBigDecimal(flags: Int, parcel: Parcel): BigDecimal? {
            // The payload is the unscaled value as a big-endian two's-complement byte array
            // followed by the scale int; bytes 0x04 0xD2 (1234) with scale 2 give 12.34.
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }

            val unscaledValue = parcel.createByteArray()
            val scaleValue = parcel.readInt()
            parcel.setDataPosition(start + size)
            return BigDecimal(BigInteger(unscaledValue), scaleValue)
        }

        /**
         * Reads a bundle from a parcel.
         *
         * @return a bundle containing the values.
         */
        fun readBundle(flags: Int, parcel: Parcel): Bundle? {
            // Null for size 0; otherwise Parcel.readBundle reads the bundle and the position moves
            // to the declared end.
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val result = parcel.readBundle()
            parcel.setDataPosition(start + size)
            return result
        }

        /**
         * Reads an optional `Array<T>` of [Parcelable]s.
         */
        fun <T> readOptionalTypedArray(
            parcel: Parcel,
            flags: Int,
            creator: Parcelable.Creator<T>
        ): Array<T>? {
            // Parcel.createTypedArray builds each element through creator; the position then moves
            // to the field end.
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val result = parcel.createTypedArray(creator)

            parcel.setDataPosition(start + size)
            return result
        }

        /**
         * Reads an optional `List<T>` of [Parcelable]s.
         */
        fun <T> readOptionalTypedList(
            parcel: Parcel,
            flags: Int,
            creator: Parcelable.Creator<T>
        ): ArrayList<T>? {
            // Same steps as readOptionalTypedArray, returning an ArrayList from
            // createTypedArrayList.
            val size = readHeaderSize(flags, parcel)
            val start = parcel.dataPosition()

            if (size == 0) {
                return null
            }

            val result = parcel.createTypedArrayList(creator)

            parcel.setDataPosition(start + size)
            return result
        }

        fun createLazy(mode: xe0.j_2, initializer: Function0<*>): xe0.i_2 {
            // mode's ordinal picks the type: 0 builds xe0.p_2(initializer), as
            // createSynchronizedLazy does; 1 builds xe0.o and 2 builds xe0.c0_2, each with a set
            // to the initializer and b to xe0.y_2.a; any other ordinal throws aa0.t_2(11).
            val uninitialized = xe0.y_2.a
            val ordinal = mode.ordinal
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw aa0.t_2(11)
                    }
                    val unsafeLazy = xe0.c0_2()
                    unsafeLazy.a = initializer
                    unsafeLazy.b = uninitialized
                    return unsafeLazy
                }
                val publicationLazy = xe0.o()
                publicationLazy.a = initializer
                publicationLazy.b = uninitialized
                return publicationLazy
            }
            return xe0.p_2(initializer)
        }

        fun createSynchronizedLazy(initializer: Function0<*>): xe0.p_2 {
            // Returns the same type that createLazy builds for ordinal 0.
            return xe0.p_2(initializer)
        }

        /**
         * Invokes the given callbacks for the lifecycle of the current lifecycle owner while
         * [key] stays the same.
         */
        fun observeLifecycle(
            key: Any?,
            onCreate: Function0<*>?,
            onStart: Function0<*>?,
            onResume: Function0<*>?,
            onPause: Function0<*>?,
            onStop: Function0<*>?,
            onEvent: Function1<*, *>?,
            onDestroy: Function0<*>?,
            onDispose: Function0<*>?,
            composer: r1.l_2,
            changed: Int,
            defaults: Int
        ) {
            // changed and defaults carry one three-bit slot per parameter: key at 0xe, onCreate at
            // 0x70, onStart at 0x380 and so on up to onDispose at 0xe000000; bit 0 goes on to
            // composerImpl.O.
            val composerImpl = composer as r1.g0_2
            composerImpl.Z(1632139013)
            // A defaulted parameter gets both low bits of its slot (6 for key); otherwise, if the
            // caller left the slot empty, it gets 4 or 2 from composerImpl.h(key). Example:
            // changed 0, defaults 0 and h(key) true give dirty 4.
            val keyDefault = defaults and 1
            var dirty: Int
            if (keyDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.h(key)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val createDefault = defaults and 2
            var createCallback = onCreate
            // The same rule repeats per callback with the slot shifted three bits each time: 0x30
            // with 32/16 for onCreate, 0x180 with 256/128 for onStart, and so on.
            if (createDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onCreate)) 32 else 16)
            }
            val startDefault = defaults and 4
            var startCallback = onStart
            if (startDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.h(onStart)) 256 else 128)
            }
            val resumeDefault = defaults and 8
            var resumeCallback = onResume
            if (resumeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.h(onResume)) 2048 else 1024)
            }
            val pauseDefault = defaults and 0x10
            var pauseCallback = onPause
            if (pauseDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(onPause)) 16384 else 8192)
            }
            val stopDefault = defaults and 0x20
            var stopCallback = onStop
            if (stopDefault != 0) {
                dirty = dirty or 0x30000
            } else if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.h(onStop)) 131072 else 65536)
            }
            var flags = dirty
            val eventDefault = defaults and 0x40
            if (eventDefault != 0) {
                flags = flags or 0x180000
            } else if ((changed and 0x180000) == 0) {
                flags = flags or (if (composerImpl.h(onEvent)) 1048576 else 524288)
            }
            val destroyDefault = defaults and 0x80
            if (destroyDefault != 0) {
                // 0xc00000 holds onDestroy's default bits.
                flags = flags or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                flags = flags or (if (composerImpl.h(onDestroy)) 8388608 else 4194304)
            }
            val disposeDefault = defaults and 0x100
            if (disposeDefault != 0) {
                flags = flags or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                flags = flags or (if (composerImpl.h(onDispose)) 67108864 else 33554432)
            }
            val currentKey: Any?
            val destroyCallback: Function0<*>?
            val eventCallback: Function1<*, *>?
            val disposeCallback: Function0<*>?
            if (composerImpl.O(flags and 1, (flags and 0x2492493) != 38347922)) {
                // A defaulted key becomes Unit, so r1.f_2.d then receives Unit instead of the
                // passed key.
                currentKey = if (keyDefault != 0) Unit else key
                val empty = r1.k_2.a
                // Each defaulted callback is replaced by the value from composerImpl.L(); a new
                // ds.l1_2(26) is created and handed to i0 only when L() returned the r1.k_2.a
                // marker.
                if (createDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = ds.l1_2(26)
                        composerImpl.i0(remembered)
                    }
                    createCallback = remembered as Function0<*>
                }
                if (startDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = ds.l1_2(26)
                        composerImpl.i0(remembered)
                    }
                    startCallback = remembered as Function0<*>
                }
                if (resumeDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = ds.l1_2(26)
                        composerImpl.i0(remembered)
                    }
                    resumeCallback = remembered as Function0<*>
                }
                if (pauseDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = ds.l1_2(26)
                        composerImpl.i0(remembered)
                    }
                    pauseCallback = remembered as Function0<*>
                }
                if (stopDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = ds.l1_2(26)
                        composerImpl.i0(remembered)
                    }
                    stopCallback = remembered as Function0<*>
                }
                if (eventDefault != 0) {
                    var rememberedEvent = composerImpl.L()
                    if (rememberedEvent === empty) {
                        // The event callback is a Function1, so its default is forceupdate.m_2(27)
                        // instead of ds.l1_2(26).
                        rememberedEvent = forceupdate.m_2(27)
                        composerImpl.i0(rememberedEvent)
                    }
                    eventCallback = rememberedEvent as Function1<*, *>
                } else {
                    eventCallback = onEvent
                }
                if (destroyDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = ds.l1_2(26)
                        composerImpl.i0(remembered)
                    }
                    destroyCallback = remembered as Function0<*>
                } else {
                    destroyCallback = onDestroy
                }
                if (disposeDefault != 0) {
                    var remembered = composerImpl.L()
                    if (remembered === empty) {
                        remembered = ds.l1_2(26)
                        composerImpl.i0(remembered)
                    }
                    disposeCallback = remembered as Function0<*>
                } else {
                    disposeCallback = onDispose
                }
                // lifecycleOwner comes from r1.f_2.C applied to composerImpl.j(r6.a_2.a) and feeds
                // both the rebuild test and the effect object.
                val lifecycleOwner = r1.f_2.C(composerImpl.j(r6.a_2.a), composerImpl)
                // A slot equal to its h-true value (32, 256, 2048 and so on) forces a new effect;
                // a defaulted slot holds all its bits, e.g. 0x30 and 0x70 give 48 rather than 32,
                // and never does. The key slot is not part of this test; currentKey goes to
                // r1.f_2.d instead.
                val invalid = ((flags and 0x70) == 32) or ((flags and 0x380) == 256) or
                        ((flags and 0x1c00) == 2048) or ((flags and 0xe000) == 16384) or
                        ((flags and 0x70000) == 131072) or ((flags and 0x1c00000) == 8388608) or
                        ((flags and 0x380000) == 1048576) or composerImpl.f(lifecycleOwner) or
                        ((flags and 0xe000000) == 67108864)
                var effect = composerImpl.L()
                // The effect is rebuilt from all nine callbacks and the owner when invalid is true
                // or nothing was stored yet.
                if (invalid || effect === empty) {
                    effect = common.i_2(
                        createCallback, startCallback, resumeCallback, pauseCallback, stopCallback,
                        destroyCallback, eventCallback, lifecycleOwner, disposeCallback
                    )
                    composerImpl.i0(effect)
                }
                r1.f_2.d(currentKey, effect as Function1<*, *>, composerImpl)
            } else {
                // Here the parameters stay as passed and defaulted callbacks are not replaced.
                composerImpl.R()
                currentKey = key
                eventCallback = onEvent
                destroyCallback = onDestroy
                disposeCallback = onDispose
            }
            // The object stored in scope.d captures the caller's original changed and defaults,
            // not the computed flags, together with the resolved key and callbacks.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = common.j_2(
                    currentKey, createCallback, startCallback, resumeCallback, pauseCallback, stopCallback,
                    eventCallback, destroyCallback, disposeCallback, changed, defaults
                )
            }
        }

        /**
         * Shows the error message next to a warning icon.
         */
        fun errorRow(error: ErrorState, contentPadding: l0.r1_2, composer: r1.l_2, changed: Int) {
            val composerImpl = composer as r1.g0_2
            composerImpl.Z(1472572915)
            var dirty: Int
            // error owns bits 1-3 and contentPadding bits 4-6; each gets 4 or 32 when
            // composerImpl.f returns true and 2 or 16 otherwise, unless the caller already filled
            // the slot.
            if ((changed and 6) == 0) {
                dirty = (if (composerImpl.f(error)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.f(contentPadding)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bit of both slots; the second argument is false only
            // for 18, where both low bits are set and bit 0 is clear.
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val layoutDirection = composerImpl.j(j3.l1_2.n) as f4.m_2
                val modifier = i2.p_2.a
                // rowModifier combines l0.j2_2.d(modifier, 1.0f) with values that pl.e_2.h derives
                // from contentPadding and the current layoutDirection.
                val rowModifier = l0.f_2.A(
                    l0.j2_2.d(modifier, 1.0f),
                    pl.e_2.h(contentPadding, layoutDirection, 0.0f, 0.0f, 8, 0, 6)
                )
                val measurePolicy = l0.a2_2.a(l0.k_2.a, i2.d_2.I, composerImpl, 0)
                // keyHash is the hash of composerImpl.T and reaches r1.f_2.v below.
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(rowModifier, composerImpl)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                // composerImpl.S selects k(nodeFactory) or l0(); the r1.f_2 calls that follow then
                // pass measurePolicy, localMap, keyHash and materialized with the i3.g_2 members
                // f, e, g and d, and h through r1.f_2.A.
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
                val iconModifier = l0.j2_2.p(modifier, 16)
                // The calls on path run only while warningIconCache is null; the resulting 24 by
                // 24 vector named "Filled.Warning" is stored there and reused.
                var icon = warningIconCache
                if (icon == null) {
                    val iconBuilder = v2.e_2("Filled.Warning", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = v2.h0_2.a
                    val fill = p2.q0_2(p2.s_2.b)
                    val path = b8.d_2(7)
                    path.p(1.0f, 21.0f)
                    path.n(22.0f)
                    path.o(12.0f, 2.0f)
                    path.o(1.0f, 21.0f)
                    path.j()
                    path.p(13.0f, 18.0f)
                    path.n(-2.0f)
                    path.t(-2.0f)
                    path.n(2.0f)
                    path.t(2.0f)
                    path.j()
                    path.p(13.0f, 14.0f)
                    path.n(-2.0f)
                    path.t(-4.0f)
                    path.n(2.0f)
                    path.t(4.0f)
                    path.j()
                    v2.e_2.a(iconBuilder, path.b, fill)
                    icon = iconBuilder.b()
                    warningIconCache = icon
                }
                // The painter comes from the cached icon; tint p2.s_2.f colors both the icon and
                // the message.
                val painter = v2.b_2.d(icon, composerImpl)
                val tint = p2.s_2.f
                m1.k1_2.a(painter, null, iconModifier, tint, composerImpl, 3512, 0)
                // error.message must be a UiText; another type throws ClassCastException here.
                val message = (error.message as UiText).asString(composerImpl)
                if (!(1.0f > 0.0)) {
                    m0.a_2.a("invalid weight; must be greater than zero")
                }
                m1.q5_2.c(
                    message, l0.f_2.D(l0.i1(1.0f, true), 4, 0.0f, 2), tint, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, (composerImpl.j(m1.f6_2.a) as m1.e6_2).l, composerImpl, 384, 0, 131064
                )
                // One p(true) for the single b0() call above.
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // aq.f_2 receives the original changed, not dirty.
                scope.d = aq.f_2(error, contentPadding, changed, 9)
            }
        }

        /**
         * Draws a horizontal divider with the thickness and color of the given style.
         */
        fun themedDivider(style: zw.a_2, composer: r1.l_2, changed: Int) {
            val composerImpl = composer as r1.g0_2
            composerImpl.Z(-1263757502)
            // The first slot is always 6 and style's slot gets 32 or 16 from
            // composerImpl.f(style); the second argument to O is false only when bit 4 is set,
            // from 16 or from changed, and bit 0 is clear.
            val dirty = changed or 6 or (if (composerImpl.f(style)) 32 else 16)
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                composerImpl.T()
                // When changed bit 0 is set and y() is false, R() is called, and the drawing below
                // still follows.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                }
                composerImpl.q()
                // Color from style.s() and thickness from style.t() go to m1.s_2.f with the plain
                // i2.p_2.a modifier.
                val color = style.s()
                val thickness = style.t()
                m1.s_2.f(i2.p_2.a, thickness, color, composerImpl, 0, 0)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = an.y0_2(style, changed, 18)
            }
        }

        /**
         * Entry point of the force update screen; wires the view model to the dialog.
         */
        fun forceUpdateRoute(viewModel: ForceUpdateViewModel?, composer: r1.l_2, changed: Int) {
            val composerImpl = composer as r1.g0_2
            composerImpl.Z(1780773482)
            // Bit 1 is always set, so the test below depends only on bit 0 of changed.
            val dirty = changed or 2
            var currentViewModel: ForceUpdateViewModel?
            if (composerImpl.O(dirty and 1, (dirty and 3) != 2)) {
                composerImpl.T()
                // The passed viewModel is used only when changed bit 0 is set and y() is false;
                // otherwise it is ignored and a ForceUpdateViewModel is obtained through
                // jh0.l_2.W.
                if ((changed and 1) != 0 && !composerImpl.y()) {
                    composerImpl.R()
                    currentViewModel = viewModel
                } else {
                    composerImpl.Y(1890788296)
                    // Without an owner from u6.a_2.a this throws IllegalStateException.
                    val owner = u6.a_2.a(composerImpl)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = fc.a_2.x(owner, composerImpl)
                    composerImpl.Y(1729797275)
                    // extras come from the owner when it implements
                    // HasDefaultViewModelProviderFactory, and from t6.a_2.b otherwise.
                    val extras = if (owner is HasDefaultViewModelProviderFactory) {
                        owner.defaultViewModelCreationExtras
                    } else {
                        t6.a_2.b
                    }
                    val created = jh0.l_2.W(ForceUpdateViewModel::class.java, owner, factory, extras, composerImpl)
                    // Two p(false) calls, matching the two Y(...) calls above.
                    composerImpl.p(false)
                    composerImpl.p(false)
                    currentViewModel = created as ForceUpdateViewModel
                }
                composerImpl.q()
                // navigator, activity, linkHandler, exitHandler and context are read through
                // composerImpl.j and cast; a value of another type throws ClassCastException.
                val navigator = composerImpl.j(cl.c_2.d) as hl.l_2
                val activity = composerImpl.j(cl.e_2.a) as f.o
                val linkHandler = composerImpl.j(cl.c_2.a) as hl.h_2
                val exitHandler = composerImpl.j(hk.f_2.a) as hk.g_2
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.b) as Context
                // The start effect aa.e_2 is rebuilt when h reports a change in the view model or
                // the context, or when nothing was stored, and r1.f_2.h receives it with the key
                // Unit.
                val startChanged = composerImpl.h(currentViewModel) or composerImpl.h(context)
                var startEffect = composerImpl.L()
                val empty = r1.k_2.a
                if (startChanged || startEffect === empty) {
                    startEffect = aa.e_2(currentViewModel, context, null, 29)
                    composerImpl.i0(startEffect)
                }
                r1.f_2.h(Unit, startEffect as nf0.n, composerImpl)
                val events = currentViewModel!!.events
                val handlerChanged = composerImpl.h(activity) or composerImpl.h(navigator) or
                        composerImpl.h(linkHandler) or composerImpl.h(context)
                var eventHandler = composerImpl.L()
                // The event handler b1.d_2 is rebuilt when any of activity, navigator, linkHandler
                // or context changes, and zw.a_2.e receives it with the view model's events.
                if (handlerChanged || eventHandler === empty) {
                    eventHandler = b1.d_2(activity, navigator, linkHandler, context, 6)
                    composerImpl.i0(eventHandler)
                }
                zw.a_2.e(events, null, eventHandler as nf0.n, composerImpl, 0)
                val exitChanged = composerImpl.h(exitHandler)
                var onBack = composerImpl.L()
                if (exitChanged || onBack === empty) {
                    // onBack wraps exitHandler through an.w0_2 and is handed to aw.m_2.b.
                    onBack = an.w0_2(exitHandler, 13)
                    composerImpl.i0(onBack)
                }
                aw.m_2.b(null, onBack as Function0<*>, composerImpl, 0, 1)
                // The value from r1.f_2.m is cast to ForceUpdateState before forceUpdateContent
                // receives it.
                val state = r1.f_2.m(currentViewModel.state(), composerImpl, 0).value as ForceUpdateState
                val modelChanged = composerImpl.h(currentViewModel)
                var setAction = composerImpl.L()
                if (modelChanged || setAction === empty) {
                    // The action callback is an an.z0_2 reference to the view model's setAction,
                    // rebuilt only when the view model changes.
                    val reference = an.z0_2(
                        1, currentViewModel, ForceUpdateViewModel::class.java, "setAction",
                        "setAction(Lcom/fennovex/officialmotogp/common/base/viewmodel/Action;)Lkotlinx/coroutines/Job;", 8,
                        29
                    )
                    composerImpl.i0(reference)
                    setAction = reference
                }
                forceUpdateContent(state, setAction as Function1<*, *>, composerImpl, 0)
            } else {
                composerImpl.R()
                currentViewModel = viewModel
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // hp.a0_2 gets currentViewModel, which may be the newly obtained one, and the
                // original changed.
                scope.d = hp.a0_2(currentViewModel, changed, 29)
            }
        }

        fun forceUpdateContent(state: ForceUpdateState, action: Function1<*, *>, composer: r1.l_2, changed: Int) {
            val composerImpl = composer as r1.g0_2
            composerImpl.Z(-356170490)
            // state takes slot bits 1-3 (4 or 2 from f) and action bits 4-6 (32 or 16 from h),
            // ORed with changed.
            val dirty = (if (composerImpl.f(state)) 4 else 2) or changed or (if (composerImpl.h(action)) 32 else 16)
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                aw.p_2.h(0, composerImpl)
                // dirty and 0x7e hands both slots on to forceUpdateDialog while clearing bit 0.
                forceUpdateDialog(state, action, composerImpl, dirty and 0x7e)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                // forceupdate.i_2 gets variant 0 here; forceUpdateDialog uses 1 and 2.
                scope.d = forceupdate.i_2(state, action, changed, 0)
            }
        }

        /**
         * Shows the update dialog; a required update offers no "continue" button and an
         * optional one may be dismissed.
         */
        fun forceUpdateDialog(state: ForceUpdateState, action: Function1<*, *>, composer: r1.l_2, changed: Int) {
            val composerImpl = composer as r1.g0_2
            composerImpl.Z(491335353)
            val dirty = (if (composerImpl.f(state)) 4 else 2) or changed or (if (composerImpl.h(action)) 32 else 16)
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val type = state.type
                // A null type shows nothing: variant 1 is stored in the scope and the function
                // returns before any dialog code.
                if (type == null) {
                    val scope = composerImpl.r()
                    if (scope != null) {
                        scope.d = forceupdate.i_2(state, action, changed, 1)
                        return
                    }
                    return
                }
                val message = UiTexts.fromResource(R.string.force_update_message)
                // continueText is null only for RequiredUpdate.INSTANCE; every other type,
                // OptionalUpdate included, gets the continue label.
                val continueText = if (type == RequiredUpdate.INSTANCE) null else UiTexts.fromResource(R.string.force_update_cta_continue)
                val upgradeText = UiTexts.fromResource(R.string.force_update_cta_upgrade)
                // The three callbacks are rebuilt only when action's slot is exactly 32; they
                // differ only in mr.q_2's second argument, 13, 14 and 15.
                val actionChanged = (dirty and 0x70) == 32
                val empty = r1.k_2.a
                var onDismiss = composerImpl.L()
                if (actionChanged || onDismiss === empty) {
                    onDismiss = mr.q_2(action, 13)
                    composerImpl.i0(onDismiss)
                }
                var onContinue = composerImpl.L()
                if (actionChanged || onContinue === empty) {
                    onContinue = mr.q_2(action, 14)
                    composerImpl.i0(onContinue)
                }
                var onUpgrade = composerImpl.L()
                if (actionChanged || onUpgrade === empty) {
                    onUpgrade = mr.q_2(action, 15)
                    composerImpl.i0(onUpgrade)
                }
                val optional = OptionalUpdate.INSTANCE
                // j4.t_2 gets type == OptionalUpdate.INSTANCE as its first two arguments, so both
                // are false for RequiredUpdate.
                pf0.a_2.c(
                    null, message, continueText, upgradeText, onDismiss as Function0<*>, onContinue as Function0<*>,
                    onUpgrade as Function0<*>, 0L, null,
                    j4.t_2(type == optional, type == optional, j4.c0_2.Inherit, false, 56), composerImpl, 100663296, 129
                )
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r() ?: return
            // Variant 2 is stored after both a full pass and a skipped one.
            scope.d = forceupdate.i_2(state, action, changed, 2)
        }

        /**
         * Shows the registration wall of the video player with sign-up and login buttons.
         */
        fun registrationWall(imageUrl: String?, onOpenSSO: Function1<*, *>, composer: r1.l_2, changed: Int) {
            val composerImpl = composer as r1.g0_2
            composerImpl.Z(-1631600957)
            var dirty: Int
            // imageUrl's slot takes 4 or 2 from composerImpl.f and onOpenSSO's slot 32 or 16 from
            // composerImpl.h, each only when the caller left it empty.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composerImpl.f(imageUrl)) 4 else 2)
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.h(onOpenSSO)) 32 else 16)
            }
            if (composerImpl.O(dirty and 1, (dirty and 0x13) != 18)) {
                val backgroundColor = im.a_2.d
                val modifier = i2.p_2.a
                val shape = p2.y_2.b
                // boxModifier applies backgroundColor with shape p2.y_2.b, then l0.j2_2.d with
                // 1.0f and l0.f_2.j with 1.7777778f.
                val boxModifier = l0.f_2.j(l0.j2_2.d(f0.o.e(modifier, backgroundColor, shape), 1.0f), 1.7777778f, false)
                val boxPolicy = l0.q_2.d(i2.d_2.e, false)
                val keyHash = java.lang.Long.hashCode(composerImpl.T)
                val localMap = composerImpl.l()
                val materialized = i2.a_2.c(boxModifier, composerImpl)
                val nodeFactory = i3.g_2.b
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                val setMeasurePolicy = i3.g_2.f
                r1.f_2.E(boxPolicy, setMeasurePolicy, composerImpl)
                val setLocalMap = i3.g_2.e
                r1.f_2.E(localMap, setLocalMap, composerImpl)
                val boxedKeyHash: Int? = keyHash
                val setKeyHash = i3.g_2.g
                r1.f_2.v(composerImpl, boxedKeyHash, setKeyHash)
                val applyPending = i3.g_2.h
                r1.f_2.A(composerImpl, applyPending)
                val setModifier = i3.g_2.d
                r1.f_2.E(materialized, setModifier, composerImpl)
                // A null imageUrl is passed on as an empty string; SolidColorPainter with im.a_2.e
                // is the placeholder.
                val url = imageUrl ?: ""
                val placeholder = common.SolidColorPainter(im.a_2.e)
                val fillMaxSize = l0.j2_2.c
                pl.e_2.a(
                    url, fillMaxSize, placeholder, null, null, null, false, false, false, null, null, 0.0f, null, null,
                    null, null, composerImpl, 48, 0, 1048568
                )
                // A second box filled with im.a_2.q in the same shape is called after the image.
                l0.q_2.a(f0.o.e(fillMaxSize, im.a_2.q, shape), composerImpl, 0)
                val columnModifier = l0.j2_2.d(modifier, 1.0f)
                val columnPolicy = l0.w_2.a(l0.k_2.e, i2.d_2.M, composerImpl, 54)
                val columnKeyHash = java.lang.Long.hashCode(composerImpl.T)
                val columnLocalMap = composerImpl.l()
                val columnMaterialized = i2.a_2.c(columnModifier, composerImpl)
                // The column repeats the b0 and k-or-l0 sequence with columnPolicy; Helper.g_2.t
                // takes over the keyHash and applyPending steps done inline for the box.
                composerImpl.b0()
                if (composerImpl.S) {
                    composerImpl.k(nodeFactory)
                } else {
                    composerImpl.l0()
                }
                r1.f_2.E(columnPolicy, setMeasurePolicy, composerImpl)
                r1.f_2.E(columnLocalMap, setLocalMap, composerImpl)
                com.lansano.otpublishers.headless.Internal.Helper.g_2.t(
                    columnKeyHash, composerImpl, setKeyHash, composerImpl, applyPending
                )
                r1.f_2.E(columnMaterialized, setModifier, composerImpl)
                val titleModifier = l0.f_2.B(modifier, 6)
                composerImpl.X(-2094469220)
                // titleText is the moto_gp_tm string followed directly by the videos string, with
                // no separator.
                val builder = StringBuilder(16)
                ArrayList<Any?>()
                val annotations = ArrayList<Any?>()
                ArrayList<Any?>()
                builder.append(fh0.b_2.U(R.string.moto_gp_tm, composerImpl))
                builder.append(fh0.b_2.U(R.string.videos, composerImpl))
                val titleText = builder.toString()
                val ranges = ArrayList<Any?>(annotations.size)
                val annotationCount = annotations.size
                for (index in 0 until annotationCount) {
                    ranges.add((annotations[index] as t3.c_2).a(builder.length))
                }
                val annotated = t3.g_2(titleText, ranges)
                composerImpl.p(false)
                val title = t3.h_2.c(annotated)
                val titleColor = im.a_2.c
                val typography = m1.f6_2.a
                val titleStyle = (composerImpl.j(typography) as m1.e6_2).b
                m1.q5_2.d(
                    title, titleModifier, titleColor, z20.b_2.x(22), null, 0L, e4.k_2(3), 0L, 0, false, 0, 0, null,
                    null, titleStyle, composerImpl, 24624, 0, 261096
                )
                val subtitle = fh0.b_2.U(R.string.video_player_registered_wall, composerImpl)
                val subtitleColor = p2.s_2.e
                val subtitleStyle = (composerImpl.j(typography) as m1.e6_2).j
                val lineHeight = z20.b_2.x(20)
                val fontFamily = im.b_2.b
                s30.t1_2.c(
                    subtitle, null, subtitleColor, z20.b_2.x(14), x3.u_2.G, fontFamily, 0L, e4.k_2(3), lineHeight, 0,
                    false, 0, 0, null, subtitleStyle, false, composerImpl, 200064, 6, 194962
                )
                l0.f_2.g(l0.j2_2.e(modifier, 16), composerImpl)
                // The sign-up label is resolved to a String first and wrapped with fromString,
                // while the login label goes through fromResource.
                val signUpText = UiTexts.fromString(fh0.b_2.U(R.string.video_player_registered_sign_up, composerImpl))
                // Both callbacks are rebuilt only when onOpenSSO's slot equals 32; mr.q_2 gets 16
                // for sign-up and 17 for login.
                val callbackChanged = (dirty and 0x70) == 32
                val empty = r1.k_2.a
                var onSignUp = composerImpl.L()
                if (callbackChanged || onSignUp === empty) {
                    onSignUp = mr.q_2(onOpenSSO, 16)
                    composerImpl.i0(onSignUp)
                }
                tk.l_2.d(signUpText, null, false, null, null, onSignUp as Function0<*>, composerImpl, 0, 62)
                val loginText = UiTexts.fromResource(R.string.video_player_registered_login)
                val loginColor = (composerImpl.j(m1.m0_2.a) as m1.l0_2).b
                var onLogin = composerImpl.L()
                if (callbackChanged || onLogin === empty) {
                    onLogin = mr.q_2(onOpenSSO, 17)
                    composerImpl.i0(onLogin)
                }
                tk.l_2.f(loginText, null, false, null, loginColor, null, onLogin as Function0<*>, composerImpl, 0, 110)
                // One p(true) for each of the two b0() calls, column first, then box.
                composerImpl.p(true)
                composerImpl.p(true)
            } else {
                composerImpl.R()
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ds.x2_2(imageUrl, onOpenSSO, changed, 1)
            }
        }

    }
}
