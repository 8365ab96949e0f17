@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.pass

import androidx.compose.ui.unit.sp
import app.badge.passBadgeText
import app.chip.TagChip
import app.compose2.applyTextStyleSize
import app.compose2.formatElapsedTime
import app.compose2.shimmerPlaceholder
import app.content4.VideoEntity
import app.content4.VideoRestriction
import app.theme2.FontFamilies
import app.theme2.ThemeColors
import app.thumbnail.VideoThumbnail
import app.util5.CommonUtils
import app.dispatch5.o
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign

/**
 * changed holds bit slots per parameter: 0x6 for modifier, 0x30 (plus 0x40) for entity and 0x180
 * for onClick. dirty fills an empty slot from the impl.f/impl.h result (4/2, 32/16, 256/128).
 */
fun PlanCard(modifier: Modifier, entity: VideoEntity, onClick: () -> Unit, composer: Composer, changed: Int) {
    val vr = entity.videoRestrictionType
    val impl = composer as Composer
    impl.startRestartGroup(-1136964314)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (impl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 picks which check is used for entity: impl.h when it is set, impl.f when it is
        // clear.
        dirty = dirty or (if (if ((changed and 0x40) == 0) impl.changed(entity) else impl.changedInstance(entity)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.changedInstance(onClick)) 256 else 128)
    }
    // Mask 0x93 keeps bits 0, 1, 4 and 7. Example: changed = 0 and every check false gives dirty =
    // 2|16|128 = 146, so the second argument is false. Any 4, 32 or 256 result makes it true.
    if (((dirty and 0x93) != 146 || !impl.skipping)) {
        val h_filled1 = modifier.fillMaxWidth(1.0f)
        val cardColor = ThemeColors.ColorCardBackground
        val corner = 4f
        val h_filled2 = o.e(h_filled1, cardColor, RoundedCornerShape(corner.dp))
        // Mask 0x380 covers bits 7–9. Only the exact value 256 counts as a change here.
        val onClickChanged = (dirty and 0x380) == 256
        var click = impl.rememberedValue()
        // The stored lambda is replaced only when onClick is flagged or the stored slot equals
        // Composer.Empty. Otherwise the earlier lambda, with the onClick it captured, is reused.
        if (onClickChanged || click == Composer.Empty) {
            click = { onClick() }
            impl.updateRememberedValue(click)
        }
        @Suppress("UNCHECKED_CAST")
        val h_filled3 = (o.j(h_filled2, false, null, click as () -> Unit, 15)).clip(RoundedCornerShape(corner.dp))
        val columnPolicy = composejava.lowered(impl) { androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start) }
        val compositeKey = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap
        val materialized = impl.materialize(h_filled3)
        val constructor = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(impl).set(columnPolicy, setMeasurePolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(impl).set(locals, setLocals)
        val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(impl).set(compositeKey, setCompositeKey)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(impl).set(materialized, setModifier)
        VideoThumbnail(null, entity.thumbnail, entity.thumbnailLabel, false, 0.0f, impl, 0)
        val sectionSpacing = 30f
        val base = Modifier
        composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.height(sectionSpacing.dp)) }
        val horizontalPadding = 34f
        val headerModifier = base.padding(horizontal = horizontalPadding.dp)
        val centerVertically = Alignment.CenterVertically
        val startArrangement = Arrangement.Start
        val headerPolicy = composejava.lowered(impl) { androidx.compose.foundation.layout.rowMeasurePolicy(startArrangement, centerVertically) }
        val headerKey = impl.compoundKeyHash
        val headerLocals = impl.currentCompositionLocalMap
        val headerMaterialized = impl.materialize(headerModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(headerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(headerLocals, setLocals)
        com.lansano.otpublishers.headless.Internal.Helper.g_2.t(
            headerKey,
            impl,
            setCompositeKey,
            impl,
            setModifierNode,
        )
        Updater<ComposeUiNode>(impl).set(headerMaterialized, setModifier)
        // Three conditional blocks each open a group and close it with p(false). The empty case
        // always uses key -1972014698.
        val pass = VideoRestriction.PASS
        if (vr == pass) {
            impl.startReplaceGroup(-1968815622)
            val tv = t3.h_2.c(passBadgeText(impl))
            val badgeColor = ThemeColors.ColorWhite
            val badgeStyle = (impl.consume(TypographyKt.a) as Typography).b
            composejava.lowered(impl) { androidx.compose.material3.Text(
                tv, color = androidx.compose.ui.graphics.Color(badgeColor.toULong()), fontSize = 12.sp, textAlign = TextAlign.Center, style = badgeStyle,
            ) }
        } else {
            impl.startReplaceGroup(-1972014698)
        }
        impl.endReplaceGroup()
        if (vr == pass && !entity.label().isBlank()) {
            impl.startReplaceGroup(-1968394735)
            val dividerSpacing = 8f
            composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.width(dividerSpacing.dp)) }
            composejava.lowered(impl) { androidx.compose.material3.VerticalDivider((base.padding(vertical = 5f.dp)).height(12f.dp), 1f.dp, p2.s_2.i) }
            composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.width(dividerSpacing.dp)) }
        } else {
            impl.startReplaceGroup(-1972014698)
        }
        impl.endReplaceGroup()
        if (!entity.label().isBlank()) {
            impl.startReplaceGroup(-1967960983)
            val labelModifier = base.fillMaxWidth(1.0f)
            // Locale.ROOT keeps the uppercasing independent of the device locale. For example, "i"
            // does not turn into a dotted capital under a Turkish locale.
            val uppercase = entity.label().uppercase(Locale.ROOT)
            composejava.lowered(impl) { androidx.compose.material3.Text(
                uppercase, modifier = labelModifier, color = ThemeColors.ColorInfo, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = CommonUtils.createCompactTextStyle(impl.consume(TypographyKt.a) as Typography, false)) }
            impl.endReplaceGroup()
        } else {
            impl.startReplaceGroup(-1972014698)
            impl.endReplaceGroup()
        }
        // Closes the header row opened just before the badge.
        impl.endNode()
        val bounceShape = (a0.n.k(base, 6f, impl, base, 1.0f)).padding(horizontal = horizontalPadding.dp)
        val tv4 = entity.title
        val textColor = ThemeColors.ColorWhite
        val localTypography = TypographyKt.a
        // Reads the typography the title style is built from
        val typography = impl.consume(localTypography) as Typography
        val titleFont = FontFamilies.Headline
        val titleWeight = FontWeight.Medium
        val titleSize = 20.sp
        // The line height (19) is set one unit below the font size (20).
        val titleLineHeight = 19.sp
        composejava.lowered(impl) { androidx.compose.material3.Text(
            tv4, modifier = bounceShape, color = textColor, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 2, minLines = 2, style = androidx.compose.ui.text.TextStyle(fontSize = titleSize, fontWeight = titleWeight, fontFamily = titleFont, lineHeight = titleLineHeight)) }
        val footerSpacing = 8f
        composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.height(footerSpacing.dp)) }
        val footerModifier = ((base.height(20f.dp)).fillMaxWidth(1.0f)).padding(horizontal = horizontalPadding.dp)
        val footerPolicy = composejava.lowered(impl) { androidx.compose.foundation.layout.rowMeasurePolicy(startArrangement, centerVertically) }
        val footerKey = impl.compoundKeyHash
        val footerLocals = impl.currentCompositionLocalMap
        val footerMaterialized = impl.materialize(footerModifier)
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(footerPolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(footerLocals, setLocals)
        com.lansano.otpublishers.headless.Internal.Helper.g_2.t(
            footerKey,
            impl,
            setCompositeKey,
            impl,
            setModifierNode,
        )
        Updater<ComposeUiNode>(impl).set(footerMaterialized, setModifier)
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight; must be greater than zero")
        }
        val weight = Modifier(1.0f, true)
        composejava.lowered(impl) { androidx.compose.material3.Text(
            formatElapsedTime(entity.date, impl), modifier = weight, color = textColor, overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis, maxLines = 1, style = applyTextStyleSize((impl.consume(localTypography) as Typography).l, impl)) }
        val chipText = entity.chipText
        // A null chip opens group 634086285 with nothing in it. A non-null chip uses 634086286 and
        // adds the spacer and the chip. The p(false) below closes either one.
        if (chipText == null) {
            impl.startReplaceGroup(634086285)
        } else {
            impl.startReplaceGroup(634086286)
            composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.width(footerSpacing.dp)) }
            TagChip(
                null, chipText, null, 0L, 0L, null, null, 0L, 0L, 0, false, false, 0, 0, 0L, null, null, impl, 0, 0,
                1048573,
            )
        }
        impl.endReplaceGroup()
        // Closes the footer row. The final p(true) after the spacer closes the outer column.
        impl.endNode()
        composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.height(sectionSpacing.dp)) }
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        // The re-invocation reuses the same modifier, entity and onClick and sets bit 0 of
        // changed.
        scope.updateScope({ c: Composer, _: Int -> PlanCard(modifier, entity, onClick, c, changed or 1) })
    }
}

