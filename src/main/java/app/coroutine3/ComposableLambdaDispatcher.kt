/*
 * Packs twenty-nine numbered composable bodies and one fallback into a single Function3 object, so
 * one class can stand in wherever a three-argument lambda is expected. The constructor's index
 * picks the body that runs on each call. Each call casts its three untyped arguments to the types
 * that branch needs, which is usually a scope or Modifier, the Composer, and an Int change mask.
 * Content branches test that mask through ComposerImpl.shouldExecute and then either emit table
 * headers, spacers, shimmer boxes, an image card or a bottom-sheet host, or call skipToGroupEnd.
 * Modifier branches instead wrap their work in a replace group and return the built Modifier
 * rather than Unit.
 */
package app.coroutine3

import app.compose2.loadSizedImage
import app.compose2.shimmerPlaceholder
import app.functions.Function3
import app.placeholder.ColorPlaceholder
import app.settings.SettingsScreens
import app.standings2.PassTextItems
import app.theme2.ThemeColors
import app.ui.gesture.LocalSelectionColors
import app.ui.gesture.SelectionColors
import app.util.ItemValue
import app.util4.UtilityBase
import bottomsheet.BottomSheetScreens
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.common_domain.entity.CollectionType
import draw.DrawModifiers
import graphics.ColorMath
import layout.BoxMeasurePolicies
import layout.BoxScope
import layout.ButtonScope
import layout.CardScope
import layout.ColorPalette
import layout.HeaderAlignments
import layout.LayoutHelpers
import layout.SizeModifiers
import app.transition.LazyItemScope
import runtime.Composer
import runtime.ComposerImpl
import runtime.SlotMarkers
import shapes.ShapeHelpers
import ui.BaseModifier
import ui.Modifier

