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
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.util.Locale
import app.codec2.m0_2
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
        val columnPolicy = l0.w_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap
        val materialized = impl.materializeModifier(h_filled3)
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
        l0.f_2.g(l0.j2_2.e(base, sectionSpacing), impl)
        val horizontalPadding = 34f
        val headerModifier = base.padding(horizontal = horizontalPadding.dp)
        val centerVertically = Alignment.CenterVertically
        val startArrangement = Arrangement.Start
        val headerPolicy = l0.a2_2.a(startArrangement, centerVertically, impl, 48)
        val headerKey = impl.compoundKeyHash
        val headerLocals = impl.currentCompositionLocalMap
        val headerMaterialized = impl.materializeModifier(headerModifier)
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
            app.coroutine3.q5_2.d(
                tv, null, badgeColor, 12.sp, null, 0L, TextAlign.Center, 0L, 0, false, 0, 0, null, null, badgeStyle,
                impl, 24576, 0, 261098,
            )
        } else {
            impl.startReplaceGroup(-1972014698)
        }
        impl.endReplaceGroup()
        if (vr == pass && !entity.label().isBlank()) {
            impl.startReplaceGroup(-1968394735)
            val dividerSpacing = 8f
            l0.f_2.g(l0.j2_2.p(base, dividerSpacing), impl)
            m1.s_2.n((base.padding(vertical = 5f.dp)).height(12f.dp), 1f, p2.s_2.i, impl, 438)
            l0.f_2.g(l0.j2_2.p(base, dividerSpacing), impl)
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
            app.coroutine3.q5_2.c(
                uppercase, labelModifier, ThemeColors.ColorInfo, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                CommonUtils.createCompactTextStyle(impl.consume(TypographyKt.a) as Typography, false), impl, 48, 24960, 110584,
            )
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
        val titleWeight = FontWeight.SemiBold
        val titleSize = 20.sp
        // The line height (19) is set one unit below the font size (20).
        val titleLineHeight = 19.sp
        app.coroutine3.q5_2.c(
            tv4, bounceShape, textColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 2, null,
            m0_2(0L, titleSize, titleWeight, null, titleFont, 0L, 0, titleLineHeight, null, 16646105), impl, 48,
            221568, 77816,
        )
        val footerSpacing = 8f
        l0.f_2.g(l0.j2_2.e(base, footerSpacing), impl)
        val footerModifier = ((base.height(20f.dp)).fillMaxWidth(1.0f)).padding(horizontal = horizontalPadding.dp)
        val footerPolicy = l0.a2_2.a(startArrangement, centerVertically, impl, 48)
        val footerKey = impl.compoundKeyHash
        val footerLocals = impl.currentCompositionLocalMap
        val footerMaterialized = impl.materializeModifier(footerModifier)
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
        app.coroutine3.q5_2.c(
            formatElapsedTime(entity.date, impl), weight, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
            null, applyTextStyleSize((impl.consume(localTypography) as Typography).l, impl), impl, 0, 24960, 110584,
        )
        val chipText = entity.chipText
        // A null chip opens group 634086285 with nothing in it. A non-null chip uses 634086286 and
        // adds the spacer and the chip. The p(false) below closes either one.
        if (chipText == null) {
            impl.startReplaceGroup(634086285)
        } else {
            impl.startReplaceGroup(634086286)
            l0.f_2.g(l0.j2_2.p(base, footerSpacing), impl)
            TagChip(
                null, chipText, null, 0L, 0L, null, null, 0L, 0L, 0, false, false, 0, 0, 0L, null, null, impl, 0, 0,
                1048573,
            )
        }
        impl.endReplaceGroup()
        // Closes the footer row. The final p(true) after the spacer closes the outer column.
        impl.endNode()
        l0.f_2.g(l0.j2_2.e(base, sectionSpacing), impl)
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
        val columnPolicy = l0.w_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, impl, 0)
        val compositeKey = impl.compoundKeyHash
        val locals = impl.currentCompositionLocalMap
        val materialized = impl.materializeModifier(clipped)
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
        l0.q_2.a(shimmerPlaceholder(l0.f_2.j(l0.j2_2.d(base, 1.0f), 1.7777778f, false), true, 0L, null, 6), impl, 0)
        l0.f_2.g(l0.j2_2.e(base, bottomSpacing), impl)
        val horizontalPadding = 34f
        val titleModifier = base.padding(horizontal = horizontalPadding.dp)
        val lineHeight = 24f
        l0.q_2.a(shimmerPlaceholder(l0.j2_2.p(l0.j2_2.e(titleModifier, lineHeight), 164f), true, 0L, null, 6), impl, 0)
        val gap = 6f
        l0.q_2.a(
            shimmerPlaceholder(
                l0.j2_2.e(l0.f_2.D(a0.n.k(base, gap, impl, base, 1.0f), horizontalPadding, 0.0f, 2), 48f),
                true,
                0L,
                t0.g_2.b(corner),
                2,
            ),
            impl,
            0,
        )
        l0.f_2.g(l0.j2_2.e(base, gap), impl)
        l0.q_2.a(
            shimmerPlaceholder(
                l0.j2_2.e(l0.j2_2.p(l0.f_2.D(base, horizontalPadding, 0.0f, 2), 64f), lineHeight),
                true,
                0L,
                null,
                6,
            ),
            impl,
            0,
        )
        l0.f_2.g(l0.j2_2.e(base, gap), impl)
        impl.endNode()
    } else {
        impl.skipToGroupEnd()
    }
    val scope = impl.endRestartGroup()
    if (scope != null) {
        scope.updateScope({ c: Composer, _: Int -> PlaceholderCard(index or 1, c) })
    }
}
