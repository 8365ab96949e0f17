/*
 * Positions the race-card header for a ConstraintLayout by creating references for eight layout
 * ids and constraining them around a bottom line and a vertical guideline at 55% of the width. The
 * ids must match the layoutId values that HeaderContent assigns, or the matching children get no
 * constraints. The three Boolean states are read each time invoke runs, so the flag/date row,
 * sponsor, title gap, badge offset and track all follow their current values. The class implements
 * the (ConstraintSetScope) -> Unit function type, so it can be handed directly to ConstraintSet as
 * its builder.
 */
package app.collections2

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintSetScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

internal class HeaderConstraintSet(
    val numberId: String,
    val titleId: String,
    val flagDateId: String,
    val sponsorId: String,
    val trackId: String,
    val backgroundId: String,
    val gradientId: String,
    val lineId: String,
    val hasTrack: State<Boolean>,
    val hasSponsor: State<Boolean>,
    val hasFlag: State<Boolean>
) : (ConstraintSetScope) -> Unit {
    override fun invoke(scope: ConstraintSetScope) {
        val number = scope.createRefFor(numberId)
        val title = scope.createRefFor(titleId)
        val flagDate = scope.createRefFor(flagDateId)
        val sponsor = scope.createRefFor(sponsorId)
        val track = scope.createRefFor(trackId)
        val background = scope.createRefFor(backgroundId)
        val gradient = scope.createRefFor(gradientId)
        val line = scope.createRefFor(lineId)

        // The title ends at this guideline and the track image starts at it, so on a 400 dp wide
        // card both meet at 220 dp.
        val verticalGuideline = scope.createGuidelineFromStart(0.55f)
        // Flag/date and sponsor share one row when both track and sponsor are shown
        if (hasTrack.value && hasSponsor.value) {
            // SpreadInside puts flagDate at the chain start and sponsor at the chain end, each
            // held 16 dp from a parent edge, with all free space between them.
            val headerRow = scope.createHorizontalChain(flagDate, sponsor, chainStyle = ChainStyle.SpreadInside)

            scope.constrain(headerRow) {
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
            }
        }
        scope.constrain(line) {
            centerHorizontallyTo(parent)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints.atLeast(6.dp)
        }
        scope.constrain(background) {
            // The background and gradient cover the same area, from the top of the parent down to
            // the top of the line.
            linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = line.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        scope.constrain(gradient) {
            linkTo(start = parent.start, top = parent.top, end = parent.end, bottom = line.top)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        scope.constrain(flagDate) {
            bottom.linkTo(line.top, 12.dp)
            // This condition is the negation of the chain condition, so flagDate gets exactly one
            // horizontal anchor in either case: the chain, or this 16 dp start link.
            if (!(hasTrack.value && hasSponsor.value)) {
                start.linkTo(parent.start, 16.dp)
            }
        }
        scope.constrain(sponsor) {
            // Sponsor shares flagDate's top and its 12 dp gap above the line, so the two line up
            // on one row whether or not they are chained.
            top.linkTo(flagDate.top)
            bottom.linkTo(line.top, 12.dp)
            if (!(hasSponsor.value && hasTrack.value)) {
                end.linkTo(parent.end, 16.dp)
            }
            visibility = if (hasSponsor.value) Visibility.Visible else Visibility.Gone
        }
        scope.constrain(title) {
            start.linkTo(number.start)
            end.linkTo(verticalGuideline)
            bottom.linkTo(flagDate.top, if (hasSponsor.value && hasFlag.value) 4.dp else 8.dp)
            width = Dimension.fillToConstraints
        }
        scope.constrain(number) {
            start.linkTo(parent.start, 16.dp)
            // Without a flag, the badge starts 24 dp from the top instead of 16 dp.
            top.linkTo(parent.top, if (hasFlag.value) 16.dp else 24.dp)
        }
        scope.constrain(track) {
            start.linkTo(verticalGuideline)
            end.linkTo(parent.end, 16.dp)
            top.linkTo(parent.top, 16.dp)
            // The track's height is whatever lies between 16 dp below the parent top and 8 dp
            // above the sponsor's top.
            bottom.linkTo(sponsor.top, 8.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
            visibility = if (hasTrack.value) Visibility.Visible else Visibility.Gone
        }
    }

}
