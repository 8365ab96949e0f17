/*
 * Draws a box with a second box inside it, sized between minWidth and maxWidth. ExpandableSheet
 * resolves default arguments, keeps one interaction source and builds an optionally clickable,
 * sized modifier, then hands off to SheetBackground. SheetBackground picks colors from the mini
 * and expanded flags and emits the outer node and an inner aligned node. Both functions first
 * merge the caller's change bits with their own comparisons into a dirty mask, and at the end
 * store an object holding their arguments on the scope from r().
 */
package app.coroutine3

/**
 * These are read from p1.r0_2 when the file's values are initialized; minWidth and maxWidth bound
 * the modifier width in ExpandableSheet.
 */
@JvmField
val minHeight: Float = p1.r0_2.p

@JvmField
val maxHeight: Float = p1.r0_2.z

@JvmField
val minWidth: Float = p1.r0_2.w

@JvmField
val maxWidth: Float = p1.r0_2.t

@JvmField
val halfGap: Float = (maxWidth - minHeight) / 2

@JvmField
val defaultTransition: d0.s0_2 = d0.s0_2(0)

fun ExpandableSheet(
    mini: Boolean,
    onClick: Function1<*, *>?,
    modifier: i2.s_2?,
    expanded: Boolean,
    colors: d5_2?,
    composer: r1.l_2,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as r1.g0_2
    composerImpl.Z(-263339167)
    // Bit-packed change flags: 3 bits per parameter.
    var dirty: Int
    // A slot whose caller bits are zero is compared here and the result is written in. For mini
    // that gives 4 when g reports a change and 2 otherwise. Nonzero caller bits are kept as given.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.g(mini)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(onClick)) 32 else 16)
    }
    val modifierDefault = defaults and 4
    var sheetModifier: i2.s_2?
    if (modifierDefault != 0) {
        // A defaulted modifier marks its slot with 0x180, so no comparison is done for it.
        dirty = dirty or 0x180
        sheetModifier = modifier
    } else if ((changed and 0x180) == 0) {
        sheetModifier = modifier
        dirty = dirty or (if (composerImpl.f(modifier)) 256 else 128)
    } else {
        sheetModifier = modifier
    }
    // 0x6c00 sets bits 10, 11, 13 and 14, which marks those two slots without comparing anything.
    var dirtyWithDefaults = dirty or 0x6c00
    var sheetColors: d5_2?
    if ((0x30000 and changed) == 0) {
        val colorsFlag: Int
        if ((defaults and 0x20) == 0) {
            sheetColors = colors
            if (composerImpl.f(colors)) {
                colorsFlag = 131072
            } else {
                colorsFlag = 65536
            }
        } else {
            sheetColors = colors
            colorsFlag = 65536
        }
        dirtyWithDefaults = dirtyWithDefaults or colorsFlag
    } else {
        sheetColors = colors
    }
    var flags = dirtyWithDefaults or 0x180000
    var isExpanded = expanded
    // 599186 is 0x92492, so the second argument is false only when bit 0 is clear and bits 1, 4,
    // 7, 10, 13, 16 and 19 are all set; flags = 0x92492 itself is one such case.
    if (composerImpl.O(flags and 1, (0x92493 and flags) != 599186)) {
        composerImpl.T()
        var toggleModifier: i2.s_2 = i2.p_2.a
        // If caller bit 0 is set and y() is false, R runs and the passed arguments are kept, and
        // the colors bits 0x70000 are cleared when colors was defaulted. Otherwise defaults are
        // filled in and isExpanded becomes true whatever value was passed.
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.R()
            flags = if ((defaults and 0x20) != 0) flags and 0x70000.inv() else flags
        } else {
            if (modifierDefault != 0) {
                sheetModifier = toggleModifier
            }
            if ((defaults and 0x20) != 0) {
                val colorScheme = composerImpl.j(m0_2.a) as l0_2
                sheetColors = colorScheme.f0
                val disabledBase = colorScheme.p
                if (sheetColors == null) {
                    // Builds the default colors once and caches them on the color scheme.
                    val transparent = p2.s_2.j
                    val disabledAlpha = p1.r0_2.f
                    sheetColors = d5_2(
                        m0_2.c(colorScheme, p1.r0_2.o), m0_2.c(colorScheme, p1.r0_2.r), transparent,
                        m0_2.c(colorScheme, p1.r0_2.q), m0_2.c(colorScheme, p1.r0_2.y), m0_2.c(colorScheme, p1.r0_2.B),
                        m0_2.c(colorScheme, p1.r0_2.x), m0_2.c(colorScheme, p1.r0_2.A),
                        p2.y_2.k(p2.s_2.c(m0_2.c(colorScheme, p1.r0_2.a), p1.r0_2.b), disabledBase),
                        p2.y_2.k(p2.s_2.c(m0_2.c(colorScheme, p1.r0_2.e), disabledAlpha), disabledBase), transparent,
                        p2.y_2.k(p2.s_2.c(m0_2.c(colorScheme, p1.r0_2.c), p1.r0_2.d), disabledBase),
                        p2.y_2.k(p2.s_2.c(m0_2.c(colorScheme, p1.r0_2.g), p1.r0_2.h), disabledBase),
                        p2.y_2.k(p2.s_2.c(m0_2.c(colorScheme, p1.r0_2.k), disabledAlpha), disabledBase),
                        p2.y_2.k(p2.s_2.c(m0_2.c(colorScheme, p1.r0_2.l), disabledAlpha), disabledBase),
                        p2.y_2.k(p2.s_2.c(m0_2.c(colorScheme, p1.r0_2.i), p1.r0_2.j), disabledBase),
                    )
                    colorScheme.f0 = sheetColors
                }
                // Clearing bits 16 to 18 drops the caller's colors bits once a default has
                // replaced the value.
                flags = flags and 0x70000.inv()
            }
            isExpanded = true
        }
        composerImpl.q()
        composerImpl.X(1768604058)
        // When L() returns r1.k_2.a, a new j0.j_2 is created and handed to i0; on later passes the
        // value that L() returns is used.
        var remembered = composerImpl.L()
        if (remembered === r1.k_2.a) {
            remembered = j0.j_2()
            composerImpl.i0(remembered)
        }
        val interactionSource = remembered as j0.j_2
        composerImpl.p(false)
        if (onClick != null) {
            val layoutConstant = n1_2.a_5
            // Without onClick, toggleModifier stays i2.p_2.a and s0.c_2.b is not applied.
            toggleModifier = s0.c_2.b(v1_2.a, mini, interactionSource, isExpanded, q3.j_2(2), onClick)
        }
        // sheetModifier must be non-null here, so a null modifier passed without the default bit
        // throws.
        val sizedModifier = l0.j2_2.i(l0.j2_2.s(sheetModifier!!.d(toggleModifier), i2.d_2.e, 2), minWidth, maxWidth)
        val shape = c4.a(p1.r0_2.m, composerImpl)
        // The shifts move slot bits into SheetBackground's order: bits 1 to 3 go to 4 to 6, bits
        // 13 to 15 to 7 to 9, bits 16 to 18 to 10 to 12, and bits 10 to 12 to 13 to 15. For
        // example, a colors slot of 0x10000 becomes 0x400, which SheetBackground's 0xc00 test sees
        // as nonzero, so it skips its own colors comparison.
        val shiftedLeft = flags shl 3
        val shiftedRight = flags shr 6
        SheetBackground(
            sizedModifier,
            mini,
            isExpanded,
            sheetColors,
            interactionSource,
            shape,
            composerImpl,
            (shiftedLeft and 0x70) or (shiftedRight and 0x380) or (shiftedRight and 0x1c00) or (shiftedLeft and 0xe000),
        )
    } else {
        composerImpl.R()
    }
    // scope.d receives an `as`.r_2 holding the resolved modifier, colors and isExpanded, together
    // with the original changed and defaults.
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = `as`.r_2(mini, onClick, sheetModifier, isExpanded, sheetColors, changed, defaults)
    }
}

