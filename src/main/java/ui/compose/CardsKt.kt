/*
 * Builds two card layouts by calling the composer directly. InfoCard lays out a clickable row
 * holding a video thumbnail and a text column with category, title, elapsed time and an optional
 * sponsor logo. SkeletonCard lays out a placeholder row of shimmer boxes. Each function opens a
 * restart group and uses the changed bits to decide whether to compose or skip. It emits each row
 * or column node in the same order: start a reusable node, create or reuse it, then set measure
 * policy, composition locals, key hash and modifier before its children. Each node is closed by
 * end(true) in reverse order before endRestartGroup, and the returned scope gets a lambda that
 * re-invokes the function.
 */
package ui.compose

import app.compose2.ComposeUtilsKt
import app.interop.CommonUtils
import app.video.player.PlayerRelatedVideoEntity
import com.lansano.otpublishers.headless.Internal.Helper.g_2
import drawing.ClipModifiers
import foundation.FoundationModifiers
import graphics.GraphicsShapes
import images.Logger2
import java.util.Locale
import layout.ArrangementOptions
import layout.BoxMeasurePolicies
import layout.ColumnMeasurePolicies
import layout.LayoutComposables
import layout.RowMeasurePolicies
import layout.RowWeightData
import layout.SizeModifiers
import layout.WeightModifiers
import layouthelpers.SpacerOutlines
import material.AppTypography
import app.coroutine3.TextComposable
import material.TypographyLocals
import precondition.Preconditions
import runtime.ComposerEmpty
import runtime.NodeUpdates
import runtime.UiComposer
import runtime.UiComposerImpl
import shapes.CornerShapes
import textstyles.TextStyleFactory
import app.theme2.ThemeColors
import thumbnail.HashUtils
import uicore.AlignmentKey
import uicore.EmptyModifier
import uicore.Modifier2
import uicore.ModifierNodeFactory
import uinode.ComposeNodeProperties
import units.DpSizes

