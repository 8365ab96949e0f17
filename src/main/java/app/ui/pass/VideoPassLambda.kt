/*
 * Supplies a composable callback whose kind field selects one of three renderings of the title,
 * time and label strings: 0 draws a decoration icon, an accent box and a headline, 1 draws a row
 * with a play-icon chip and a time-chip icon, and any other value draws shimmer placeholders. Each
 * branch starts with the same skip test, writes Unit into state, opens one group with X and closes
 * it with p(false). title and time pass through z_2.m in every branch, and label does too in kinds
 * 0 and 2, while kind 1 shows label as text.
 */
package app.ui.pass

import app.cards.CardContents
import app.compose2.applyTextStyleSize
import app.compose2.formatStringResources
import app.compose2.paddingIf
import app.compose2.shimmerPlaceholder
import app.resources.ArgumentResolver
import app.strings.UiTexts
import app.text.AppText
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import app.util5.CommonUtils
import com.fennovex.officialmotogp.R
import app.dispatch5.o
import app.layout.z_2
import i2.p_2
import l0.a2_2
import l0.j2_2
import l0.k_2
import l0.q_2
import app.coroutine3.e6_2
import app.coroutine3.f6_2
import app.coroutine3.k1_2
import app.coroutine3.q5_2
import p2.y_2
import r1.g0_2
import r1.l_2
import r1.v0_2
import x3.u_2

/**
 * The three strings and kind are fixed at construction. state is the only value written during a
 * call.
 */
