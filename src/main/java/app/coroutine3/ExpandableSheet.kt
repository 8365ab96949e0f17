@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.coroutine3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.material3.fromToken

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

/**
 * Composable entry point. Each parameter owns a 3-bit slot in `changed` and `dirty`, and each bit
 * of `defaults` marks one parameter as left at its default. The body is skipped only when no slot
 * reports a change.
 */
fun ExpandableSheet(
    mini: Boolean,
    onClick: Function1<*, *>?,
    modifier: Modifier?,
    expanded: Boolean,
    colors: d5_2?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-263339167)
    // Bit-packed change flags: 3 bits per parameter.
    var dirty: Int
    // The mini slot (mask 6) is filled only when the caller left it empty. 4 marks the value as
    // changed and 2 as unchanged. Every slot below follows the same rule.
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(mini)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(onClick)) 32 else 16)
    }
    // When modifier is at its default, its slot is set to 0x180 without comparing, so the default
    // never counts as a change.
    val modifierDefault = defaults and 4
    var sheetModifier: Modifier?
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
        sheetModifier = modifier
    } else if ((changed and 0x180) == 0) {
        sheetModifier = modifier
        dirty = dirty or (if (composerImpl.changed(modifier)) 256 else 128)
    } else {
        sheetModifier = modifier
    }
    // 0x6c00 fills the slots under masks 0xc00 and 0x6000 without comparing any argument.
    var dirtyWithDefaults = dirty or 0x6c00
    var sheetColors: d5_2?
    if ((0x30000 and changed) == 0) {
        val colorsFlag: Int
        // When colors is at its default (defaults bit 0x20), the slot is marked unchanged (65536),
        // because the value is only resolved further down.
        if ((defaults and 0x20) == 0) {
            sheetColors = colors
            if (composerImpl.changed(colors)) {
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
    // Fixes the slot under 0x180000 the same way before the skip test.
    var flags = dirtyWithDefaults or 0x180000
    var isExpanded = expanded
    // 0x92493 picks bit 0 plus the low bit of every slot, and 599186 is the same mask without bit
    // 0. The body runs unless every slot holds only its low bit and bit 0 is clear.
    if (((0x92493 and flags) != 599186 || !composerImpl.skipping)) {
        composerImpl.startDefaults()
        var toggleModifier: Modifier = Modifier
        // On this path the colors slot is cleared when colors is defaulted, so the stored flags
        // carry no comparison for a value the caller never passed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            flags = if ((defaults and 0x20) != 0) flags and 0x70000.inv() else flags
        } else {
            if (modifierDefault != 0) {
                sheetModifier = toggleModifier
            }
            if ((defaults and 0x20) != 0) {
                // The default colors are built only when the scheme's f0 is null, then stored
                // there. Later calls on the same scheme reuse that instance instead of rebuilding
                // all sixteen entries.
                val colorScheme = composejava.lowered(composerImpl) { androidx.compose.material3.MaterialTheme.colorScheme }
                sheetColors = colorScheme.defaultSwitchColorsCached
                val disabledBase = colorScheme.surface
                if (sheetColors == null) {
                    // Builds the default colors once and caches them on the color scheme.
                    val transparent = Color.Transparent
                    val disabledAlpha = p1.r0_2.f
                    sheetColors = d5_2(
                        colorScheme.fromToken(p1.r0_2.o), colorScheme.fromToken(p1.r0_2.r), transparent,
                        colorScheme.fromToken(p1.r0_2.q), colorScheme.fromToken(p1.r0_2.y), colorScheme.fromToken(p1.r0_2.B),
                        colorScheme.fromToken(p1.r0_2.x), colorScheme.fromToken(p1.r0_2.A),
                        colorScheme.fromToken(p1.r0_2.a).copy(alpha = p1.r0_2.b).compositeOver(disabledBase),
                        colorScheme.fromToken(p1.r0_2.e).copy(alpha = disabledAlpha).compositeOver(disabledBase), transparent,
                        colorScheme.fromToken(p1.r0_2.c).copy(alpha = p1.r0_2.d).compositeOver(disabledBase),
                        colorScheme.fromToken(p1.r0_2.g).copy(alpha = p1.r0_2.h).compositeOver(disabledBase),
                        colorScheme.fromToken(p1.r0_2.k).copy(alpha = disabledAlpha).compositeOver(disabledBase),
                        colorScheme.fromToken(p1.r0_2.l).copy(alpha = disabledAlpha).compositeOver(disabledBase),
                        colorScheme.fromToken(p1.r0_2.i).copy(alpha = p1.r0_2.j).compositeOver(disabledBase),
                    )
                    colorScheme.defaultSwitchColorsCached = sheetColors
                }
                // The colors slot is cleared because the value now comes from the scheme, not from
                // the caller.
                flags = flags and 0x70000.inv()
            }
            isExpanded = true
        }
        composerImpl.endDefaults()
        composerImpl.startReplaceGroup(1768604058)
        // Only when the slot returns Composer.Empty is a new MutableInteractionSource created and stored through i0. Later
        // recompositions get the same instance back, so its state survives.
        var remembered = composerImpl.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = MutableInteractionSource()
            composerImpl.updateRememberedValue(remembered)
        }
        val interactionSource = remembered as MutableInteractionSource
        composerImpl.endReplaceGroup()
        // Without onClick, toggleModifier stays Modifier and the sheet gets no click handling.
        if (onClick != null) {
            val layoutConstant = n1_2.a_5
            toggleModifier = s0.c_2.b(v1_2.a, mini, interactionSource, isExpanded, q3.j_2(2), onClick)
        }
        val sizedModifier = ((sheetModifier!!.d(toggleModifier)).wrapContentSize(Alignment.Center)).requiredSize(minWidth.dp, maxWidth.dp)
        val shape = c4.a(p1.r0_2.m, composerImpl)
        // Moves slots into SheetBackground's layout. For example, mini's bits 0xe shifted left by
        // 3 land on 0x70, and colors' bits 0x70000 shifted right by 6 land on 0x1c00.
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
        composerImpl.skipToGroupEnd()
    }
    // The restart lambda captures the resolved modifier, expansion and colors rather than the raw
    // arguments, alongside the original changed and defaults.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(`as`.r_2(mini, onClick, sheetModifier, isExpanded, sheetColors, changed, defaults))
    }
}

