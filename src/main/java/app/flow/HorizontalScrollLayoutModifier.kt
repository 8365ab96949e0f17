/*
 * Measures a single child for a horizontally scrollable field. If the child's widest intrinsic
 * size fits, it is measured with the incoming constraints. Otherwise its width is unbounded and
 * the reported width is clamped to the available width. Placement is handed to PlacementBlock with
 * this modifier, the scope and the placeable.
 */
package app.flow

import app.layout.LayoutMeasurer
import app.layout.LayoutResult
import app.layout.MeasurePolicy
import app.layout.ResourceResolver
import app.textinput.TransformedText
import app.unit.PackedSize
import kotlin.jvm.functions.Function0
import runtime.PlacementBlock

internal data class HorizontalScrollLayoutModifier(
    val scrollerPosition: UrlBuilder,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<*>,
) : MeasurePolicy {

    override fun measure(
        scope: LayoutMeasurer,
        measurable: ResourceResolver,
        constraints: Long,
    ): LayoutResult {
        // The intrinsic width is queried at the maximum height. For example, with maxWidth 300, a
        // child of intrinsic width 500 is measured with an unbounded width.
        val childConstraints =
            if (measurable.maxIntrinsicWidth(PackedSize.maxHeight(constraints)) < PackedSize.maxWidth(constraints)) {
                constraints
            } else {
                PackedSize.copy(constraints, maxWidth = Int.MAX_VALUE)
            }
        val placeable = measurable.measure(childConstraints)
        // Continuing that case, the child reports 500 but the layout reports 300. The difference
        // is what the content can scroll by.
        val min = Math.min(placeable.width, PackedSize.maxWidth(constraints))
        val height = placeable.height
        return scope.layout(min, height, emptyMap(), PlacementBlock(min, 1, this, scope, placeable))
    }
}