class VideoPassLambda(
    @JvmField val state: v0_2<Unit>,
    @JvmField val title: String,
    @JvmField val time: String,
    @JvmField val label: String,
    @JvmField val kind: Int,
) : (l_2, Int) -> Unit {
    override fun invoke(p1: l_2, p2: Int) {
        when (kind) {
            0 -> {
                // A value of 2 for p2 and 3 means bit 1 is clear and bit 2 is set. Only then is A
                // consulted, and a true result calls R and returns before state is written.
                val changed = p2 and 3
                if (changed == 2) {
                    val impl = p1 as g0_2
                    if (impl.A()) {
                        impl.R()
                        return
                    }
                }
                // Runs before any drawing, on every call that passes the skip test.
                state.value = Unit
                val impl = p1 as g0_2
                impl.X(1108097696)
                val modifier = p_2.a
                val header1 = z_2.m(modifier, title)
                val decoration = ArgumentResolver.loadPainter(R.drawable.ic_video_pass_decoration_big, 0, p1)
                val accent = ThemeColors.ColorError
                // The decoration icon and the box behind time both use accent, so they get the
                // same color.
                k1_2.a(decoration, null, header1, accent, p1, 56, 0)
                val header2 = z_2.m(modifier, time)
                val shape = y_2.b
                q_2.a(o.e(header2, accent, shape), p1, 0)
                val border1 = o.e(modifier, accent, shape)
                val padding = 4f
                // label's modifier chains an accent background, padding of 4f and 12f, and two
                // paddingIf calls, the first given false and the second given true.
                val header3 = z_2.m(
                    paddingIf(
                        paddingIf(l0.f_2.F(border1, padding, 0.0f, 12f, 0.0f, 10), false, 2.5f, 3.5f),
                        true,
                        padding,
                        5f,
                    ),
                    label,
                )
                // The visible headline is formatted from two string resources together, not taken
                // from the label field.
                val tvText = formatStringResources(
                    intArrayOf(R.string.moto_gp_tm, R.string.video_pass),
                    p1,
                )
                val localTypography = f6_2.a
                val vidTextStyle =
                    applyTextStyleSize(
                        CommonUtils.createHeadlineTextStyle(impl.j(localTypography) as e6_2),
                        p1,
                    )
                q5_2.c(
                    tvText, header3, ThemeColors.ColorWhite, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                    vidTextStyle, p1, 0, 24960, 110584,
                )
                // Closes the group opened with X at the start of this branch.
                impl.p(false)
            }
            1 -> {
                val changed = p2 and 3
                if (changed == 2) {
                    val impl = p1 as g0_2
                    if (impl.A()) {
                        impl.R()
                        return
                    }
                }
                state.value = Unit
                val impl = p1 as g0_2
                impl.X(-970251508)
                val modifier = p_2.a
                val header1 = z_2.m(modifier, title)
                val arrangement = k_2.a
                // Kind 1 nests two row nodes: an outer one tied to title and an inner chip row
                // with a surface background, padding of 9f and then 7f and 8f.
                val rowPolicy = a2_2.a(arrangement, i2.d_2.I, p1, 0)
                val compositeKey = impl.T.hashCode()
                val locals = impl.l()
                val materialized = i2.a_2.c(header1, p1)
                val constructor = i3.g_2.b
                impl.b0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i3.g_2.f
                r1.f_2.E(rowPolicy, setMeasurePolicy, p1)
                val setLocals = i3.g_2.e
                r1.f_2.E(locals, setLocals, p1)
                val setCompositeKey = i3.g_2.g
                r1.f_2.v(p1, compositeKey, setCompositeKey)
                val setModifierNode = i3.g_2.h
                r1.f_2.A(p1, setModifierNode)
                val setModifier = i3.g_2.d
                r1.f_2.E(materialized, setModifier, p1)
                val surface = ThemeColors.ColorSurface
                val border = o.e(modifier, surface, y_2.b)
                val vidLabelLess2 = l0.f_2.D(border, 9f, 0.0f, 2)
                val vidLabelLess3 = l0.f_2.F(vidLabelLess2, 0.0f, 7f, 0.0f, 8f, 5)
                val chipPolicy = a2_2.a(arrangement, i2.d_2.J, p1, 48)
                val chipKey = impl.T.hashCode()
                val chipLocals = impl.l()
                val chipMaterialized = i2.a_2.c(vidLabelLess3, p1)
                impl.b0()
                if (impl.S) {
                    impl.k(constructor)
                } else {
                    impl.l0()
                }
                r1.f_2.E(chipPolicy, setMeasurePolicy, p1)
                r1.f_2.E(chipLocals, setLocals, p1)
                r1.f_2.v(p1, chipKey, setCompositeKey)
                r1.f_2.A(p1, setModifierNode)
                r1.f_2.E(chipMaterialized, setModifier, p1)
                val vidChipPlayIcon = ArgumentResolver.loadPainter(R.drawable.ic_video_chip_play, 0, p1)
                val white = ThemeColors.ColorWhite
                k1_2.a(vidChipPlayIcon, null, null, white, p1, 56, 4)
                l0.f_2.g(j2_2.p(modifier, 4f), p1)
                val localTypography = f6_2.a
                val vrpText =
                    applyTextStyleSize(
                        CommonUtils.createTitleTextStyle(impl.j(localTypography) as e6_2),
                        p1,
                    )
                // label appears as the chip text, after the play icon and a 4f spacer.
                AppText(
                    label, null, white, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, vrpText, false, p1, 0,
                    3120, 186362,
                )
                // The two p(true) calls close the inner chip row and then the outer row. A
                // separate group follows for the time-chip icon.
                impl.p(true)
                impl.p(true)
                impl.X(-969318378)
                val time2 = z_2.m(modifier, time)
                k1_2.a(
                    ArgumentResolver.loadPainter(R.drawable.ic_video_time_chip, 0, p1),
                    null,
                    time2,
                    surface,
                    p1,
                    56,
                    0,
                )
                // The first p(false) closes the time-chip group, and the second closes the group
                // opened at the start of this branch.
                impl.p(false)
                impl.p(false)
            }
            else -> {
                val changed = p2 and 3
                if (changed == 2) {
                    val impl = p1 as g0_2
                    if (impl.A()) {
                        impl.R()
                        return
                    }
                }
                state.value = Unit
                val impl = p1 as g0_2
                impl.X(1114679176)
                val modifier = p_2.a
                // The placeholders keep the same z_2.m keys as kind 0 with shimmer applied: a
                // container rounded by 5f holding CardContents.placeholder for title, a painter
                // for time and text for label.
                m1.s_2.c(
                    shimmerPlaceholder(z_2.m(modifier, title), true, 0L, null, 6),
                    t0.g_2.b(5f),
                    null,
                    null,
                    CardContents.placeholder,
                    p1,
                    196608,
                    28,
                )
                val header2 = shimmerPlaceholder(z_2.m(modifier, time), true, 0L, null, 6)
                o.b(
                    ArgumentResolver.loadPainter(R.drawable.ic_motoe_green, 0, p1),
                    null,
                    header2,
                    null,
                    null,
                    0.0f,
                    null,
                    p1,
                    56,
                    120,
                )
                val header3 = shimmerPlaceholder(z_2.m(modifier, label), true, 0L, null, 6)
                val text = UiTexts.of("").resolve(p1)
                val font = FontFamilies.Display
                val weight = u_2.I
                val fontSize = z20.b_2.x(22)
                val lineHeight = z20.b_2.x(22)
                AppText(
                    text, header3, ThemeColors.ColorScrim, fontSize, weight, font, 0L, e4.k_2(5), lineHeight, 0,
                    false, 3, 0, null, null, false, p1, 199680, 3078, 252304,
                )
                impl.p(false)
            }
        }
    }
}