/** Holds several composable lambda bodies; [caseIndex] selects the one that [invoke] runs. */
class ComposableLambdaDispatcher(@JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on caseIndex once per call. The index is a val set at construction, so an
     * instance runs the same branch every time. Every branch casts p1, p2 and p3 with as, so
     * arguments of the wrong type for the chosen index throw ClassCastException. Indices 0 to 28
     * have their own branch. Any other value, negatives included, falls to the else branch, which
     * expects a BoxScope in p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // This branch emits nothing in either path, and the mask test only decides whether
                // skipToGroupEnd is called. Bit 0 of changed is the first argument. The second
                // argument is false only when bits 0 and 4 read exactly 0x10. For example, changed
                // = 0x10 masks to 0x10 and gives false, while 0x11 masks to 0x11 and gives true.
                if (!composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    composerImpl.skipToGroupEnd()
                }
                // Content branches return Unit and modifier branches return a Modifier, so a
                // caller must know which kind its index yields.
                Unit
            }
            1 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // Uses the same skip-only check as index 0. Indices 0, 1, 3 and 28 each repeat
                // this check separately, so an edit to one is not shared with the others.
                if (!composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val entry = p1 as ItemEntry
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // When bits 1 and 2 are both clear, the caller has not reported whether entry
                // changed. The composer is then asked, and the answer is stored in those bits as 4
                // if it changed or 2 if it did not.
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(entry)) 4 else 2)
                }
                // Mask 0x13 keeps bits 0, 1 and 4. Worked example: p3 = 0x10 with an unchanged
                // entry becomes 0x12, masks to 0x12, and gives false. If the entry changed, it
                // becomes 0x14, masks to 0x10, and gives true.
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    // Only bits 1 to 3 are forwarded, through changed and 0xe, so the callee
                    // receives the entry's state without the outer flag bits. Every other row
                    // argument is passed as null or 0L.
                    ItemRow.renderRow(entry, null, null, 0L, 0L, 0L, 0L, 0L, composer, changed and 0xe)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val scope = p1 as ButtonScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (!composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as ComposerImpl
                // Modifier branches 4 to 7, 24, 25 and 27 read nothing from changed after the cast
                // and have no skip path. Each one matches its startReplaceGroup with
                // endGroup(false) before returning the result, and each uses a different group
                // key.
                composerImpl.startReplaceGroup(-1628949111)
                // Sets a fixed size of 314 by 185, the same as index 6. Indices 5 and 7 fill the
                // width instead and take their height from an aspect ratio.
                val result = SizeModifiers.size(modifier, 314, 185)
                composerImpl.endGroup(false)
                result
            }
            5 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1200720794)
                // Chains fillMaxWidth at fraction 1.0 and then aspectRatio 1.8540541 on the
                // incoming modifier, with false passed through to aspectRatio. Index 7 builds the
                // identical chain under its own group key.
                val result = LayoutHelpers.aspectRatio(SizeModifiers.fillMaxWidth(modifier, 1.0f), 1.8540541f, false)
                composerImpl.endGroup(false)
                result
            }
            6 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as ComposerImpl
                // Same size as index 4, but wrapped in a separate group key.
                composerImpl.startReplaceGroup(-779730970)
                val result = SizeModifiers.size(modifier, 314, 185)
                composerImpl.endGroup(false)
                result
            }
            7 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(775293557)
                val result = LayoutHelpers.aspectRatio(SizeModifiers.fillMaxWidth(modifier, 1.0f), 1.8540541f, false)
                composerImpl.endGroup(false)
                result
            }
            8 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // Spacer branches 8, 9 and 10 differ only in height: 10, 16 and 70. Each height is
                // applied to BaseModifier.INSTANCE, because p1 here is a LazyItemScope and not a
                // modifier.
                if (composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    LayoutHelpers.spacer(SizeModifiers.height(BaseModifier.INSTANCE, 10), composer)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    LayoutHelpers.spacer(SizeModifiers.height(BaseModifier.INSTANCE, 16), composer)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    LayoutHelpers.spacer(SizeModifiers.height(BaseModifier.INSTANCE, 70), composer)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // Applies the same fill-in as index 2 to the incoming modifier. With bits 1 and 2
                // clear, the value 4 or 2 records whether the composer saw the modifier change.
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    // Renders the position column caption with weight 5. Index 17 repeats this
                    // branch exactly, so a change here must also be made there.
                    val weight = 5
                    val text = UtilityBase.stringResource(R.string.results_standings_table_header_position, composer)
                    PassTextItems.Caption(modifier, weight, text, composer, changed and 0x0E)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            12 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    // Passes the caller's modifier straight to spacer, so its size comes only from
                    // that modifier. Index 18 is identical.
                    LayoutHelpers.spacer(modifier, composer)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            13 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    val alignment = HeaderAlignments.leading
                    // Renders the rider heading with the team heading beneath it, aligned leading.
                    // The low mask bits are merged with the fixed bits 0xc00, and 48 is passed as
                    // the last argument. Index 19 is a copy of this branch.
                    PassTextItems.ItemWithSubtitle(
                        modifier,
                        UtilityBase.stringResource(R.string.results_standings_table_header_rider, composer),
                        UtilityBase.stringResource(R.string.results_standings_table_header_team, composer),
                        alignment,
                        false,
                        composer,
                        (changed and 0xe) or 0xc00,
                        48
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    // The time column uses weight 6, the same as the points caption in index 15.
                    // The position captions in indices 11 and 17 use 5.
                    val weight = 6
                    val text = UtilityBase.stringResource(R.string.results_standings_table_header_time, composer)
                    PassTextItems.Caption(modifier, weight, text, composer, changed and 0x0E)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            15 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    val weight = 6
                    val text = UtilityBase.stringResource(R.string.results_standings_table_header_points, composer)
                    // Differs from index 14 only in the string resource, so column widths stay
                    // matched while the weights stay equal.
                    PassTextItems.Caption(modifier, weight, text, composer, changed and 0x0E)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            16 -> {
                val item = p1 as ItemValue
                val composer = p2 as Composer
                p3 as Int
                // This branch takes no ComposerImpl and makes no skip check. EventScreen is called
                // on every invocation with null and a mask of 0, whatever p3 holds.
                SettingsScreens.EventScreen(null, composer, 0)
                Unit
            }
            17 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    val weight = 5
                    val text = UtilityBase.stringResource(R.string.results_standings_table_header_position, composer)
                    // Copy of index 11: the position caption with weight 5.
                    PassTextItems.Caption(modifier, weight, text, composer, changed and 0x0E)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            18 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    // Copy of index 12: a spacer sized only by the incoming modifier.
                    LayoutHelpers.spacer(modifier, composer)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            19 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    val alignment = HeaderAlignments.leading
                    PassTextItems.ItemWithSubtitle(
                        modifier,
                        UtilityBase.stringResource(R.string.results_standings_table_header_rider, composer),
                        UtilityBase.stringResource(R.string.results_standings_table_header_team, composer),
                        alignment,
                        false,
                        composer,
                        (changed and 0xe) or 0xc00,
                        48
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            20 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composerImpl.changed(modifier)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    // The points heading is aligned trailing, unlike the leading rider heading. It
                    // uses the fixed bits 0xd80 instead of 0xc00.
                    val alignment = HeaderAlignments.trailing
                    PassTextItems.ItemWithSubtitle(
                        modifier,
                        UtilityBase.stringResource(R.string.results_standings_table_header_points, composer),
                        "",
                        alignment,
                        false,
                        composer,
                        (changed and 0xe) or 0xd80,
                        48
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            21 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    // Passes ThemeColors.ColorDivider, null, the composer, 0 and 2 to the called
                    // function. This happens only when the mask check allows it.
                    com.bumptech.glide.d_2.m(ThemeColors.ColorDivider, null, composer, 0, 2)
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            22 -> {
                val innerPadding = p1 as ColorPalette
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    // innerPadding is compared by the composer, like the modifiers in other
                    // branches, and bits 1 and 2 are filled with 4 or 2.
                    changed = changed or (if (composerImpl.changed(innerPadding)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    // The same innerPadding value goes first to consumeInsets and then to padding,
                    // both on a fresh BaseModifier.INSTANCE chain. That result is the host's only
                    // modifier, passed with mask 0.
                    BottomSheetScreens.bottomSheetHost(
                        LayoutHelpers.padding(LayoutHelpers.consumeInsets(BaseModifier.INSTANCE, innerPadding), innerPadding),
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                // Only casts the three arguments and returns Unit with no composer call. An
                // argument of another type throws at its cast.
                p1 as String
                p2 as Int
                p3 as CollectionType
                Unit
            }
            24 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(1236394080)
                // Builds a shimmer with true, colour 0L and a null shape, and passes the trailing
                // 6 as is. Index 25 builds the same modifier under a different group key.
                val result = shimmerPlaceholder(modifier, true, 0L, null, 6)
                composerImpl.endGroup(false)
                result
            }
            25 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(95047994)
                val result = shimmerPlaceholder(modifier, true, 0L, null, 6)
                composerImpl.endGroup(false)
                result
            }
            26 -> {
                val scope = p1 as CardScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    // The image is full width at height 253, with a shimmer laid over the same
                    // modifier and ColorSurface as the placeholder colour.
                    val colorPlaceholder = ColorPlaceholder(ThemeColors.ColorSurface)
                    val imageModifier = SizeModifiers.fillMaxWidth(SizeModifiers.height(BaseModifier.INSTANCE, 253), 1.0f)
                    // The shapes local is consumed twice, once for the shimmer shape and once for
                    // the image shape. Each result is cast to ThemeShapes before shapeOf, so a
                    // value of another type throws ClassCastException.
                    val shapesLocal = ShapesLocal.KEY
                    loadSizedImage(
                        "",
                        shimmerPlaceholder(
                            imageModifier,
                            true,
                            0L,
                            ShapeHelpers.shapeOf(composerImpl.consume(shapesLocal) as ThemeShapes),
                            2
                        ),
                        colorPlaceholder,
                        null,
                        null,
                        null,
                        false,
                        false,
                        false,
                        ShapeHelpers.shapeOf(composerImpl.consume(shapesLocal) as ThemeShapes),
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        6,
                        0,
                        1044472
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                val composerImpl = composer as ComposerImpl
                composerImpl.startReplaceGroup(-2126899193)
                // Reads the selection handle colour. The cast assumes LocalSelectionColors.KEY
                // provides a SelectionColors.
                val handleColor = (composerImpl.consume(LocalSelectionColors.KEY) as SelectionColors).handleColor
                // changedLong and rememberedValue both run on every pass, in this order, whichever
                // way the test below goes.
                val colorChanged = composerImpl.changedLong(handleColor)
                // Reuse the remembered draw block unless the handle colour changed.
                var remembered = composerImpl.rememberedValue()
                // Rebuilds and stores a new value when the colour differs from the one last
                // recorded, or when the slot still holds SlotMarkers.EMPTY. Otherwise the stored
                // value is reused.
                if (colorChanged || remembered === SlotMarkers.EMPTY) {
                    remembered = com.onesignal.session.internal.session.impl.b_2(handleColor, 3)
                    composerImpl.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val drawBlock = remembered as (Any?) -> Unit
                // The draw modifier is built on BaseModifier.INSTANCE and appended with then, so
                // the caller's modifier comes first in the returned chain.
                val result = modifier.then(DrawModifiers.drawWith(BaseModifier.INSTANCE, drawBlock))
                composerImpl.endGroup(false)
                result
            }
            28 -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                val changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                // BoxScope counterpart of the skip-only body in index 0.
                if (!composerImpl.shouldExecute(changed and 1, changed and 0x11 != 0x10)) {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val scope = p1 as BoxScope
                val composer = p2 as Composer
                var changed = p3 as Int
                val composerImpl = composer as ComposerImpl
                if (changed and 0x6 == 0) {
                    // Here the scope itself is compared, since no modifier comes in. Its
                    // parentSizeModifier supplies the size for the shimmer.
                    changed = changed or (if (composerImpl.changed(scope)) 4 else 2)
                }
                if (composerImpl.shouldExecute(changed and 1, changed and 0x13 != 0x12)) {
                    BoxMeasurePolicies.box(
                        shimmerPlaceholder(
                            scope.parentSizeModifier(),
                            true,
                            ColorMath.withAlpha((composerImpl.consume(LocalThemeColors.KEY) as AppColorScheme).accentColor, 0.1f),
                            null,
                            4
                        ),
                        composer,
                        0
                    )
                } else {
                    composerImpl.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
