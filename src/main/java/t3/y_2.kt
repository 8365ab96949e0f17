@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package t3

import com.fennovex.officialmotogp.R
import card.Cards
import app.coroutine2.l1_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import app.coroutine3.p0_2
import ordering.OrderedEntry
import palette.AppColors
import panel.Panels
import section.Sections
import sheet.Sheets
import sized.SizedBlocks
import sized.WidthMode
import tile.Tiles
import app.flow.e1_2
import kotlin.coroutines.CoroutineContext

/** Groups several two-argument lambdas; [a] selects the one that [invoke] runs. */
class y_2(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, and id alone selects the branch.
     */
    constructor(ignored: Int, id: Int) : this(id)

    override fun invoke(first: Any?, second: Any?): Any? {
        // Stays -1 in case 22 when only the right position is below 1, so an entry with a position
        // of 1 or more sorts before one without.
        var order = -1
        // Read once before the branch, but only cases 11 and 20 use it.
        val modifier = Modifier
        // The value of a is fixed at construction, so every call on one instance takes the same
        // branch. Each branch casts its arguments, and a mismatched type throws
        // ClassCastException.
        return when (a) {
            0 -> (second as e4.g_2).a
            1 -> (second as o0_2).a
            2 -> {
                val values = arrayOfNulls<Any>(9)
                val scope = first as f2.c_2
                val style = second as s_2
                values[0] = c0_2.a(TextAlign(style.a), c0_2.q, scope)
                values[1] = c0_2.a(e4.m_2(style.b), c0_2.r, scope)
                values[2] = c0_2.a(f4.o(style.c), c0_2.v, scope)
                values[3] = c0_2.a(style.d, c0_2.l, scope)
                values[4] = c0_2.a(style.e, d0_2.a, scope)
                values[5] = c0_2.a(style.f, c0_2.A, scope)
                values[6] = c0_2.a(e4.e_2(style.g), d0_2.c, scope)
                values[7] = c0_2.a(e4.d_2(style.h), c0_2.s, scope)
                values[8] = c0_2.a(style.i, d0_2.d, scope)
                arrayListOf(*values)
            }
            3 -> (second as n0_2).a
            4 -> {
                val values = arrayOfNulls<Any>(14)
                val scope = first as f2.c_2
                val style = second as e0_2
                val colorSaver = c0_2.p
                values[0] = c0_2.a(androidx.compose.ui.graphics.Color(style.a.b().toULong()), colorSaver, scope)
                val unitSaver = c0_2.v
                values[1] = c0_2.a(f4.o(style.b), unitSaver, scope)
                values[2] = c0_2.a(style.c, c0_2.m, scope)
                values[3] = c0_2.a(style.d, c0_2.t, scope)
                values[4] = c0_2.a(style.e, c0_2.u, scope)
                // Slots 5 and 6 skip c0_2.a. Slot 5 is always -1, and slot 6 is stored unchanged.
                values[5] = -1
                values[6] = style.g
                values[7] = c0_2.a(f4.o(style.h), unitSaver, scope)
                values[8] = c0_2.a(style.i, c0_2.n, scope)
                values[9] = c0_2.a(style.j, c0_2.k, scope)
                values[10] = c0_2.a(style.k, c0_2.y, scope)
                values[11] = c0_2.a(androidx.compose.ui.graphics.Color(style.l.toULong()), colorSaver, scope)
                values[12] = c0_2.a(style.m, c0_2.j, scope)
                values[13] = c0_2.a(style.n_2, c0_2.o, scope)
                arrayListOf(*values)
            }
            5 -> {
                val values = arrayOfNulls<Any>(4)
                val scope = first as f2.c_2
                val styles = second as k0_2
                val saver = c0_2.h
                values[0] = c0_2.a(styles.a, saver, scope)
                values[1] = c0_2.a(styles.b, saver, scope)
                values[2] = c0_2.a(styles.c, saver, scope)
                values[3] = c0_2.a(styles.d, saver, scope)
                arrayListOf(*values)
            }
            6 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = first as f2.c_2
                val link = second as u_2
                // link.a is stored unchanged, and only link.b is wrapped and passed through
                // c0_2.a.
                values[0] = link.a
                values[1] = c0_2.a(j_2(link.b), d0_2.b, scope)
                arrayListOf(*values)
            }
            7 -> (second as j_2).a
            8 -> (second as e4.e_2).a
            9 -> {
                val values = arrayOfNulls<Any>(2)
                val scope = first as f2.c_2
                val value = second as e4.s_2
                values[0] = c0_2.a(e4.r_2(value.a), d0_2.e, scope)
                // This slot is stored unchanged, while slot 0 goes through c0_2.a.
                values[1] = value.b
                arrayListOf(*values)
            }
            10 -> (second as e4.r_2).a
            11 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                // Only the low two bits of changed are read. Bit 0 is passed as it is, and the
                // second argument is false only when those bits equal 2. When O returns false,
                // only R() runs and nothing is drawn.
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    val color = (composerImpl.consume(p0_2.a) as androidx.compose.ui.graphics.Color).value.toLong()
                    app.coroutine3.r3_2.a(modifier.padding(2.dp).size(20.dp), color, 3, 0L, 0, 0.0f, composer, 390, 56)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val composer = first as Composer
                // Unlike the drawing cases that take changed, this one ignores second and always
                // passes updateChangedFlags(1).
                Panels.Panel(updateChangedFlags(1), composer)
                Unit
            }
            13 -> {
                val composer = first as Composer
                Sheets.Sheet(updateChangedFlags(1), composer)
                Unit
            }
            14 -> {
                val state = second as e1_2
                // The value is cast to a non-null l1_2, so a null or another type throws
                // ClassCastException instead of counting as not Vertical.
                listOf(state.a.k(), (state.f.value as l1_2) == l1_2.Vertical)
            }
            15 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    val paddedModifier = Modifier.padding(top = 5.dp, end = 8.dp, bottom = 6.dp)
                    composejava.lowered(composer) { androidx.compose.foundation.Image(fc.a_2.G(R.drawable.ic_mgp_videopass_white_red, 0, composer), null, modifier = paddedModifier) }
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    SizedBlocks.SizedBlock(null, WidthMode.FullWidth, composer, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            17 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    SizedBlocks.SizedBlock(null, WidthMode.FullWidth, composer, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    Sections.Section(null, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    app.coroutine3.k1_2.a(fc.a_2.G(R.drawable.ic_arrow_left_ios, 0, composer), null, null, 0L, composer, 56, 12)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    val sizedModifier = modifier.size(18.dp)
                    app.coroutine3.k1_2.a(fc.a_2.G(R.drawable.ic_close, 0, composer), null, sizedModifier, 0L, composer, 440, 8)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val composer = first as Composer
                Cards.Card(updateChangedFlags(1), composer)
                Unit
            }
            22 -> {
                // Positions below 1 sort last; equal positions order by weight, highest first.
                val left = first as OrderedEntry
                val right = second as OrderedEntry
                val leftPosition = left.position
                val rightPosition = right.position
                if (leftPosition != rightPosition) {
                    // If both positions differ and the left one is below 1, the result is 1 even
                    // when the right one is also below 1. For example, positions 0 and -2 give 1,
                    // and positions -2 and 0 give 1 as well.
                    if (leftPosition < 1) {
                        order = 1
                    } else if (rightPosition >= 1) {
                        order = kotlin.jvm.internal.l_2.i(leftPosition, rightPosition)
                    }
                } else {
                    // The weight result is negated, so this comparison runs in reverse. Equal
                    // positions that are both below 1 also reach this line.
                    order = -kotlin.jvm.internal.l_2.j(left.weight, right.weight)
                }
                order
            }
            23 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    val sizedModifier = modifier.size(24.dp)
                    app.coroutine3.k1_2.a(fc.a_2.G(R.drawable.ic_close, 0, composer), null, sizedModifier, AppColors.iconTint, composer, 440, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = first as Composer
                Tiles.Tile(updateChangedFlags(1), composer)
                Unit
            }
            25 -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                // The check is inverted here: nothing is drawn on either path, and R() runs only
                // when O returns false.
                if (!((changed and 3) != 2 || !composerImpl.skipping)) {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            // Returns first as a Boolean and ignores second. A null first throws.
            26 -> first as Boolean
            27 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            // Same as case 27.
            28 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            else -> {
                val composer = first as Composer
                val changed = second as Int
                val composerImpl = composer as Composer
                if (((changed and 3) != 2 || !composerImpl.skipping)) {
                    SizedBlocks.SizedBlock(null, WidthMode.FullWidth, composer, 48)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
