package com.bumptech.glide

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.Html
import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeGestures
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.util2.n
import cdn.CdnResources
import colors.containerColorFor
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common.base.filter.FilterInput
import com.fennovex.officialmotogp.common.base.filter.MotoGpFilter
import com.google.crypto.tink.shaded.protobuf.c0_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.lansano.otpublishers.headless.UI.TVUI.datautils.c_2
import com.lansano.otpublishers.headless.UI.UIProperty.b_2
import components.RemoteImage
import components.thenIf
import locals.LocalAppNavController
import locals.LocalAppState
import locals.LocalNavController
import locals.LocalNavigator
import locals.LocalSnackbarController
import locals.LocalTopBarState
import locals.SnackbarController
import locals.rememberSnackbarController
import model.ActionItem
import navigation.AppDestination
import navigation.AppNavigator
import navigation.ScreenTopBar
import navigation.TopBarState
import overlay.ScreenOverlay
import rows.ActionRow
import state.rememberAppState
import theme.AccentColor
import theme.AppFontFamily
import theme.DarkColor
import theme.IconBackgroundColor
import theme.LightColor
import theme.PremiumColor
import theme.SheetBackgroundColor
import typography.sheetHeaderStyle
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale
import java.util.TreeMap
import java.util.UUID
import java.util.regex.Pattern
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Subclasses supply the three byte and string conversions, and callers reach the static helpers
 * through the companion without any instance.
 */
abstract class UiHelperUtils {

    @Throws(c0_2::class)
    abstract fun decodeString(offset: Int, bytes: ByteArray, length: Int): String

    abstract fun encodeString(text: String, bytes: ByteArray, offset: Int, length: Int): Int

    abstract fun validateBytes(bytes: ByteArray, offset: Int, limit: Int): Int

