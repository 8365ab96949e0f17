/*
 * Places an element with its start 4dp after startAnchor's end. When showFooter is true its end
 * links to endAnchor's start; otherwise it links to the parent's end. It is centred vertically in
 * the parent and wraps its content, but it can shrink to fit between those links.
 */
package app.standings2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class PassConstraintLambda(
    private val startAnchor: ConstrainedLayoutReference,
    private val showFooter: Boolean,
    private val endAnchor: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constraints: ConstrainScope) {
        val p1 = constraints
        val parent = p1.parent
        val end = p1.end

        p1.start.linkTo(startAnchor.end, 4.dp)
        if (showFooter) {
            end.linkTo(endAnchor.start)
        } else {
            end.linkTo(parent.end)
        }

        p1.centerVerticallyTo(parent)
        p1.width = Dimension.preferredWrapContent
    }
}