/**
 * index is read only through index and 1 and index != 0. The re-invocation passes index or 1, so
 * it is always non-zero.
 */
fun PlaceholderCard(index: Int, composer: Composer) {
    val impl = composer as Composer
    impl.startRestartGroup(-1237287338)
    if ((index != 0 || !impl.skipping)) {
        val base = Modifier
        val fillWidth = base.fillMaxWidth(1.0f)
        val bottomSpacing = 16f
        val padded = fillWidth.padding(bottom = bottomSpacing.dp)
        val corner = 4f
        val clipped = padded.clip(RoundedCornerShape(corner.dp))
        val columnPolicy = composejava.lowered(impl) { androidx.compose.foundation.layout.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start) }
        val compositeKey = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap
        val materialized = impl.materialize(clipped)
        val constructor = ComposeUiNode.Constructor
        impl.startReusableNode()
        if (impl.inserting) {
            impl.createNode(constructor)
        } else {
            impl.useNode()
        }
        Updater<ComposeUiNode>(impl).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(impl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(impl).set(compositeKey, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(impl).set(materialized, ComposeUiNode.SetModifier)
        // The blocks below have the same layout as the card in PlanCard, with the same 34f
        // horizontal padding and 4f corners.
        composejava.lowered(impl) { androidx.compose.foundation.layout.Box(shimmerPlaceholder(base.fillMaxWidth(1.0f).aspectRatio(1.7777778f, false), true, 0L, null, 6)) }
        composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.height(bottomSpacing.dp)) }
        val horizontalPadding = 34f
        val titleModifier = base.padding(horizontal = horizontalPadding.dp)
        val lineHeight = 24f
        composejava.lowered(impl) { androidx.compose.foundation.layout.Box(shimmerPlaceholder(titleModifier.height(lineHeight.dp).width(164f.dp), true, 0L, null, 6)) }
        val gap = 6f
        composejava.lowered(impl) { androidx.compose.foundation.layout.Box(
            shimmerPlaceholder(
                ((a0.n.k(base, gap, impl, base, 1.0f)).padding(horizontal = horizontalPadding.dp)).height(48f.dp),
                true,
                0L,
                RoundedCornerShape(corner.dp),
                2,
            )) }
        composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.height(gap.dp)) }
        composejava.lowered(impl) { androidx.compose.foundation.layout.Box(
            shimmerPlaceholder(
                (base.padding(horizontal = horizontalPadding.dp).width(64f.dp)).height(lineHeight.dp),
                true,
                0L,
                null,
                6,
            )) }
        composejava.lowered(impl) { androidx.compose.foundation.layout.Spacer(base.height(gap.dp)) }
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ c: Composer, _: Int -> PlaceholderCard(index or 1, c) })
    }
}