/**
 * Draws a bordered outer box and an inner box. Fill, border and inner colors are each picked from
 * colors by the expanded and mini flags.
 */
fun SheetBackground(
    modifier: Modifier?,
    mini: Boolean,
    expanded: Boolean,
    colors: d5_2?,
    colorAnimation: j0.i_2?,
    shape: Shape?,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as Composer
    composerImpl.startRestartGroup(-670917213)
    var dirty: Int
    if ((changed and 6) == 0) {
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(mini)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(expanded)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.changed(colors)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        // This slot always compares null, so its bits depend only on the caller and on h's result
        // for null.
        dirty = dirty or (if (composerImpl.changedInstance(null)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(colorAnimation)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(shape)) 1048576 else 524288)
    }
    if (((0x92493 and dirty) != 599186 || !composerImpl.skipping)) {
        // colors must be non-null whenever the body runs, or this throws.
        val sheetColors = colors!!
        // Order of the pick: expanded and mini gives b, expanded alone f, mini alone j, neither n.
        // The other two picks follow the same pattern with a/e/i/m and c/g/k/o.
        val boxColor = if (expanded) (if (mini) sheetColors.b else sheetColors.f) else (if (mini) sheetColors.j else sheetColors.n)
        val animateBoxColor = if (expanded) (if (mini) sheetColors.a else sheetColors.e) else (if (mini) sheetColors.i else sheetColors.m)
        val borderShape = c4.a(p1.r0_2.v, composerImpl)
        val trackModifier = (modifier.border(
                p1.r0_2.u,
                if (expanded) (if (mini) sheetColors.c else sheetColors.g) else (if (mini) sheetColors.k else sheetColors.o),
                borderShape,
            )).background(boxColor, borderShape)
        val trackMeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false)
        val trackKeyHash = composerImpl.compoundKeyHash
        val trackLocalMap = composerImpl.currentCompositionLocalMap
        val trackMaterialized = composerImpl.materialize(trackModifier)
        val nodeConstructor = ComposeUiNode.Constructor
        composerImpl.startReusableNode()
        // When S is set a node is created with k, otherwise l0 is called. The same pattern repeats
        // for the inner box.
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composerImpl).set(trackMeasurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composerImpl).set(trackLocalMap, setLocalMap)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only when S is set or the stored value differs from the current
        // hash.
        if (composerImpl.inserting || composerImpl.rememberedValue() != trackKeyHash) {
            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(trackKeyHash, composerImpl, trackKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composerImpl).set(trackMaterialized, setModifier)
        val baseModifier = Modifier
        val thumbAlignment = Alignment.CenterStart
        val thumbModifier = (f0.a1_2.a(
                BoxScopeInstance.a.a(baseModifier, thumbAlignment)
                    .d(r5(colorAnimation, mini, s_2.r(p1.b0_2.FastSpatial, composerImpl))),
                colorAnimation,
                t3_2.b(p1.r0_2.s / 2, 4, 0L, false),
            )).background(animateBoxColor, shape)
        val thumbMeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
        val thumbKeyHash = composerImpl.compoundKeyHash
        val thumbLocalMap = composerImpl.currentCompositionLocalMap
        val thumbMaterialized = composerImpl.materialize(thumbModifier)
        // The inner box's b0 comes before either p(true) below, so the inner box is emitted while
        // the outer box is still open.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(thumbMeasurePolicy, setMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(thumbLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != thumbKeyHash) {
            com.lansano.otpublishers.headless.Internal.Helper.g_2.s(thumbKeyHash, composerImpl, thumbKeyHash, setKeyHash)
        }
        Updater<ComposeUiNode>(composerImpl).set(thumbMaterialized, setModifier)
        composerImpl.startReplaceGroup(1228606611)
        composerImpl.endReplaceGroup()
        composerImpl.endNode()
        composerImpl.endNode()
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.updateScope(e5_2(modifier, mini, expanded, colors, colorAnimation, shape, changed))
    }
}
