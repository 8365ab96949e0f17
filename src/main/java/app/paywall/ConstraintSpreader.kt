/*
 * Gives shared constraint blocks through three companion instances. Variants 0 and 1 pin all four
 * edges to the parent and fill both dimensions. Any other variant centers horizontally, pins only
 * the top and fills the width, so its height comes from the content.
 */
package app.paywall

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class ConstraintSpreader(private val variant: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (variant) {
            // Both variants share this branch, so spreadHorizontal and spreadVertical apply
            // identical constraints.
            0, 1 -> {
                val parent = scope.parent
                scope.linkTo(parent.start, parent.top, parent.end, parent.bottom)

                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
            }


            else -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                scope.top.linkTo(parent.top)
                scope.width = Dimension.fillToConstraints
            }
        }
    }

    /**
     * PaywallContent remembers spreadHorizontal for the background image.
     */
    companion object {
        val spreadHorizontal = ConstraintSpreader(variant = 0)
        val spreadVertical = ConstraintSpreader(variant = 1)
        val spreadCenter = ConstraintSpreader(variant = 2)
    }
}
