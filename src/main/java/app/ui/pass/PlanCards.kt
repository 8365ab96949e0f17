/*
 * Draws two card layouts with a composer that arrives as l_2 and is cast to g0_2: PlanCard shows a
 * video entity, and PlaceholderCard shows shimmer blocks of a similar shape. Both follow the same
 * sequence: open a group with Z, let O decide between emitting and skipping, emit nodes through
 * b0, k or l0 and a run of setter calls, close them with p(true), then register a restart lambda
 * on impl.r(). PlanCard folds which of its three parameters changed into a dirty bitmask and
 * chooses content through keyed groups driven by restriction, label and chipText.
 */
package app.ui.pass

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
import i2.p_2
import i2.s_2
import java.util.Locale
import l0.a2_2
import l0.j2_2
import l0.q_2
import l0.w_2
import app.coroutine3.e6_2
import app.coroutine3.f6_2
import app.coroutine3.q5_2
import r1.g0_2
import r1.k_2
import r1.l_2
import app.codec2.m0_2
import x3.u_2

/**
 * Renders one entity as a full-width card with a clipped, clickable background. The click wrapper
 * is stored in the composer with i0 and read back with L.
 */
fun PlanCard(modifier: s_2, entity: VideoEntity, onClick: () -> Unit, composer: l_2, changed: Int) {
    val vr = entity.videoRestrictionType
    val impl = composer as g0_2
    impl.Z(-1136964314)
    var dirty: Int
    // Each parameter owns bits of changed: 6 for modifier, 0x30 for entity and 0x180 for onClick.
    // The composer is queried only while a field is still zero, and a reported change adds 4, 32
    // or 256, otherwise 2, 16 or 128.
    if ((changed and 6) == 0) {
        dirty = (if (impl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        // Bit 0x40 decides whether entity is compared through f or through h.
        dirty = dirty or (if (if ((changed and 0x40) == 0) impl.f(entity) else impl.h(entity)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (impl.h(onClick)) 256 else 128)
    }
    // 0x93 keeps bit 1 plus the low bit of each parameter, and 2+16+128 = 146. A first call with
    // nothing changed gives 146, so O gets false. A restart passes changed or 1, which gives 147
    // and true. When O returns false, the else branch calls R instead of emitting anything.
    if (impl.O(dirty and 1, (dirty and 0x93) != 146)) {
        val h_filled1 = j2_2.d(modifier, 1.0f)
        val cardColor = ThemeColors.ColorCardBackground
        val corner = 4f
        val h_filled2 = o.e(h_filled1, cardColor, t0.g_2.b(corner))
        // 0x380 covers all three onClick bits, so this is true only when h reported a change (256)
        // and bit 512 is clear.
        val onClickChanged = (dirty and 0x380) == 256
        var click = impl.L()
        // The wrapper is rebuilt and stored when onClick changed or when the slot read by L still
        // holds k_2.a; otherwise the stored wrapper is reused.
        if (onClickChanged || click == k_2.a) {
            click = { onClick() }
            impl.i0(click)
        }
        @Suppress("UNCHECKED_CAST")
        val h_filled3 = m2.g_2.b(o.j(h_filled2, false, null, click as () -> Unit, 15), t0.g_2.b(corner))
        val columnPolicy = w_2.a(l0.k_2.c, i2.d_2.L, impl, 0)
        val compositeKey = impl.T.hashCode()
        val locals = impl.l()
        val materialized = i2.a_2.c(h_filled3, impl)
        val constructor = i3.g_2.b
        // Node emission order: b0, then k(constructor) when S is set or l0 otherwise, then measure
        // policy, locals, composite key, A and finally the modifier. The header and footer rows
        // below repeat this order with the same setters.
        impl.b0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.l0()
        }
        val setMeasurePolicy = i3.g_2.f
        r1.f_2.E(columnPolicy, setMeasurePolicy, impl)
        val setLocals = i3.g_2.e
        r1.f_2.E(locals, setLocals, impl)
        val setCompositeKey = i3.g_2.g
        r1.f_2.v(impl, compositeKey, setCompositeKey)
        val setModifierNode = i3.g_2.h
        r1.f_2.A(impl, setModifierNode)
        val setModifier = i3.g_2.d
        r1.f_2.E(materialized, setModifier, impl)
        VideoThumbnail(null, entity.thumbnail, entity.thumbnailLabel, false, 0.0f, impl, 0)
        val sectionSpacing = 30f
        val base = p_2.a
        l0.f_2.g(j2_2.e(base, sectionSpacing), impl)
        val horizontalPadding = 34f
        val headerModifier = l0.f_2.D(base, horizontalPadding, 0.0f, 2)
        val centerVertically = i2.d_2.J
        val startArrangement = l0.k_2.a
        val headerPolicy = a2_2.a(startArrangement, centerVertically, impl, 48)
        val headerKey = impl.T.hashCode()
        val headerLocals = impl.l()
        val headerMaterialized = i2.a_2.c(headerModifier, impl)
        impl.b0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.l0()
        }
        r1.f_2.E(headerPolicy, setMeasurePolicy, impl)
        r1.f_2.E(headerLocals, setLocals, impl)
        // Here a single call takes the composite key, setCompositeKey and setModifierNode, where
        // the column used separate v and A calls.
        com.lansano.otpublishers.headless.Internal.Helper.g_2.t(
            headerKey,
            impl,
            setCompositeKey,
            impl,
            setModifierNode,
        )
        r1.f_2.E(headerMaterialized, setModifier, impl)
        val pass = VideoRestriction.PASS
        // Only PASS restrictions get the badge. Other restrictions open an empty group with a
        // different key, so both paths end in the single p(false) below.
        if (vr == pass) {
            impl.X(-1968815622)
            val tv = t3.h_2.c(passBadgeText(impl))
            val badgeColor = ThemeColors.ColorWhite
            val badgeStyle = (impl.j(f6_2.a) as e6_2).b
            q5_2.d(
                tv, null, badgeColor, z20.b_2.x(12), null, 0L, e4.k_2(3), 0L, 0, false, 0, 0, null, null, badgeStyle,
                impl, 24576, 0, 261098,
            )
        } else {
            impl.X(-1972014698)
        }
        impl.p(false)
        // The divider and its two spacers need both a PASS badge and a non-blank label, so they
        // appear only when there are two items to separate.
        if (vr == pass && !entity.label().isBlank()) {
            impl.X(-1968394735)
            val dividerSpacing = 8f
            l0.f_2.g(j2_2.p(base, dividerSpacing), impl)
            m1.s_2.n(j2_2.e(l0.f_2.D(base, 0.0f, 5f, 1), 12f), 1f, p2.s_2.i, impl, 438)
            l0.f_2.g(j2_2.p(base, dividerSpacing), impl)
        } else {
            impl.X(-1972014698)
        }
        impl.p(false)
        if (!entity.label().isBlank()) {
            impl.X(-1967960983)
            val labelModifier = j2_2.d(base, 1.0f)
            // Locale.ROOT keeps the uppercase result independent of the device locale; the Turkish
            // dotted i, for example, is not mapped specially.
            val uppercase = entity.label().uppercase(Locale.ROOT)
            q5_2.c(
                uppercase, labelModifier, ThemeColors.ColorInfo, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                CommonUtils.createCompactTextStyle(impl.j(f6_2.a) as e6_2, false), impl, 48, 24960, 110584,
            )
            // Each branch closes its own group here, unlike the two earlier branches, which share
            // one p(false) after the if.
            impl.p(false)
        } else {
            impl.X(-1972014698)
            impl.p(false)
        }
        // Closes the header row opened above; the column stays open.
        impl.p(true)
        val bounceShape = l0.f_2.D(a0.n.k(base, 6f, impl, base, 1.0f), horizontalPadding, 0.0f, 2)
        val tv4 = entity.title
        val textColor = ThemeColors.ColorWhite
        val localTypography = f6_2.a
        // Reads the typography the title style is built from
        val typography = impl.j(localTypography) as e6_2
        val titleFont = FontFamilies.Headline
        val titleWeight = u_2.G
        val titleSize = z20.b_2.x(20)
        val titleLineHeight = z20.b_2.x(19)
        q5_2.c(
            tv4, bounceShape, textColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 2, null,
            m0_2(0L, titleSize, titleWeight, null, titleFont, 0L, 0, titleLineHeight, null, 16646105), impl, 48,
            221568, 77816,
        )
        val footerSpacing = 8f
        l0.f_2.g(j2_2.e(base, footerSpacing), impl)
        val footerModifier = l0.f_2.D(j2_2.d(j2_2.e(base, 20f), 1.0f), horizontalPadding, 0.0f, 2)
        val footerPolicy = a2_2.a(startArrangement, centerVertically, impl, 48)
        val footerKey = impl.T.hashCode()
        val footerLocals = impl.l()
        val footerMaterialized = i2.a_2.c(footerModifier, impl)
        impl.b0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.l0()
        }
        r1.f_2.E(footerPolicy, setMeasurePolicy, impl)
        r1.f_2.E(footerLocals, setLocals, impl)
        com.lansano.otpublishers.headless.Internal.Helper.g_2.t(
            footerKey,
            impl,
            setCompositeKey,
            impl,
            setModifierNode,
        )
        r1.f_2.E(footerMaterialized, setModifier, impl)
        if (!(1.0f > 0.0)) {
            m0.a_2.a("invalid weight; must be greater than zero")
        }
        val weight = l0.i1(1.0f, true)
        q5_2.c(
            formatElapsedTime(entity.date, impl), weight, textColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
            null, applyTextStyleSize((impl.j(localTypography) as e6_2).l, impl), impl, 0, 24960, 110584,
        )
        val chipText = entity.chipText
        // A null chipText emits only the empty group. Otherwise a spacer footerSpacing wide comes
        // before the chip.
        if (chipText == null) {
            impl.X(634086285)
        } else {
            impl.X(634086286)
            l0.f_2.g(j2_2.p(base, footerSpacing), impl)
            TagChip(
                null, chipText, null, 0L, 0L, null, null, 0L, 0L, 0, false, false, 0, 0, 0L, null, null, impl, 0, 0,
                1048573,
            )
        }
        impl.p(false)
        // This p(true) closes the footer row. The p(true) after the last spacer closes the column
        // opened at the top.
        impl.p(true)
        l0.f_2.g(j2_2.e(base, sectionSpacing), impl)
        impl.p(true)
    } else {
        impl.R()
    }
    // When r returns a scope, its d is set to a lambda that calls PlanCard again with the same
    // arguments and changed or 1. This sets bit 1, which makes the 0x93 check pass on that call.
    val scope = impl.r()
    if (scope != null) {
        scope.d = { c: l_2, _: Int -> PlanCard(modifier, entity, onClick, c, changed or 1) }
    }
}

