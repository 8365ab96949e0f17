/*
 * Supplies reusable blocks for ConstraintLayout and drawing, where the constructor value picks the
 * block that invoke runs. Modes 0–3, 6 and 7 size or anchor a ConstrainScope. Modes 4 and 8 paint
 * a gradient rectangle on a DrawScope. Modes 5 and 9 wrap those painters in a CacheDrawScope
 * draw-behind result. Each branch casts the receiver directly, so a receiver that does not match
 * the mode fails with ClassCastException. The companion fields hold one instance per mode, so
 * remembered constraint slots can reuse one object instead of allocating a new block on each pass.
 */
package app.notifications

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * Shared constraint and drawing blocks; the mode selects the block and the receiver type
 * (constrain scope, draw scope or cache draw scope) depends on it.
 */
internal class GetStartedConstraintLambda(private val switchingField: Int) :
    (Any?) -> Any? {
    /**
     * Returns Unit for every block except the cache modes, which return the DrawResult built by
     * onDrawBehind.
     */
    override fun invoke(scope: Any?): Any? {
        when (this.switchingField) {
            0 -> {
                val constrainScope = scope as ConstrainScope
                // Stretches the reference to the parent in both axes; modes 2 and 6 apply exactly
                // the same settings.
                constrainScope.width = Dimension.matchParent
                constrainScope.height = Dimension.matchParent
                return Unit
            }
            1 -> {
                val constrainScope = scope as ConstrainScope
                // Only the bottom edge is linked, to the parent bottom, so the reference sits at
                // the bottom and keeps its own height.
                constrainScope.bottom.linkTo(constrainScope.parent.bottom)
                return Unit
            }
            2 -> {
                val constrainScope = scope as ConstrainScope
                constrainScope.width = Dimension.matchParent
                constrainScope.height = Dimension.matchParent
                return Unit
            }
            3 -> {
                val constrainScope = scope as ConstrainScope
                val top = constrainScope.bottom
                val parent = constrainScope.parent
                // The reference's bottom anchor is linked to the parent bottom, its height wraps
                // its content and it is centred across the parent; mode 7 does the same.
                top.linkTo(parent.bottom)
                constrainScope.height = Dimension.wrapContent
                constrainScope.centerHorizontallyTo(parent)
                return Unit
            }
            4 -> {
                val drawScope = scope as DrawScope
                // Paints the whole draw area, from the origin to drawScope.size, with the
                // get-started gradient.
                drawScope.drawRect(GetStartedBackground.gradient, size = drawScope.size)
                return Unit
            }
            5 -> {
                val cacheScope = scope as CacheDrawScope
                // Inside onDrawBehind the receiver is a DrawScope, which is passed to the mode 4
                // instance stored in drawGetStartedGradient; the block is built once per cache
                // pass and replayed on each draw until the cache is rebuilt.
                return cacheScope.onDrawBehind { drawGetStartedGradient(this) }
            }
            6 -> {
                val constrainScope = scope as ConstrainScope
                constrainScope.width = Dimension.matchParent
                constrainScope.height = Dimension.matchParent
                return Unit
            }
            7 -> {
                val constrainScope = scope as ConstrainScope
                val top = constrainScope.bottom
                val parent = constrainScope.parent
                top.linkTo(parent.bottom)
                constrainScope.height = Dimension.wrapContent
                constrainScope.centerHorizontallyTo(parent)
                return Unit
            }
            8 -> {
                val drawScope = scope as DrawScope
                drawScope.drawRect(OnboardingBackground.gradient, size = drawScope.size)
                return Unit
            }
            else -> {
                // Any mode other than 0 to 8 lands here and hands the DrawScope to the mode 8
                // instance through drawOnboardingGradient.
                val cacheScope = scope as CacheDrawScope
                return cacheScope.onDrawBehind { drawOnboardingGradient(this) }
            }
        }
    }

    companion object {
        @JvmField
        val fillParentConstraints = GetStartedConstraintLambda(0)

        @JvmField
        val topToParentConstraints = GetStartedConstraintLambda(1)

        @JvmField
        val fullSizeConstraints = GetStartedConstraintLambda(2)

        @JvmField
        val topWrapContentConstraints = GetStartedConstraintLambda(3)

        @JvmField
        val drawGetStartedGradient = GetStartedConstraintLambda(4)

        @JvmField
        val cacheGetStartedGradient = GetStartedConstraintLambda(5)

        @JvmField
        val matchParentConstraints = GetStartedConstraintLambda(6)

        @JvmField
        val centeredTopWrapConstraints = GetStartedConstraintLambda(7)

        @JvmField
        val drawOnboardingGradient = GetStartedConstraintLambda(8)

        @JvmField
        val cacheOnboardingGradient = GetStartedConstraintLambda(9)
    }
}
