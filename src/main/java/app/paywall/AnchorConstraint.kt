/*
 * Builds the ConstraintLayout block for one of three elements stacked under a reference. Each
 * element spans the parent's width and the space between the reference's bottom and the parent's
 * bottom. The id picks the margins and which ConfirmWallScreenState field decides visibility.
 * PaywallContent uses id 0 for the progress box, 1 for the action button and 2 for the
 * confirmation item.
 */
package app.paywall

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

class AnchorConstraint(
    private val referenceRef: ConstrainedLayoutReference,
    private val layoutRefs: ConfirmWallScreenState,
    private val id: Int,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        when (id) {
            // Id 0 has no margins, so the progress box fills the whole gap under the reference and
            // shows only while a confirmation is loading.
            0 -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                scope.top.linkTo(referenceRef.bottom)
                scope.bottom.linkTo(parent.bottom)

                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
                scope.visibility =
                    if (layoutRefs.loadingConfirmation) Visibility.Visible else Visibility.Gone
            }

            // Id 1 keeps 12dp below the reference and 26dp above the parent bottom. It is visible
            // whenever error is non-null, even during loading.
            1 -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)
                scope.top.linkTo(referenceRef.bottom, 12.dp)
                scope.bottom.linkTo(parent.bottom, 26.dp)

                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
                scope.visibility = if (layoutRefs.error != null) Visibility.Visible else Visibility.Gone
            }

            else -> {
                val parent = scope.parent
                scope.centerHorizontallyTo(parent)

                scope.top.linkTo(referenceRef.bottom, 12.dp)
                scope.bottom.linkTo(parent.bottom, 26.dp)

                scope.width = Dimension.fillToConstraints
                scope.height = Dimension.fillToConstraints
                // Any id other than 0 or 1 lands here. It is visible only when there is no error
                // and no loading, so it never shows alongside the id 0 or id 1 element.
                scope.visibility =
                    if (layoutRefs.error == null && !layoutRefs.loadingConfirmation
                    ) {
                        Visibility.Visible
                    } else Visibility.Gone
            }
        }
    }
}