    companion object {

        const val DEFAULT_FLAG = 0

        @JvmField
        var cachedFlag: Boolean? = null

        // region Collections

        @JvmStatic
        fun removeElementAt(index: Int, source: Array<Any?>): Array<Any?> {
            // Result is one slot shorter, so index must be in 0 until source.size. An empty source
            // gives size -1 and arrayOfNulls throws. Example: size 5, index 2 copies slots 0–1 and
            // then 3–4 into result slots 2–3.
            val result = arrayOfNulls<Any?>(source.size - 1)
            System.arraycopy(source, 0, result, 0, index)
            // Shifts everything after the removed slot left by one; the length is what remains
            // past index, so nothing is read beyond source.
            System.arraycopy(source, index + 1, result, index, source.size - index - 1)
            return result
        }

        @JvmStatic
        fun removeTwoElements(index: Int, source: Array<Any?>): Array<Any?> {
            // Drops slots index and index + 1 together, so index + 1 must still be inside source.
            // Example: size 6, index 2 keeps 0–1, then copies 4–5 into result slots 2–3.
            val result = arrayOfNulls<Any?>(source.size - 2)
            System.arraycopy(source, 0, result, 0, index)
            System.arraycopy(source, index + 2, result, index, source.size - index - 2)
            return result
        }

        @JvmStatic
        fun insertTwoElements(index: Int, first: Any?, second: Any?, source: Array<Any?>): Array<Any?> {
            // Grows by two and opens a gap at index. Example: source [a, b, c], index 1 gives [a,
            // first, second, b, c]. An index equal to source.size appends at the end.
            val result = arrayOfNulls<Any?>(source.size + 2)
            System.arraycopy(source, 0, result, 0, index)
            // This second copy moves the tail right by two; it must not overwrite the gap, so
            // first and second are written only after both copies.
            System.arraycopy(source, index, result, index + 2, source.size - index)
            result[index] = first
            result[index + 1] = second
            return result
        }

        @JvmStatic
        fun extractBits(value: Int, shift: Int): Int {
            // Returns a 5-bit field starting at bit shift. Example: value 0x160 with shift 5 gives
            // 0b01011 = 11. Higher bits are masked off, so the result is always 0–31.
            return (value shr shift) and 0x1F
        }

        // endregion

        // region Poly1305

        /** Computes a Poly1305 tag over [data] with a 32-byte one-time [key]. */
        @JvmStatic
        fun poly1305Mac(key: ByteArray, data: ByteArray): ByteArray {
            // Only the exact key size is accepted; the first 16 bytes form r and the last 16 form
            // the s value added at the end.
            if (key.size != 32) {
                throw IllegalArgumentException("The key length in bytes must be 32.")
            }
            // Clamped r, split into 26-bit limbs.
            val r0 = readUInt32(0, key) and 0x3ffffffL
            // Each r limb takes 26 bits from an overlapping 32-bit read at byte offsets 0, 3, 6,
            // 9, 12, shifted so limb k starts at bit 26·k. The masks also clear the clamped bits
            // of r.
            val r1 = (readUInt32(3, key) shr 2) and 0x3ffff03L
            val r2 = (readUInt32(6, key) shr 4) and 0x3ffc0ffL
            val r3 = (readUInt32(9, key) shr 6) and 0x3f03fffL
            val r4 = (readUInt32(12, key) shr 8) and 0xfffffL
            // Limbs above 2^130 wrap back as a factor of 5, because 2^130 ≡ 5 mod 2^130 − 5.
            // Premultiplying r1–r4 by 5 lets the product loop fold high terms directly.
            val s1 = r1 * 5L
            val s2 = r2 * 5L
            val s3 = r3 * 5L
            val s4 = r4 * 5L
            // Block has 17 bytes so the padding byte after a full 16-byte chunk (bit 128) can sit
            // at index 16 and be read into limb 4.
            val block = ByteArray(17)
            var h0 = 0L
            var h1 = 0L
            var h2 = 0L
            var h3 = 0L
            var h4 = 0L
            var offset = 0
            // Empty data skips the loop entirely, leaving h at zero, so the tag is just the last
            // 16 key bytes.
            while (offset < data.size) {
                var length = min(16, data.size - offset)
                System.arraycopy(data, offset, block, 0, length)
                // The 1 byte marks the end of the chunk's bits. For a full chunk it lands at index
                // 16. For a short chunk it lands right after the data and the rest is zeroed.
                // Example: a 5-byte tail gives data in 0–4, 1 at 5, zeros at 6–16.
                block[length] = 1
                if (length != 16) {
                    // Zeroing must start past the 1 byte, hence the increment first; without the
                    // fill, bytes from the previous chunk would leak into this one.
                    length++
                    block.fill(0, length, 17)
                }
                // Adds the chunk, split into the same five 26-bit limbs, into the accumulator h.
                val m0 = h0 + (readUInt32(0, block) and 0x3ffffffL)
                val m1 = h1 + ((readUInt32(3, block) shr 2) and 0x3ffffffL)
                val m2 = h2 + ((readUInt32(6, block) shr 4) and 0x3ffffffL)
                val m3 = h3 + ((readUInt32(9, block) shr 6) and 0x3ffffffL)
                // Limb 4 holds bits 104–127 from the read plus block[16] shifted 24 more, which
                // puts the padding byte at bit 128.
                val m4 = h4 + (((readUInt32(12, block) shr 8) and 0x3ffffffL) or (block[16].toInt() shl 24).toLong())
                // Schoolbook multiply of h by r with the ×5 fold. Limbs stay near 2^26 and r or s
                // limbs stay below 2^29, so each sum fits easily within a Long. Each next d takes
                // the carry above 26 bits from the previous one.
                val d0 = m4 * s1 + (m3 * s2 + (m2 * s3 + (m1 * s4 + m0 * r0)))
                val d1 = m4 * s2 + (m3 * s3 + (m2 * s4 + (m1 * r0 + m0 * r1))) + (d0 shr 26)
                val d2 = m4 * s3 + (m3 * s4 + (m2 * r0 + (m1 * r1 + m0 * r2))) + (d1 shr 26)
                val d3 = m4 * s4 + (m3 * r0 + (m2 * r1 + (m1 * r2 + m0 * r3))) + (d2 shr 26)
                val d4 = m4 * r0 + (m3 * r1 + (m2 * r2 + (m1 * r3 + m0 * r4))) + (d3 shr 26)
                h4 = d4 and 0x3ffffffL
                // The carry out of limb 4 re-enters limb 0 multiplied by 5, the same wrap as
                // above; the rest of that carry then moves into h1.
                val carry = (d4 shr 26) * 5L + (d0 and 0x3ffffffL)
                offset += 16
                h2 = d2 and 0x3ffffffL
                h3 = d3 and 0x3ffffffL
                h0 = carry and 0x3ffffffL
                h1 = (d1 and 0x3ffffffL) + (carry shr 26)
            }
            // Fully carry h, then compute h - p and select the reduced value in constant time.
            val sum2 = h2 + (h1 shr 26)
            val g2 = sum2 and 0x3ffffffL
            val sum3 = h3 + (sum2 shr 26)
            val g3 = sum3 and 0x3ffffffL
            val sum4 = h4 + (sum3 shr 26)
            val g4 = sum4 and 0x3ffffffL
            val sum0 = (sum4 shr 26) * 5L + h0
            val g0 = sum0 and 0x3ffffffL
            val g1 = (h1 and 0x3ffffffL) + (sum0 shr 26)
            // t is g + 5 with 2^130 subtracted through the 2^26 in the top limb, so t equals h −
            // p. If t4 is negative, h was already below p and is kept.
            val t0 = g0 + 5L
            val t1 = g1 + (t0 shr 26)
            val t2 = g2 + (t1 shr 26)
            val t3 = g3 + (t2 shr 26)
            val t4 = g4 + (t3 shr 26) - 67108864L
            // Arithmetic shift of the sign bit gives all ones when t4 is negative (keep g) and
            // zero otherwise (take t). Masks choose without branching on the value.
            val keepMask = t4 shr 63
            val takeMask = keepMask.inv()
            val sel1 = (g1 and keepMask) or (t1 and 0x3ffffffL and takeMask)
            val sel2 = (g2 and keepMask) or (t2 and 0x3ffffffL and takeMask)
            val sel3 = (g3 and keepMask) or (t3 and 0x3ffffffL and takeMask)
            // Repacks the chosen 26-bit limbs into four 32-bit words and adds s from key bytes
            // 16–31. Each word's overflow beyond 32 bits is carried into the next word.
            val word0 = readUInt32(16, key) +
                (((g0 and keepMask) or (t0 and 0x3ffffffL and takeMask) or (sel1 shl 26)) and 0xffffffffL)
            val word1 = readUInt32(20, key) + (((sel1 shr 6) or (sel2 shl 20)) and 0xffffffffL) + (word0 shr 32)
            val word2 = readUInt32(24, key) + (((sel2 shr 12) or (sel3 shl 14)) and 0xffffffffL) + (word1 shr 32)
            // The top word is masked after its carry, dropping anything above 2^128, so the tag is
            // (h + s) mod 2^128.
            val word3 = (readUInt32(28, key) +
                (((sel3 shr 18) or (((g4 and keepMask) or (t4 and takeMask)) shl 8)) and 0xffffffffL) +
                (word2 shr 32)) and 0xffffffffL
            // The tag is 16 bytes, written as four little-endian words at offsets 0, 4, 8, 12.
            val mac = ByteArray(16)
            writeUInt32(mac, word0 and 0xffffffffL, 0)
            writeUInt32(mac, word1 and 0xffffffffL, 4)
            writeUInt32(mac, word2 and 0xffffffffL, 8)
            writeUInt32(mac, word3, 12)
            return mac
        }

        /** Reads an unsigned little-endian 32-bit value. */
        @JvmStatic
        fun readUInt32(offset: Int, bytes: ByteArray): Long {
            // Needs offset + 3 within bytes. Example: bytes 01 02 03 04 give 0x04030201.
            val low = (bytes[offset].toInt() and 0xff) or
                ((bytes[offset + 1].toInt() and 0xff) shl 8) or
                ((bytes[offset + 2].toInt() and 0xff) shl 16)
            // The Int shift can turn negative when the top byte is 0x80 or more; toLong
            // sign-extends it, and the final mask restores the unsigned value, such as 0x80000000.
            return (((bytes[offset + 3].toInt() and 0xff) shl 24) or low).toLong() and 0xffffffffL
        }

        /** Writes the low 32 bits of [value] in little-endian order. */
        @JvmStatic
        fun writeUInt32(bytes: ByteArray, value: Long, offset: Int) {
            var remaining = value
            var index = 0
            while (index < 4) {
                // Writes the low byte first, so bits of value above 32 are never stored; needs
                // offset + 3 within bytes.
                bytes[offset + index] = (0xffL and remaining).toByte()
                index++
                remaining = remaining shr 8
            }
        }

        // endregion

        // region Color utilities

        @JvmStatic
        fun getDarkVariantColor(colorStr: String): String {
            // Expects "#RRGGBB": the hex pairs at indexes 1–6 are weighted by 0.299, 0.587 and
            // 0.114 to get a brightness from 0 to 255.
            return try {
                val r = colorStr.substring(1, 3)
                val g = colorStr.substring(3, 5)
                val b = colorStr.substring(5, 7)

                val luminance = (Integer.valueOf(r, 16).toInt() * 0.299) +
                    (Integer.valueOf(g, 16).toInt() * 0.587) +
                    (Integer.valueOf(b, 16).toInt() * 0.114)
                // The two-digit alpha is inserted after "#", giving "#AARRGGBB". Example:
                // "#FFFFFF" scores 255, above 90, giving "#F1FFFFFF". "#000000" scores 0, giving
                // "#40000000".
                val opacity = if (luminance > 90) "F1" else "40"
                colorStr.substring(0, 1) + opacity + colorStr.substring(1, colorStr.length)
            } catch (e: Exception) {
                // Any parse or index failure is logged and the input still gets the "40" alpha
                // inserted after its first character.
                c0.z_2.o("error on computing dark colors ", e, 6, "TV Utils")
                colorStr.substring(0, 1) + "40" + colorStr.substring(1, colorStr.length)
            }
        }

        /**
         * Returns 0, a fully transparent color int, when the a_2.p check passes. Otherwise it
         * defers to Color.parseColor, which throws IllegalArgumentException for text it cannot
         * parse.
         */
        @JvmStatic
        fun String?.parseSafeColor(): Int {
            if (!com.lansano.otpublishers.headless.Internal.a_2.p(this)) {
                return Color.parseColor(this)
            }
            return 0
        }

        // endregion

        // region Style application

        @JvmStatic
        fun applyButtonStyle(
            button: b_2,
            tv: Button,
        ) {
            // Elevation is reset first, so a button styled earlier with applyButtonShape does not
            // keep its raised look.
            tv.elevation = 0.0f
            if (button.c() != null)
                tv.setTextColor(button.c().parseSafeColor())

            // The background must already have a drawable; it is tinted with button.b, and the
            // shape step below replaces it entirely when button.d passes the check.
            tv.background.setTint(button.b.parseSafeColor())
            if (!com.lansano.otpublishers.headless.Internal.a_2.p(button.d))
                applyButtonShape(false, tv, button)
        }

        @JvmStatic
        fun applyButtonState(
            isFocused: Boolean,
            tv: Button,
            button: b_2,
        ) {
            // Focused colors are applied only when both button.i and button.j pass the check.
            // Otherwise the focused view keeps whatever tint and text color it had.
            if (isFocused) {
                if (!com.lansano.otpublishers.headless.Internal.a_2.p(button.i) &&
                    !com.lansano.otpublishers.headless.Internal.a_2.p(button.j)
                ) {
                    tv.background.setTint(button.i.parseSafeColor())
                    tv.setTextColor(button.j.parseSafeColor())
                }
            } else {
                tv.elevation = 0.0f
                tv.background.setTint(button.b.parseSafeColor())
                tv.setTextColor(button.c().parseSafeColor())
            }
            // The shape is redrawn for both states whenever button.d passes, overriding the tint
            // set above with a new GradientDrawable.
            if (!com.lansano.otpublishers.headless.Internal.a_2.p(button.d)) {
                applyButtonShape(isFocused, tv, button)
            }
        }

        @JvmStatic
        fun applyButtonShape(isFocused: Boolean, tv: Button, button: b_2) {
            // Radius is 3 px and stroke 2 px in raw pixels, not dp, so they look thinner on dense
            // screens.
            val radius = 3.toString().toFloat()
            val strokeWidth = 2.toString().toInt()
            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
            }

            // Focused uses stroke k, fill i and text j. Unfocused uses stroke d, fill b and text
            // c(). Both raise elevation to 2.
            if (isFocused) {
                drawable.setStroke(strokeWidth, button.k.parseSafeColor())
                drawable.setColor(button.i.parseSafeColor())
                tv.setTextColor(button.j.parseSafeColor())
                tv.elevation = 2f
            } else {
                drawable.setStroke(strokeWidth, button.d.parseSafeColor())
                drawable.setColor(button.b.parseSafeColor())
                tv.setTextColor(button.c().parseSafeColor())
                tv.elevation = 2f
            }
            tv.background = drawable

            val desiredHeightDp = 45.0
            val density = tv.context.resources.displayMetrics.density
            // 45 dp becomes pixels by density. Example: density 2.0 gives 90 px. Setting min and
            // max height together fixes the height.
            val heightPx = Math.round(desiredHeightDp * density).toInt()

            // minHeight and maxHeight belong to TextView, while minimumHeight belongs to View; all
            // three are set so neither layout path can grow the button.
            tv.minHeight = heightPx
            tv.maxHeight = heightPx
            tv.minimumHeight = heightPx

            tv.setPadding(3, 3, 3, 3)
            val lp = tv.layoutParams
            // Margins are in raw pixels. Two buttons, matched by id, get their top and bottom
            // margins overridden after the common margins.
            if (lp is LinearLayout.LayoutParams) {
                lp.setMargins(3.toString().toInt(), 3.toString().toInt(), 3.toString().toInt(), 5.toString().toInt())
                if (tv.id == R.id.tv_btn_vl_reject)
                    lp.setMargins(lp.leftMargin, 8.toString().toInt(), lp.rightMargin, 0)
                if (tv.id == R.id.ot_tv_filter_apply)
                    lp.setMargins(lp.leftMargin, 3.toString().toInt(), 8.toString().toInt(), 0)
                // Reassigning layoutParams makes the view request a new layout, so the margin
                // changes take effect.
                tv.layoutParams = lp
            }
            // Relative layouts get the same side margins but an 8 px bottom margin and no per-id
            // overrides.
            if (lp is RelativeLayout.LayoutParams) {
                lp.setMargins(3.toString().toInt(), 3.toString().toInt(), 3.toString().toInt(), 8.toString().toInt())
                tv.layoutParams = lp
            }
        }

