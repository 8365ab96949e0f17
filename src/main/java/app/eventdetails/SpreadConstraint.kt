/*
 * Constraint block for ConstraintLayout that stretches an element across the parent's width and
 * fills the vertical gap between the bottom of startRef and the top of endRef.
 */
package app.eventdetails

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import kotlin.Unit

class SpreadConstraint(
    private val startRef: ConstrainedLayoutReference,
    private val endRef: ConstrainedLayoutReference
) : ConstrainScope.() -> Unit {

    /**
     * The constraint is a class implementing the ConstrainScope extension function type, so an
     * instance can be passed wherever a constraint lambda is expected.
     */
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(startRef.bottom)
            bottom.linkTo(endRef.top)

            // Without fillToConstraints the height would wrap the content and sit centred between
            // the two links instead of filling the gap.
            height = Dimension.fillToConstraints
        }
    }
}
