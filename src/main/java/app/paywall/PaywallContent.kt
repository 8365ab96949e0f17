/*
 * Lays out the confirmation wall inside a ConstraintLayout scope. The background fills the parent,
 * a brushed box is anchored to it, and an icon-and-subtitle row sits padding dp from the top.
 * Three siblings under that row take their visibility from layoutRefs through AnchorConstraint: a
 * progress box, an action button and the confirmation item. Each pass resets the scope before
 * creating references, then compares helper hashes and schedules onDismiss when they changed. Both
 * SessionAction callbacks go to onSelect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.paywall

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.compose.util.AppUtils
import app.notifications.ConstraintBlock
import app.theme2.ThemeColors
import app.ui.error.ObservedProgressBox
import bravator.model.ConfirmationWallUIData

class PaywallContent(
    private val visibleState: MutableState<Unit>,
    private val layoutScope: ConstraintLayoutScope,
    private val onDismiss: () -> Unit,
    private val uiModel: ConfirmationWallUIData,
    private val padding: Float,
    private val layoutRefs: ConfirmWallScreenState,
    private val onSelect: (SessionAction) -> Unit
) {
    @Composable
    operator fun invoke() {

        visibleState.value = Unit
        val scope = layoutScope
        // Captured before reset so the check at the end compares this pass's helpers with the
        // previous pass's.
        val previousPassList = layoutScope.helpersHashCode
        // Must run before createRefs so references are handed out again from a clean scope on
        // every pass.
        scope.reset()
        // Bound by position, so reordering these names changes which composable gets which
        // reference.
        val (firstRef, secondRef, refFour, confirmationItem, userActionButton, progressBox) =
            layoutScope.createRefs()
        with(layoutScope) {
            Image(
                painter = painterResource(id = uiModel.backgroundRes),
                contentDescription = null,
                modifier = Modifier.constrainAs(
                    ref = firstRef,
                    constrainBlock = remember { ConstraintSpreader.spreadHorizontal }
                ),
                contentScale = g3.h_2.a
            )

            Box(
                modifier = f0.o.d(
                    Modifier.constrainAs(
                        ref = secondRef,
                        constrainBlock = remember(firstRef) {
                            ConstraintBlock(
                                firstRef,
                                6
                            )
                        }
                    ),
                    ThemeColors.BrushDarker
                )
            )

            AppUtils.IconWithLabelRow(
                Modifier.constrainAs(
                    ref = refFour,
                    constrainBlock = remember(padding) {
                        MarginConstraint(padding)
                    }
                ),
                res = uiModel.passIcon,
                text = uiModel.subtitle
            )

            ObservedProgressBox(
                modifier = Modifier.constrainAs(
                    ref = progressBox,
                    constrainBlock = remember(refFour, layoutRefs) {
                        AnchorConstraint(
                            layoutRefs = layoutRefs,
                            id = 0,
                            referenceRef = refFour,
                        )
                    }
                ),
                Color.Transparent,
                ThemeColors.ProgressTint,
                fullScreen = false,
            )
            UserActionButton(
                modifier = Modifier.constrainAs(
                    ref = userActionButton,
                    constrainBlock = remember(refFour, layoutRefs) {
                        AnchorConstraint(
                            referenceRef = refFour,
                            id = 1,
                            layoutRefs = layoutRefs
                        )
                    }
                ), error = layoutRefs.error, onSelect = onSelect,
            )

            ConfirmationItem(buttonText = uiModel.buttonText,
                modifier = Modifier.constrainAs(
                    ref = confirmationItem,
                    constrainBlock = remember(refFour, layoutRefs) {
                        AnchorConstraint(
                            referenceRef = refFour,
                            id = 2,
                            layoutRefs = layoutRefs
                        )
                    }
                ),
                layoutRefs = layoutRefs,
                onSelect = onSelect,
            )
        }
        // Helpers changed during this pass: notify so the layout is measured again
        if (layoutScope.helpersHashCode != previousPassList) {
            // SideEffect defers onDismiss until this composition is applied, so the callback never
            // runs mid-composition.
            SideEffect(onDismiss)
        }
    }
}