        @JvmStatic
        fun bindButton(
            button: b_2,
            tv: Button?,
        ) {
            // A null view is ignored, so callers may pass an optional button straight from a
            // lookup.
            if (tv == null) return
            // Visibility and text come from button.d() and button.a(), and the colors follow
            // through applyButtonStyle.
            tv.visibility = button.d()
            tv.text = button.a()
            applyButtonStyle(button, tv)
        }

        @JvmStatic
        fun applyFilterStyle(
            isFocused: Boolean,
            selectedFilterTextView: View,
            fragmentTvTVDataMaster: c_2,
            isSelected: Boolean,
        ) = fragmentTvTVDataMaster.j.run {
            // Pulls N and Q from fragmentTvTVDataMaster.j and passes them on as the button and the
            // y styling source.
            applyRoundedStyle(isFocused, selectedFilterTextView, isSelected, N, Q)
        }

        @JvmStatic
        fun applyRoundedStyle(
            isFocused: Boolean,
            selectedFilterTextView: View,
            isSelected: Boolean,
            button: b_2,
            y: uj.y1_2,
        ) {
            val radius: Float
            val bgColor: String?
            val borderColor: String?
            val textColor: String?

            when {
                // Order matters: focus wins over selection, so a focused selected item shows the
                // focused colors.
                isFocused -> {
                    radius = 3.toString().toFloat()
                    bgColor = button.k
                    borderColor = button.i
                    textColor = button.j
                }

                isSelected -> {
                    radius = 3.toString().toFloat()
                    // In the selected state, the text color is the same value used for the stroke.
                    bgColor = y.F as String?
                    borderColor = y.f as String?
                    textColor = bgColor
                    // Only the selected and plain states reset elevation; the focused branch
                    // leaves it unchanged.
                    selectedFilterTextView.elevation = 0f
                }

                else -> {
                    radius = 3.toString().toFloat()
                    bgColor = button.d
                    borderColor = button.b
                    textColor = button.c()
                    selectedFilterTextView.elevation = 0f
                }
            }

            val drawable = GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                cornerRadius = radius
                // Stroke uses bgColor and fill uses borderColor, so each branch's values land in
                // those two slots as written.
                setStroke(2.toString().toInt(), bgColor.parseSafeColor())
                setColor(borderColor.parseSafeColor())
            }

