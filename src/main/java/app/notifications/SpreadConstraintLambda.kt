/*
 * Positions a reference against one horizontal anchor given by the caller, with the second
 * constructor value choosing the layout; GetStartedContent uses mode 0 to stretch its scrim from
 * the parent top down to a barrier.
 */
package app.notifications

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.HorizontalAnchor
import androidx.constraintlayout.compose.Dimension

/** Constraint blocks that attach a reference to the given horizontal anchor. */
internal class SpreadConstraintLambda(private val scopeRef: HorizontalAnchor, private val field: Int) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (this.field) {
            0 -> {
                // Full width, with a height that fills the span between the parent top and the
                // anchor.
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                scope.width = Dimension.matchParent
                scope.height = Dimension.fillToConstraints
                scope.top.linkTo(parent.top)
                scope.bottom.linkTo(scopeRef)
            }
            1 -> {
                // Like mode 3, fills the space from the anchor down to the parent bottom at full
                // width.
                scope.width = Dimension.matchParent
                scope.height = Dimension.fillToConstraints
                scope.top.linkTo(scopeRef)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            2 -> {
                // Centred, starting at the anchor, with the height filling to the constraints and
                // the width wrapping the content.
                scope.centerHorizontallyTo(scope.parent)
                scope.top.linkTo(
                    scopeRef
                )
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.wrapContent
            }
            3 -> {
                scope.width = Dimension.matchParent
                scope.height = Dimension.fillToConstraints
                scope.top.linkTo(scopeRef)
                scope.bottom.linkTo(scope.parent.bottom)
            }
            else -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                // Placed vertically between the parent top and the anchor with a 19 dp top margin
                // and an 8 dp bottom margin; bias 0.6 puts 60% of the free space above, so 100 dp
                // of slack leaves 60 dp above and 40 dp below.
                scope.linkTo(parent.top, scopeRef, 19f.dp, 8f.dp, bias = 0.6f)
            }
        }
    }
}
