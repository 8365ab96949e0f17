/*
 * Builds one of seventeen sets of ConstraintLayout constraints, picked by an integer variant, for
 * a single item measured against its parent and one other reference. Because the class is a
 * (ConstrainScope) -> Unit, an instance can be passed wherever a constraint-block lambda is
 * expected. The layout then calls invoke with the item's scope. Both fields are fixed at
 * construction, so one instance always applies the same set.
 */
package app.home.widgets

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Applies one of several fixed sets of constraints, chosen by [variant], placing the
 * constrained item relative to its parent and to [reference].
 */
class ConstraintBlock(@JvmField val reference: ConstrainedLayoutReference, @JvmField val variant: Int) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Each branch links anchors and sets sizes only on the given scope; any variant outside 0
        // to 16, negatives included, falls to the else branch.
        when (variant) {
            0 -> {
                scope.top.linkTo(reference.bottom, margin = 8.dp)
                scope.linkTo(start = scope.parent.start, end = scope.parent.end, startMargin = 16.dp, endMargin = 16.dp)
                // fillToConstraints works here because both horizontal sides are linked, so the
                // width is the parent width minus 32dp.
                scope.width = Dimension.fillToConstraints
            }

            1 -> {
                scope.top.linkTo(reference.bottom, margin = 16.dp)
                scope.linkTo(start = scope.parent.start, end = scope.parent.end, startMargin = 16.dp, endMargin = 16.dp)
                scope.width = Dimension.fillToConstraints
                // Same as variant 0 apart from the 16dp top gap and the explicit wrapContent
                // height.
                scope.height = Dimension.wrapContent
            }

            2 -> {
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
                scope.top.linkTo(scope.parent.top, margin = 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 0.dp)
                // No size is set, so the item keeps its default size and is centred between the
                // reference's end and the parent's end.
                scope.start.linkTo(reference.end, margin = 0.dp)
            }

            3 -> {
                scope.start.linkTo(scope.parent.start, margin = 0.dp)
                // The top and bottom are tied to the reference's, so the filled height below
                // matches the reference's height.
                scope.centerVerticallyTo(reference)
                scope.height = Dimension.fillToConstraints
                // Width follows height at 1:2, so a height of 200dp gives a width of 100dp.
                scope.width = Dimension.ratio("1:2")
            }

            4 -> {
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
                // The negative margin pulls the start half a dp back over the reference's end, so
                // the two overlap slightly.
                scope.start.linkTo(reference.end, margin = (-0.5).dp)
                scope.centerVerticallyTo(reference)
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.fillToConstraints
            }

            5 -> {
                scope.centerVerticallyTo(reference)
                scope.start.linkTo(reference.end, margin = 0.dp)
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
                scope.height = Dimension.fillToConstraints
                // Width is height times 11/26, so a height of 260dp gives 110dp. Both horizontal
                // sides are linked, so the item sits centred in the space between the reference
                // and the parent's end.
                scope.width = Dimension.ratio("11:26")
            }

            6 -> {
                scope.centerHorizontallyTo(scope.parent)
                scope.top.linkTo(scope.parent.top, margin = 0.dp)
                // The item fills the space from the parent's top down to the reference's top.
                scope.bottom.linkTo(reference.top, margin = 0.dp)
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.fillToConstraints
            }

            // Sets exactly the same constraints as variant 6.
            7 -> {
                scope.centerHorizontallyTo(scope.parent)
                scope.top.linkTo(scope.parent.top, margin = 0.dp)
                scope.bottom.linkTo(reference.top, margin = 0.dp)
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.fillToConstraints
            }

            // Variants 8, 9 and 10 set identical constraints: full parent width, 16dp below the
            // reference.
            8 -> {
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
                scope.start.linkTo(scope.parent.start, margin = 0.dp)
                scope.top.linkTo(reference.bottom, margin = 16.dp)
                scope.width = Dimension.fillToConstraints
            }

            9 -> {
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
                scope.start.linkTo(scope.parent.start, margin = 0.dp)
                scope.top.linkTo(reference.bottom, margin = 16.dp)
                scope.width = Dimension.fillToConstraints
            }

            10 -> {
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
                scope.start.linkTo(scope.parent.start, margin = 0.dp)
                scope.top.linkTo(reference.bottom, margin = 16.dp)
                scope.width = Dimension.fillToConstraints
            }

            11 -> {
                // No size is set, so the item keeps its own size and is centred in the area above
                // the reference.
                scope.top.linkTo(scope.parent.top, margin = 0.dp)
                scope.bottom.linkTo(reference.top, margin = 0.dp)
                scope.start.linkTo(scope.parent.start, margin = 0.dp)
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
            }

            12 -> {
                // Mirror of variant 11: centred in the area between the reference's bottom and the
                // parent's bottom.
                scope.top.linkTo(reference.bottom, margin = 0.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 0.dp)
                scope.start.linkTo(scope.parent.start, margin = 0.dp)
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
            }

            13 -> {
                scope.top.linkTo(scope.parent.top, margin = 12.dp)
                scope.start.linkTo(reference.end, margin = 8.dp)
                scope.height = Dimension.wrapContent
                scope.width = Dimension.wrapContent
            }

            14 -> {
                scope.top.linkTo(scope.parent.top, margin = 0.dp)
                scope.end.linkTo(scope.parent.end, margin = 0.dp)
                // The bottom is tied to the reference's bottom rather than the parent's, so the
                // filled height stops level with the reference.
                scope.bottom.linkTo(reference.bottom, margin = 0.dp)
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.wrapContent
            }

            15 -> {
                scope.top.linkTo(reference.bottom, margin = 12.dp)
                scope.start.linkTo(scope.parent.start, margin = 16.dp)
                scope.end.linkTo(scope.parent.end, margin = 8.dp)
                scope.height = Dimension.wrapContent
                scope.width = Dimension.fillToConstraints
            }

            16 -> {
                scope.top.linkTo(scope.parent.top, margin = 8.dp)
                // Only the top and start are linked; the size stays at its default.
                scope.start.linkTo(reference.end, margin = 8.dp)
            }

            else -> {
                // Fills the region below the reference, inset 8dp on each side and 16dp from the
                // parent's bottom.
                scope.top.linkTo(reference.bottom, margin = 12.dp)
                scope.start.linkTo(scope.parent.start, margin = 8.dp)
                scope.end.linkTo(scope.parent.end, margin = 8.dp)
                scope.bottom.linkTo(scope.parent.bottom, margin = 16.dp)
                scope.height = Dimension.fillToConstraints
                scope.width = Dimension.fillToConstraints
            }
        }
    }
}
