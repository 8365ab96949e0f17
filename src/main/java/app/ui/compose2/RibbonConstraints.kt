/*
 * Constrains a ribbon element: top links to the parent using startMargin and bottom using
 * topMargin. Start links to the first matching anchor, and end links to the parent only when
 * bottomLinked is false.
 */
package app.ui.compose2

import constraintlayout.ConstraintReference
import constraintlayout.ConstraintScope

class RibbonConstraints(
    private val startMargin: Float,
    private val topMargin: Float,
    private val startAnchored: Boolean,
    private val startAnchor: ConstraintReference,
    private val startGap: Float,
    private val endAnchored: Boolean,
    private val endAnchor: ConstraintReference,
    private val bottomLinked: Boolean,
    private val bottomGap: Float,
) : (ConstraintScope) -> Unit {
    override fun invoke(scope: ConstraintScope) {
        scope.apply {
            top.linkTo(parent.top, startMargin)
            bottom.linkTo(parent.bottom, topMargin)

            when {
                startAnchored -> start.linkTo(startAnchor.end, startGap)
                // Against endAnchor the gap shrinks by 5, so startGap 12 gives 7.
                endAnchored -> start.linkTo(endAnchor.end, startGap - 5)
                else -> start.linkTo(parent.start, startGap)
            }

            if (!bottomLinked) end.linkTo(parent.end, bottomGap)
        }
    }
}
