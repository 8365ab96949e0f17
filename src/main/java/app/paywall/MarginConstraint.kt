/*
 * Constraint block that centers an element horizontally, pins its top margin dp below the parent's
 * top and fills the width.
 */
package app.paywall

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class MarginConstraint(private val margin: Float) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.centerHorizontallyTo(parent)
        scope.top.linkTo(parent.top, margin.dp)
        scope.width = Dimension.fillToConstraints
    }
}