/**
 * Each slot is 3 bits wide, starting at bit 1: modifier 0x6, mini 0x30, expanded 0x180, colors
 * 0xc00, a slot checked with null 0x6000, colorAnimation 0x30000 and shape 0x180000.
 */
fun SheetBackground(
    modifier: i2.s_2?,
    mini: Boolean,
    expanded: Boolean,
    colors: d5_2?,
    colorAnimation: j0.i_2?,
    shape: p2.o0_2?,
    composer: r1.l_2,
    changed: Int,
) {
    val composerImpl = composer as r1.g0_2
    composerImpl.Z(-670917213)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.f(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(mini)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(expanded)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(colors)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.h(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(colorAnimation)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.f(shape)) 1048576 else 524288)
    }
    // This uses the same gate as ExpandableSheet, and colors must be non-null. The three color
    // picks follow one pattern: expanded with mini gives b, a and c; expanded alone gives f, e and
    // g; mini alone gives j, i and k; neither gives n, m and o.
    if (composerImpl.O(dirty and 1, (0x92493 and dirty) != 599186)) {
        val sheetColors = colors!!
        val boxColor = if (expanded) (if (mini) sheetColors.b else sheetColors.f) else (if (mini) sheetColors.j else sheetColors.n)
        val animateBoxColor = if (expanded) (if (mini) sheetColors.a else sheetColors.e) else (if (mini) sheetColors.i else sheetColors.m)
        val borderShape = c4.a(p1.r0_2.v, composerImpl)
        val trackModifier = f0.o.e(
            f0.o.f(
                modifier,
                p1.r0_2.u,
                if (expanded) (if (mini) sheetColors.c else sheetColors.g) else (if (mini) sheetColors.k else sheetColors.o),
                borderShape,
            ),
            boxColor,
            borderShape,
        )
        val trackMeasurePolicy = l0.q_2.d(i2.d_2.a, false)
        val trackKeyHash = composerImpl.T.hashCode()
        val trackLocalMap = composerImpl.l()
        val trackMaterialized = i2.a_2.c(trackModifier, composerImpl)
        val nodeConstructor = i3.g_2.b
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        val setMeasurePolicy = i3.g_2.f
        r1.f_2.E(trackMeasurePolicy, setMeasurePolicy, composerImpl)
        val setLocalMap = i3.g_2.e
        r1.f_2.E(trackLocalMap, setLocalMap, composerImpl)
        val setKeyHash = i3.g_2.g
        if (composerImpl.S || composerImpl.L() != trackKeyHash) {
            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(trackKeyHash, composerImpl, trackKeyHash, setKeyHash)
        }
        val setModifier = i3.g_2.d
        r1.f_2.E(trackMaterialized, setModifier, composerImpl)
        val baseModifier = i2.p_2.a
        val thumbAlignment = i2.d_2.d
        val thumbModifier = f0.o.e(
            f0.a1_2.a(
                l0.u_2.a.a(baseModifier, thumbAlignment)
                    .d(r5(colorAnimation, mini, s_2.r(p1.b0_2.FastSpatial, composerImpl))),
                colorAnimation,
                t3_2.b(p1.r0_2.s / 2, 4, 0L, false),
            ),
            animateBoxColor,
            shape,
        )
        val thumbMeasurePolicy = l0.q_2.d(i2.d_2.e, false)
        val thumbKeyHash = composerImpl.T.hashCode()
        val thumbLocalMap = composerImpl.l()
        val thumbMaterialized = i2.a_2.c(thumbModifier, composerImpl)
        composerImpl.b0()
        if (composerImpl.S) {
            composerImpl.k(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        r1.f_2.E(thumbMeasurePolicy, setMeasurePolicy, composerImpl)
        r1.f_2.E(thumbLocalMap, setLocalMap, composerImpl)
        if (composerImpl.S || composerImpl.L() != thumbKeyHash) {
            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(thumbKeyHash, composerImpl, thumbKeyHash, setKeyHash)
        }
        r1.f_2.E(thumbMaterialized, setModifier, composerImpl)
        // Each b0 above pairs with one p(true) and the X with p(false), innermost first, as in
        // ColumnLayoutContent; a new node needs its own matching p(true).
        composerImpl.X(1228606611)
        composerImpl.p(false)
        composerImpl.p(true)
        composerImpl.p(true)
    } else {
        composerImpl.R()
    }
    val scope = composerImpl.r()
    if (scope != null) {
        scope.d = e5_2(modifier, mini, expanded, colors, colorAnimation, shape, changed)
    }
}