fun InfoCard(
    modifier: Modifier2,
    item: PlayerRelatedVideoEntity,
    onClick: () -> Unit,
    composer: UiComposer,
    changed: Int
) {
    // The cast assumes every UiComposer passed in is a UiComposerImpl; any other type throws
    // ClassCastException.
    val composerImpl = composer as UiComposerImpl
    composerImpl.startRestartGroup(-632447098)
    // Bit 2 is always forced on, item contributes 32 if changed or 16 if not, and onClick
    // contributes 256 or 128. Example: with changed = 0 and both inputs unchanged, dirty = 6 | 16
    // | 128 = 150.
    val dirty = changed or 6 or (if (composerImpl.changed(item)) 32 else 16) or (if (composerImpl.changed(onClick)) 256 else 128)
    val modifierOut: Modifier2
    // Composition may be skipped only when bits 2, 16 and 128 are set and bit 1 is clear. Example:
    // 150 and 0x93 = 146, so it skips. If onClick changed, dirty = 278 and 278 and 0x93 = 18, so
    // it runs.
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val video = item.data
        val isPlaying = item.isPlaying
        val base = EmptyModifier.instance
        val cardModifier = FoundationModifiers.background(
            ClipModifiers.clip(SizeModifiers.fillMaxWidth(base, 1.0f), CornerShapes.rounded(4f)),
            ThemeColors.cardBackground,
            GraphicsShapes.rectangle
        )
        // The click handler is remembered until onClick changes
        val onClickChanged = (dirty and 0x380) == 256
        var clickHandler = composerImpl.rememberedValue()
        // The marker means nothing is remembered yet, which happens on the first composition. So a
        // handler is always created then.
        if (onClickChanged || clickHandler === ComposerEmpty.marker) {
            clickHandler = { onClick() }
            composerImpl.updateRememberedValue(clickHandler)
        }
        @Suppress("UNCHECKED_CAST")
        val clickableModifier = FoundationModifiers.clickable(cardModifier, false, null, clickHandler as () -> Unit, 15)
        val rowArrangement = ArrangementOptions.start
        val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(rowArrangement, AlignmentKey.top, composerImpl, 0)
        val keyHash = composerImpl.compoundKeyHash.hashCode()
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedRow = ModifierNodeFactory.materialize(clickableModifier, composerImpl)
        val factory = ComposeNodeProperties.factory
        // On first insertion a new node is created from the factory; on later passes the existing
        // node at this position is reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = ComposeNodeProperties.setMeasurePolicy
        // The measure policy, locals, key hash and modifier are written to the node just opened.
        // The two nested nodes below repeat this same sequence.
        NodeUpdates.set(rowPolicy, setMeasurePolicy, composerImpl)
        val setLocalMap = ComposeNodeProperties.setLocalMap
        NodeUpdates.set(localMap, setLocalMap, composerImpl)
        val setKeyHash = ComposeNodeProperties.setCompositeKeyHash
        NodeUpdates.setCompositeKeyHash(composerImpl, keyHash, setKeyHash)
        val applyDeferred = ComposeNodeProperties.applyDeferred
        NodeUpdates.applyAction(composerImpl, applyDeferred)
        val setModifier = ComposeNodeProperties.setModifier
        NodeUpdates.set(materializedRow, setModifier, composerImpl)
        val rowScope = WeightModifiers.instance
        // Video thumbnail
        HashUtils.videoThumbnail(rowScope.weight(base, 1.0f), video.imageUrl, video.durationFormatted, video.videoRestrictionType, isPlaying, composerImpl, 0)
        // Text content column
        val columnModifier = LayoutComposables.padding(rowScope.weight(base, 1.0f), 12f)
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(ArrangementOptions.top, AlignmentKey.start, composerImpl, 0)
        val keyHash1 = composerImpl.compoundKeyHash.hashCode()
        val localMap1 = composerImpl.currentCompositionLocalMap()
        val materializedColumn = ModifierNodeFactory.materialize(columnModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdates.set(columnPolicy, setMeasurePolicy, composerImpl)
        NodeUpdates.set(localMap1, setLocalMap, composerImpl)
        g_2.t(keyHash1, composerImpl, setKeyHash, composerImpl, applyDeferred)
        NodeUpdates.set(materializedColumn, setModifier, composerImpl)
        // Category label, upper-cased
        val categoryModifier = SizeModifiers.fillMaxWidth(base, 1.0f)
        // Locale.ROOT keeps the upper-casing independent of the device locale, so letters such as
        // i map the same way everywhere.
        val upperCase = video.category.uppercase(Locale.ROOT)
        val categoryColor = ThemeColors.categoryText
        val typographyLocal = TypographyLocals.localTypography
        val compactStyle = TextStyleFactory.createCompactTextStyle(composerImpl.consume(typographyLocal) as AppTypography, true)
        // From here on, modifierOut holds the empty base modifier. The bottom-row sizes and the
        // restart lambda both use this value.
        modifierOut = base
        TextComposable.text(upperCase, categoryModifier, categoryColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, compactStyle, composerImpl, 48, 24960, 110584)
        val titleModifier = SpacerOutlines.spacedFullWidth(base, 2f, composerImpl, base, 1.0f)
        val title = video.title
        val bodyColor = ThemeColors.bodyText
        TextComposable.text(title, titleModifier, bodyColor, 0L, null, null, 0L, null, 0L, 2, false, 2, 2, null,
            TextStyleFactory.createSubtitleTextStyle(composerImpl.consume(typographyLocal) as AppTypography), composerImpl,
            48, 221568, 77816)
        // Spacer before elapsed time
        val spacing = 8f
        // Adds 8 of vertical space between the title and the bottom row.
        LayoutComposables.spacer(SizeModifiers.height(modifierOut, spacing), composerImpl)
        // Bottom row: elapsed time (left) + sponsor logo (right)
        val rowHeight = 16f
        // The bottom row is full width and fixed at 16 tall. The sponsor logo below is sized to
        // this same height.
        val bottomRowModifier = SizeModifiers.fillMaxWidth(SizeModifiers.height(modifierOut, rowHeight), 1.0f)
        val bottomRowPolicy = RowMeasurePolicies.rowMeasurePolicy(rowArrangement, AlignmentKey.centerVertically, composerImpl, 48)
        val keyHash2 = composerImpl.compoundKeyHash.hashCode()
        val localMap2 = composerImpl.currentCompositionLocalMap()
        val materializedBottomRow = ModifierNodeFactory.materialize(bottomRowModifier, composerImpl)
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        NodeUpdates.set(bottomRowPolicy, setMeasurePolicy, composerImpl)
        NodeUpdates.set(localMap2, setLocalMap, composerImpl)
        g_2.t(keyHash2, composerImpl, setKeyHash, composerImpl, applyDeferred)
        NodeUpdates.set(materializedBottomRow, setModifier, composerImpl)
        // Elapsed time
        val elapsedModifier = rowScope.weight(modifierOut, 1.0f)
        TextComposable.text(ComposeUtilsKt.formatElapsedTime(video.elapsedTime, composerImpl), elapsedModifier, bodyColor, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null,
            ComposeUtilsKt.scaledStyle((composerImpl.consume(typographyLocal) as AppTypography).smallStyle, composerImpl), composerImpl, 0, 24960, 110584)
        // Optional sponsor logo
        val sponsorLogoUrl = video.sponsorLogoUrl
        // The two branches use different group keys, so the runtime can tell the with-logo and
        // without-logo layouts apart when sponsorLogoUrl switches between null and a value.
        if (sponsorLogoUrl == null) {
            composerImpl.startReplaceGroup(-600407106)
        } else {
            composerImpl.startReplaceGroup(-600407105)
            LayoutComposables.spacer(SizeModifiers.width(modifierOut, spacing), composerImpl)
            // The logo is drawn at 30 by rowHeight (16), preceded by an 8-wide spacer.
            Logger2.image(null, sponsorLogoUrl, null, 0L, CommonUtils.imageStyle(6), null, null, 0L, 0L, 0, false, false, 0, 0,
                DpSizes.sizeOf(30, rowHeight), null, null, composerImpl, 24576, 12582912, 917485)
        }
        // This first end(false) closes the replace group opened by whichever branch ran. The three
        // end(true) calls then close the bottom row, the text column and the outer row, in that
        // order.
        composerImpl.end(false)
        composerImpl.end(true)
        composerImpl.end(true)
        composerImpl.end(true)
    } else {
        // The inputs were judged unchanged, so the previous output is kept. The caller's modifier
        // is carried into the restart lambda.
        composerImpl.skipToGroupEnd()
        modifierOut = modifier
    }
    // A null scope means there is no restart scope for this group, so no re-invoke lambda is
    // registered.
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // Re-invoked by the runtime when this card must recompose
        scope.updateBlock = { composer2, _ -> InfoCard(modifierOut, item, onClick, composer2, changed or 1) }
    }
}

