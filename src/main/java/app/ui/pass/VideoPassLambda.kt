@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.pass

import androidx.compose.ui.unit.sp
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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign

/**
 * Function object whose body depends on kind: 0 and 1 pick their own branches, and any other value
 * falls through to the else branch. Each branch writes Unit to state before it draws anything.
 */
class VideoPassLambda(
    @JvmField val state: MutableState<Unit>,
    @JvmField val title: String,
    @JvmField val time: String,
    @JvmField val label: String,
    @JvmField val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        when (kind) {
            0 -> {
                // Only the low two bits of p2 are read. The early return is possible only when
                // they equal 2 (bit 1 set, bit 0 clear) and impl.skipping also returns true. Every
                // other value draws the content.
                val changed = p2 and 3
                if (changed == 2) {
                    val impl = p1 as Composer
                    if (impl.skipping) {
                        com.fennovex.officialmotogp.R()
                        return
                    }
                }
                // This write comes after the early-return check, so a skipped call leaves state
                // untouched.
                state.value = Unit
                val impl = p1 as Composer
                // Paired with impl.endReplaceGroup() at the end of this branch. Each branch opens with its
                // own fixed key, so keep every key with its branch when moving code.
                impl.startReplaceGroup(1108097696)
                val modifier = Modifier
                val header1 = z_2.m(modifier, title)
                val decoration = ArgumentResolver.loadPainter(R.drawable.ic_video_pass_decoration_big, 0, p1)
                val accent = ThemeColors.ColorError
                app.coroutine3.k1_2.a(decoration, null, header1, accent, p1, 56, 0)
                val header2 = z_2.m(modifier, time)
                val shape = RectangleShape
                composejava.lowered(p1) { androidx.compose.foundation.layout.Box(o.e(header2, accent, shape)) }
                val border1 = o.e(modifier, accent, shape)
                // The same 4f is the first padding argument to F and the value passed to the outer
                // paddingIf(true, ...).
                val padding = 4f
                val header3 = z_2.m(
                    paddingIf(
                        paddingIf(border1.padding(start = padding.dp, end = 12f.dp), false, 2.5f, 3.5f),
                        true,
                        padding,
                        5f,
                    ),
                    label,
                )
                // The two resources are combined in this order.
                val tvText = formatStringResources(
                    intArrayOf(R.string.moto_gp_tm, R.string.video_pass),
                    p1,
                )
                val localTypography = TypographyKt.a
                val vidTextStyle =
                    applyTextStyleSize(
                        CommonUtils.createHeadlineTextStyle(impl.consume(localTypography) as Typography),
                        p1,
                    )
                composejava.lowered(p1) { androidx.compose.material3.Text(
                    tvText, modifier = header3, color = ThemeColors.ColorWhite, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = vidTextStyle) }
                impl.endReplaceGroup()
            }
            1 -> {
                val changed = p2 and 3
                if (changed == 2) {
                    val impl = p1 as Composer
                    if (impl.skipping) {
                        com.fennovex.officialmotogp.R()
                        return
                    }
                }
                state.value = Unit
                val impl = p1 as Composer
                // Closed by the final impl.endReplaceGroup() of this branch. The two nodes opened below and
                // the group at -969318378 all sit inside it.
                impl.startReplaceGroup(-970251508)
                val modifier = Modifier
                val header1 = z_2.m(modifier, title)
                val arrangement = Arrangement.Start
                val rowPolicy = composejava.lowered(p1) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Top) }
                val compositeKey = impl.compoundKeyHash
                val locals = impl.currentCompositionLocalMap
                val materialized = p1.materialize(header1)
                val constructor = ComposeUiNode.Constructor
                // Node setup order: b0, then k(constructor) when impl.inserting is set, otherwise l0, then
                // the five setters. The chip node repeats the same order. Keep it identical in
                // both places.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(p1).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(p1).set(locals, setLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                Updater<ComposeUiNode>(p1).set(compositeKey, setCompositeKey)
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(p1).set(materialized, setModifier)
                val surface = ThemeColors.ColorSurface
                // The same surface colour later tints the time icon, so the chip outline and the
                // time icon stay matched.
                val border = o.e(modifier, surface, RectangleShape)
                val vidLabelLess2 = border.padding(horizontal = 9f.dp)
                val vidLabelLess3 = vidLabelLess2.padding(top = 7f.dp, bottom = 8f.dp)
                val chipPolicy = composejava.lowered(p1) { androidx.compose.foundation.layout.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.CenterVertically) }
                val chipKey = impl.compoundKeyHash
                val chipLocals = impl.currentCompositionLocalMap
                val chipMaterialized = p1.materialize(vidLabelLess3)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                Updater<ComposeUiNode>(p1).set(chipPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(p1).set(chipLocals, setLocals)
                Updater<ComposeUiNode>(p1).set(chipKey, setCompositeKey)
                Updater<ComposeUiNode>(p1).set(chipMaterialized, setModifier)
                val vidChipPlayIcon = ArgumentResolver.loadPainter(R.drawable.ic_video_chip_play, 0, p1)
                val white = ThemeColors.ColorWhite
                // White here and for the label text, so the icon and the text match.
                app.coroutine3.k1_2.a(vidChipPlayIcon, null, null, white, p1, 56, 4)
                composejava.lowered(p1) { androidx.compose.foundation.layout.Spacer(modifier.width(4f.dp)) }
                val localTypography = TypographyKt.a
                val vrpText =
                    applyTextStyleSize(
                        CommonUtils.createTitleTextStyle(impl.consume(localTypography) as Typography),
                        p1,
                    )
                AppText(
                    label, null, white, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, vrpText, false, p1, 0,
                    3120, 186362,
                )
                impl.endNode()
                impl.endNode()
                // Opens a group that the first p(false) below closes. The second p(false) closes
                // the branch group opened with -970251508.
                impl.startReplaceGroup(-969318378)
                val time2 = z_2.m(modifier, time)
                app.coroutine3.k1_2.a(
                    ArgumentResolver.loadPainter(R.drawable.ic_video_time_chip, 0, p1),
                    null,
                    time2,
                    surface,
                    p1,
                    56,
                    0,
                )
                impl.endReplaceGroup()
                impl.endReplaceGroup()
            }
            else -> {
                val changed = p2 and 3
                if (changed == 2) {
                    val impl = p1 as Composer
                    if (impl.skipping) {
                        com.fennovex.officialmotogp.R()
                        return
                    }
                }
                state.value = Unit
                val impl = p1 as Composer
                impl.startReplaceGroup(1114679176)
                val modifier = Modifier
                // In this branch all three pieces, keyed by title, time and label, are wrapped in
                // shimmerPlaceholder with true.
                composejava.lowered(p1) { androidx.compose.material3.Card(
                    shimmerPlaceholder(z_2.m(modifier, title), true, 0L, null, 6),
                    RoundedCornerShape(5f.dp),
                    content = CardContents.placeholder as @androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit,
                ) }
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
                val weight = FontWeight.Bold
                // Font size and line height are both 22.
                val fontSize = 22.sp
                val lineHeight = 22.sp
                AppText(
                    text, header3, ThemeColors.ColorScrim, fontSize, weight, font, 0L, TextAlign.Start, lineHeight, 0,
                    false, 3, 0, null, null, false, p1, 199680, 3078, 252304,
                )
                impl.endReplaceGroup()
            }
        }
    }
}