fun PlaceholderCard(index: Int, composer: l_2) {
    val impl = composer as g0_2
    impl.Z(-1237287338)
    // index acts as the change mask for O, so index 0 passes false as the second argument. The
    // restart lambda below passes index or 1, so a restarted call always hands O a nonzero value.
    if (impl.O(index and 1, index != 0)) {
        val base = p_2.a
        val fillWidth = j2_2.d(base, 1.0f)
        val bottomSpacing = 16f
        val padded = l0.f_2.F(fillWidth, 0.0f, 0.0f, 0.0f, bottomSpacing, 7)
        val corner = 4f
        val clipped = m2.g_2.b(padded, t0.g_2.b(corner))
        val columnPolicy = w_2.a(l0.k_2.c, i2.d_2.L, impl, 0)
        val compositeKey = impl.T.hashCode()
        val locals = impl.l()
        val materialized = i2.a_2.c(clipped, impl)
        val constructor = i3.g_2.b
        impl.b0()
        if (impl.S) {
            impl.k(constructor)
        } else {
            impl.l0()
        }
        r1.f_2.E(columnPolicy, i3.g_2.f, impl)
        r1.f_2.E(locals, i3.g_2.e, impl)
        r1.f_2.v(impl, compositeKey, i3.g_2.g)
        r1.f_2.A(impl, i3.g_2.h)
        r1.f_2.E(materialized, i3.g_2.d, impl)
        q_2.a(shimmerPlaceholder(l0.f_2.j(j2_2.d(base, 1.0f), 1.7777778f, false), true, 0L, null, 6), impl, 0)
        l0.f_2.g(j2_2.e(base, bottomSpacing), impl)
        val horizontalPadding = 34f
        val titleModifier = l0.f_2.D(base, horizontalPadding, 0.0f, 2)
        val lineHeight = 24f
        q_2.a(shimmerPlaceholder(j2_2.p(j2_2.e(titleModifier, lineHeight), 164f), true, 0L, null, 6), impl, 0)
        val gap = 6f
        q_2.a(
            shimmerPlaceholder(
                j2_2.e(l0.f_2.D(a0.n.k(base, gap, impl, base, 1.0f), horizontalPadding, 0.0f, 2), 48f),
                true,
                0L,
                t0.g_2.b(corner),
                2,
            ),
            impl,
            0,
        )
        l0.f_2.g(j2_2.e(base, gap), impl)
        q_2.a(
            shimmerPlaceholder(
                j2_2.e(j2_2.p(l0.f_2.D(base, horizontalPadding, 0.0f, 2), 64f), lineHeight),
                true,
                0L,
                null,
                6,
            ),
            impl,
            0,
        )
        l0.f_2.g(j2_2.e(base, gap), impl)
        impl.p(true)
    } else {
        impl.R()
    }
    val scope = impl.r()
    if (scope != null) {
        scope.d = { c: l_2, _: Int -> PlaceholderCard(index or 1, c) }
    }
}