/**
 * Lays out a placeholder row with a left shimmer box and a right column of two shimmer bars. It
 * takes no data, so only the changed bits decide whether it composes or skips.
 */
fun SkeletonCard(changed: Int, composer: UiComposer) {
    val composable = composer as UiComposerImpl
    composable.startRestartGroup(-669515138)
    // Composition runs when bit 1 is set or changed is nonzero. Only changed = 0 allows a skip.
    if (composable.shouldExecute(changed and 1, changed != 0)) {
        val base = EmptyModifier.instance
        val fullWidth = SizeModifiers.fillMaxWidth(base, 1.0f)
        val endPadding = 12f
        // Only the end side gets 12 of padding; the other three edges stay 0.
        val paddingLeft = LayoutComposables.paddingEdges(fullWidth, 0.0f, 0.0f, endPadding, 0.0f, 11)
        val corner = 4f
        val m = ClipModifiers.clip(paddingLeft, CornerShapes.rounded(corner))
        val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(ArrangementOptions.start, AlignmentKey.top, composable, 0)
        val keyHash = composable.compoundKeyHash.hashCode()
        val localMap = composable.currentCompositionLocalMap()
        val materialized = ModifierNodeFactory.materialize(m, composable)
        val factory = ComposeNodeProperties.factory
        composable.startReusableNode()
        if (composable.inserting) {
            composable.createNode(factory)
        } else {
            composable.useNode()
        }
        val setMeasurePolicy = ComposeNodeProperties.setMeasurePolicy
        NodeUpdates.set(rowPolicy, setMeasurePolicy, composable)
        val setLocalMap = ComposeNodeProperties.setLocalMap
        NodeUpdates.set(localMap, setLocalMap, composable)
        val setKeyHash = ComposeNodeProperties.setCompositeKeyHash
        NodeUpdates.setCompositeKeyHash(composable, keyHash, setKeyHash)
        val applyDeferred = ComposeNodeProperties.applyDeferred
        NodeUpdates.applyAction(composable, applyDeferred)
        val setModifier = ComposeNodeProperties.setModifier
        NodeUpdates.set(materialized, setModifier, composable)
        // The box is half the row width, and its height is that width divided by 1.7777778.
        // Example: 200 wide gives about 112.5 tall.
        BoxMeasurePolicies.emptyBox(ComposeUtilsKt.skeletonShimmer(
            LayoutComposables.aspectRatio(SizeModifiers.fillMaxWidth(base, 0.5f), 1.7777778f, false), true, 0L, null, 6), composable, 0)
        LayoutComposables.spacer(SizeModifiers.width(base, endPadding), composable)
        // RowWeightData requires a weight greater than zero. With the constant 1.0f the check
        // passes and nothing is thrown.
        if (!(1.0f > 0.0)) {
            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
        }
        // The column uses the weight data itself as its modifier, so it takes the row width left
        // after the box and the spacer.
        val rowWeightDataWeightModifier = RowWeightData(1.0f, true)
        val columnPolicy = ColumnMeasurePolicies.columnMeasurePolicy(ArrangementOptions.top, AlignmentKey.start, composable, 0)
        val keyHash1 = composable.compoundKeyHash.hashCode()
        val localMap1 = composable.currentCompositionLocalMap()
        val materialized1 = ModifierNodeFactory.materialize(rowWeightDataWeightModifier, composable)
        composable.startReusableNode()
        if (composable.inserting) {
            composable.createNode(factory)
        } else {
            composable.useNode()
        }
        NodeUpdates.set(columnPolicy, setMeasurePolicy, composable)
        NodeUpdates.set(localMap1, setLocalMap, composable)
        g_2.t(keyHash1, composable, setKeyHash, composable, applyDeferred)
        NodeUpdates.set(materialized1, setModifier, composable)
        // First bar: full width and 24 tall, with no shape passed.
        BoxMeasurePolicies.emptyBox(ComposeUtilsKt.skeletonShimmer(
            SizeModifiers.height(SizeModifiers.fillMaxWidth(base, 1.0f), 24f), true, 0L, null, 6), composable, 0)
        // Second bar: 8 of spacing above it, 48 tall and clipped to the same 4 corner radius as
        // the row.
        BoxMeasurePolicies.emptyBox(ComposeUtilsKt.skeletonShimmer(
            SizeModifiers.height(SpacerOutlines.spacedFullWidth(base, 8f, composable, base, 1.0f), 48f), true, 0L, CornerShapes.rounded(corner), 2), composable, 0)
        // These two calls close the column and then the outer row, matching the two
        // startReusableNode calls above.
        composable.end(true)
        composable.end(true)
    } else {
        composable.skipToGroupEnd()
    }
    val end = composable.endRestartGroup()
    // A null result means there is no restart scope, so no re-invoke lambda is registered.
    if (end == null) return
    // Re-invoked by the runtime when this placeholder must recompose
    end.updateBlock = { composer2, _ -> SkeletonCard(changed or 1, composer2) }
}
