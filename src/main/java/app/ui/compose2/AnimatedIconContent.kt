/*
 * Content lambda for an animated visibility block: draws a white icon on a circular background,
 * vertically centred in the row, coloured visibleColor while isVisible is true and the inactive
 * app colour otherwise.
 */
package app.ui.compose2

import animation.AnimatedVisibilityScope
import foundation.Backgrounds
import foundationlayout.RowScope
import graphics.Colors
import icons.IconViews
import runtime.Composer
import shapes.RoundedShapes
import theme.AppColors
import ui.Alignments
import ui.ModifierCompanion

class AnimatedIconContent(
    private val scope: RowScope,
    private val isVisible: Boolean,
    private val visibleColor: Long,
    private val changedFlags: Int,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(visibilityScope: AnimatedVisibilityScope, composer: Composer, flags: Int) {
        val combinedModifier = Backgrounds.background(
            scope.align(ModifierCompanion.INSTANCE, Alignments.CenterVertically),
            if (isVisible) visibleColor else AppColors.Inactive,
            RoundedShapes.Circle,
        )
        // changedFlags is forwarded as the icon's first argument, and combinedModifier carries
        // both the alignment and the coloured circle.
        IconViews.icon(changedFlags, 384, Colors.White, combinedModifier, composer)
    }
}