            selectedFilterTextView.background = drawable
            selectedFilterTextView.minimumHeight = 0
            // The cast accepts a LinearLayout.LayoutParams or null, and throws ClassCastException
            // for any other params type. For null, fresh wrap-content params are created.
            val lp = selectedFilterTextView.layoutParams as LinearLayout.LayoutParams?
                ?: LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            // Height is 36 dp in pixels. Example: density 3.0 gives 108 px.
            val heightPx = 36.0 * selectedFilterTextView.context.resources.displayMetrics.density
            lp.height = Math.round(heightPx).toInt()
            lp.setMargins(0, 20, 5, 20)
            // For views that are neither Button nor ImageButton, the height and margins change
            // only an existing params object in place, and nothing is reassigned.
            when (selectedFilterTextView) {
                is Button -> {
                    selectedFilterTextView.setTextColor(textColor.parseSafeColor())
                    selectedFilterTextView.layoutParams = lp
                }

                is ImageButton -> {
                    // Image buttons take the text color as an icon tint instead of a text color.
                    selectedFilterTextView.imageTintList =
                        ColorStateList.valueOf(textColor.parseSafeColor())
                    // When the view already has params, imgLp is the same object as lp, so these
                    // margins replace the earlier ones and the right margin ends at 0.
                    val imgLp = selectedFilterTextView.layoutParams as LinearLayout.LayoutParams?
                        ?: LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    imgLp.height = Math.round(heightPx).toInt()
                    imgLp.setMargins(0, 20, 0, 20)
                    selectedFilterTextView.layoutParams = imgLp
                }
            }
        }

        @JvmStatic
        fun applyLinkButtonStyle(
            isFocused: Boolean,
            tv: Button,
            button: b_2,
            textColor: String?,
            accessibilityLinkTextDecoration: String,
        ) {
            // Focused links get the full focused button colors plus an underline. Unfocused links
            // get the underline and caller-given colors.
            if (isFocused) {
                applyButtonState(true, tv, button)
                tv.paintFlags = tv.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                // The decoration string is used as the background tint color, so it must be
                // parseable by Color.parseColor.
                tv.applyUnderlineStyle(textColor, accessibilityLinkTextDecoration)
            }
        }

        @JvmStatic
        fun Button.applyUnderlineStyle(textColor: String?, bgColor: String) {
            // Text color changes only for a non-null value passing the check. Otherwise the
            // current color is kept.
            if (textColor != null && !com.lansano.otpublishers.headless.Internal.a_2.p(textColor)) {
                this.setTextColor(Color.parseColor(textColor))
            }
            this.paintFlags = this.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // This parses without the safe wrapper, so an unparseable bgColor throws instead of
            // becoming transparent.
            this.background.setTint(Color.parseColor(bgColor))
            this.elevation = 0f
        }

        @JvmStatic
        fun tintCompoundDrawables(tv: TextView, colorStr: String) {
            val parsed = colorStr.parseSafeColor()
            // Covers all four relative slots; empty slots are null and skipped. SRC_IN keeps each
            // drawable's alpha shape but replaces its colors.
            for (d in tv.compoundDrawablesRelative) {
                d?.colorFilter = PorterDuffColorFilter(parsed, PorterDuff.Mode.SRC_IN)
            }
        }

        @JvmStatic
        fun applyImageStyle(
            isFocused: Boolean,
            button: b_2,
            iv: ImageView,
            selected: String,
        ) {
            // Focused tints the icon with j and the background with i. The unfocused branch
            // reloads the round background and tints both with selected.
            if (isFocused) {
                iv.drawable.setTint(button.j.parseSafeColor())
                iv.background.setTint(button.i.parseSafeColor())
                // Uses j only when j passes and d does not. Otherwise d is used, and the oval
                // border is drawn only if that value passes too.
                val fTextColor = if (!com.lansano.otpublishers.headless.Internal.a_2.p(button.j) &&
                    com.lansano.otpublishers.headless.Internal.a_2.p(button.d)
                ) {
                    button.j
                } else {
                    button.d
                }
                if (!com.lansano.otpublishers.headless.Internal.a_2.p(fTextColor)) {
                    val radius = 3.toString().toFloat()
                    val strokeWidth = 2.toString().toInt()
                    val drawable = GradientDrawable().apply {
                        shape = GradientDrawable.OVAL
                        cornerRadius = radius
                    }
                    drawable.setStroke(strokeWidth, button.k.parseSafeColor())
                    drawable.setColor(button.i.parseSafeColor())
                    iv.elevation = 1f
                    iv.background = drawable
                }
            } else {
                // Loading the drawable again replaces any oval set while focused, so focus changes
                // do not build up backgrounds.
                iv.background = iv.context.resources.getDrawable(R.drawable.ot_tv_round_bg, null)
                iv.background.setTint(selected.parseSafeColor())
                iv.drawable.setTint(selected.parseSafeColor())
            }
        }

        // endregion

        // region Compose UI

        @JvmStatic
        @Composable
        fun FilterBottomSheet(
            input: FilterInput,
            isPremiumUser: Boolean,
            onClose: (MotoGpFilter) -> Unit,
        ) {
            // Closing pops the app-level back stack rather than a nested one, taking the whole
            // sheet off screen.
            val navController = LocalAppNavController.current
            // Each lambda is remembered on its inputs so recompositions hand children the same
            // instance and skip needless recomposition.
            val dismiss: () -> Unit = remember(navController) { { navController.popBackStack() } }
            BackHandler(onBack = remember(dismiss) { { dismiss() } })
            val onHeaderClose: () -> Unit = remember(dismiss) { { dismiss() } }
            // The label from FilterItem is dropped here. Only the filter reaches onClose, and
            // selecting does not pop the sheet.
            val onFilterSelected: (MotoGpFilter, String) -> Unit =
                remember(input, onClose) { { filter, _ -> onClose(filter) } }
            FilterSheetContent(input, isPremiumUser, onHeaderClose, onFilterSelected)
        }

        @JvmStatic
        @Composable
        fun FilterHeaderBar(
            input: FilterInput,
            isPremiumUser: Boolean,
            onClose: () -> Unit,
        ) {
            // Premium users get the premium background and light text with a framed close icon;
            // others get the theme background, dark text and a plain icon.
            val barBackground = if (isPremiumUser) PremiumColor else MaterialTheme.colorScheme.background
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(barBackground, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // Locale.ROOT keeps uppercasing the same on every device locale.
                Text(
                    text = input.title.uppercase(Locale.ROOT),
                    color = if (isPremiumUser) LightColor else DarkColor,
                    style = MaterialTheme.typography.sheetHeaderStyle(true),
                )
                val onCloseClick: () -> Unit = remember(onClose) { { onClose() } }
                // The close target sits at the end of the centered title, with 16 dp padding
                // around the clickable area.
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = onCloseClick),
                ) {
                    val iconModifier = if (isPremiumUser) {
                        Modifier
                            .background(IconBackgroundColor, RoundedCornerShape(10.dp))
                            .size(20.dp)
                    } else {
                        Modifier.size(20.dp)
                    }
                    val iconRes = if (isPremiumUser) {
                        R.drawable.ic_bottom_sheet_header_filter_close
                    } else {
                        R.drawable.ic_bottom_sheet_header_close
                    }
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = iconModifier,
                        tint = p2.s_2.k,
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun SectionLabel(
            modifier: Modifier,
            text: String,
        ) {
            // The text argument is loaded as an image URL and shown as a 24 × 16 dp picture with 4
            // dp rounded corners.
            RemoteImage(
                url = text,
                modifier = modifier
                    .height(16.dp)
                    .width(24.dp)
                    .clip(RoundedCornerShape(4.dp)),
            )
        }

        @JvmStatic
        @Composable
        fun FilterItem(
            filter: MotoGpFilter,
            isSelected: Boolean,
            isPremiumUser: Boolean,
            onClick: (MotoGpFilter, String) -> Unit,
        ) {
            // The label is resolved once and handed to onClick with the filter.
            val label = filter.label.asString()
            // Background priority: selected uses the accent color, then premium, then light.
            val background = when {
                isSelected -> AccentColor
                isPremiumUser -> PremiumColor
                else -> LightColor
            }
            // The selected row is not clickable, so tapping it again does nothing. Disabled
            // filters are only dimmed to 0.38 alpha and still respond to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .thenIf(!isSelected) { clickable { onClick(filter, label) } }
                    .background(background, RectangleShape)
                    .alpha(if (filter.isEnabled) 1.0f else 0.38f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val imageUrl = filter.imageUrl
                // The image and its leading spacer appear only when the filter has an image URL; a
                // selected item's image also gets a 1 dp light border.
                if (imageUrl != null) {
                    Spacer(modifier = Modifier.width(16.dp))
                    SectionLabel(
                        Modifier.thenIf(isSelected) { border(1.dp, LightColor, RoundedCornerShape(4.dp)) },
                        imageUrl,
                    )
                }
                val textColor = when {
                    isSelected -> LightColor
                    isPremiumUser -> LightColor
                    else -> DarkColor
                }

                Text(
                    text = filter.label.asString(),
                    modifier = Modifier
                        .padding(16.dp)
                        .weight(1.0f),
                    color = textColor,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = x3.u_2.F,
                        fontFamily = AppFontFamily,
                        letterSpacing = 0.025.em,
                        lineHeight = 16.sp,
                    ),
                )
                // A check mark marks only the selected row, at the end after the weighted label.
                if (isSelected) {
                    Box(modifier = Modifier.padding(16.dp)) {
                        Icon(
                            imageVector = Icons.Rounded.Check,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = LightColor,
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun FilterSheetContent(
            input: FilterInput,
            isPremiumUser: Boolean,
            onClose: () -> Unit,
            onFilterSelected: (MotoGpFilter, String) -> Unit,
        ) {
            // The selection is remembered without a key, so after first composition a new
            // input.selectedFilter does not reset it; only taps change it.
            val selectedFilter = remember { mutableStateOf(input.selectedFilter) }
            val windowInfo = LocalWindowInfo.current
            val density = LocalDensity.current
            // The sheet is at least half of the window height.
            val minSheetHeight = remember(windowInfo, density) {
                // Converts window height from pixels to dp and halves it. Example: 2400 px at
                // density 3.0 is 800 dp, so the sheet is at least 400 dp tall.
                density.run { windowInfo.containerSize.height.toDp() } / 2
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = minSheetHeight)
                    .background(if (isPremiumUser) PremiumColor else SheetBackgroundColor, RectangleShape),
            ) {
                Box(modifier = Modifier.clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = WindowInsets.systemBars.only(WindowInsetsSides.Bottom).asPaddingValues(),
                    ) {
                        item { FilterHeaderBar(input, isPremiumUser, onClose) }
                        // Selection uses ==, so equality on MotoGpFilter decides which row shows
                        // as selected.
                        items(input.filters) { filter ->
                            FilterItem(filter, filter == selectedFilter.value, isPremiumUser) { selected, label ->
                                selectedFilter.value = selected
                                // Local state updates first, so the check mark moves before the
                                // caller reacts.
                                onFilterSelected(selected, label)
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun ActionList(
            items: List<ActionItem>,
            action: (ActionItem) -> Unit,
        ) {
            // The background is drawn before clipping with the same 4 dp shape, so rows drawn
            // inside are clipped to the rounded corners as well.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(4.dp))
                    .clip(RoundedCornerShape(4.dp)),
            ) {
                items.forEachIndexed { index, item ->
                    ActionRow(item, action)
                    // Dividers go only between rows. Example: three items give two dividers, and a
                    // single item gives none.
                    if (index != items.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.padding(horizontal = 16.dp),
                            thickness = 0.5.dp,
                            color = MaterialTheme.colorScheme.outlineVariant,
                        )
                    }
                }
            }
        }

        /** Keeps the permission observer registered on the current lifecycle while in composition. */
        @JvmStatic
        @Composable
        fun PermissionStateObserverEffect(
            permissionState: ex.e_2,
            lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
        ) {
            // The observer is rebuilt only when permissionState changes, and lifecycleEvent is
            // captured at that point. A later change of event alone keeps the old observer.
            val observer: LifecycleEventObserver =
                remember(permissionState) { ex.j_2(0, lifecycleEvent, permissionState) }
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            // The effect is keyed on both lifecycle and observer, so a new owner or observer
            // disposes the old registration before the new one is made. The list variant uses the
            // same calls with 1 in place of 0.
            DisposableEffect(lifecycle, observer, ex.l_2(lifecycle, observer, 0))
        }

        /** Keeps the observer for several permissions registered on the current lifecycle. */
        @JvmStatic
        @Composable
        fun PermissionListObserverEffect(
            permissions: List<*>,
            lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME,
        ) {
            // Keyed on the list, so a different list instance builds a new observer.
            val observer: LifecycleEventObserver =
                remember(permissions) { ex.j_2(1, lifecycleEvent, permissions) }
            val lifecycle = LocalLifecycleOwner.current.lifecycle
            DisposableEffect(lifecycle, observer, ex.l_2(lifecycle, observer, 1))
        }

        @JvmStatic
        @Composable
        fun MainScreen(
            startDestination: AppDestination,
            showTopBar: Boolean = false,
            darkContainer: Boolean = true,
            fullScreen: Boolean = false,
            navHostContent: @Composable (PaddingValues, AppDestination) -> Unit,
        ) {
            // Two nav controllers coexist: the root one from LocalAppNavController and a new one
            // created here. Only the new one is exposed through LocalNavController and
            // LocalNavigator.
            val snackbarController = rememberSnackbarController()
            val rootNavController = LocalAppNavController.current
            val navController = rememberNavController()
            val topBarState = remember { TopBarState() }
            val appState = rememberAppState()
            CompositionLocalProvider(
                LocalNavController provides navController,
                LocalNavigator provides AppNavigator(navController),
                LocalSnackbarController provides snackbarController,
                LocalTopBarState provides topBarState,
                LocalAppState provides appState.value,
            ) {
                // The scaffold's top bar and overlay get the root nav controller, not the one
                // created above.
                MainScaffold(
                    startDestination,
                    navHostContent,
                    snackbarController,
                    rootNavController,
                    topBarState,
                    appState,
                    showTopBar,
                    darkContainer,
                )
            }
        }

        @JvmStatic
        @Composable
        fun MainContent(
            startDestination: AppDestination,
            navHostContent: @Composable (PaddingValues, AppDestination) -> Unit,
            navController: NavHostController,
            topBarState: TopBarState,
            appState: MutableState<*>,
            paddingValues: PaddingValues,
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // The overlay is drawn after, and so on top of, the nav host content. It is padded
                // by the top safe-gesture inset so it clears the status area.
                navHostContent(paddingValues, startDestination)
                Box(
                    modifier = Modifier.windowInsetsPadding(
                        WindowInsets.safeGestures.only(WindowInsetsSides.Top)
                    ),
                ) {
                    ScreenOverlay(navController, topBarState, appState)
                }
            }
        }

        @JvmStatic
        @Composable
        fun MainScaffold(
            startDestination: AppDestination,
            navHostContent: @Composable (PaddingValues, AppDestination) -> Unit,
            snackbarController: SnackbarController,
            navController: NavHostController,
            topBarState: TopBarState,
            appState: MutableState<*>,
            showTopBar: Boolean,
            darkContainer: Boolean,
        ) {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { ScreenTopBar(showTopBar, navController, topBarState) },
                snackbarHost = { SnackbarHost(snackbarController.hostState) },
                containerColor = containerColorFor(darkContainer),
                content = { paddingValues ->
                    MainContent(startDestination, navHostContent, navController, topBarState, appState, paddingValues)
                },
            )
        }

        // endregion

        // region String / locale utilities

        @JvmStatic
        fun String.isSupportedLocale(): Boolean {
            // Blank input is rejected before the locale lists are built. Both lists are rebuilt on
            // every call.
            return if (isBlank()) {
                false
            } else {
                val target = this.lowercase(Locale.ROOT)
                val iso = Locale.getAvailableLocales().map { it.toLanguageTag().lowercase(Locale.ROOT) }
                val languages = Locale.getAvailableLocales().map { it.language.lowercase(Locale.ROOT) }
                // Matches either a bare language or a full tag, ignoring case. Example: "EN" and
                // "en-us" both match when an English US locale is installed. Empty language codes
                // are left out so "" cannot match them.
                languages.filter { it.isNotEmpty() }.plus(iso).toSet().contains(target)
            }
        }

        @JvmStatic
        fun findResourceUrl(
            resources: CdnResources,
            languageCode: String,
            resourceId: Int,
            cdn: String,
        ): String {
            // The !! throws NullPointerException when cdn has no entry in resourcesByCdn.
            val languages = resources.resourcesByCdn[cdn]!!
            for (language in languages) {
                val code = language.languageCode
                val entries = language.entries
                // Language codes compare ignoring case, and every matching language is searched.
                // The first entry whose id equals resourceId wins, and "" is returned when none
                // match.
                if (languageCode.equals(code, ignoreCase = true)) {
                    for (entry in entries) {
                        val id = entry.id
                        val url = entry.url
                        if (id == resourceId) {
                            return url
                        }
                    }
                }
            }
            return ""
        }

        // endregion

        // region SDK / compatibility helpers

        @JvmStatic
        fun getAnonymousDeviceGuid(context: Context): String {
            // Double-checked locking: the first null check skips the lock in the common case, and
            // the second one inside the lock stops two threads from both creating a GUID.
            if (n.a() == null) {
                synchronized(n.c()) {
                    if (n.a() == null) {
                        // Reads any GUID already stored in shared preferences before making a new
                        // one.
                        val storedGuid = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                            .getString("anonymousAppDeviceGUID", null)
                        // Each write to n.f is skipped when xw.a_2.b reports true for n, and any
                        // Throwable from it goes to xw.a_2.a instead of the caller.
                        if (!xw.a_2.b(n::class.java)) {
                            try {
                                n.f = storedGuid
                            } catch (e: Throwable) {
                                xw.a_2.a(n::class.java, e)
                            }
                        }
                        if (n.a() == null) {
                            // A new GUID is the "XZ" prefix plus a random UUID. It is saved with
                            // apply, which writes in the background and returns at once.
                            val newGuid = "XZ${UUID.randomUUID()}"
                            if (!xw.a_2.b(n::class.java)) {
                                try {
                                    n.f = newGuid
                                } catch (e: Throwable) {
                                    xw.a_2.a(n::class.java, e)
                                }
                            }
                            context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0)
                                .edit()
                                .putString("anonymousAppDeviceGUID", n.a())
                                .apply()
                        }
                    }
                }
            }

            val anonymousDeviceGuid = n.a()

            // Throws IllegalStateException if no value is available after the steps above, such as
            // when every write was skipped.
            if (anonymousDeviceGuid == null) {
                throw IllegalStateException("Required value was null.")
            }
            return anonymousDeviceGuid
        }

        @JvmStatic
        fun findActivity(context: Context): Activity {
            var current: Context? = context
            // Walks down baseContext links through each wrapper until an Activity appears. A
            // non-wrapper base context ends the walk with an exception.
            while (current is ContextWrapper) {
                if (current is Activity) {
                    return current
                }
                current = current.baseContext
            }
            throw IllegalStateException("Permissions should be called in the context of an Activity")
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun createStagingResourceRequest(
            accessToken: zv.a_2?,
            uri: Uri,
            callback: sw.i0_2?,
        ): zv.e0_2 {
            val path = uri.path
            val scheme = uri.scheme
            val descriptor: ParcelFileDescriptor
            // File URIs need a path and are opened read-only, and ParcelFileDescriptor.open throws
            // FileNotFoundException for a missing file. Scheme checks ignore case.
            if ("file".equals(scheme, ignoreCase = true) && null != path) {
                descriptor = ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY)

                val part = zv.d0_2(descriptor)
                val params = Bundle(1)
                params.putParcelable("file", part)

                // Both accepted schemes build the same one-entry Bundle under "file" and the same
                // POST request to "me/staging_resources". They differ only in the part's source.
                return zv.e0_2(accessToken, "me/staging_resources", params, zv.i0_2.POST, callback)
            } else if ("content".equals(scheme, ignoreCase = true)) {

                val part = zv.d0_2(uri)
                val params = Bundle(1)
                params.putParcelable("file", part)

                return zv.e0_2(accessToken, "me/staging_resources", params, zv.i0_2.POST, callback)
            }
            // Any other scheme, including a null one, ends here with zv.r_2.
            throw zv.r_2("The image Uri must be either a file:// or content:// Uri")
        }

        @JvmStatic
        fun isNotProvisionedError(e: Throwable?): Boolean {
            // True only when g7.w_2.a equals the UPSIDE_DOWN_CAKE code and the error is a
            // NoSuchMethodError naming that constructor; any other combination is false.
            return g7.w_2.a == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                e is NoSuchMethodError &&
                e.message?.contains("Landroid/media/NotProvisionedException;.<init>(") == true
        }

        @JvmStatic
        fun isResourceBusyError(e: Throwable?): Boolean {
            return (g7.w_2.a == Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                e is NoSuchMethodError &&
                e.message?.contains("Landroid/media/ResourceBusyException;.<init>(") == true
            )
        }

        @JvmStatic
        fun ex.i_2.isRationaleRequired(): Boolean {
            // The when has no else, so ex.i_2 must be sealed with exactly these cases: ex.h_2
            // always gives false, and ex.g_2 gives its own a.
            return when (this) {
                ex.h_2 -> false
                is ex.g_2 -> this.a
            }
        }

        @JvmStatic
        fun absoluteScrollOffset(state: q0.z_2): Long {
            // Multiplies the integer from state.d.c and the float from state.d.d by the same
            // state.n(). Example: 2 and 0.5 with n() = 1000 give 2000 + 500 = 2500.
            val pageOffset = (state.d.c as r1.b1_2).k().toLong() * state.n()
            return ((state.d.d as r1.a1_2).k() * state.n()).roundToLong() + pageOffset
        }

        // endregion

        // region Misc

        @JvmStatic
        fun getParcelableFromBundle(bundle: Bundle, key: String?): Any? {
            // API 34 and up delegate to f.j_2.b. Older versions read untyped and return the value
            // only if it is an i.a_2, so a missing key or wrong type gives null.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                f.j_2.b(bundle, key)
            } else {
                val parcelable = bundle.getParcelable<Parcelable>(key)
                if (i.a_2::class.java.isInstance(parcelable)) parcelable else null
            }
        }

        @JvmStatic
        fun isPunctuation(codePoint: Int): Boolean {
            // Seven punctuation categories count. Character type constants are Byte, so each is
            // widened to compare with the Int from getType.
            val type = Character.getType(codePoint)
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                type == Character.DASH_PUNCTUATION.toInt() ||
                type == Character.END_PUNCTUATION.toInt() ||
                type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                type == Character.OTHER_PUNCTUATION.toInt() ||
                type == Character.START_PUNCTUATION.toInt()
        }

        /** Translates a key event into the navigation code used by the TV screens. */
        @JvmStatic
        fun keyCodeToTvKey(keyCode: Int, event: KeyEvent): Int {
            // Anything but a key-down, such as a release, maps to 20, the same code as an unmapped
            // key.
            return if (event.action != KeyEvent.ACTION_DOWN) {
                20
            } else {
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK -> 23
                    // TAB and DPAD_RIGHT both give 22, and ENTER and DPAD_CENTER both give 21, so
                    // callers cannot tell those pairs apart.
                    KeyEvent.KEYCODE_TAB -> 22
                    KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DPAD_CENTER -> 21
                    KeyEvent.KEYCODE_DPAD_UP -> 25
                    KeyEvent.KEYCODE_DPAD_DOWN -> 26
                    KeyEvent.KEYCODE_DPAD_LEFT -> 24
                    KeyEvent.KEYCODE_DPAD_RIGHT -> 22
                    else -> 20
                }
            }
        }

        @JvmStatic
        fun Int.toPositiveSpan(): Long = also {
            // Zero or negative spans pass to k0.a_2.a. The value itself is returned unchanged as a
            // Long.
            if (it <= 0) k0.a_2.a("The span value should be higher than 0")
        }.toLong()

        @JvmStatic
        fun String.stripHtmlTags(): String {
            return when {
                isEmpty() -> ""
                // DOTALL lets the tag pattern match across newlines, so any "<…>" anywhere sends
                // the text through the HTML path.
                Pattern.compile(".*\\<[^>]+>.*", Pattern.DOTALL).matcher(this).matches() -> {
                    // Turns "\/" into "/" first so closing tags escaped as "<\/b>" are parsed as
                    // tags.
                    val fixedSlashes = this.replace("\\/", "/")
                    val cleaned =
                        if (fixedSlashes.startsWith("[") || fixedSlashes.endsWith("]")) {
                            fixedSlashes
                                .replace("[", "")
                                .replace("]", "")
                                .replace("\"", "")
                                .replace("\\", "")
                        } else {
                            fixedSlashes
                        }
                    val spanned = Html.fromHtml(
                        cleaned,
                        null,
                        com.lansano.otpublishers.headless.UI.Helper.e_2(),
                    )
                    // Converting the parsed spans to a plain String drops all markup and keeps
                    // only the visible text.
                    SpannableStringBuilder(spanned).toString()
                }

                else -> this.replace("[", "")
                    .replace("]", "")
                    .replace("\"", "")
                    .replace("\\", "")
            }
        }

        @JvmStatic
        fun handleBannerDismiss(
            fragmentTV: FragmentActivity?,
            otSdk: OTPublishersHeadlessSDK,
            otEventListener: com.lansano.otpublishers.headless.Internal.Event.a_2?,
            tvCloseBannerButtonEvent: String?,
            fragmentBannerDataObject: c_2,
        ) {

            // Consent is saved only when s is 0, and always before the UI is dismissed.
            if (fragmentBannerDataObject.s == 0) {
                OTLogger.b(3, "TV Utils", "Saving consent from banner dismiss")
                otSdk.saveConsent(tvCloseBannerButtonEvent)
            }
            // A null activity skips dismissal, but the UI event is still built and sent.
            fragmentTV?.let { otSdk.dismissUI(it) }
            val uiEvent = com.lansano.otpublishers.headless.Internal.Event.b_2(17, 0)
            // The event carries the same close-button string passed to saveConsent.
            uiEvent.d = tvCloseBannerButtonEvent
            if (otEventListener != null) {
                otEventListener.a(uiEvent)
            } else {
                // With no listener the event is dropped, and only an error is logged.
                OTLogger.b(
                    6, "OneTrust",
                    "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.",
                )
            }
        }

        @JvmStatic
        fun writeForeignKeys(cursor: Cursor): List<fa.c_2> {
            // getColumnIndex returns -1 when a column is missing. The cursor is read from its
            // current position and is not closed here, so the caller owns it.
            val idColumnIndex = cursor.getColumnIndex("id")
            val seqColumnIndex = cursor.getColumnIndex("seq")
            val fromColumnIndex = cursor.getColumnIndex("from")
            val toColumnIndex = cursor.getColumnIndex("to")

            val ret = buildList {
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(idColumnIndex)
                    val seq = cursor.getInt(seqColumnIndex)
                    val from = cursor.getString(fromColumnIndex)
                    val to = cursor.getString(toColumnIndex)
                    add(fa.c_2(id, seq, from, to))
                }
            }
            // Sorting uses the natural order of fa.c_2, so the result order does not depend on the
            // order rows were read in.
            return ret.sorted()
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readIndex(db: ka.b_2, name: String, unique: Boolean): fa.d_2? {
            val cursor =
                    db.q0("PRAGMA index_xinfo(`$name`)")

            // use closes the cursor on every path, including the early null return and any
            // exception.
            cursor.use {
                val seqnoColumnIndex = it.getColumnIndex("seqno")
                val cidColumnIndex = it.getColumnIndex("cid")
                val nameColumnIndex = it.getColumnIndex("name")
                val descColumnIndex = it.getColumnIndex("desc")
                if (seqnoColumnIndex == -1 || cidColumnIndex == -1 ||
                    nameColumnIndex == -1 || descColumnIndex == -1
                ) {
                    // The pragma did not report the expected columns.
                    return null
                }
                // Keying both maps by seqno keeps columns and orders in index position regardless
                // of row order. Example: rows with seqno 1 then 0 still list seqno 0 first.
                val columnsMap = TreeMap<Int, String>()
                val ordersMap = TreeMap<Int, String>()

                while (it.moveToNext()) {
                    // Entries with a negative cid are skipped.
                    if (it.getInt(cidColumnIndex) < 0) {
                        continue
                    }

                    val seqno = it.getInt(seqnoColumnIndex)
                    columnsMap[seqno] = it.getString(nameColumnIndex)
                    // Any positive desc becomes "DESC", and 0 becomes "ASC".
                    ordersMap[seqno] = if (it.getInt(descColumnIndex) > 0) "DESC" else "ASC"
                }
                val columns = columnsMap.values.toList()
                val orders = ordersMap.values.toList()
                return fa.d_2(name, unique, columns, orders)
            }
        }

        @JvmStatic
        fun Context.resolveThemeAttribute(attr: Int): TypedValue? {
            val typedValue = TypedValue()
            // Passing true follows references, so an attribute pointing to another resource
            // resolves to its final value. A theme without the attribute gives null.
            if (this.theme.resolveAttribute(attr, typedValue, true)) {
                return typedValue
            }
            return null
        }

        @JvmStatic
        fun Context.resolveBooleanAttribute(attr: Int, defaultValue: Boolean): Boolean {
            val typedValue = this.resolveThemeAttribute(attr)
            // Only a value typed as a boolean counts. A missing attribute or one of any other type
            // falls back to defaultValue.
            return if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN) {
                typedValue.data != 0
            } else {
                defaultValue
            }
        }

        @JvmStatic
        fun Context.requireThemeAttribute(tag: String, attr: Int): TypedValue {
            // Throws IllegalArgumentException when the theme lacks attr. The message names the
            // caller's tag and the attribute's resource name.
            return resolveThemeAttribute(attr) ?: throw IllegalArgumentException(
                String.format(
                    "%1\$s requires a value for the %2\$s attribute to be set in your app theme. " +
                            "You can either set the attribute in your theme or update " +
                            "your theme to inherit from Theme.MaterialComponents (or a descendant).",
                    tag,
                    resources.getResourceName(attr),
                )
            )
        }

        // endregion
    }
}
