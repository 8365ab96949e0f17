/*
 * Runs one of many unrelated two-argument bodies, chosen by the fixed integer a, so that a single
 * class can implement nf0.n for many call sites. Some branches return field a of the second
 * argument. Others fill an array with converted fields, using a scope taken from the first
 * argument, and spread it into fh0.b_2.r. Many treat the first argument as an r1.l_2 and the
 * second as an Int of flag bits, and call a single UI helper; one orders two OrderedEntry values.
 * The selector never changes after construction, so an instance always runs the same branch, and
 * any value outside 0 to 28 falls to the last branch.
 */
package t3

import com.fennovex.officialmotogp.R
import card.Cards
import app.coroutine2.l1_2
import l0.j2_2
import app.coroutine3.k1_2
import app.coroutine3.p0_2
import app.coroutine3.r3_2
import ordering.OrderedEntry
import palette.AppColors
import panel.Panels
import section.Sections
import sheet.Sheets
import sized.SizedBlocks
import sized.WidthMode
import tile.Tiles
import app.flow.e1_2

/** Groups several two-argument lambdas; [a] selects the one that [invoke] runs. */
class y_2(@JvmField val a: Int) : nf0.n<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so y_2(7, 5) and y_2(5) run the same branch.
     */
    constructor(ignored: Int, id: Int) : this(id)

    /**
     * Each branch casts its arguments to the types it expects, so a selector paired with the wrong
     * arguments throws ClassCastException. Branches with nothing to return give Unit.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Only branch 22 writes or reads this; its initial -1 is the result when neither inner
        // test there matches.
        var order = -1
        // Branches 11, 20 and 23 use this as the base of their size helpers, while branch 15 reads
        // i2.p_2.a again directly.
        val modifier = i2.p_2.a
        return when (a) {
            0 -> (second as e4.g_2).a
            1 -> (second as o0_2).a
            2 -> {
                // Slots follow the fields of s_2 from a to i, and each slot pairs its value with
                // its own c0_2 or d0_2 member. Fields a, b, c, g and h are wrapped before
                // conversion.
                val values = arrayOfNulls<Any>(9)
                val scope = first as f2.c_2
                val style = second as s_2
                values[0] = c0_2.a(e4.k_2(style.a), c0_2.q, scope)
                values[1] = c0_2.a(e4.m_2(style.b), c0_2.r, scope)
                values[2] = c0_2.a(f4.o(style.c), c0_2.v, scope)
                values[3] = c0_2.a(style.d, c0_2.l, scope)
                values[4] = c0_2.a(style.e, d0_2.a, scope)
                values[5] = c0_2.a(style.f, c0_2.A, scope)
                values[6] = c0_2.a(e4.e_2(style.g), d0_2.c, scope)
                values[7] = c0_2.a(e4.d_2(style.h), c0_2.s, scope)
                values[8] = c0_2.a(style.i, d0_2.d, scope)
                fh0.b_2.r(*values)
            }
            // Branches 0, 1, 3, 7, 8 and 10 ignore first and return field a of second, each under
            // a different cast.
            3 -> (second as n0_2).a
            4 -> {
                // Twelve of the fourteen slots go through c0_2.a. Slot 5 is always the constant
                // -1, and slot 6 holds style.g unconverted.
                val values = arrayOfNulls<Any>(14)
                val scope = first as f2.c_2
                val style = second as e0_2
                // Both savers are held in locals because each serves two slots: colors at 0 and
                // 11, units at 1 and 7.
                val colorSaver = c0_2.p
                values[0] = c0_2.a(p2.s_2(style.a.b()), colorSaver, scope)
                val unitSaver = c0_2.v
                values[1] = c0_2.a(f4.o(style.b), unitSaver, scope)
                values[2] = c0_2.a(style.c, c0_2.m, scope)
                values[3] = c0_2.a(style.d, c0_2.t, scope)
                values[4] = c0_2.a(style.e, c0_2.u, scope)
                values[5] = -1
                values[6] = style.g
                values[7] = c0_2.a(f4.o(style.h), unitSaver, scope)
                values[8] = c0_2.a(style.i, c0_2.n, scope)
                values[9] = c0_2.a(style.j, c0_2.k, scope)
                values[10] = c0_2.a(style.k, c0_2.y, scope)
                values[11] = c0_2.a(p2.s_2(style.l), colorSaver, scope)
                values[12] = c0_2.a(style.m, c0_2.j, scope)
                values[13] = c0_2.a(style.n_2, c0_2.o, scope)
                fh0.b_2.r(*values)
            }
            5 -> {
                // All four fields of k0_2 share the single c0_2.h member, so the slots differ only
                // in which field they hold.
                val values = arrayOfNulls<Any>(4)
                val scope = first as f2.c_2
                val styles = second as k0_2
                val saver = c0_2.h
                values[0] = c0_2.a(styles.a, saver, scope)
                values[1] = c0_2.a(styles.b, saver, scope)
                values[2] = c0_2.a(styles.c, saver, scope)
                values[3] = c0_2.a(styles.d, saver, scope)
                fh0.b_2.r(*values)
            }
            6 -> {
                // Field a is stored raw, while field b is wrapped in j_2, the type whose field a
                // branch 7 returns, before it is converted.
                val values = arrayOfNulls<Any>(2)
                val scope = first as f2.c_2
                val link = second as u_2
                values[0] = link.a
                values[1] = c0_2.a(j_2(link.b), d0_2.b, scope)
                fh0.b_2.r(*values)
            }
            7 -> (second as j_2).a
            8 -> (second as e4.e_2).a
            9 -> {
                // Unlike branch 6, slot 0 here is converted after wrapping in e4.r_2, the type
                // branch 10 unwraps, and slot 1 stays raw.
                val values = arrayOfNulls<Any>(2)
                val scope = first as f2.c_2
                val value = second as e4.s_2
                values[0] = c0_2.a(e4.r_2(value.a), d0_2.e, scope)
                values[1] = value.b
                fh0.b_2.r(*values)
            }
            10 -> (second as e4.r_2).a
            11 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                // O receives the low bit of changed and whether the two low bits differ from 2.
                // For changed = 2 these are 0 and false; for changed = 3 they are 1 and true. When
                // O returns false, only R runs. The same test guards branches 15 to 20, 23, 25 and
                // the last branch.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val color = (composerImpl.j(p0_2.a) as p2.s_2).a
                    r3_2.a(j2_2.l(l0.f_2.B(modifier, 2), 20), color, 3, 0L, 0, 0.0f, composer, 390, 56)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            12 -> {
                val composer = first as r1.l_2
                // Branch 12 ignores changed and passes r1.f_2.G(1); branches 13, 21 and 24 do the
                // same with Sheets, Cards and Tiles.
                Panels.Panel(r1.f_2.G(1), composer)
                Unit
            }
            13 -> {
                val composer = first as r1.l_2
                Sheets.Sheet(r1.f_2.G(1), composer)
                Unit
            }
            14 -> {
                val state = second as e1_2
                // Ignores first. The value held in f must be an l1_2, and a null or another type
                // makes the cast throw before the comparison with Vertical.
                fh0.b_2.M(state.a.k(), (state.f.value as l1_2) == l1_2.Vertical)
            }
            15 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Applies fixed padding to the base element before the
                    // ic_mgp_videopass_white_red drawable is passed to f0.o.b.
                    val paddedModifier = l0.f_2.F(i2.p_2.a, 0.0f, 5, 8, 6, 1)
                    f0.o.b(fc.a_2.G(R.drawable.ic_mgp_videopass_white_red, 0, composer), null, paddedModifier, null, null, 0.0f, null,
                            composer, 56, 120)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            16 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Branches 16, 17 and the last branch all make this same full-width SizedBlock
                    // call with flags 48.
                    SizedBlocks.SizedBlock(null, WidthMode.FullWidth, composer, 48)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            17 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    SizedBlocks.SizedBlock(null, WidthMode.FullWidth, composer, 48)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            18 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Passes null and flags 0 and uses neither argument other than the composer.
                    Sections.Section(null, composer, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            19 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Passes the left-arrow drawable with no size, unlike the close icons in
                    // branches 20 and 23.
                    k1_2.a(fc.a_2.G(R.drawable.ic_arrow_left_ios, 0, composer), null, null, 0L, composer, 56, 12)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            20 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Branches 20 and 23 differ only in size (18 or 24), tint (0L or
                    // AppColors.iconTint) and the last int (8 or 0).
                    val sizedModifier = j2_2.l(modifier, 18)
                    k1_2.a(fc.a_2.G(R.drawable.ic_close, 0, composer), null, sizedModifier, 0L, composer, 440, 8)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            21 -> {
                val composer = first as r1.l_2
                Cards.Card(r1.f_2.G(1), composer)
                Unit
            }
            22 -> {
                // Positions below 1 sort last; equal positions order by weight, highest first.
                val left = first as OrderedEntry
                val right = second as OrderedEntry
                // When left is 1 or more and right is below 1, no inner assignment runs, so order
                // keeps -1. For example, positions 5 and -2 give -1, and positions -2 and 5 give
                // 1.
                val leftPosition = left.position
                val rightPosition = right.position
                if (leftPosition != rightPosition) {
                    // If both positions differ and both are below 1, or both are 1 or more, they
                    // compare by position. Otherwise the one below 1 sorts last.
                    if ((leftPosition < 1) == (rightPosition < 1)) {
                        order = kotlin.jvm.internal.l_2.i(leftPosition, rightPosition)
                    } else if (leftPosition < 1) {
                        order = 1
                    }
                } else {
                    // Positions are not consulted here; negating the result reverses the order
                    // that l_2.j gives for the two weights.
                    order = -kotlin.jvm.internal.l_2.j(left.weight, right.weight)
                }
                order
            }
            23 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    val sizedModifier = j2_2.l(modifier, 24)
                    k1_2.a(fc.a_2.G(R.drawable.ic_close, 0, composer), null, sizedModifier, AppColors.iconTint, composer, 440, 0)
                } else {
                    composerImpl.R()
                }
                Unit
            }
            24 -> {
                val composer = first as r1.l_2
                Tiles.Tile(r1.f_2.G(1), composer)
                Unit
            }
            25 -> {
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                // Nothing is drawn in either case: when O returns true nothing else happens, and
                // when it returns false R is called.
                if (!composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    composerImpl.R()
                }
                Unit
            }
            // Ignores second; a first argument that is not a Boolean, or is null, throws.
            26 -> first as Boolean
            // Branches 27 and 28 are identical and return the result of cf0.i_2's plus operator
            // applied to second.
            27 -> (first as cf0.i_2).plus(second as cf0.g_2)
            28 -> (first as cf0.i_2).plus(second as cf0.g_2)
            else -> {
                // Catches every selector outside 0 to 28, negatives included, and repeats the body
                // of branches 16 and 17.
                val composer = first as r1.l_2
                val changed = second as Int
                val composerImpl = composer as r1.g0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    SizedBlocks.SizedBlock(null, WidthMode.FullWidth, composer, 48)
                } else {
                    composerImpl.R()
                }
                Unit
            }
        }
    }
}
